package app.host;

/** The same view context under the shrunk name the code-input screen uses. */
public interface c_2 extends ViewContext {
}

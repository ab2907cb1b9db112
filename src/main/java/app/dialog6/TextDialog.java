package app.dialog6;

/**
 * Dismissible dialog that exposes editable text through a getter and setter.
 */
public interface TextDialog extends Dismissible {
    public abstract String getText();

    public abstract void setText(String value);
}

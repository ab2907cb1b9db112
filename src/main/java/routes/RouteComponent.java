package routes;

import app.codeinput.CodeInputComponent;

/** A destination's outcome shown as the code-input screen (adding a card). */
public interface RouteComponent extends CodeInputComponent {
}

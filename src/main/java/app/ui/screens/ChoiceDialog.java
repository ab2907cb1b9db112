package app.ui.screens;

import components.ChoiceComponent;

/** A dialog shown as the four-choice dialog. */
public interface ChoiceDialog extends ChoiceComponent {
}

package app.ui.screens;

import components.RemoveComponent;

/** A dialog shown as the confirm-remove dialog. */
public interface ConfirmRemoveDialog extends RemoveComponent {
}

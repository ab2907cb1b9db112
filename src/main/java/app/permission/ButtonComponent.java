/*
 * The location-permission screen's contract: the view reads the key and the dialog slot, calls
 * onStart when shown, and calls requestPermission from the button.
 */
package app.permission;

import com.arkivanov.decompose.value.Value;

/**
 * The location-permission screen: a button that asks for the permission, and a dialog slot.
 */
public interface ButtonComponent {
    String getPermissionKey();

    /** The dialog slot: a ChildSlot of Unit to a PermissionDialogComponent. */
    Value getState();

    void requestPermission();

    void onStart();
}

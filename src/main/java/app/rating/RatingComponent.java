/*
 * A dialog contract: the view calls submit, close or dismiss, and DialogComponent supplies the
 * rest.
 */
package app.rating;

import app.dialog.DialogComponent;

/**
 * The app-rating dialog: submit opens the store page, close declines, dismiss clears the dialog.
 */
public interface RatingComponent extends DialogComponent {
    void submit();

    void close();

    void dismiss();
}

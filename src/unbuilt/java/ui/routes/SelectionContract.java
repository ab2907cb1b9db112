package ui.routes;

import state.ScreenState;

/**
 * Screen state plus selection of an entry by its index.
 */
public interface SelectionContract {
    ScreenState getState();

    void selectIndex(int index);
}

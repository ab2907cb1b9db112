/*
 * Exposes the transfers list view and the detail view to code that needs both.
 */
package app.transfers.ui;

public interface ScreenHolder {
  TransfersView getListView();

  DetailView getDetailView();
}

/*
 * Gives access to a route Session as the store and a RouteScreen as the presenter.
 */
package app.route2;

public interface RouteComponent {
    Session getStore();

    RouteScreen getPresenter();
}

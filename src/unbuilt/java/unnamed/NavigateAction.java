/*
 * Navigation event carrying a Destination, passing 0 to its parent. Equality, hashCode and
 * toString depend only on the destination, so two actions with matching destinations are
 * interchangeable as keys.
 */
package unnamed;

public final class NavigateAction extends NavigationEvent {
    public final Destination destination;

    public NavigateAction(Destination destination) {
        super(0);
        sg.t_2.h(destination, "destination");
        this.destination = destination;
    }

    public final Destination getDestination() {
        return destination;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NavigateAction)) {
            return false;
        }
        // Equality requires sg.t_2.c to return true for the two destinations.
        if (!sg.t_2.c(destination, ((NavigateAction) other).destination)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return destination.hashCode();
    }

    @Override
    public final String toString() {
        return "Navigate(destination=" + destination + ")";
    }
}

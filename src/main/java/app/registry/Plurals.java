/*
 * Holds the two counted texts of the choose-city list as static constants, built once when the
 * class loads. The static getters hand out those same instances. The private constructor keeps the
 * class from being instantiated.
 */
package app.registry;

import com.fenlazo.R;
import dev.icerock.moko.resources.PluralsResource;

/**
 * The counted texts of the choose-city list.
 */
public final class Plurals {
    private static final PluralsResource cities = new PluralsResource(R.plurals.choose_city_cities);
    private static final PluralsResource routes = new PluralsResource(R.plurals.choose_city_routes);

    private Plurals() {
    }

    public static PluralsResource cities() {
        return cities;
    }

    public static PluralsResource routes() {
        return routes;
    }
}

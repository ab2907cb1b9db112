package standin;

import app.geo.Coordinate;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * Stand-in for the back end's trip and address functions, answered from the stand-in's own city
 * files (city-KEY-LANG.json, the format of city.CityRemote.Response) and city lists
 * (cities-LANG.json) in its data folder:
 * - getWays: ways along the city's routes between stops near the two points (stops within
 *   {@link #NEAR} metres), direct ones and, unless direct=1, ones with one transfer; only the
 *   routes of the given transport types when transports is given; ordered by type
 *   (cheap: fewest legs, then lowest fare; optimal and fast: fewest stops, a transfer
 *   counting as {@link #TRANSFER_STOPS} stops).
 * - geocode: the city's places and stops whose name or address holds the term.
 * - geocodeReverse: the place or stop nearest to the point, of any city.
 * Positions are read with the app's own Coordinate.parse, as the app reads them.
 */
public final class TripFunctions {
    static final double NEAR = 1000;
    static final int TRANSFER_STOPS = 5;
    private static final int MAX_WAYS = 10;

    private final File data;

    private TripFunctions(File data) {
        this.data = data;
    }

    public static void register(TransitServer server, File data) {
        TripFunctions functions = new TripFunctions(data);
        server.handle("getWays", (query, body) -> functions.getWays(query));
        server.handle("geocode", (query, body) -> functions.geocode(query));
        server.handle("geocodeReverse", (query, body) -> functions.geocodeReverse(query));
    }

    // ---- getWays ----

    private static final class Leg {
        final int route;
        final int direction;
        final int from;
        final int to;
        final int stops;
        final int gps;
        final double price;

        Leg(int route, int direction, int from, int to, int stops, int gps, double price) {
            this.route = route;
            this.direction = direction;
            this.from = from;
            this.to = to;
            this.stops = stops;
            this.gps = gps;
            this.price = price;
        }
    }

    String getWays(Map<String, String> query) throws Exception {
        JsonObject city = cityFile(query.get("city"));
        if (city == null) {
            return "[]";
        }
        Coordinate from = new Coordinate(number(query.get("fromLat")), number(query.get("fromLng")));
        Coordinate to = new Coordinate(number(query.get("toLat")), number(query.get("toLng")));
        boolean direct = "1".equals(query.get("direct"));
        Set<Integer> transports = null;
        if (query.get("transports") != null && !query.get("transports").isEmpty()) {
            transports = new HashSet<>();
            for (String id : query.get("transports").split(",")) {
                transports.add(Integer.parseInt(id.trim()));
            }
        }
        Set<Integer> starts = nearStops(city, from);
        Set<Integer> finishes = nearStops(city, to);

        List<List<Leg>> ways = new ArrayList<>();
        List<JsonObject> routes = new ArrayList<>();
        for (JsonElement element : array(city, "routes")) {
            JsonObject route = (JsonObject) element;
            if (transports == null || transports.contains(integer(route, "trID"))) {
                routes.add(route);
            }
        }
        for (JsonObject route : routes) {
            Leg best = null;
            for (JsonObject trip : trips(route)) {
                List<Integer> stops = stopIds(trip);
                for (int i = 0; i < stops.size(); i++) {
                    if (!starts.contains(stops.get(i))) {
                        continue;
                    }
                    for (int j = i + 1; j < stops.size(); j++) {
                        if (finishes.contains(stops.get(j)) && (best == null || j - i < best.stops)) {
                            best = leg(route, trip, stops, i, j);
                        }
                    }
                }
            }
            if (best != null) {
                List<Leg> way = new ArrayList<>();
                way.add(best);
                ways.add(way);
            }
        }
        if (!direct) {
            addTransfers(routes, starts, finishes, ways);
        }
        String type = query.get("type");
        Comparator<List<Leg>> order = "cheap".equals(type)
                ? Comparator.<List<Leg>>comparingInt(List::size).thenComparingDouble(TripFunctions::fare)
                : Comparator.comparingInt(TripFunctions::weight);
        ways.sort(order);

        StringBuilder out = new StringBuilder("[");
        for (int w = 0; w < ways.size() && w < MAX_WAYS; w++) {
            if (w > 0) {
                out.append(',');
            }
            out.append('[');
            List<Leg> way = ways.get(w);
            for (int l = 0; l < way.size(); l++) {
                Leg leg = way.get(l);
                if (l > 0) {
                    out.append(',');
                }
                out.append(String.format(Locale.ROOT,
                        "{\"id\":%d,\"stopIDFrom\":%d,\"stopIDTo\":%d,\"dirFrom\":%d,\"dirTo\":%d,\"gps\":%d}",
                        leg.route, leg.from, leg.to, leg.direction, leg.direction, leg.gps));
            }
            out.append(']');
        }
        return out.append(']').toString();
    }

    // Ways of two routes that meet at a stop: the best change for each pair of routes.
    private void addTransfers(List<JsonObject> routes, Set<Integer> starts, Set<Integer> finishes, List<List<Leg>> ways) {
        Set<Integer> direct = new HashSet<>();
        for (List<Leg> way : ways) {
            direct.add(way.get(0).route);
        }
        for (JsonObject first : routes) {
            if (direct.contains(integer(first, "id"))) {
                continue;
            }
            for (JsonObject second : routes) {
                if (second == first || direct.contains(integer(second, "id"))) {
                    continue;
                }
                List<Leg> best = null;
                for (JsonObject firstTrip : trips(first)) {
                    List<Integer> a = stopIds(firstTrip);
                    for (int i = 0; i < a.size(); i++) {
                        if (!starts.contains(a.get(i))) {
                            continue;
                        }
                        for (int k = i + 1; k < a.size(); k++) {
                            for (JsonObject secondTrip : trips(second)) {
                                List<Integer> b = stopIds(secondTrip);
                                int m = b.indexOf(a.get(k));
                                for (int n = m + 1; m >= 0 && n < b.size(); n++) {
                                    if (finishes.contains(b.get(n))
                                            && (best == null || k - i + n - m < best.get(0).stops + best.get(1).stops)) {
                                        best = new ArrayList<>();
                                        best.add(leg(first, firstTrip, a, i, k));
                                        best.add(leg(second, secondTrip, b, m, n));
                                    }
                                }
                            }
                        }
                    }
                }
                if (best != null) {
                    ways.add(best);
                }
            }
        }
    }

    private static Leg leg(JsonObject route, JsonObject trip, List<Integer> stops, int from, int to) {
        JsonElement price = route.get("price");
        return new Leg(integer(route, "id"), integer(trip, "d"), stops.get(from), stops.get(to), to - from,
                route.get("gps") == null ? 0 : integer(route, "gps"),
                price == null ? 0 : Double.parseDouble(((JsonPrimitive) price).getContent()));
    }

    private static int weight(List<Leg> way) {
        int stops = (way.size() - 1) * TRANSFER_STOPS;
        for (Leg leg : way) {
            stops += leg.stops;
        }
        return stops;
    }

    private static double fare(List<Leg> way) {
        double fare = 0;
        for (Leg leg : way) {
            fare += Math.max(leg.price, 0);
        }
        return fare;
    }

    // The ids of the city's stops within NEAR metres of the point.
    private static Set<Integer> nearStops(JsonObject city, Coordinate point) {
        Set<Integer> near = new HashSet<>();
        for (JsonElement element : array(city, "stops")) {
            JsonObject stop = (JsonObject) element;
            if (Coordinate.Companion.distanceTo(position(stop), point) <= NEAR) {
                near.add(integer(stop, "id"));
            }
        }
        return near;
    }

    private static List<JsonObject> trips(JsonObject route) {
        List<JsonObject> trips = new ArrayList<>();
        JsonElement scheme = route.get("scheme");
        if (scheme instanceof JsonObject && ((JsonObject) scheme).get("trips") instanceof JsonArray) {
            for (JsonElement trip : (JsonArray) ((JsonObject) scheme).get("trips")) {
                trips.add((JsonObject) trip);
            }
        }
        return trips;
    }

    // A trip's stop ids in the order of their idx.
    private static List<Integer> stopIds(JsonObject trip) {
        List<JsonObject> stops = new ArrayList<>();
        for (JsonElement stop : array(trip, "stops")) {
            stops.add((JsonObject) stop);
        }
        stops.sort(Comparator.comparingInt(stop -> integer(stop, "idx")));
        List<Integer> ids = new ArrayList<>();
        for (JsonObject stop : stops) {
            ids.add(integer(stop, "id"));
        }
        return ids;
    }

    // ---- geocode, geocodeReverse ----

    String geocode(Map<String, String> query) throws Exception {
        String term = query.getOrDefault("term", "").toLowerCase(Locale.ROOT);
        String cityName = query.get("city");
        StringBuilder out = new StringBuilder("[");
        for (Map.Entry<String, String> city : cityNames().entrySet()) {
            if (cityName != null && !cityName.equalsIgnoreCase(city.getValue()) && !cityName.equalsIgnoreCase(city.getKey())) {
                continue;
            }
            JsonObject file = cityFile(city.getKey());
            if (file == null || term.isEmpty()) {
                continue;
            }
            for (JsonObject named : named(file)) {
                if (address(named).toLowerCase(Locale.ROOT).contains(term)) {
                    if (out.length() > 1) {
                        out.append(',');
                    }
                    out.append(answer(named, city.getValue()));
                }
            }
        }
        return out.append(']').toString();
    }

    String geocodeReverse(Map<String, String> query) throws Exception {
        Coordinate point = new Coordinate(number(query.get("lat")), number(query.get("lng")));
        String best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Map.Entry<String, String> city : cityNames().entrySet()) {
            JsonObject file = cityFile(city.getKey());
            if (file == null) {
                continue;
            }
            for (JsonObject named : named(file)) {
                double distance = Coordinate.Companion.distanceTo(position(named), point);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = answer(named, city.getValue());
                }
            }
        }
        if (best == null) {
            throw new IllegalStateException("no places");
        }
        return best;
    }

    // The city's places, then its stops.
    private static List<JsonObject> named(JsonObject city) {
        List<JsonObject> named = new ArrayList<>();
        for (JsonElement place : array(city, "places")) {
            named.add((JsonObject) place);
        }
        for (JsonElement stop : array(city, "stops")) {
            named.add((JsonObject) stop);
        }
        return named;
    }

    // A place's name with its street address after a comma; a stop's name.
    private static String address(JsonObject named) {
        String name = text(named, "name");
        String addr = named.get("addr") == null ? "" : text(named, "addr");
        return addr.isEmpty() ? name : name + ", " + addr;
    }

    private static String answer(JsonObject named, String city) {
        Coordinate position = position(named);
        return String.format(Locale.ROOT, "{\"lat\":%s,\"lng\":%s,\"address\":%s,\"city\":%s}",
                position.getLat(), position.getLon(), quoted(address(named)), quoted(city));
    }

    // ---- files ----

    // city key -> city name, from the city lists.
    private Map<String, String> cityNames() throws Exception {
        Map<String, String> names = new HashMap<>();
        File[] lists = data.listFiles((dir, name) -> name.matches("cities-\\w+\\.json"));
        if (lists == null) {
            return names;
        }
        for (File list : lists) {
            for (JsonElement country : array(read(list), "countries")) {
                for (JsonElement city : array((JsonObject) country, "cities")) {
                    names.putIfAbsent(text((JsonObject) city, "key"), text((JsonObject) city, "name"));
                }
            }
        }
        return names;
    }

    // The first city-KEY-LANG.json of the city key, or null.
    private JsonObject cityFile(String key) throws Exception {
        File[] files = data.listFiles((dir, name) -> name.matches("city-" + java.util.regex.Pattern.quote(String.valueOf(key)) + "-\\w+\\.json"));
        if (files == null || files.length == 0) {
            return null;
        }
        return read(files[0]);
    }

    private static JsonObject read(File file) throws Exception {
        return (JsonObject) Json.Default.parseToJsonElement(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    private static List<JsonElement> array(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value instanceof JsonArray ? (JsonArray) value : new ArrayList<>();
    }

    private static Coordinate position(JsonObject object) {
        return Coordinate.Companion.parse(text(object, "pos"));
    }

    private static String text(JsonObject object, String name) {
        return ((JsonPrimitive) object.get(name)).getContent();
    }

    private static int integer(JsonObject object, String name) {
        return Integer.parseInt(text(object, name));
    }

    private static double number(String value) {
        return Double.parseDouble(value);
    }

    private static String quoted(String value) {
        return kotlinx.serialization.json.JsonElementKt.JsonPrimitive(value).toString();
    }
}

package standin;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * Stand-in for the back end's live arrival functions, answered from the stand-in's vehicle files
 * (live-KEY.json in its data folder): each vehicle of a route direction gives the minutes until
 * it reaches each stop, {"vehicles": [{"route", "d", "bort", "stops": {"STOP": MINUTES}}],
 * "out": [{"route", "d", "bort", "stop", "since", "time"}]} (minutes from now; "out" lists
 * vehicles gone out of service at a stop).
 * - getStopInfo: per route direction serving the stop, the first and second vehicle to come
 *   there, and the vehicles of that direction out of service.
 * - getRouteArrivalTime: for a route direction, the next vehicle at each of its stops.
 * A vehicle whose minutes have passed is not counted.
 */
public final class StopFunctions {
    private final File data;

    private StopFunctions(File data) {
        this.data = data;
    }

    public static void register(TransitServer server, File data) {
        StopFunctions functions = new StopFunctions(data);
        server.handle("getStopInfo", (query, body) -> functions.getStopInfo(query));
        server.handle("getRouteArrivalTime", (query, body) -> functions.getRouteArrivalTime(query));
    }

    private static final class Arrival {
        final int route;
        final int direction;
        final int stop;
        final String bort;
        final int minutes;

        Arrival(int route, int direction, int stop, String bort, int minutes) {
            this.route = route;
            this.direction = direction;
            this.stop = stop;
            this.bort = bort;
            this.minutes = minutes;
        }
    }

    String getStopInfo(Map<String, String> query) throws Exception {
        JsonObject live = liveFile(query.get("city"));
        if (live == null) {
            return "[]";
        }
        int stop = Integer.parseInt(query.get("stop"));
        // route and direction -> arrivals at the stop, soonest first
        Map<String, List<Arrival>> byDirection = new TreeMap<>();
        for (Arrival arrival : arrivals(live)) {
            if (arrival.stop == stop) {
                byDirection.computeIfAbsent(arrival.route + "/" + arrival.direction, k -> new ArrayList<>()).add(arrival);
            }
        }
        StringBuilder out = new StringBuilder("[");
        for (List<Arrival> list : byDirection.values()) {
            list.sort(Comparator.comparingInt(a -> a.minutes));
            Arrival first = list.get(0);
            if (out.length() > 1) {
                out.append(',');
            }
            out.append("{\"id\":").append(first.route).append(",\"direction\":").append(first.direction)
                    .append(",\"first\":").append(arrival(first));
            if (list.size() > 1) {
                out.append(",\"second\":").append(arrival(list.get(1)));
            }
            out.append(",\"out\":[").append(outOfService(live, first.route, first.direction, "true".equals(query.get("show_out")))).append("]}");
        }
        return out.append(']').toString();
    }

    String getRouteArrivalTime(Map<String, String> query) throws Exception {
        JsonObject live = liveFile(query.get("city"));
        if (live == null) {
            return "[]";
        }
        int route = Integer.parseInt(query.get("route"));
        int direction = Integer.parseInt(query.get("direction"));
        // stop -> the next vehicle there
        Map<Integer, Arrival> next = new TreeMap<>();
        for (Arrival arrival : arrivals(live)) {
            if (arrival.route == route && arrival.direction == direction) {
                Arrival known = next.get(arrival.stop);
                if (known == null || arrival.minutes < known.minutes) {
                    next.put(arrival.stop, arrival);
                }
            }
        }
        List<Arrival> list = new ArrayList<>(next.values());
        list.sort(Comparator.comparingInt(a -> a.minutes));
        StringBuilder out = new StringBuilder("[");
        for (Arrival arrival : list) {
            if (out.length() > 1) {
                out.append(',');
            }
            out.append("{\"id\":").append(arrival.stop).append(",\"time\":").append(time(arrival.minutes))
                    .append(",\"bort\":").append(text(arrival.bort)).append('}');
        }
        return out.append(']').toString();
    }

    private static List<Arrival> arrivals(JsonObject live) {
        List<Arrival> out = new ArrayList<>();
        for (JsonElement element : array(live, "vehicles")) {
            JsonObject vehicle = (JsonObject) element;
            JsonElement stops = vehicle.get("stops");
            if (!(stops instanceof JsonObject)) {
                continue;
            }
            for (Map.Entry<String, JsonElement> entry : ((JsonObject) stops).entrySet()) {
                int minutes = Integer.parseInt(((JsonPrimitive) entry.getValue()).getContent());
                if (minutes >= 0) {
                    out.add(new Arrival(integer(vehicle, "route"), integer(vehicle, "d"), Integer.parseInt(entry.getKey()),
                            string(vehicle, "bort"), minutes));
                }
            }
        }
        return out;
    }

    private static String outOfService(JsonObject live, int route, int direction, boolean show) {
        StringBuilder out = new StringBuilder();
        if (!show) {
            return "";
        }
        for (JsonElement element : array(live, "out")) {
            JsonObject vehicle = (JsonObject) element;
            if (integer(vehicle, "route") != route || integer(vehicle, "d") != direction) {
                continue;
            }
            if (out.length() > 0) {
                out.append(',');
            }
            out.append("{\"time\":").append(time(integer(vehicle, "time")))
                    .append(",\"out_since\":").append(time(integer(vehicle, "since")))
                    .append(",\"out_stop\":").append(integer(vehicle, "stop"))
                    .append(",\"bort\":").append(text(string(vehicle, "bort"))).append('}');
        }
        return out.toString();
    }

    private static String arrival(Arrival arrival) {
        return "{\"bort\":" + text(arrival.bort) + ",\"time\":" + time(arrival.minutes) + "}";
    }

    private static String time(int minutesFromNow) {
        return text(Instant.now().truncatedTo(ChronoUnit.SECONDS).plus(minutesFromNow, ChronoUnit.MINUTES).toString());
    }

    private JsonObject liveFile(String key) throws Exception {
        File file = new File(data, "live-" + key + ".json");
        if (key == null || !file.isFile()) {
            return null;
        }
        return (JsonObject) Json.Default.parseToJsonElement(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    private static List<JsonElement> array(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value instanceof JsonArray ? (JsonArray) value : new ArrayList<>();
    }

    private static int integer(JsonObject object, String name) {
        return Integer.parseInt(((JsonPrimitive) object.get(name)).getContent());
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value instanceof JsonPrimitive ? ((JsonPrimitive) value).getContent() : null;
    }

    private static String text(String value) {
        return value == null ? "null" : JsonElementKt.JsonPrimitive(value).toString();
    }
}

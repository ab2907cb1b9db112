package standin;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

/**
 * Stand-in for the back end's travel-card functions (the Kyiv card), answered from the stand-in's
 * card file travelcards-CITY.json in its data folder:
 * {"unitPrice": "8.00", "cards": [{"number", "pin", "history": [{"type": "buy"|"spend",
 * "timestamp", "units", "amount", "description": {...}}]}]}.
 * - travelCardCheckNumber: {"result": "success"} when the number and PIN match a card, else
 *   {"result": "notFound"}.
 * - travelCardGetHistory: the card's history, newest first, from offset, count rows, with the
 *   total: {"totalCount", "items"}.
 * - travelCardBuyProduct: {"result": "success", "amount": units x unitPrice, "payUrl"} for a
 *   known card and a positive number of units, else {"result": "error", "error"}.
 */
public final class TravelCardFunctions {
    private final TransitServer server;
    private final File data;

    private TravelCardFunctions(TransitServer server, File data) {
        this.server = server;
        this.data = data;
    }

    public static void register(TransitServer server, File data) {
        TravelCardFunctions functions = new TravelCardFunctions(server, data);
        server.handle("travelCardCheckNumber", (query, body) -> functions.checkNumber(query));
        server.handle("travelCardGetHistory", (query, body) -> functions.history(query));
        server.handle("travelCardBuyProduct", (query, body) -> functions.buy(query));
    }

    String checkNumber(Map<String, String> query) throws Exception {
        JsonObject card = card(query);
        boolean found = card != null && text(card.get("pin")).equals(query.get("pin"));
        return "{\"result\":\"" + (found ? "success" : "notFound") + "\"}";
    }

    String history(Map<String, String> query) throws Exception {
        JsonObject card = card(query);
        JsonArray history = card == null ? new JsonArray(java.util.List.of()) : (JsonArray) card.get("history");
        int offset = Integer.parseInt(query.getOrDefault("offset", "0"));
        int count = Integer.parseInt(query.getOrDefault("count", "20"));
        StringBuilder out = new StringBuilder("{\"totalCount\":").append(history.size()).append(",\"items\":[");
        for (int i = offset; i < Math.min(history.size(), offset + count); i++) {
            if (i > offset) {
                out.append(',');
            }
            out.append(history.get(i));
        }
        return out.append("]}").toString();
    }

    String buy(Map<String, String> query) throws Exception {
        JsonObject card = card(query);
        int units = Integer.parseInt(query.getOrDefault("units", "0"));
        if (card == null || units <= 0) {
            return "{\"result\":\"error\",\"error\":\"" + (card == null ? "Card not found" : "Wrong number of trips") + "\"}";
        }
        double price = Double.parseDouble(text(file(query).get("unitPrice")));
        String order = UUID.randomUUID().toString();
        return "{\"result\":\"success\",\"amount\":\"" + String.format(Locale.US, "%.2f", units * price)
                + "\",\"payUrl\":\"http://127.0.0.1:" + server.port() + "/pay/" + order + "\"}";
    }

    private JsonObject card(Map<String, String> query) throws Exception {
        JsonObject file = file(query);
        if (file == null) {
            return null;
        }
        for (JsonElement card : (JsonArray) file.get("cards")) {
            if (text(((JsonObject) card).get("number")).equals(query.get("cardNumber"))) {
                return (JsonObject) card;
            }
        }
        return null;
    }

    private JsonObject file(Map<String, String> query) throws Exception {
        File file = new File(data, "travelcards-" + query.get("city") + ".json");
        if (!file.isFile()) {
            return null;
        }
        return (JsonObject) Json.Default.parseToJsonElement(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    private static String text(JsonElement element) {
        return JsonElementKt.getJsonPrimitive(element).getContent();
    }
}

package standin;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The back end's account functions for the stand-in server: func=authorize turns a Google or
 * Facebook sign-in token into the app's token (the same account always gets the same app token),
 * func=deleteUser forgets an account, func=saveUserSettings keeps the posted settings package per
 * token. The CDN serves a kept package as settings/TOKEN.json with the time it was saved as
 * Last-Modified (see {@link TransitServer}). Everything is kept in memory for the server's life.
 */
final class AccountFunctions {
    /** A saved settings package and when it was saved (whole seconds, as Last-Modified has). */
    static final class Saved {
        final String json;
        final Instant time;

        Saved(String json, Instant time) {
            this.json = json;
            this.time = time;
        }
    }

    private final Map<String, String> accounts = new ConcurrentHashMap<>();
    final Map<String, Saved> settings = new ConcurrentHashMap<>();

    static AccountFunctions register(TransitServer server) {
        AccountFunctions functions = new AccountFunctions();
        server.handle("authorize", (query, body) -> functions.authorize(query));
        server.handle("deleteUser", (query, body) -> functions.deleteUser(query));
        server.handle("saveUserSettings", (query, body) -> functions.saveUserSettings(query, body));
        return functions;
    }

    private String authorize(Map<String, String> query) {
        String method = query.get("authMethod");
        String token = query.get("token");
        if (token == null || token.isEmpty() || !("google".equals(method) || "facebook".equals(method))) {
            return "{\"error\":\"invalid sign-in\"}";
        }
        if ("facebook".equals(method) && (query.get("userId") == null || query.get("userId").isEmpty())) {
            return "{\"error\":\"invalid sign-in\"}";
        }
        String account = method + ":" + ("facebook".equals(method) ? query.get("userId") : token);
        String appToken = TransitServer.md5(account);
        accounts.put(appToken, account);
        return "{\"token\":\"" + appToken + "\"}";
    }

    private String deleteUser(Map<String, String> query) {
        String token = query.get("token");
        if (token == null || accounts.remove(token) == null) {
            return "{\"status\":\"error\"}";
        }
        settings.remove(token);
        return "{\"status\":\"ok\"}";
    }

    private String saveUserSettings(Map<String, String> query, byte[] body) {
        String token = query.get("token");
        if (token == null || !accounts.containsKey(token)) {
            return "{\"status\":\"error\"}";
        }
        Instant now = Instant.now().truncatedTo(ChronoUnit.SECONDS);
        Saved last = settings.get(token);
        // Each save is newer than the last one, also within the same second.
        Instant time = last != null && !now.isAfter(last.time) ? last.time.plusSeconds(1) : now;
        settings.put(token, new Saved(new String(body, java.nio.charset.StandardCharsets.UTF_8), time));
        return "{\"status\":\"ok\"}";
    }
}

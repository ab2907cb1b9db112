package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the app's back end (its CDN and its API), a plain local HTTP server on 127.0.0.1.
 *
 * CDN files come from a data folder (stubs/data/cdn by default): cities-LANG.json,
 * city-KEY-LANG.json, alerts-KEY.json, messages-KEY.json, settings/TOKEN.json and maps/NAME (the
 * offline city maps, images sent as they are; "{cdn}" in the JSON stands for the CDN address). The app asks for
 * a city's files under the MD5 of the city key; the server finds the key by hashing the keys of its
 * city files. Each body is sent as the app's protocol wants it (crypto/CryptoUtils): the JSON as
 * Base64 text, encrypted with AES-CBC under the app's key (zero bytes in this copy), with the
 * file's modification time as Last-Modified. HEAD gives the headers only.
 *
 * API calls (?func=NAME) are answered by the handlers registered with {@link #handle}; other
 * issues add theirs. Settings packages saved through func=saveUserSettings (AccountFunctions) are
 * served before the files of settings/. Start: java standin.TransitServer [dataFolder] [port]; the app is pointed at
 * it with the system property transit.cdn=http://127.0.0.1:PORT/cdn.
 */
public final class TransitServer {
    /** An API function: the query parameters in, the JSON answer out. */
    public interface Function {
        String answer(Map<String, String> query, byte[] body) throws Exception;
    }

    private static final Pattern CITIES = Pattern.compile("/cdn/app/[\\d.]+/cities-(\\w+)\\.json(\\.gz)?");
    private static final Pattern CITY = Pattern.compile("/cdn/app/[\\d.]+/([0-9a-f]{32})-(\\w+)\\.json(\\.gz)?");
    private static final Pattern SETTINGS = Pattern.compile("/cdn/app/settings/([\\w-]+)\\.json");
    private static final Pattern MAPS = Pattern.compile("/cdn/maps/([\\w.-]+)");
    private static final DateTimeFormatter HTTP_DATE = DateTimeFormatter.RFC_1123_DATE_TIME.withZone(ZoneOffset.UTC);

    private final File data;
    private final HttpServer server;
    private final Map<String, Function> functions = new ConcurrentHashMap<>();
    private final AccountFunctions accounts;

    public TransitServer(File data, int port) throws IOException {
        this.data = data;
        this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.createContext("/stream/", new VehicleStream(data));
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        TripFunctions.register(this, data);
        StopFunctions.register(this, data);
        TravelCardFunctions.register(this, data);
        accounts = AccountFunctions.register(this);
    }

    public static TransitServer start(File data, int port) throws IOException {
        TransitServer server = new TransitServer(data, port);
        server.server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        File data = new File(args.length > 0 ? args[0] : "stubs/data/cdn");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8089;
        TransitServer server = start(data, port);
        System.out.println("transit.cdn=" + server.cdnUrl());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The value of the app's transit.cdn setting for this server. */
    public String cdnUrl() {
        return "http://127.0.0.1:" + port() + "/cdn";
    }

    public void handle(String func, Function function) {
        functions.put(func, function);
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            if (query.containsKey("func")) {
                Function function = functions.get(query.get("func"));
                if (function == null) {
                    send(exchange, 404, null, new byte[0]);
                } else {
                    byte[] body = exchange.getRequestBody().readAllBytes();
                    send(exchange, 200, null, encrypt(function.answer(query, body)));
                }
                return;
            }
            Matcher saved = SETTINGS.matcher(path);
            if (saved.matches() && accounts.settings.containsKey(saved.group(1))) {
                AccountFunctions.Saved settings = accounts.settings.get(saved.group(1));
                send(exchange, 200, HTTP_DATE.format(settings.time),
                        exchange.getRequestMethod().equals("HEAD") ? null : encrypt(settings.json));
                return;
            }
            File file = file(path);
            if (file == null || !file.isFile()) {
                send(exchange, 404, null, new byte[0]);
                return;
            }
            Instant modified = Instant.ofEpochMilli(file.lastModified()).truncatedTo(ChronoUnit.SECONDS);
            // The offline city maps are images, served as they are; "{cdn}" in the data stands for
            // this server's CDN address.
            boolean raw = MAPS.matcher(path).matches();
            byte[] body = exchange.getRequestMethod().equals("HEAD") ? null
                    : raw ? Files.readAllBytes(file.toPath())
                    : encrypt(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).replace("{cdn}", cdnUrl()));
            send(exchange, 200, HTTP_DATE.format(modified), body);
        } catch (Exception e) {
            send(exchange, 500, null, new byte[0]);
        } finally {
            exchange.close();
        }
    }

    // The data file for a CDN path, or null.
    private File file(String path) {
        Matcher m = CITIES.matcher(path);
        if (m.matches()) {
            return new File(data, "cities-" + m.group(1) + ".json");
        }
        m = MAPS.matcher(path);
        if (m.matches()) {
            return new File(new File(data, "maps"), m.group(1));
        }
        m = SETTINGS.matcher(path);
        if (m.matches()) {
            return new File(new File(data, "settings"), m.group(1) + ".json");
        }
        m = CITY.matcher(path);
        if (m.matches()) {
            String key = cityKey(m.group(1));
            if (key == null) {
                return null;
            }
            String kind = m.group(2);
            if (kind.equals("alerts") || kind.equals("messages")) {
                return new File(data, kind + "-" + key + ".json");
            }
            return new File(data, "city-" + key + "-" + kind + ".json");
        }
        return null;
    }

    // The city key whose MD5 is hash, from the names of the city files.
    private String cityKey(String hash) {
        String[] names = data.list();
        if (names == null) {
            return null;
        }
        Pattern cityFile = Pattern.compile("(?:city-(.+)-\\w+|alerts-(.+)|messages-(.+))\\.json");
        for (String name : names) {
            Matcher m = cityFile.matcher(name);
            if (!m.matches()) {
                continue;
            }
            String key = m.group(1) != null ? m.group(1) : m.group(2) != null ? m.group(2) : m.group(3);
            if (md5(key).equals(hash)) {
                return key;
            }
        }
        return null;
    }

    private static void send(HttpExchange exchange, int status, String lastModified, byte[] body) throws IOException {
        if (lastModified != null) {
            exchange.getResponseHeaders().set("Last-Modified", lastModified);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        if (body == null) {
            exchange.sendResponseHeaders(status, -1);
            return;
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    // The app's protocol: Base64 text of the JSON, AES-CBC (PKCS#7) under a 32-byte key and a
    // 16-byte IV cut from the app's key bytes, which are empty here, so all zero.
    static byte[] encrypt(String json) throws Exception {
        byte[] text = Base64.getEncoder().encode(json.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(new byte[32], "AES"), new IvParameterSpec(new byte[16]));
        return cipher.doFinal(text);
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> result = new HashMap<>();
        if (raw == null) {
            return result;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            result.put(name, value);
        }
        return result;
    }
}

package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

/**
 * Stand-in for the live vehicle positions session: GET /stream/CITYKEY?REQUEST is an event stream
 * (text/event-stream) that sends, every half second, a "data:" line with the positions of the
 * vehicles in vehicles-CITYKEY.json, each moved a little further along its heading per message.
 * A message is what vehicle/remote/VehicleRemoteSource reads: the protobuf Response (timestamp,
 * positions per route, route number and transport per route), AES-CBC encrypted under the app's key
 * (empty here) xor-mixed with the request text, the request's first 16 bytes as IV, in Base64.
 */
final class VehicleStream implements HttpHandler {
    private final File data;

    VehicleStream(File data) {
        this.data = data;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String key = exchange.getRequestURI().getPath().substring("/stream/".length());
        String request = exchange.getRequestURI().getRawQuery() == null ? "" : exchange.getRequestURI().getRawQuery();
        File file = new File(data, "vehicles-" + key + ".json");
        if (!file.isFile() || request.isEmpty()) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "text/event-stream");
        exchange.sendResponseHeaders(200, 0);
        try (OutputStream out = exchange.getResponseBody()) {
            JsonArray routes = JsonElementKt.getJsonArray(Json.Default.parseToJsonElement(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)));
            for (int tick = 0; ; tick++) {
                String message = Base64.getEncoder().encodeToString(encrypt(response(routes, tick), request.getBytes(StandardCharsets.UTF_8)));
                out.write(("data: " + message + "\n\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
                Thread.sleep(500);
            }
        } catch (IOException | InterruptedException | RuntimeException e) {
            // the app went away
        } catch (Exception e) {
            throw new IOException(e);
        } finally {
            exchange.close();
        }
    }

    // Response { 1 timestamp; 2 map<int32, Positions{1 repeated Vehicle}>; 3 map<int32, Addition{2 number, 3 transport}> }
    private static byte[] response(JsonArray routes, int tick) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int now = (int) (System.currentTimeMillis() / 1000);
        field(out, 1, now);
        for (int i = 0; i < routes.size(); i++) {
            JsonObject route = JsonElementKt.getJsonObject(routes.get(i));
            ByteArrayOutputStream positions = new ByteArrayOutputStream();
            JsonArray vehicles = JsonElementKt.getJsonArray(route.get("vehicles"));
            for (int j = 0; j < vehicles.size(); j++) {
                message(positions, 1, vehicle(JsonElementKt.getJsonObject(vehicles.get(j)), tick, now));
            }
            message(out, 2, entry(number(route, "route").intValue(), positions.toByteArray()));
            ByteArrayOutputStream addition = new ByteArrayOutputStream();
            string(addition, 2, JsonElementKt.getJsonPrimitive(route.get("number")).getContent());
            field(addition, 3, number(route, "transport").intValue());
            message(out, 3, entry(number(route, "route").intValue(), addition.toByteArray()));
        }
        return out.toByteArray();
    }

    // Vehicle { 1 status, 6 vehicleId, 7 vehicleNumber, 8 angle, 9 tripId, 10 index, 11 timestamp, 14 speedAi, 15 latitude, 16 longitude }
    private static byte[] vehicle(JsonObject v, int tick, int now) {
        double step = 0.0001 * tick;
        double radians = Math.toRadians(number(v, "angle").intValue());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        field(out, 1, 0);
        field(out, 6, number(v, "id").intValue());
        string(out, 7, JsonElementKt.getJsonPrimitive(v.get("board")).getContent());
        field(out, 8, number(v, "angle").intValue());
        field(out, 9, number(v, "trip").intValue());
        field(out, 10, number(v, "index").intValue());
        field(out, 11, now);
        field(out, 14, number(v, "speed").intValue());
        field(out, 15, (int) Math.round((number(v, "lat").doubleValue() + step * Math.cos(radians)) * 1_000_000));
        field(out, 16, (int) Math.round((number(v, "lon").doubleValue() + step * Math.sin(radians)) * 1_000_000));
        return out.toByteArray();
    }

    private static Double number(JsonObject object, String name) {
        return Double.valueOf(JsonElementKt.getJsonPrimitive(object.get(name)).getContent());
    }

    private static byte[] entry(int key, byte[] value) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        field(out, 1, key);
        message(out, 2, value);
        return out.toByteArray();
    }

    private static void field(ByteArrayOutputStream out, int number, long value) {
        varint(out, (long) number << 3);
        varint(out, value);
    }

    private static void string(ByteArrayOutputStream out, int number, String value) {
        message(out, number, value.getBytes(StandardCharsets.UTF_8));
    }

    private static void message(ByteArrayOutputStream out, int number, byte[] bytes) {
        varint(out, ((long) number << 3) | 2);
        varint(out, bytes.length);
        out.write(bytes, 0, bytes.length);
    }

    private static void varint(ByteArrayOutputStream out, long value) {
        while ((value & ~0x7FL) != 0) {
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }

    private static byte[] encrypt(byte[] payload, byte[] request) throws Exception {
        byte[] key = new byte[32];
        for (int i = 0; i < key.length; i++) {
            key[i] = (byte) (key[i] ^ request[i % request.length]);
        }
        byte[] iv = new byte[16];
        System.arraycopy(request, 0, iv, 0, Math.min(16, request.length));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return cipher.doFinal(payload);
    }
}

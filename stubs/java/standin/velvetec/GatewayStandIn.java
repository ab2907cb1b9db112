/*
 * Stand-in for the Velvetec payment gateway (a payment service, not rebuilt here): a small
 * JSON-RPC server on this machine's loopback for the calls the card-payment SDK makes
 * ({"method","id","params":{"data"}} with a PHPSESSID session cookie), a 3-D Secure page that
 * ends on the velvetec://app.fin?... redirect, and receipt PDFs.
 *
 * Rules, all from the input: a card number ending in 0002 is declined; ending in 0003 asks for
 * 3-D Secure; ending in 0004 asks for a 2-D code, which is the card's last six digits. Amounts
 * of 100 and more carry a 1 % commission. Saving a card issues a token for it; a payment by an
 * unknown token is declined. The host's transport-card calls: validate accepts a card number of 8
 * to 19 digits and puts it into attribute1; the balance (p197) of a card is the sum of the paid
 * bills whose attribute1 is that card. In a mass payment a bill whose amount ends in .02 is
 * declined and one ending in .03 asks for 3-D Secure, leaving the bills after it unpaid (CREATED).
 */
package standin.velvetec;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Serves JSON-RPC and browser endpoints from one HttpServer on a free loopback port, so callers
 * read the address from baseUrl or massPayUrl and call close when done. Both RPC paths run through
 * rpc, which sets a session cookie when none is sent, passes the method to handle and turns a
 * returned Decline into an error object. Besides the id counter, state lives in three concurrent
 * maps: bills for receipts and balances, tokens for saved cards, and pending, keyed by md until
 * verify2d or term removes it. 3-D Secure passes because pareq is sha256 of md, acs posts sha256
 * of PaReq, and term compares sha256 of pareq.
 */
public final class GatewayStandIn implements AutoCloseable {
    private final HttpServer server;
    private final AtomicInteger billIds = new AtomicInteger(1000);
    /** Bills waiting for a 2-D code or a 3-D Secure confirmation, by md. */
    private final Map<String, JSONObject> pending = new ConcurrentHashMap<>();
    /** Saved cards: token to card mask. */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, JSONObject> bills = new ConcurrentHashMap<>();

    public GatewayStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api", this::rpc);
        server.createContext("/merchant-bills", this::rpc);
        server.createContext("/acs", this::acs);
        server.createContext("/term", this::term);
        server.createContext("/receipt", this::receipt);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    public String massPayUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/merchant-bills";
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void rpc(HttpExchange exchange) throws IOException {
        String cookie = exchange.getRequestHeaders().getFirst("Cookie");
        if (cookie == null || !cookie.contains("PHPSESSID")) {
            exchange.getResponseHeaders().add("Set-Cookie", "PHPSESSID=" + UUID.randomUUID() + "; path=/");
        }
        JSONObject answer = new JSONObject();
        try {
            JSONObject request = new JSONObject(read(exchange.getRequestBody()));
            answer.put("id", request.optString("id"));
            JSONObject data = request.getJSONObject("params").getJSONObject("data");
            Object result = handle(request.getString("method"), data);
            if (result instanceof Decline) {
                answer.put("error", new JSONObject().put("code", ((Decline) result).code).put("message", ((Decline) result).message));
            } else {
                answer.put("result", result);
            }
        } catch (JSONException e) {
            try {
                answer.put("error", new JSONObject().put("code", -32700).put("message", "Bad request: " + e.getMessage()));
            } catch (JSONException impossible) {
                throw new IllegalStateException(impossible);
            }
        }
        send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private Object handle(String method, JSONObject data) throws JSONException {
        switch (method) {
            case "getCommission": {
                double amount = Double.parseDouble(data.getString("billAmount"));
                return new JSONObject().put("billAmountUAH", amount).put("commissionUAH", commission(amount));
            }
            case "getSignature":
                return sha256(data.getString("payeeId") + "|" + data.optString("billNumber") + "|"
                        + data.getString("billTime") + "|" + data.getString("billAmount"));
            case "payShopBill":
                return payByCard(data, data.getString("cardNumber"));
            case "p51_2":
            case "p51_4": {
                String mask = tokens.get(data.getString("tokenData"));
                if (mask == null) return new Decline(2017, "Unknown card token");
                return bill(data, "PAYED", mask, null);
            }
            case "p180_1":
                return bill(data, "PAYED", "444433******1111", null);
            case "authorizeCard":
            case "p303": {
                String card = data.getString("cardNumber");
                if (card.endsWith("0002")) return new Decline(2010, "Card declined");
                String token = UUID.randomUUID().toString();
                tokens.put(token, mask(card));
                return bill(data, "PREAUTH", mask(card), token);
            }
            case "verify2dCard":
            case "verify2dGPay": {
                JSONObject bill = pending.remove(data.getString("md"));
                if (bill == null) return new Decline(2022, "Unknown payment");
                String card = bill.optString("cardNumberFull");
                String expected = card.substring(Math.max(0, card.length() - 6));
                bill.remove("cardNumberFull");
                bill.put("status", expected.equals(data.getString("code")) ? "PAYED" : "REJECTED");
                return bill;
            }
            case "sendReceipt": {
                boolean known = bills.containsKey(data.getString("billId"));
                return known && data.getString("emailAddress").contains("@");
            }
            case "checkToken": {
                String mask = tokens.get(data.getString("token"));
                if (mask == null) return new Decline(2017, "Unknown card token");
                return new JSONObject().put("cardMask", mask).put("expirationDate", "12/30")
                        .put("contractNumber", data.getString("contractNumber"));
            }
            case "getBillsCommission": {
                JSONArray bills = data.getJSONArray("bills");
                JSONArray payees = new JSONArray();
                double amount = 0;
                double commission = 0;
                for (int i = 0; i < bills.length(); i++) {
                    JSONObject b = bills.getJSONObject(i);
                    double a = Double.parseDouble(b.getString("billAmount"));
                    amount += a;
                    commission += commission(a);
                    payees.put(new JSONObject().put("id", b.getString("id")).put("description", "Bill " + b.getString("id"))
                            .put("commission", commission(a)));
                }
                return new JSONObject().put("amount", amount).put("commission", round(commission)).put("payeeData", payees)
                        .put("totalCommissionText", String.format(Locale.US, "%.2f", round(commission)));
            }
            case "payBillsSdk": {
                boolean token = tokens.containsKey(data.optString("token"));
                boolean gPay = !data.optString("gPayToken").isEmpty();
                JSONArray bills = data.getJSONArray("bills");
                JSONArray results = new JSONArray();
                // A bill that asks for 3-D Secure holds the bills after it: they stay unpaid.
                boolean held = false;
                for (int i = 0; i < bills.length(); i++) {
                    JSONObject b = bills.getJSONObject(i);
                    String amount = b.getString("billAmount");
                    boolean paid = (gPay || (token && data.optString("cvv2").length() == 3)) && !amount.endsWith(".02");
                    JSONObject result = new JSONObject().put("billId", b.getString("id")).put("status", paid ? "PAYED" : "REJECTED")
                            .put("billAmount", Double.parseDouble(amount))
                            .put("errorCode", paid ? "0" : "2010").put("errorMessage", paid ? "" : "Card declined")
                            .put("mpiFlag", "N").put("postData", "");
                    if (held) {
                        result.put("status", "CREATED").put("errorCode", "").put("errorMessage", "");
                    } else if (paid && amount.endsWith(".03")) {
                        String md = UUID.randomUUID().toString();
                        String base = "http://127.0.0.1:" + server.getAddress().getPort();
                        pending.put(md, new JSONObject().put("shopBillId", b.getString("id")).put("pareq", sha256(md))
                                .put("pdfUrl", base + "/receipt/" + b.getString("id") + ".pdf"));
                        result.put("status", "CREATED").put("mpiFlag", "Y").put("actionMPI", base + "/acs")
                                .put("postData", "PaReq=" + enc(sha256(md)) + "&MD=" + enc(md) + "&TermUrl=" + enc(base + "/term"));
                        held = true;
                    }
                    results.put(result);
                }
                return results;
            }
            case "validate": {
                String number = data.getString("description");
                if (!number.matches("\\d{8,19}")) return new Decline(2030, "Card not found");
                return new JSONObject().put("payeeId", data.getString("payeeId")).put("attribute1", number)
                        .put("attribute2", "").put("attribute3", "").put("attribute4", "");
            }
            case "p197": {
                String number = data.getString("contractNumber");
                if (!number.matches("\\d{8,19}")) return new Decline(2030, "Card not found");
                double balance = 0;
                for (JSONObject bill : bills.values()) {
                    if ("PAYED".equals(bill.optString("status")) && number.equals(bill.optString("attribute1"))) {
                        balance += bill.getDouble("billAmount");
                    }
                }
                return new JSONObject().put("balance", String.format(Locale.US, "%.2f", balance));
            }
            default:
                return new Decline(-32601, "Method not found: " + method);
        }
    }

    private Object payByCard(JSONObject data, String card) throws JSONException {
        if (card.endsWith("0002")) return new Decline(2010, "Card declined");
        if (card.endsWith("0003")) {
            JSONObject bill = bill(data, "CREATED", mask(card), null);
            String md = UUID.randomUUID().toString();
            pending.put(md, bill);
            String port = String.valueOf(server.getAddress().getPort());
            bill.put("mpiFlag", "Y").put("md", md).put("pareq", sha256(md))
                    .put("actionMPI", "http://127.0.0.1:" + port + "/acs")
                    .put("termUrl", "http://127.0.0.1:" + port + "/term");
            return bill;
        }
        if (card.endsWith("0004")) {
            JSONObject bill = bill(data, "CREATED", mask(card), null);
            String md = UUID.randomUUID().toString();
            JSONObject waiting = new JSONObject(bill.toString()).put("cardNumberFull", card);
            pending.put(md, waiting);
            bill.put("errorCode", "12").put("verifyFlag", "Y").put("md", md);
            return bill;
        }
        // A card paid with is tokenized, so the payer may keep it for later payments.
        String token = UUID.randomUUID().toString();
        tokens.put(token, mask(card));
        return bill(data, "PAYED", mask(card), token);
    }

    private JSONObject bill(JSONObject data, String status, String cardMask, String token) throws JSONException {
        String id = String.valueOf(billIds.incrementAndGet());
        double amount = data.has("billAmount") ? Double.parseDouble(data.getString("billAmount")) : 0.0;
        JSONObject bill = new JSONObject()
                .put("shopBillId", id).put("payeeName", "Payee " + data.optString("payeeId")).put("verifyShopBillId", JSONObject.NULL)
                .put("status", status).put("billAmount", amount).put("commission", commission(amount))
                .put("cardMask", cardMask).put("contractNumber", data.has("contractNumber") ? data.get("contractNumber") : JSONObject.NULL)
                .put("token", token == null ? JSONObject.NULL : token)
                .put("attribute1", data.has("attribute1") ? data.get("attribute1") : JSONObject.NULL)
                .put("attribute2", data.has("attribute2") ? data.get("attribute2") : JSONObject.NULL)
                .put("attribute3", data.has("attribute3") ? data.get("attribute3") : JSONObject.NULL)
                .put("attribute4", data.has("attribute4") ? data.get("attribute4") : JSONObject.NULL)
                .put("errorCode", "").put("authCode", "").put("payDate", new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.US).format(new Date()))
                .put("mpiFlag", "N").put("verifyFlag", "N")
                .put("pdfUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/receipt/" + id + ".pdf")
                .put("actionMPI", JSONObject.NULL).put("md", JSONObject.NULL).put("pareq", JSONObject.NULL).put("termUrl", "");
        bills.put(id, bill);
        return bill;
    }

    /** The bank's 3-D Secure page: it posts the PaReq and MD on to the TermUrl. */
    private void acs(HttpExchange exchange) throws IOException {
        Map<String, String> form = form(read(exchange.getRequestBody()));
        String page = "<html><body onload=\"document.forms[0].submit()\"><form method=\"post\" action=\"" + form.get("TermUrl") + "\">"
                + "<input type=\"hidden\" name=\"PaRes\" value=\"" + sha256(form.getOrDefault("PaReq", "")) + "\"/>"
                + "<input type=\"hidden\" name=\"MD\" value=\"" + form.get("MD") + "\"/>"
                + "<button type=\"submit\">Confirm</button></form></body></html>";
        send(exchange, 200, "text/html", page.getBytes(StandardCharsets.UTF_8));
    }

    /** The merchant's TermUrl: checks the PaRes and redirects to velvetec://app.fin with the outcome. */
    private void term(HttpExchange exchange) throws IOException {
        Map<String, String> form = form(read(exchange.getRequestBody()));
        JSONObject bill = pending.remove(form.getOrDefault("MD", ""));
        String location;
        if (bill == null || !sha256(bill.optString("pareq")).equals(form.get("PaRes"))) {
            location = "velvetec://app.fin?errorCode=2023&errorMessage=" + enc("3-D Secure check failed");
        } else {
            location = "velvetec://app.fin?errorCode=&status=PAYED&pdfUrl=" + enc(bill.optString("pdfUrl"))
                    + "&token=&shopBillId=" + bill.optString("shopBillId");
            try {
                bill.put("status", "PAYED");
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        exchange.getResponseHeaders().add("Location", location);
        send(exchange, 302, "text/plain", new byte[0]);
    }

    /** A one-page PDF naming the bill, its payee, amount and status. */
    private void receipt(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JSONObject bill = bills.get(path.substring(path.lastIndexOf('/') + 1).replace(".pdf", ""));
        if (bill == null) {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        String text = "Receipt " + bill.optString("shopBillId") + " " + bill.optString("payeeName") + " "
                + String.format(Locale.US, "%.2f", bill.optDouble("billAmount")) + " " + bill.optString("status");
        String content = "BT /F1 12 Tf 50 750 Td (" + text + ") Tj ET";
        String pdf = "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
                + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 612 792]/Contents 4 0 R/Resources<</Font<</F1 5 0 R>>>>>>endobj\n"
                + "4 0 obj<</Length " + content.length() + ">>stream\n" + content + "\nendstream endobj\n"
                + "5 0 obj<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n";
        send(exchange, 200, "application/pdf", pdf.getBytes(StandardCharsets.ISO_8859_1));
    }

    private static double commission(double amount) {
        return amount >= 100 ? round(amount * 0.01) : 0.0;
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static String mask(String card) {
        if (card.length() < 10) return card;
        return card.substring(0, 6) + "******" + card.substring(card.length() - 4);
    }

    private static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String enc(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> form(String body) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return form;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toString("UTF-8");
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static final class Decline {
        final int code;
        final String message;

        Decline(int code, String message) {
            this.code = code;
            this.message = message;
        }
    }
}

// Stand-in for the app's own backend server and for the payment gateways it reaches (an orders API
// with Basic auth, the payment confirm API, the Imbpay payment page), none of which can be had.
// A small HTTP server on loopback that answers every call of api.ServerApi from its own state,
// loaded from seed.json, and checks each request's signature as RequestSigner makes it.
// Gateway orders stay unpaid; only a test's own markPaid(id) marks one paid.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Clock;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class BackendServer {
    public static final String SETTINGS = "src/main/res/values/settings.xml";
    public static final String SEED = "stubs/backend/seed.json";

    /** The server's clock: game open/close states are computed from it. */
    public Clock clock = Clock.systemDefaultZone();

    private final int port;
    private final String key;
    final JsonObject db;
    /** Gateway orders and Imbpay payments by id: amount (paise), paid. */
    final Map<String, JsonObject> orders = new HashMap<>();
    /** Ids marked paid by markPaid: gateway orders, Imbpay txn ids, UPI transaction refs. */
    final Set<String> paid = new HashSet<>();
    /** Ids already credited to a wallet. */
    final Set<String> credited = new HashSet<>();
    private final Calls calls;
    private HttpServer server;

    /** Port, key and seed from the app's settings and stubs/backend/seed.json (run from the repo root). */
    public BackendServer() throws IOException {
        this(settingsPort(), settingsKey(), new FileInputStream(SEED));
    }

    /** Key and seed as by default, on another port. */
    public BackendServer(int port) throws IOException {
        this(port, settingsKey(), new FileInputStream(SEED));
    }

    public BackendServer(int port, String key, InputStream seed) {
        this.port = port;
        this.key = key;
        this.db = new JsonParser().parse(new InputStreamReader(seed, StandardCharsets.UTF_8)).getAsJsonObject();
        this.calls = new Calls(this);
    }

    public BackendServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    int port() {
        return port;
    }

    public void stop() {
        server.stop(0);
    }

    /** Test-only: the gateway / UPI payment with this id (order id, Imbpay txn id or UPI txn ref) is paid. */
    public synchronized void markPaid(String id) {
        paid.add(id);
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = new BackendServer();
        backend.start();
        System.out.println("Backend stand-in on http://127.0.0.1:" + backend.port + "/");
    }

    static String setting(String name) throws IOException {
        String xml = new String(Files.readAllBytes(new File(SETTINGS).toPath()), StandardCharsets.UTF_8);
        Matcher m = Pattern.compile("<string name=\"" + name + "\"[^>]*>([^<]*)</string>").matcher(xml);
        if (!m.find()) {
            throw new IOException(name + " not in " + SETTINGS);
        }
        return m.group(1).trim();
    }

    public static int settingsPort() throws IOException {
        return URI.create(setting("api_base_url")).getPort();
    }

    public static String settingsKey() throws IOException {
        return setting("request_signing_key");
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        try {
            synchronized (this) {
                if (path.startsWith("/gateway/")) {
                    gateway(exchange, path.substring("/gateway/".length()), body);
                    return;
                }
                String name = path.substring(1);
                JsonObject reply;
                if (!calls.has(name)) {
                    reply = Calls.fail("Unknown call " + name);
                    send(exchange, 404, "application/json", reply.toString());
                    return;
                }
                String nonce = exchange.getRequestHeaders().getFirst("nonce");
                String signature = exchange.getRequestHeaders().getFirst("signature");
                if (nonce == null || signature == null || !signature.equals(sign(nonce, body))) {
                    reply = Calls.fail("Invalid signature");
                } else {
                    reply = calls.call(name, new JsonParser().parse(body).getAsJsonObject());
                }
                send(exchange, 200, "application/json", reply.toString());
            }
        } catch (RuntimeException e) {
            send(exchange, 400, "application/json", Calls.fail("Bad request: " + e).toString());
        }
    }

    /** Hex HMAC-SHA256 of nonce + body, as RequestSigner.sign. */
    String sign(String nonce, String body) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal((nonce + body).getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // ---- payment gateway stand-ins ----

    private void gateway(HttpExchange exchange, String path, String body) throws IOException {
        String base = "http://127.0.0.1:" + port + "/gateway/";
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        if (path.equals("orders") && exchange.getRequestMethod().equals("POST")) {
            if (!authorized(exchange)) {
                send(exchange, 401, "application/json", "{\"error\":{\"code\":\"BAD_REQUEST_ERROR\",\"description\":\"Authentication failed\"}}");
                return;
            }
            JsonObject request = new JsonParser().parse(body).getAsJsonObject();
            String id = "order_" + calls.nextId();
            JsonObject order = new JsonObject();
            order.addProperty("id", id);
            order.addProperty("entity", "order");
            order.addProperty("amount", Integer.parseInt(request.get("amount").getAsString()));
            order.addProperty("currency", request.has("currency") ? request.get("currency").getAsString() : "INR");
            order.addProperty("status", "created");
            orders.put(id, order);
            send(exchange, 200, "application/json", order.toString());
            return;
        }
        Matcher payments = Pattern.compile("orders/([^/]+)/payments").matcher(path);
        if (payments.matches()) {
            if (!authorized(exchange)) {
                send(exchange, 401, "application/json", "{\"error\":{\"code\":\"BAD_REQUEST_ERROR\",\"description\":\"Authentication failed\"}}");
                return;
            }
            String id = payments.group(1);
            JsonArray transactions = new JsonArray();
            JsonObject order = orders.get(id);
            if (order != null) {
                boolean isPaid = paid.contains(id);
                JsonObject txn = new JsonObject();
                txn.addProperty("amount", order.get("amount").getAsInt());
                txn.addProperty("txnId", "pay_" + id);
                txn.addProperty("txnRef", id);
                txn.addProperty("status", isPaid ? "captured" : "created");
                txn.addProperty("method", "upi");
                txn.addProperty("captured", isPaid);
                transactions.add(txn);
            }
            JsonObject reply = new JsonObject();
            reply.add("transactions", transactions);
            send(exchange, 200, "application/json", reply.toString());
            return;
        }
        if (path.equals("imbpay/create")) {
            Map<String, String> fields = form(body);
            JsonObject imbpay = Calls.gateway(db, "Imbpay");
            JsonObject reply = new JsonObject();
            String txnId = fields.getOrDefault("txn_id", "");
            if (imbpay == null || !imbpay.get("gatewaykey").getAsString().equals(fields.get("key"))) {
                reply.addProperty("status", "false");
                reply.addProperty("msg", "Invalid gateway key");
            } else if (txnId.isEmpty() || !fields.getOrDefault("amount", "").matches("[0-9]+")) {
                reply.addProperty("status", "false");
                reply.addProperty("msg", "Invalid amount or transaction id");
            } else {
                JsonObject order = new JsonObject();
                order.addProperty("id", txnId);
                order.addProperty("amount", Integer.parseInt(fields.get("amount")) * 100);
                order.addProperty("mobile", fields.getOrDefault("mobile", ""));
                orders.put(txnId, order);
                reply.addProperty("status", "true");
                reply.addProperty("msg", "Payment created");
                reply.addProperty("txn_id", txnId);
                reply.addProperty("payment_url", base + "imbpay/pay?txn_id=" + txnId);
            }
            send(exchange, 200, "application/json", reply.toString());
            return;
        }
        if (path.equals("checkout") || path.equals("imbpay/pay")) {
            String id = query.getOrDefault(path.equals("checkout") ? "order_id" : "txn_id", "");
            if (paid.contains(id)) {
                exchange.getResponseHeaders().add("Location", base + "success.html");
                send(exchange, 302, "text/html", "");
                return;
            }
            String state = orders.containsKey(id) ? "Payment pending" : "Unknown payment";
            send(exchange, 200, "text/html", "<html><body><h3>" + state + "</h3><p>" + id + "</p></body></html>");
            return;
        }
        if (path.equals("success.html")) {
            send(exchange, 200, "text/html", "<html><body><h3>Payment successful</h3></body></html>");
            return;
        }
        send(exchange, 404, "application/json", "{\"error\":\"Not found\"}");
    }

    private boolean authorized(HttpExchange exchange) {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        for (com.google.gson.JsonElement g : db.getAsJsonArray("gateways")) {
            JsonObject gw = g.getAsJsonObject();
            String pair = gw.get("gatewaykey").getAsString() + ":" + gw.get("gatewayapi").getAsString();
            if (("Basic " + Base64.getEncoder().encodeToString(pair.getBytes(StandardCharsets.UTF_8))).equals(auth)) {
                return true;
            }
        }
        return false;
    }

    private static Map<String, String> form(String text) {
        Map<String, String> map = new HashMap<>();
        if (text == null || text.isEmpty()) {
            return map;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                try {
                    map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }
}

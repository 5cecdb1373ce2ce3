// Stand-in for the app's own backend server and for the payment gateways it reaches (an orders API
// with Basic auth, the payment confirm API, the Imbpay payment page), none of which can be had.
// A small HTTP server on loopback that answers every call of api.ServerApi from its own state,
// loaded from seed.json, and checks each request's signature as RequestSigner makes it.
// Gateway orders stay unpaid; only a test's own markPaid(id) marks one paid. A paid Imbpay payment is
// credited then to the user whose mobile asked for it, as the gateway's notice to the backend would.
// It also serves the markets' chart pages (/chart/<game_id>) that getHomeData links to.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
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

    public Clock clock = Clock.systemDefaultZone();

    final int port;
    private final String key;
    final JsonObject db;
    /** Gateway orders and Imbpay payments by id, with their amount in paise. */
    final Map<String, JsonObject> orders = new HashMap<>();
    /** Ids marked paid by markPaid: gateway orders, Imbpay txn ids, UPI transaction refs. */
    final Set<String> paid = new HashSet<>();
    /** Ids already credited to a wallet. */
    final Set<String> credited = new HashSet<>();
    private final Calls calls;
    private HttpServer server;

    public BackendServer() throws IOException {
        this(settingsPort(), settingsKey(), new FileInputStream(SEED));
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

    public void stop() {
        server.stop(0);
    }

    /** Test-only: the gateway / UPI payment with this id (order id, Imbpay txn id or UPI txn ref) is paid; an Imbpay one is credited. */
    public synchronized void markPaid(String id) {
        paid.add(id);
        JsonObject order = orders.get(id);
        JsonObject user = order == null ? null : Calls.find(db.getAsJsonArray("users"), "mobile", Calls.s(order, "mobile"));
        if (user != null && credited.add(id)) {
            calls.credit(user, order.get("amount").getAsInt() / 100, id, id, "Imbpay");
        }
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
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        synchronized (this) {
            if (path.startsWith("/chart/")) {
                String chart = calls.chart(path.substring("/chart/".length()));
                send(exchange, chart == null ? 404 : 200, "text/html", chart == null ? "<html><body><h3>Unknown market</h3></body></html>" : chart);
                return;
            }
            if (path.startsWith("/gateway/")) {
                gateway(exchange, path.substring("/gateway/".length()), body);
                return;
            }
            JsonObject reply;
            String nonce = exchange.getRequestHeaders().getFirst("nonce");
            String signature = exchange.getRequestHeaders().getFirst("signature");
            if (nonce == null || signature == null || !signature.equals(sign(nonce, body))) {
                reply = Calls.fail("Invalid signature");
            } else {
                reply = calls.call(path.substring(1), new JsonParser().parse(body).getAsJsonObject());
            }
            send(exchange, 200, "application/json", reply.toString());
        }
    }

    /** Hex HMAC-SHA256 of nonce + body, as RequestSigner.sign. */
    private String sign(String nonce, String body) {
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

    private void gateway(HttpExchange exchange, String path, String body) throws IOException {
        String base = "http://127.0.0.1:" + port + "/gateway/";
        if (path.startsWith("orders") && !authorized(exchange)) {
            send(exchange, 401, "application/json", "{\"error\":{\"code\":\"BAD_REQUEST_ERROR\",\"description\":\"Authentication failed\"}}");
            return;
        }
        if (path.equals("orders")) {
            JsonObject request = new JsonParser().parse(body).getAsJsonObject();
            String id = "order_" + calls.nextId();
            JsonObject order = new JsonObject();
            order.addProperty("id", id);
            order.addProperty("amount", Integer.parseInt(request.get("amount").getAsString()));
            orders.put(id, order);
            send(exchange, 200, "application/json", order.toString());
            return;
        }
        Matcher payments = Pattern.compile("orders/([^/]+)/payments").matcher(path);
        if (payments.matches()) {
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
            JsonObject reply;
            String txnId = fields.get("txn_id");
            if (!Calls.gateway(db, "Imbpay").get("gatewaykey").getAsString().equals(fields.get("key"))) {
                reply = Calls.fail("Invalid gateway key");
            } else {
                JsonObject order = new JsonObject();
                order.addProperty("amount", Integer.parseInt(fields.get("amount")) * 100);
                order.addProperty("mobile", fields.get("mobile"));
                orders.put(txnId, order);
                reply = Calls.ok("Payment created");
                reply.addProperty("payment_url", base + "imbpay/pay?txn_id=" + txnId);
            }
            send(exchange, 200, "application/json", reply.toString());
            return;
        }
        if (path.equals("checkout") || path.equals("imbpay/pay")) {
            String id = form(exchange.getRequestURI().getRawQuery()).get(path.equals("checkout") ? "order_id" : "txn_id");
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
        JsonObject razorpay = Calls.gateway(db, "Razorpay");
        String pair = razorpay.get("gatewaykey").getAsString() + ":" + razorpay.get("gatewayapi").getAsString();
        return ("Basic " + Base64.getEncoder().encodeToString(pair.getBytes(StandardCharsets.UTF_8))).equals(exchange.getRequestHeaders().getFirst("Authorization"));
    }

    private static Map<String, String> form(String text) {
        Map<String, String> map = new HashMap<>();
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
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

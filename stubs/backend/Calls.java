// Stand-in for the app's own backend server (not available): the answers to the calls of
// api.ServerApi, computed from the server's state (BackendServer.db, loaded from seed.json).
// What a call saves, later calls return.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

final class Calls {
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("dd/MM/yyyy hh:mm a", Locale.ENGLISH);
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy", Locale.ENGLISH);
    private static final DateTimeFormatter SLASHED = DateTimeFormatter.ofPattern("dd/MM/yyyy", Locale.ENGLISH);
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH);

    /** Calls answered without a session (unique_token). */
    private static final Set<String> OPEN = new HashSet<>(Arrays.asList(
            "loginWithMobile", "loginWithMpin", "sendOtp", "recoverMpin",
            "getGameRates", "getBidRates", "fetchStarlines", "getAppDetails",
            "getGameDetails", "fetchGameDetails", "getJackpotGames", "fetchStarlineData",
            "getGameResults", "getJackpotResults", "fetchStarlineResults",
            "fetchPaymentMethods", "fetchDepositLimits", "getContactDetails",
            "getHowToPlay", "getVideos", "getNotices", "getSupportQuestions"));

    private final BackendServer server;
    private final JsonObject db;
    private int nextId = 6000;

    Calls(BackendServer server) {
        this.server = server;
        this.db = server.db;
    }

    int nextId() {
        return nextId++;
    }

    JsonObject call(String name, JsonObject body) {
        JsonObject user = null;
        if (!OPEN.contains(name)) {
            user = find(db.getAsJsonArray("users"), "unique_token", s(body, "unique_token"));
            if (user == null) {
                return fail("Session expired, please log in again");
            }
        }
        switch (name) {
            case "loginWithMobile": {
                JsonObject u = find(db.getAsJsonArray("users"), "mobile", s(body, "mobile"));
                if (u == null) {
                    return fail("Mobile number is not registered");
                }
                JsonObject reply = ok("Enter your MPIN");
                copy(u, reply, "user_name", "unique_token");
                return reply;
            }
            case "loginWithMpin": {
                JsonObject u = find(db.getAsJsonArray("users"), "mobile", s(body, "mobile"));
                if (u == null || !s(u, "mpin").equals(s(body, "mpin"))) {
                    return fail("Wrong mobile number or MPIN");
                }
                JsonObject reply = ok("Login successful");
                copy(u, reply, "token");
                return reply;
            }
            case "sendOtp": {
                JsonObject u = find(db.getAsJsonArray("users"), "mobile", s(body, "mobile"));
                if (u == null) {
                    return fail("Mobile number is not registered");
                }
                String otp = String.valueOf(1000 + Math.floorMod((s(u, "mobile") + nextId()).hashCode(), 9000));
                u.addProperty("otp", otp);
                JsonObject reply = ok("OTP sent");
                reply.addProperty("otp", otp);
                return reply;
            }
            case "recoverMpin": {
                JsonObject u = find(db.getAsJsonArray("users"), "mobile", s(body, "mobile"));
                if (u == null || s(u, "otp").isEmpty() || !s(u, "otp").equals(s(body, "otp"))) {
                    return fail("Wrong OTP");
                }
                if (!s(body, "mpin").matches("[0-9]{4}")) {
                    return fail("MPIN must be 4 digits");
                }
                u.addProperty("mpin", s(body, "mpin"));
                u.remove("otp");
                JsonObject reply = ok("MPIN changed");
                copy(u, reply, "mobile", "unique_token", "user_name", "token", "refresh_token");
                return reply;
            }
            case "updateProfile": {
                if (s(body, "user_name").trim().isEmpty()) {
                    return fail("Enter your name");
                }
                user.addProperty("user_name", s(body, "user_name").trim());
                JsonObject reply = ok("Profile updated");
                copy(user, reply, "mobile", "unique_token", "user_name");
                return reply;
            }
            case "getUserDetails":
            case "getWalletBalance":
            case "fetchWalletBalance":
            case "requestPointsBalance": {
                JsonObject reply = ok("Success");
                reply.addProperty("wallet_amt", wallet(user));
                return reply;
            }
            case "getHomeData": {
                JsonObject settings = db.getAsJsonObject("settings");
                JsonObject reply = ok("Success");
                copy(settings, reply, "maintainence_msg_status", "app_maintainence_msg", "user_current_version", "link", "message", "action_type", "transfer_point_status");
                copy(user, reply, "betting_status", "account_block_status", "withdraw_status", "user_name", "mobile");
                reply.addProperty("wallet_amt", wallet(user));
                for (String flag : new String[]{"notification_status", "game_notification", "starline_notification", "jackpot_notification"}) {
                    reply.addProperty(flag, user.get(flag).getAsInt());
                }
                JsonArray result = new JsonArray();
                for (JsonElement e : db.getAsJsonArray("markets")) {
                    JsonObject game = e.getAsJsonObject();
                    JsonObject row = new JsonObject();
                    copy(game, row, "game_id", "game_name", "game_name_hindi", "open_time", "close_time");
                    row.addProperty("open_time_sort", time(game, "open_time").toString());
                    row.addProperty("close_time_srt", time(game, "close_time").toString());
                    row.addProperty("game_name_letter", s(game, "game_name").substring(0, 1));
                    boolean running = now().toLocalTime().isBefore(time(game, "close_time"));
                    row.addProperty("msg_status", running ? "1" : "2");
                    row.addProperty("msg", running ? "Betting is Running Now" : "Betting is Closed for Today");
                    JsonObject res = result(s(game, "game_id"), today());
                    row.addProperty("open_result", res == null ? "" : s(res, "open_result"));
                    row.addProperty("close_result", res == null ? "" : s(res, "close_result"));
                    row.addProperty("open_duration", "");
                    row.addProperty("close_duration", "");
                    row.addProperty("web_chart_url", "http://127.0.0.1:" + server.port + "/chart/" + s(game, "game_id"));
                    result.add(row);
                }
                reply.add("result", result);
                return reply;
            }
            case "getContactDetails": {
                JsonObject reply = ok("Success");
                copy(db.getAsJsonObject("settings"), reply, "mobile_no", "whatsapp_no1", "whatsapp_no2");
                return reply;
            }
            case "updateNotificationStatus": {
                user.addProperty(s(body, "type") + "_notification", body.get("status").getAsInt());
                return ok("Notification status saved");
            }
            case "getGameRates":
                return rates("market");
            case "getBidRates":
            case "fetchStarlines":
                return rates("starline");
            case "getAppDetails":
                return rates("jackpot");
            case "getGameDetails":
            case "fetchGameDetails": {
                String kind = kind(s(body, "game_id"));
                if (kind == null) {
                    return fail("Game not found");
                }
                JsonObject game = find(db.getAsJsonArray(kind), "game_id", s(body, "game_id"));
                JsonObject reply = ok("Success");
                LocalTime t = now().toLocalTime();
                String status;
                if (t.isBefore(time(game, "open_time"))) {
                    status = "1";
                } else if (kind.equals("markets") && t.isBefore(time(game, "close_time"))) {
                    status = "2";
                } else {
                    status = "0";
                }
                reply.addProperty("game_status", status);
                return reply;
            }
            case "getJackpotGames":
            case "fetchStarlineData": {
                boolean jackpot = name.equals("getJackpotGames");
                JsonObject reply = ok("Success");
                if (!jackpot) {
                    reply.addProperty("web_starline_chart_url", s(db.getAsJsonObject("settings"), "web_starline_chart_url"));
                }
                JsonArray result = new JsonArray();
                for (JsonElement e : db.getAsJsonArray(jackpot ? "jackpot" : "starline")) {
                    JsonObject game = e.getAsJsonObject();
                    JsonObject row = new JsonObject();
                    copy(game, row, "game_id", "game_name", "game_name_hindi", "open_time");
                    row.addProperty("open_time_sort", time(game, "open_time").toString());
                    row.addProperty("close_time", s(game, "open_time"));
                    boolean running = now().toLocalTime().isBefore(time(game, "open_time"));
                    row.addProperty("msg_status", running ? "1" : "2");
                    row.addProperty("msg", running ? "Betting is Running Now" : "Betting is Closed for Today");
                    JsonObject res = result(s(game, "game_id"), today());
                    row.addProperty("open_result", res == null ? "" : s(res, "open_result"));
                    row.addProperty("close_result", res == null ? "" : s(res, "close_result"));
                    if (!jackpot) {
                        row.addProperty("time_srt", time(game, "open_time").toString());
                        row.addProperty("close_time_srt", time(game, "open_time").toString());
                    }
                    result.add(row);
                }
                reply.add("result", result);
                return reply;
            }
            case "getGameResults":
            case "getJackpotResults":
            case "fetchStarlineResults": {
                String kind = name.equals("getGameResults") ? "markets" : name.equals("getJackpotResults") ? "jackpot" : "starline";
                JsonArray result = new JsonArray();
                for (JsonElement e : db.getAsJsonArray(kind)) {
                    JsonObject game = e.getAsJsonObject();
                    JsonObject res = result(s(game, "game_id"), s(body, "app_date"));
                    if (res != null) {
                        JsonObject row = new JsonObject();
                        row.addProperty("game_name", s(game, "game_name"));
                        row.addProperty("open_result", s(res, "open_result"));
                        if (!kind.equals("starline")) {
                            row.addProperty("close_result", s(res, "close_result"));
                        }
                        result.add(row);
                    }
                }
                if (result.size() == 0) {
                    return fail("No result found for " + s(body, "app_date"));
                }
                JsonObject reply = ok("Success");
                reply.add("result", result);
                return reply;
            }
            case "getBidHistory":
            case "getJackpotBidHistory":
            case "fetchBitHistory": {
                String kind = name.equals("getBidHistory") ? "markets" : name.equals("getJackpotBidHistory") ? "jackpot" : "starline";
                LocalDate from;
                LocalDate to;
                try {
                    from = s(body, "from_date").isEmpty() ? LocalDate.MIN : LocalDate.parse(s(body, "from_date"), SLASHED);
                    to = s(body, "to_date").isEmpty() ? LocalDate.MAX : LocalDate.parse(s(body, "to_date"), SLASHED);
                } catch (DateTimeParseException e) {
                    return fail("Enter the dates as dd/MM/yyyy");
                }
                JsonArray mine = new JsonArray();
                JsonArray bids = user.getAsJsonArray("bids");
                for (int i = bids.size() - 1; i >= 0; i--) {
                    JsonObject bid = bids.get(i).getAsJsonObject();
                    LocalDate day = LocalDate.parse(s(bid, "bid_date"), DAY);
                    if (s(bid, "kind").equals(kind) && !day.isBefore(from) && !day.isAfter(to)) {
                        JsonObject res = result(s(bid, "game_id"), s(bid, "bid_date"));
                        JsonObject row = bid.deepCopy();
                        row.remove("kind");
                        row.remove("game_id");
                        row.addProperty("open_decleare_status", res != null && !s(res, "open_result").isEmpty() ? "1" : "0");
                        row.addProperty("close_decleare_status", res != null && !s(res, "close_result").isEmpty() ? "1" : "0");
                        mine.add(row);
                    }
                }
                JsonArray page = page(mine, body);
                if (page.size() == 0) {
                    return fail("No bid history found");
                }
                JsonObject reply = ok("Success");
                reply.add("bid_data", page);
                return reply;
            }
            case "placeBids": {
                JsonArray bids = body.has("bids") ? body.getAsJsonArray("bids") : new JsonArray();
                if (bids.size() == 0) {
                    return fail("Add a bid first");
                }
                int total = 0;
                for (JsonElement e : bids) {
                    JsonObject bid = e.getAsJsonObject();
                    if (kind(s(bid, "gameId")) == null) {
                        return fail("Game not found");
                    }
                    if (!s(bid, "digit").matches("[0-9]+") || !s(bid, "point").matches("[0-9]{1,9}") || Integer.parseInt(s(bid, "point")) == 0) {
                        return fail("Digits and points must be whole numbers, points above 0");
                    }
                    total += Integer.parseInt(s(bid, "point"));
                }
                if (total > user.get("wallet_amt").getAsInt()) {
                    return fail("Insufficient balance");
                }
                String ref = "BID" + nextId();
                transaction(user, -total, "Bid placed", ref);
                for (JsonElement e : bids) {
                    JsonObject bid = e.getAsJsonObject();
                    String id = String.valueOf(nextId());
                    JsonObject row = new JsonObject();
                    row.addProperty("kind", kind(s(bid, "gameId")));
                    row.addProperty("game_id", s(bid, "gameId"));
                    row.addProperty("bid_id", id);
                    row.addProperty("bid_tx_id", ref);
                    row.addProperty("game_name", s(bid, "gamename"));
                    row.addProperty("session", s(bid, "session"));
                    row.addProperty("digits", s(bid, "digit"));
                    row.addProperty("closedigits", "");
                    row.addProperty("pana", s(bid, "gmetype"));
                    row.addProperty("points", s(bid, "point"));
                    row.addProperty("pay_status", "0");
                    row.addProperty("bid_date", today());
                    row.addProperty("result_date", today());
                    row.addProperty("insert_date", stamp());
                    user.getAsJsonArray("bids").add(row);
                }
                JsonObject reply = ok("Bids placed");
                reply.addProperty("wallet_amt", wallet(user));
                return reply;
            }
            case "getPaymentConfig": {
                if (!user.has("bank") || user.get("bank").isJsonNull()) {
                    return fail("Please add your bank details");
                }
                JsonObject reply = ok("Success");
                JsonArray result = new JsonArray();
                result.add(user.getAsJsonObject("bank").deepCopy());
                reply.add("result", result);
                return reply;
            }
            case "saveBankDetails": {
                JsonObject bank = new JsonObject();
                copy(body, bank, "bank_name", "branch_address", "ac_holder_name", "ac_number", "ifsc_code");
                bank.addProperty("verifivation_status", "0");
                user.add("bank", bank);
                JsonArray history = user.getAsJsonArray("bank_history");
                for (JsonElement e : history) {
                    e.getAsJsonObject().addProperty("active_banking", 0);
                }
                JsonObject row = bank.deepCopy();
                row.addProperty("insert_date", stamp());
                row.addProperty("verifivation_status", 0);
                row.addProperty("active_banking", 1);
                history.add(row);
                return ok("Bank details saved");
            }
            case "getBankChangeHistory": {
                JsonArray rows = reversed(user.getAsJsonArray("bank_history"));
                if (rows.size() == 0) {
                    return fail("No bank change history");
                }
                JsonObject reply = ok("Success");
                reply.add("result", rows);
                return reply;
            }
            case "fetchPaymentMethods": {
                JsonObject settings = db.getAsJsonObject("settings");
                JsonObject row = new JsonObject();
                row.addProperty("upi_payment_id", s(settings, "upi_payment_id"));
                row.addProperty("status", settings.get("upi_status").getAsInt());
                JsonArray details = new JsonArray();
                details.add(row);
                JsonObject reply = ok("Success");
                reply.add("bank_details", details);
                return reply;
            }
            case "fetchDepositLimits": {
                JsonObject reply = ok("Success");
                reply.add("paymentGateway_details", db.getAsJsonArray("gateways").deepCopy());
                return reply;
            }
            case "fetchWalletAmount": {
                JsonObject settings = db.getAsJsonObject("settings");
                JsonObject reply = ok("Success");
                reply.addProperty("min_amt", s(settings, "min_deposit"));
                reply.addProperty("max_amt", s(settings, "max_deposit"));
                return reply;
            }
            case "fetchOrders": {
                JsonObject reply = ok("Success");
                reply.addProperty("video_link", s(db.getAsJsonObject("settings"), "deposit_video_link"));
                reply.addProperty("wallet_amt", wallet(user));
                return reply;
            }
            case "createOrder": {
                String orderId = s(body, "orderid");
                JsonObject order = server.orders.get(orderId);
                if (order == null) {
                    return fail("Unknown order");
                }
                JsonObject deposit = new JsonObject();
                deposit.addProperty("amount", String.valueOf(order.get("amount").getAsInt() / 100));
                deposit.addProperty("tx_request_number", orderId);
                deposit.addProperty("txn_id", "");
                deposit.addProperty("txn_ref", orderId);
                deposit.addProperty("insert_date", stamp());
                deposit.addProperty("payment_method", "Razorpay");
                deposit.addProperty("fund_status", "0");
                deposit.addProperty("deposit_type", "Online");
                user.getAsJsonArray("deposits").add(deposit);
                JsonObject reply = ok("Order created");
                reply.addProperty("payment_url", "http://127.0.0.1:" + server.port + "/gateway/checkout?order_id=" + orderId);
                return reply;
            }
            case "updatePayment": {
                String orderId = s(body, "order_id");
                JsonObject order = server.orders.get(orderId);
                if (order == null || !server.paid.contains(orderId)) {
                    return fail("Payment not completed");
                }
                if (!server.credited.add(orderId)) {
                    return fail("Payment already credited");
                }
                int amount = order.get("amount").getAsInt() / 100;
                credit(user, amount, orderId, s(body, "txn_id"), s(body, "method"));
                return ok("Points added successfully");
            }
            case "verifyUpiPayment": {
                String ref = s(body, "txn_ref");
                if (!server.paid.contains(ref)) {
                    return fail("Payment not received");
                }
                if (!server.credited.add(ref)) {
                    return fail("Payment already credited");
                }
                credit(user, body.get("amount").getAsInt(), ref, s(body, "txn_id"), "UPI");
                return ok("Points added successfully");
            }
            case "getDepositHistory": {
                JsonArray rows = reversed(user.getAsJsonArray("deposits"));
                if (rows.size() == 0) {
                    return fail("No deposit history");
                }
                JsonObject reply = ok("Success");
                reply.add("result", rows);
                return reply;
            }
            case "getWithdrawConfig": {
                JsonObject settings = db.getAsJsonObject("settings");
                JsonObject reply = ok("Success");
                reply.addProperty("wallet_amt", wallet(user));
                copy(settings, reply, "withdraw_open_time", "withdraw_close_time", "min_withdrawal", "max_withdrawal");
                return reply;
            }
            case "withdrawRequest": {
                JsonObject settings = db.getAsJsonObject("settings");
                int amount;
                try {
                    amount = Integer.parseInt(s(body, "request_amount"));
                } catch (NumberFormatException e) {
                    return fail("Enter points");
                }
                if (!user.has("bank") || user.get("bank").isJsonNull()) {
                    return fail("Please add your bank details");
                }
                if (amount < settings.get("min_withdrawal").getAsInt() || amount > settings.get("max_withdrawal").getAsInt()) {
                    return fail("Withdraw points must be between " + s(settings, "min_withdrawal") + " and " + s(settings, "max_withdrawal"));
                }
                if (amount > user.get("wallet_amt").getAsInt()) {
                    return fail("Insufficient balance");
                }
                String number = "WD" + nextId();
                JsonObject bank = user.getAsJsonObject("bank");
                JsonObject request = new JsonObject();
                request.addProperty("request_amount", String.valueOf(amount));
                request.addProperty("request_number", number);
                copy(bank, request, "bank_name", "branch_address", "ac_holder_name", "ac_number", "ifsc_code");
                request.addProperty("insert_date", stamp());
                request.addProperty("request_status", "0");
                request.addProperty("payment_method", "Bank");
                user.getAsJsonArray("withdrawals").add(request);
                transaction(user, -amount, "Withdraw request", number);
                return ok("Withdraw request submitted");
            }
            case "getWithdrawHistory": {
                JsonArray rows = reversed(user.getAsJsonArray("withdrawals"));
                if (rows.size() == 0) {
                    return fail("No withdraw history");
                }
                JsonObject reply = ok("Success");
                reply.add("withdrawdata", rows);
                return reply;
            }
            case "getPassbook": {
                JsonArray page = page(reversed(user.getAsJsonArray("transactions")), body);
                if (page.size() == 0) {
                    return fail("No transactions");
                }
                JsonObject reply = ok("Success");
                reply.add("transaction_history", page);
                return reply;
            }
            case "getHowToPlay":
                return list("content", db.getAsJsonArray("howto"), "No languages");
            case "getVideos": {
                JsonArray videos = new JsonArray();
                for (JsonElement e : db.getAsJsonArray("videos")) {
                    if (!body.has("language_id") || s(e.getAsJsonObject(), "language_id").equals(s(body, "language_id"))) {
                        videos.add(e);
                    }
                }
                return list("content", videos, "No videos");
            }
            case "getNotices":
                return list("notices", db.getAsJsonArray("notices"), "No notices");
            case "getSupportQuestions":
                return list("support_data", db.getAsJsonArray("support_questions"), "No questions");
            case "getSupportTicket": {
                JsonArray rows = reversed(user.getAsJsonArray("tickets"));
                if (rows.size() == 0) {
                    return fail("No ticket");
                }
                JsonObject reply = ok("Success");
                reply.add("ticket_data", rows);
                return reply;
            }
            default:
                return fail("Unknown call " + name);
        }
    }

    void credit(JsonObject user, int amount, String ref, String txnId, String method) {
        JsonObject deposit = find(user.getAsJsonArray("deposits"), "tx_request_number", ref);
        if (deposit == null) {
            deposit = new JsonObject();
            deposit.addProperty("tx_request_number", ref);
            deposit.addProperty("txn_ref", ref);
            deposit.addProperty("deposit_type", "Online");
            user.getAsJsonArray("deposits").add(deposit);
        }
        deposit.addProperty("amount", String.valueOf(amount));
        deposit.addProperty("txn_id", txnId);
        deposit.addProperty("insert_date", stamp());
        deposit.addProperty("payment_method", method);
        deposit.addProperty("fund_status", "1");
        transaction(user, amount, "Points added", ref);
    }

    /** Changes the wallet by amount (negative = debit) and adds the passbook row. */
    private void transaction(JsonObject user, int amount, String note, String ref) {
        int previous = user.get("wallet_amt").getAsInt();
        user.addProperty("wallet_amt", previous + amount);
        JsonObject row = new JsonObject();
        row.addProperty("transaction_id", String.valueOf(nextId()));
        row.addProperty("previous_amount", String.valueOf(previous));
        row.addProperty("amount", String.valueOf(Math.abs(amount)));
        row.addProperty("current_amount", String.valueOf(previous + amount));
        row.addProperty("transaction_type", amount >= 0 ? "1" : "2");
        row.addProperty("transaction_note", note);
        row.addProperty("transfer_note", "");
        row.addProperty("amount_status", "1");
        row.addProperty("insert_date", stamp());
        row.addProperty("tx_request_number", ref);
        user.getAsJsonArray("transactions").add(row);
    }

    /** The chart page of a market: its results by date in an HTML table, or null for no such market. */
    String chart(String gameId) {
        JsonObject game = find(db.getAsJsonArray("markets"), "game_id", gameId);
        if (game == null) {
            return null;
        }
        StringBuilder rows = new StringBuilder();
        for (JsonElement e : db.getAsJsonArray("results")) {
            JsonObject r = e.getAsJsonObject();
            if (s(r, "game_id").equals(gameId)) {
                rows.append("<tr><td>").append(s(r, "date")).append("</td><td>").append(s(r, "open_result")).append("</td><td>").append(s(r, "close_result")).append("</td></tr>");
            }
        }
        return "<html><body><h3>" + s(game, "game_name") + "</h3><table><tr><th>Date</th><th>Open</th><th>Close</th></tr>" + rows + "</table></body></html>";
    }

    private JsonObject rates(String kind) {
        JsonArray rates = new JsonArray();
        rates.add(db.getAsJsonObject("rates").getAsJsonObject(kind).deepCopy());
        JsonObject reply = ok("Success");
        reply.add("game_rates", rates);
        return reply;
    }

    private static JsonObject list(String key, JsonArray rows, String empty) {
        if (rows.size() == 0) {
            return fail(empty);
        }
        JsonObject reply = ok("Success");
        reply.add(key, rows.deepCopy());
        return reply;
    }

    /** "markets", "jackpot" or "starline": the list holding this game id. */
    private String kind(String gameId) {
        for (String kind : new String[]{"markets", "jackpot", "starline"}) {
            if (find(db.getAsJsonArray(kind), "game_id", gameId) != null) {
                return kind;
            }
        }
        return null;
    }

    private JsonObject result(String gameId, String date) {
        for (JsonElement e : db.getAsJsonArray("results")) {
            JsonObject r = e.getAsJsonObject();
            if (s(r, "game_id").equals(gameId) && s(r, "date").equals(date)) {
                return r;
            }
        }
        return null;
    }

    /** Rows start .. start+end of a list (start = offset, end = page size). */
    private static JsonArray page(JsonArray rows, JsonObject body) {
        int start = body.get("start").getAsInt();
        int count = body.get("end").getAsInt();
        JsonArray page = new JsonArray();
        for (int i = start; i < rows.size() && i < start + count; i++) {
            page.add(rows.get(i));
        }
        return page;
    }

    private static JsonArray reversed(JsonArray rows) {
        JsonArray out = new JsonArray();
        for (int i = rows.size() - 1; i >= 0; i--) {
            out.add(rows.get(i).deepCopy());
        }
        return out;
    }

    static JsonObject gateway(JsonObject db, String name) {
        return find(db.getAsJsonArray("gateways"), "gateway_name", name);
    }

    static JsonObject find(JsonArray rows, String key, String value) {
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            if (s(row, key).equals(value)) {
                return row;
            }
        }
        return null;
    }

    private static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) {
            to.addProperty(k, s(from, k));
        }
    }

    private static String wallet(JsonObject user) {
        return String.valueOf(user.get("wallet_amt").getAsInt());
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static LocalTime time(JsonObject game, String key) {
        return LocalTime.parse(s(game, key), TIME);
    }

    private LocalDateTime now() {
        return LocalDateTime.now(server.clock);
    }

    private String today() {
        return LocalDate.now(server.clock).format(DAY);
    }

    private String stamp() {
        return now().format(STAMP);
    }

    static JsonObject ok(String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "true");
        reply.addProperty("msg", msg);
        return reply;
    }

    static JsonObject fail(String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "false");
        reply.addProperty("msg", msg);
        return reply;
    }
}

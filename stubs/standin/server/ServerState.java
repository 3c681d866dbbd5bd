/*
 * The server stand-in's state (see ApiServer): merchants (child shops are merchants with a "parent")
 * with their operators, trades, customers, coupons, goods, special sales, printers, messages and the
 * app's start settings, kept in memory as plain tables of maps and seeded from seed.json. Dates in the
 * seed are given in days from today ("days_ago", "start_days"...) so that the state is always current.
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ServerState {

    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    /** A logged-in account: the merchant, and the operator when a cashier logged in. */
    public static class Session {
        public final String id;
        public final Map<String, Object> merchant;
        public final Map<String, Object> operator;

        Session(String id, Map<String, Object> merchant, Map<String, Object> operator) {
            this.id = id;
            this.merchant = merchant;
            this.operator = operator;
        }

        public String userId() {
            return (String) merchant.get("userid");
        }

        public String opuid() {
            return operator == null ? "" : (String) operator.get("opuid");
        }
    }

    /** The tables of the seed (lists of rows) and its settings (maps), by name. */
    private final Map<String, Object> seed;
    final Map<String, Session> sessions = new HashMap<>();
    /** Sms codes sent, by mobile. */
    final Map<String, String> smsCodes = new HashMap<>();
    private long serial = 1000;

    @SuppressWarnings("unchecked")
    private ServerState(Map<String, Object> seed) {
        this.seed = (Map<String, Object>) normalize(seed);
        LocalDate today = LocalDate.now();
        List<Map<String, Object>> dated = new ArrayList<>(table("trades"));
        dated.addAll(table("refunds"));
        for (Map<String, Object> trade : dated) {
            trade.put("sysdtm", today.minusDays(num(trade.remove("days_ago"))) + " " + trade.remove("time"));
        }
        // every other "xxx_days" of a row is a date that many days from today
        for (Object value : this.seed.values()) {
            if (value instanceof List) {
                for (Object row : (List<Object>) value) {
                    if (row instanceof Map) {
                        datesFromDays((Map<String, Object>) row, today);
                    }
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static void datesFromDays(Map<String, Object> row, LocalDate today) {
        for (String key : new ArrayList<>(row.keySet())) {
            Object value = row.get(key);
            if (key.endsWith("_days") && value instanceof Long) {
                String name = key.substring(0, key.length() - "_days".length());
                row.remove(key);
                row.put(name, today.plusDays((Long) value) + (name.endsWith("time") ? " 00:00:00" : ""));
            } else if (value instanceof List) {
                for (Object item : (List<Object>) value) {
                    if (item instanceof Map) {
                        datesFromDays((Map<String, Object>) item, today);
                    }
                }
            }
        }
    }

    /** The state that seed.json describes. */
    public static ServerState seeded() {
        try (Reader reader = new InputStreamReader(
                ServerState.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            Map<String, Object> seed = new Gson().fromJson(reader, new TypeToken<Map<String, Object>>() { }.getType());
            return new ServerState(seed);
        } catch (java.io.IOException e) {
            throw new IllegalStateException("cannot read the server stand-in's seed.json", e);
        }
    }

    /** Gson reads every number as a double: whole ones become longs, so they print as "3200". */
    @SuppressWarnings("unchecked")
    private static Object normalize(Object value) {
        if (value instanceof Double && (Double) value == Math.rint((Double) value)) {
            return ((Double) value).longValue();
        } else if (value instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            ((Map<String, Object>) value).forEach((k, v) -> out.put(k, normalize(v)));
            return out;
        } else if (value instanceof List) {
            List<Object> out = new ArrayList<>();
            ((List<Object>) value).forEach(v -> out.add(normalize(v)));
            return out;
        }
        return value;
    }

    /* Tables */

    /** A table of the seed; an absent one starts empty and is kept. */
    @SuppressWarnings("unchecked")
    List<Map<String, Object>> table(String name) {
        return (List<Map<String, Object>>) seed.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** A settings block of the seed. */
    Map<String, Object> settings(String name) {
        return map(seed.get(name));
    }

    /** A plain value of the seed. */
    Object value(String name) {
        return seed.get(name);
    }

    /** A plain list of the seed (of texts or numbers). */
    List<?> plain(String name) {
        return (List<?>) seed.getOrDefault(name, new ArrayList<>());
    }

    /** The rows of a table whose key equals the value (compared as text). */
    List<Map<String, Object>> rows(String table, String key, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : table(table)) {
            if (String.valueOf(value).equals(String.valueOf(row.get(key)))) {
                out.add(row);
            }
        }
        return out;
    }

    /** The first row of a table whose key equals the value, or null. */
    Map<String, Object> row(String table, String key, Object value) {
        List<Map<String, Object>> found = rows(table, key, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** A new id: the prefix and a number that grows, past every value that a record holds already. */
    String nextId(String prefix) {
        String id;
        do {
            id = prefix + (++serial);
        } while (holds(seed, id));
        return id;
    }

    /** Whether a value, or any value of the rows and lists that it holds, reads as the text. */
    private static boolean holds(Object value, String text) {
        if (value instanceof Map) {
            return holds(((Map<?, ?>) value).values(), text);
        } else if (value instanceof java.util.Collection) {
            for (Object item : (java.util.Collection<?>) value) {
                if (holds(item, text)) {
                    return true;
                }
            }
            return false;
        }
        return text.equals(String.valueOf(value));
    }

    /** A new trade serial number, dated today as the seeded ones are. */
    String nextSyssn() {
        return LocalDate.now().toString().replace("-", "") + String.format("%06d", ++serial);
    }

    /* Merchants, operators and sessions */

    Map<String, Object> merchantByName(String username) {
        for (Map<String, Object> merchant : table("merchants")) {
            if (username.equals(merchant.get("username")) || username.equals(merchant.get("mobile"))) {
                return merchant;
            }
        }
        return null;
    }

    Map<String, Object> merchantById(String userId) {
        return row("merchants", "userid", userId);
    }

    /** The merchant and its child shops, the merchant first. */
    List<Map<String, Object>> family(Map<String, Object> merchant) {
        List<Map<String, Object>> out = new ArrayList<>();
        out.add(merchant);
        out.addAll(rows("merchants", "parent", merchant.get("userid")));
        return out;
    }

    static Map<String, Object> operatorOf(Map<String, Object> merchant, String opuid) {
        for (Map<String, Object> operator : list(merchant.get("operators"))) {
            if (opuid.equals(operator.get("opuid"))) {
                return operator;
            }
        }
        return null;
    }

    Session open(Map<String, Object> merchant, Map<String, Object> operator) {
        Session session = new Session(UUID.randomUUID().toString().replace("-", ""), merchant, operator);
        sessions.put(session.id, session);
        return session;
    }

    /** The caller's session, or the no-login failure that the app answers by asking to log in again. */
    Session session(ApiServer.Call call) {
        Session session = call.session == null ? null : sessions.get(call.session);
        if (session == null) {
            throw new ApiServer.Failure(ApiServer.NO_LOGIN, "Please log in");
        }
        return session;
    }

    /* Trades */

    List<Map<String, Object>> tradesOf(String userId) {
        return rows("trades", "userid", userId);
    }

    /**
     * What a customer's payment does to an order that waits for it (a QR code shown to the
     * customer): the order is paid. Tests call it to play the customer's part.
     */
    public synchronized boolean customerPays(String syssn) {
        Map<String, Object> trade = row("trades", "syssn", syssn);
        if (trade == null || num(trade.get("status")) != 0) {
            return false;
        }
        trade.put("status", 1L);
        trade.put("sysdtm", LocalDateTime.now().format(DATE_TIME));
        return true;
    }

    /**
     * What paying an order of the platform's own (a member service or an SMS campaign, paid on
     * the pay page that the app opens) does: the order is paid and what it bought takes effect.
     */
    public synchronized boolean merchantPays(String orderId) {
        Map<String, Object> order = row("member_orders", "order_id", orderId);
        if (order == null || num(order.get("status")) != 0) {
            return false;
        }
        order.put("status", 1L);
        Map<String, Object> merchant = merchantById(str(order.get("userid")));
        if (order.get("days") != null) {
            // the service runs on from its current end, or from now when it has ended
            LocalDateTime from = LocalDateTime.now();
            String expire = str(merchant.get("service_expire_time"));
            if (!expire.isEmpty() && LocalDateTime.parse(expire, DATE_TIME).isAfter(from)) {
                from = LocalDateTime.parse(expire, DATE_TIME);
            }
            merchant.put("service_status", 1L);
            merchant.put("service_level", order.get("price_code"));
            merchant.put("service_expire_time", from.plusDays(num(order.get("days"))).format(DATE_TIME));
            order.put("expire_time", merchant.get("service_expire_time"));
        }
        Map<String, Object> campaign = row("sms_campaigns", "order_id", orderId);
        if (campaign != null) {
            campaign.put("status", 1L);
        }
        return true;
    }

    /** Who hears an order push as it is made (the push connections of PushDoor). */
    java.util.function.Consumer<Map<String, Object>> pushListener;

    /**
     * An order (an order to print, body in BASE64, and the data that its print receipt sends back)
     * pushed to a shop's app: sent on the push connection, and again on each bind until the app
     * acknowledges it. Tests call it to play the ordering customer's part. Returns the message id.
     */
    public synchronized String pushOrder(String userId, String body, String orderData) {
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("msg_id", nextId("msg"));
        order.put("userid", userId);
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("body", body);
        msg.put("order_data", orderData);
        order.put("msg", new com.google.gson.GsonBuilder().disableHtmlEscaping().create().toJson(msg));
        order.put("acked", false);
        order.put("time", LocalDateTime.now().format(DATE_TIME));
        table("order_pushes").add(order);
        if (pushListener != null) {
            pushListener.accept(order);
        }
        return (String) order.get("msg_id");
    }

    /** For a test: the rows of a table whose key equals the value (the shop's printers, push bindings...). */
    public synchronized List<Map<String, Object>> rowsOf(String table, String key, Object value) {
        return rows(table, key, value);
    }

    /** The app acknowledged an order push (on the push connection or by HTTP). */
    public synchronized boolean pushAcked(String msgId) {
        Map<String, Object> order = row("order_pushes", "msg_id", msgId);
        if (order != null) {
            order.put("acked", true);
        }
        return order != null;
    }

    /** The last SMS code sent to a mobile, as the phone would show it. */
    public synchronized String smsCodeSentTo(String mobile) {
        return smsCodes.get(mobile);
    }

    /** The platform's part: sets a field of a settings block (app_init...) or of every row of a table. */
    public synchronized void change(String name, String key, Object value) {
        if (seed.get(name) instanceof List) {
            table(name).forEach(row -> row.put(key, value));
        } else {
            settings(name).put(key, value);
        }
    }

    /* Plain values */

    static long num(Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return value == null || value.toString().isEmpty() ? 0 : Math.round(Double.parseDouble(value.toString()));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String str(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(Object value) {
        return value == null ? new ArrayList<>() : (List<Map<String, Object>>) value;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object value) {
        return value == null ? new HashMap<>() : (Map<String, Object>) value;
    }
}

/*
 * The paths that the server stand-in answers (see ApiServer), each computed from the call and the
 * state. Grouped as the app's service interfaces declare them. Amounts are in cents (fen), times
 * "yyyy-MM-dd HH:mm:ss", as the app's entities read them.
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import standin.server.ApiServer.Call;
import standin.server.ApiServer.Failure;
import standin.server.ServerState.Session;

import static standin.server.ServerState.DATE_TIME;
import static standin.server.ServerState.list;
import static standin.server.ServerState.map;
import static standin.server.ServerState.num;
import static standin.server.ServerState.str;

class Routes {

    /** Trade waits for the customer; paid; closed before it was paid. */
    static final long WAITING = 0, PAID = 1, CLOSED = 2;

    private static final Random RANDOM = new Random();

    static void register(ApiServer server) {
        environment(server);
        user(server);
        shops(server);
        home(server);
        messages(server);
        operators(server);
        trades(server);
        pay(server);
        members(server);
        memberService(server);
        notices(server);
        coupons(server);
        goods(server);
        specialSales(server);
        printers(server);
        uploads(server);
    }

    /* ---------------------------------------------------------------- helpers */

    /** A JSON object from key, value pairs, in order. */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            out.put((String) kv[i], kv[i + 1]);
        }
        return out;
    }

    /** The page (from 0) of a list; a size of 0 or less gives the whole list. */
    static <T> List<T> page(List<T> all, int page, int size) {
        if (size <= 0) {
            return all;
        }
        return slice(all, page * size, page * size + size);
    }

    static <T> List<T> slice(List<T> all, int from, int to) {
        from = Math.max(0, Math.min(from, all.size()));
        to = Math.max(from, Math.min(to, all.size()));
        return new ArrayList<>(all.subList(from, to));
    }

    static String now() {
        return LocalDateTime.now().format(DATE_TIME);
    }

    static LocalDateTime time(String text) {
        if (text.length() == 10) {
            text += " 00:00:00";
        } else if (text.length() == 16) {
            text += ":00";
        }
        return LocalDateTime.parse(text, DATE_TIME);
    }

    static long millis(String text) {
        return time(text).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** Cents as yuan with two decimals, e.g. 3200 as "32.00". */
    static String yuan(long cents) {
        return String.format("%d.%02d", cents / 100, Math.abs(cents % 100));
    }

    /** A bad request: the params error code with the message. */
    static Failure bad(String message) {
        return new Failure(ApiServer.PARAM_ERROR, message);
    }

    static Map<String, Object> need(Map<String, Object> row, String what) {
        if (row == null) {
            throw bad("No such " + what);
        }
        return row;
    }

    static String required(Call c, String name) {
        String value = c.get(name);
        if (value == null || value.trim().isEmpty()) {
            throw bad("Please fill in " + name);
        }
        return value.trim();
    }

    /** Sets the fields that the call carries (and only those) on a row. */
    static void copy(Call c, Map<String, Object> row, String... names) {
        for (String name : names) {
            String value = c.get(name);
            if (value != null) {
                row.put(name, value);
            }
        }
    }

    /** The shop that a call names by "shopid" (the caller's own or a child of it), else the caller's. */
    static Map<String, Object> shop(ServerState st, Session s, String shopId) {
        if (shopId == null || shopId.isEmpty()) {
            return s.merchant;
        }
        for (Map<String, Object> shop : st.family(s.merchant)) {
            if (shopId.equals(shop.get("userid"))) {
                return shop;
            }
        }
        throw bad("No such shop");
    }

    static Map<String, Object> customer(ServerState st, Object customerId) {
        return st.row("customers", "customer_id", customerId);
    }

    static void checkSmsCode(ServerState st, String mobile, String code) {
        if (code == null || !code.equals(st.smsCodes.get(mobile))) {
            throw bad("Wrong verification code");
        }
    }

    /* ---------------------------------------------------------------- app start */

    static void environment(ApiServer server) {
        server.route("/app/v1/init", (c, st) -> {
            Map<String, Object> init = st.settings("app_init");
            String startPage = "";
            if (!str(init.get("start_page_url")).isEmpty()) {
                startPage = new Gson().toJson(m("img_url", init.get("start_page_url"),
                        "time", str(init.get("start_page_delay")), "click_url", init.get("click_url"),
                        "show_skipBtn", init.get("show_skip_button")));
            }
            Map<String, Object> out = m("base", m("ms_timestamp", System.currentTimeMillis()),
                    "extra", m("start_page", startPage, "signup_link", init.get("signup_control")));
            String latest = str(init.get("latest_version"));
            if (!latest.isEmpty() && compareVersions(latest, c.get("version", "0")) > 0) {
                out.put("update_info", m("version", latest, "title", init.get("update_title"),
                        "content", init.get("update_content"), "download_url", c.base + init.get("update_url"),
                        "force", init.get("update_force")));
            }
            return out;
        });
        server.route("/app/v1/time", (c, st) -> m("sysdt", now()));
        server.route("/app/v1/config", (c, st) -> {
            Map<String, Object> out = new LinkedHashMap<>(st.settings("app_config"));
            out.put("trade_config", tradeConfig(c, st));
            Map<String, Object> h5 = st.settings("h5_package");
            out.put("zip_conf", m("need_update", "0", "tag", h5.get("tag"), "zip_url", c.base + "/h5/package.zip",
                    "pages", new Gson().toJson(h5.get("pages"))));
            Map<String, Object> init = st.settings("app_init");
            if (!str(init.get("start_page_url")).isEmpty()) {
                out.put("start_page", m("img_url", init.get("start_page_url"), "time", str(init.get("start_page_delay")),
                        "click_url", init.get("click_url"), "show_skipBtn", init.get("show_skip_button")));
            }
            return out;
        });
        // the hot-fix server: the newest patch of an app version that is newer than the one loaded
        server.route("/patch/query", (c, st) -> {
            Map<String, Object> out = m("rollback", false);
            for (Map<String, Object> patch : st.rows("patches", "app_key", c.get("app_key", ""))) {
                if (str(patch.get("app_version")).equals(c.get("app_version", ""))) {
                    if (Boolean.TRUE.equals(patch.get("rollback"))) {
                        return m("rollback", true);
                    }
                    String version = str(patch.get("patch_version"));
                    if (compareVersions(version, c.get("patch_version", "0")) > 0
                            && compareVersions(version, str(out.getOrDefault("patch_version", "0"))) > 0) {
                        out.putAll(m("patch_version", version, "patch_url", patch.get("patch_url"),
                                "patch_md5", str(patch.get("patch_md5")), "update_type", num(patch.getOrDefault("update_type", 1L)),
                                "update_desc", str(patch.get("update_desc"))));
                    }
                }
            }
            return out;
        });
        // the web pages' package (the H5 component) that the app config names: a zip of the seed's files
        server.route("/h5/package.zip", (c, st) -> zip(map(st.settings("h5_package").get("files"))));
        // the new version's package that the update names: a zip of the seed's files
        server.route("/app/download/merchant.apk", (c, st) -> zip(map(st.settings("app_init").get("update_files"))));
        // a patch file that a query named: a zip of the patch row's files
        server.route("/patch/file", (c, st) -> {
            for (Map<String, Object> patch : st.rows("patches", "patch_version", required(c, "patch_version"))) {
                return zip(map(patch.get("files")));
            }
            throw bad("No such patch");
        });
        server.route("/patch/report", (c, st) -> {
            st.table("patch_reports").add(m("app_key", c.get("app_key", ""), "app_version", c.get("app_version", ""),
                    "patch_version", c.get("patch_version", ""), "event", required(c, "event"), "msg", c.get("msg", ""), "time", now()));
            return null;
        });
        server.route("/app/v1/zhubajie/token", (c, st) -> {
            Session s = st.session(c);
            String secret = required(c, "secret");
            return m("token", Integer.toHexString((secret + c.get("appid", "") + s.userId()).hashCode()));
        });
    }

    /** The URL of an activity's material (a coupon, a points activity, a member right), which the next route draws. */
    static String material(Call c, Object id) {
        return c.base + "/promotion/material?id=" + id;
    }

    /** A zip of the files (name to text content). */
    static byte[] zip(Map<String, Object> files) {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
            for (Map.Entry<String, Object> file : files.entrySet()) {
                zip.putNextEntry(new java.util.zip.ZipEntry(file.getKey()));
                zip.write(str(file.getValue()).getBytes(java.nio.charset.StandardCharsets.UTF_8));
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length ? num(x[i].replaceAll("\\D", "")) : 0;
            long q = i < y.length ? num(y[i].replaceAll("\\D", "")) : 0;
            if (p != q) {
                return Long.compare(p, q);
            }
        }
        return 0;
    }

    /** The trade types: "all" first (every busicd, no code), then one per pay type. */
    static List<Object> tradeConfig(Call c, ServerState st) {
        List<Object> out = new ArrayList<>();
        List<String> all = new ArrayList<>();
        for (Map<String, Object> type : st.table("pay_types")) {
            for (Object busicd : (List<?>) type.get("busicds")) {
                all.add(str(busicd));
            }
        }
        out.add(m("choose_icon", c.base + "/icon/all.png", "choose_name", "All", "user_type", "Customer",
                "pcode", "", "picon", Arrays.asList(c.base + "/icon/all.png", c.base + "/icon/all_cancel.png"), "ptype", all));
        for (Map<String, Object> type : st.table("pay_types")) {
            String code = str(type.get("pcode"));
            out.add(m("choose_icon", c.base + "/icon/" + code + ".png", "choose_name", type.get("name"),
                    "user_type", type.get("user_type"), "pcode", code,
                    "picon", Arrays.asList(c.base + "/icon/" + code + ".png", c.base + "/icon/" + code + "_cancel.png"),
                    "ptype", type.get("busicds")));
        }
        return out;
    }

    /* ---------------------------------------------------------------- login, account */

    /** The account's role: a shop with child shops "bigmerchant", a child shop "submerchant", else "merchant". */
    static String role(ServerState st, Map<String, Object> shop) {
        if (shop.get("parent") != null) {
            return "submerchant";
        }
        return st.rows("merchants", "parent", shop.get("userid")).isEmpty() ? "merchant" : "bigmerchant";
    }

    /** When a shop joined, "yyyy-MM-dd HH:mm:ss". */
    static String joinTime(Map<String, Object> shop) {
        String join = str(shop.get("join"));
        return join.length() == 10 ? join + " 00:00:00" : join;
    }

    /** The audit state of the home and sign screens (AuditState) from a shop's audit_flag (1 checking, 2 passed, 3 failed). */
    static int auditState(Map<String, Object> shop) {
        String flag = str(shop.get("audit_flag"));
        return "2".equals(flag) ? 11 : "3".equals(flag) ? 3 : 2;
    }

    static Map<String, Object> loginEntity(ServerState st, Session s) {
        Map<String, Object> me = s.merchant;
        Map<String, Object> out = m("sessionid", s.id, "userid", num(me.get("userid")), "mobile", me.get("mobile"),
                "is_bpgroup", 0, "is_qfgroup", 0,
                "shop_info", m("shopname", me.get("shopname"), "telephone", me.get("telephone"),
                        "address", me.get("address"), "province", me.get("province"), "city", me.get("city"),
                        "logo_url", me.get("logo_url"), "head_img", me.get("head_img")),
                "profile", m("jointime", joinTime(me), "cate", role(st, me), "bind_id", str(me.get("parent"))),
                "channel_info", st.settings("channel"),
                "terminalids", Collections.singletonList("T" + me.get("userid")),
                "hasSetManagePassword", str(me.get("manage_password")).isEmpty() ? 0 : 1,
                // a shop signed up without its shop's details (type, region) fills them in first
                "needAddInformation", str(me.get("shoptype_id")).isEmpty(),
                // no pay server of its own: the app keeps to the environment's pay URL (this server)
                "payUrl", "", "payTradeQueryUrl", "");
        if (s.operator != null) {
            out.put("opinfo", m("opuid", s.operator.get("opuid"), "opname", s.operator.get("opname")));
        }
        return out;
    }

    static Map<String, Object> login(Call c, ServerState st, String username, String opuid, String password) {
        Map<String, Object> merchant = username == null ? null : st.merchantByName(username.trim());
        Map<String, Object> operator = null;
        String expected = merchant == null ? null : str(merchant.get("password"));
        if (merchant != null && opuid != null && !opuid.isEmpty()) {
            operator = ServerState.operatorOf(merchant, opuid);
            expected = operator == null ? null : str(operator.get("password"));
        }
        if (expected == null || !expected.equals(password)) {
            throw new Failure("2101", "Wrong account or password");
        }
        if (operator != null && num(operator.get("status")) != 1) {
            throw new Failure("2102", "This cashier account is closed, please ask the shop owner");
        }
        Session s = st.open(merchant, operator);
        c.setSession = s.id;
        return loginEntity(st, s);
    }

    static void user(ApiServer server) {
        server.route("/mchnt/user/login", (c, st) -> login(c, st, c.get("username"), c.get("opuid"), c.get("password")));
        server.route("/mchnt/user/logout", (c, st) -> {
            st.sessions.remove(st.session(c).id);
            c.setSession = "";
            return null;
        });
        server.unwrapped("/mchnt/user/login_chengdu", (c, st) -> {
            Map<String, Object> user = login(c, st, c.get("username"), "", c.get("password"));
            return m("sessionid", user.get("sessionid"), "userid", str(user.get("userid")), "username", c.get("username"));
        });
        server.route("/mchnt/user/info", (c, st) -> loginEntity(st, st.session(c)));
        server.route("/mchnt/user/permission", (c, st) -> {
            Session s = st.session(c);
            Map<String, Object> out = new LinkedHashMap<>(st.settings("permissions"));
            if (s.operator != null) {
                out.put("refund", num(s.operator.get("refund")));
            }
            return out;
        });
        server.route("/mchnt/user/validate_password", (c, st) -> {
            Session s = st.session(c);
            // type "manage": the manage password; "opuser": the password of the account to switch to
            // (the cashier opuid, or the main account without one); none: the password of this login
            String type = c.get("type", ""), opuid = c.get("opuid", "");
            Object expected;
            if ("manage".equals(type)) {
                expected = s.merchant.get("manage_password");
            } else if ("opuser".equals(type) && !opuid.isEmpty()) {
                Map<String, Object> operator = ServerState.operatorOf(s.merchant, opuid);
                expected = operator == null ? null : operator.get("password");
            } else if (s.operator != null && !"opuser".equals(type)) {
                expected = s.operator.get("password");
            } else {
                expected = s.merchant.get("password");
            }
            boolean ok = expected != null && !str(expected).isEmpty() && str(expected).equals(c.get("password"));
            return m("result", ok ? "success" : "fail");
        });
        server.route("/mchnt/user/set_manage_password", (c, st) -> {
            Session s = st.session(c);
            // the first setting needs no code; setting it again (the reset) needs the code sent to the shop's mobile
            if (c.get("code") != null || !str(s.merchant.get("manage_password")).isEmpty()) {
                checkSmsCode(st, str(s.merchant.get("mobile")), c.get("code"));
            }
            s.merchant.put("manage_password", required(c, "manage_password"));
            return null;
        });
        server.route("/mchnt/user/reset_manage_password", (c, st) -> {
            Session s = st.session(c);
            if (!str(s.merchant.get("manage_password")).equals(c.get("old_password"))) {
                throw new Failure("2101", "Wrong password");
            }
            s.merchant.put("manage_password", required(c, "new_password"));
            return null;
        });
        server.route("/mchnt/opuser/receive_status", (c, st) -> {
            Session s = st.session(c);
            return m("is_receive", num((s.operator != null ? s.operator : s.merchant).getOrDefault("is_receive", 1L)));
        });
        server.route("/mchnt/opuser/set_receive_status", (c, st) -> {
            Session s = st.session(c);
            (s.operator != null ? s.operator : s.merchant).put("is_receive", (long) c.getInt("is_receive", 1));
            return m("result", "success");
        });

        /* sign-up */
        server.route("/mchnt/signup/shop_types", (c, st) -> m("shop_types", st.table("shop_types")));
        server.route("/mchnt/signup/cascade_shop_types", (c, st) -> m("shop_types", st.table("shop_types")));
        server.route("/mchnt/signup/check", (c, st) -> {
            String username = required(c, "username");
            Map<String, Object> merchant = st.merchantByName(username);
            boolean signed = merchant != null && !Boolean.TRUE.equals(merchant.get("presigned"));
            boolean saleman = st.plain("salesmen").contains(username);
            return m("is_signup", signed ? 1 : 0, "is_saleman", saleman ? 1 : 0);
        });
        server.route("/mchnt/smscode/send", (c, st) -> {
            String mobile = required(c, "mobile");
            if (!mobile.matches("\\d{11}")) {
                throw bad("Please enter a mobile number of 11 digits");
            }
            // In this stub the six-digit code is only stored in smsCodes, and checkSmsCode later
            // compares against it; nothing here delivers a message to the mobile, unlike a real
            // SMS service, which sends the code to the phone.
            st.smsCodes.put(mobile, String.format("%06d", RANDOM.nextInt(1000000)));
            return null;
        });
        server.route("/mchnt/smscode/check", (c, st) -> {
            checkSmsCode(st, required(c, "mobile"), c.get("code"));
            return null;
        });
        server.route("/mchnt/signup/pre_signup", (c, st) -> {
            String username = required(c, "username");
            Map<String, Object> merchant = st.merchantByName(username);
            if (merchant != null && !Boolean.TRUE.equals(merchant.get("presigned"))) {
                throw bad("This mobile number has signed up already");
            }
            if (merchant == null) {
                merchant = m("userid", st.nextId("2"), "username", username, "mobile", username, "presigned", true,
                        "operators", new ArrayList<>());
                st.table("merchants").add(merchant);
            }
            merchant.put("password", required(c, "password"));
            merchant.put("saleman_mobile", c.get("saleman_mobile", ""));
            return m("userid", merchant.get("userid"));
        });
        server.route("/mchnt/signup/regist", (c, st) -> {
            String username = required(c, "username");
            checkSmsCode(st, username, c.get("code"));
            Map<String, Object> merchant = st.merchantByName(username);
            if (merchant != null && !Boolean.TRUE.equals(merchant.get("presigned"))) {
                throw bad("This mobile number has signed up already");
            }
            if (merchant == null) {
                merchant = m("userid", st.nextId("2"), "username", username, "mobile", username,
                        "operators", new ArrayList<>());
                st.table("merchants").add(merchant);
            }
            merchant.remove("presigned");
            merchant.put("password", required(c, "password"));
            merchant.put("shopname", required(c, "shopname"));
            copy(c, merchant, "shoptype_id", "province", "city", "provinceid", "address", "detail_address",
                    "longitude", "latitude", "bankcode", "bankmobile", "idnumber", "saleman_mobile");
            merchant.put("telephone", c.get("landline", username));
            merchant.put("payee", c.get("bankuser", ""));
            merchant.put("bank_user", c.get("bankuser", ""));
            merchant.put("bank_account", c.get("bankaccount", ""));
            merchant.put("bank_name", c.get("bankname", ""));
            merchant.put("join", LocalDate.now().toString());
            merchant.put("audit_flag", "1");
            merchant.put("head_img", c.get("shopphoto", ""));
            merchant.put("logo_url", "");
            Session s = st.open(merchant, null);
            c.setSession = s.id;
            return loginEntity(st, s);
        });

        /* regions and banks */
        server.route("/mchnt/region/list", (c, st) -> m("regions", regions(st, c.getInt("superid", 0))));
        server.route("/mchnt/region/locate", (c, st) ->
                regionInfo(st, nearestCity(st, c.get("latitude"), c.get("longitude"))));
        server.route("/mchnt/region/nearby", (c, st) -> regionInfo(st, !c.get("cityid", "").isEmpty()
                ? need(st.row("regions", "id", c.get("cityid")), "city")
                : nearestCity(st, c.get("latitude"), c.get("longitude"))));
        server.route("/mchnt/region/city", (c, st) ->
                regionInfo(st, need(st.row("regions", "id", required(c, "cityid")), "city")));
        server.route("/mchnt/region/city_info", (c, st) -> m("cities", cityInfos(st, c.get("cityid"))));
        server.route("/mchnt/bankcard/cities", (c, st) -> m("cities", cityInfos(st, null)));
        server.route("/mchnt/region/cities", (c, st) -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> city : st.rows("regions", "superid", required(c, "provinceid"))) {
                out.add(m("id", str(city.get("id")), "name", city.get("name")));
            }
            return m("cities", out);
        });
        server.route("/mchnt/bank/headbanks", (c, st) -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> bank : st.table("head_banks")) {
                out.add(m("name", bank.get("name"), "code", bank.get("code"),
                        "first_letter", str(bank.get("name")).substring(0, 1).toUpperCase()));
            }
            return m("records", out);
        });
        server.route("/mchnt/bank/branchbanks", (c, st) -> {
            List<Object> out = new ArrayList<>();
            // the branches of the head bank in the city, whose name holds the keyword
            for (Map<String, Object> bank : st.rows("branch_banks", "headbankcode", required(c, "headbankcode"))) {
                if (str(bank.get("cityid")).equals(c.get("cityid", str(bank.get("cityid"))))
                        && str(bank.get("name")).contains(c.get("keyword", ""))) {
                    out.add(m("name", bank.get("name"), "code", bank.get("code")));
                }
            }
            return m("records", out);
        });
        server.route("/mchnt/bank/cardinfo", (c, st) -> {
            Map<String, Object> bank = bankOfCard(st, required(c, "bankaccount"));
            return m("bankname", bank.get("name"), "headbankname", bank.get("name"),
                    "headbankcode", bank.get("code"), "cardtype", "debit");
        });

        /* bank card */
        server.route("/mchnt/bankcard/list", (c, st) -> {
            Map<String, Object> me = st.session(c).merchant;
            String card = str(me.get("bank_account"));
            Map<String, Object> out = m("bankinfo", m("bank_name", me.get("bank_name"), "name", me.get("payee"),
                    "cardno", card.length() > 4 ? "**** **** **** " + card.substring(card.length() - 4) : card, "icon", ""));
            Map<String, Object> change = map(me.get("bank_change"));
            if (!change.isEmpty()) {
                out.put("audit_info", m("title", "Your new card is being checked", "subtitle", change.get("bank_name"),
                        "process", 1, "state", "auditing", "show_button", false, "remit_back", 0,
                        "content", Collections.singletonList(m("title", "Change sent", "time", change.get("time"),
                                "info", "The account " + change.get("bankaccount") + " of " + change.get("bankuser")))));
            }
            return out;
        });
        server.route("/mchnt/bankcard/account_types", (c, st) ->
                m("types", Arrays.asList(m("type", 1, "name", "Personal account"), m("type", 2, "name", "Business account"))));
        server.route("/mchnt/bankcard/change_confirm", (c, st) -> m("items",
                "After the change, settlements of " + st.session(c).merchant.get("shopname") + " go to the new card."));
        server.route("/mchnt/bankcard/validate_account", (c, st) -> {
            st.session(c);
            Map<String, Object> bank = bankOfCard(st, required(c, "bankaccount"));
            String user = required(c, "bankuser");
            // a card that the platform knows must carry its holder's name
            for (Map<String, Object> shop : st.rows("merchants", "bank_account", c.get("bankaccount").replace(" ", ""))) {
                if (!str(shop.get("bank_user")).isEmpty() && !user.equals(shop.get("bank_user"))) {
                    return m("result", 0, "message", "The name does not match the card");
                }
            }
            return m("result", 1, "message", "The card belongs to " + bank.get("name"));
        });
        server.route("/mchnt/bankcard/change", (c, st) -> {
            Map<String, Object> me = st.session(c).merchant;
            checkSmsCode(st, c.get("bankmobile", str(me.get("mobile"))), c.get("code"));
            if (c.get("password") != null && !c.get("password").equals(me.get("password"))) {
                throw new Failure("2101", "Wrong password");
            }
            Map<String, Object> bank = bankOfCard(st, required(c, "bankaccount"));
            Map<String, Object> branch = st.row("branch_banks", "code", c.get("bankcode"));
            me.put("bank_change", m("bankuser", required(c, "bankuser"), "bankaccount", c.get("bankaccount"),
                    "bank_name", branch == null ? bank.get("name") : branch.get("name"), "time", now()));
            return m("message", "Your change is sent; it takes effect once it is checked");
        });
        server.route("/mchnt/account/pay_state", (c, st) -> {
            Map<String, Object> me = st.session(c).merchant;
            return m("status", num(me.get("service_status")), "now", now(),
                    "expire_time", str(me.get("service_expire_time")), "goods_name", "Member service",
                    "free", num(me.get("service_status")) == 0 && me.get("service_expire_time") == null ? TRIAL_DAYS : 0);
        });
    }

    static List<Object> regions(ServerState st, long superId) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> region : st.rows("regions", "superid", superId)) {
            out.add(m("id", region.get("id"), "name", region.get("name")));
        }
        return out;
    }

    static Map<String, Object> nearestCity(ServerState st, String lat, String lng) {
        double la = Double.parseDouble(lat == null || lat.isEmpty() ? "0" : lat);
        double lo = Double.parseDouble(lng == null || lng.isEmpty() ? "0" : lng);
        Map<String, Object> best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Map<String, Object> region : st.table("regions")) {
            if (region.get("lat") != null) {
                double d = Math.pow(((Number) region.get("lat")).doubleValue() - la, 2)
                        + Math.pow(((Number) region.get("lng")).doubleValue() - lo, 2);
                if (d < bestDistance) {
                    bestDistance = d;
                    best = region;
                }
            }
        }
        return best;
    }

    /** A city and its districts. */
    static Map<String, Object> regionInfo(ServerState st, Map<String, Object> city) {
        List<Object> districts = new ArrayList<>();
        for (Map<String, Object> d : st.rows("regions", "superid", city.get("id"))) {
            districts.add(m("id", str(d.get("id")), "name", d.get("name")));
        }
        return m("locate_region", m("id", str(city.get("id")), "name", city.get("name")), "regions", districts);
    }

    static List<Object> cityInfos(ServerState st, String cityId) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> city : st.table("regions")) {
            if (city.get("lat") != null && (cityId == null || cityId.isEmpty() || cityId.equals(str(city.get("id"))))) {
                Map<String, Object> province = st.row("regions", "id", city.get("superid"));
                out.add(m("province_id", str(province.get("id")), "province_name", province.get("name"),
                        "city_id", str(city.get("id")), "city_name", city.get("name")));
            }
        }
        return out;
    }

    static Map<String, Object> bankOfCard(ServerState st, String card) {
        for (Map<String, Object> bank : st.table("head_banks")) {
            for (Object bin : (List<?>) bank.get("bins")) {
                if (card.replace(" ", "").startsWith(str(bin))) {
                    return bank;
                }
            }
        }
        throw bad("This card number is not known, please check it");
    }

    /* ---------------------------------------------------------------- child shops */

    static Map<String, Object> shopEntity(Map<String, Object> shop) {
        String flag = str(shop.get("audit_flag"));
        return m("shopid", shop.get("userid"), "logo", shop.get("logo_url"), "shopname", shop.get("shopname"),
                "login_account", shop.get("username"), "audit_flag", flag,
                "audit_str", "1".equals(flag) ? "Being checked" : "2".equals(flag) ? "Passed" : "3".equals(flag) ? "Not passed" : "Unknown",
                "audit_fail_reason", str(shop.get("audit_fail_reason")), "register_time", joinTime(shop),
                "telephone", shop.get("telephone"), "address", shop.get("address"), "payee", shop.get("payee"),
                "bank_account", shop.get("bank_account"), "branch_bank_name", shop.get("bank_name"),
                "qrcode", payCode(shop, null));
    }

    /** What a shop's (or a cashier's) pay code holds: the page that a customer's phone opens to pay. */
    static String payCode(Map<String, Object> shop, String opuid) {
        return "https://pay.merchant.example/c?u=" + shop.get("userid") + (opuid == null || opuid.isEmpty() ? "" : "&o=" + opuid);
    }

    static Map<String, Object> childShop(ServerState st, Session s, String shopId) {
        Map<String, Object> shop = shop(st, s, shopId);
        if (shop == s.merchant && (shopId == null || shopId.isEmpty())) {
            throw bad("Please choose a shop");
        }
        return shop;
    }

    static void shops(ApiServer server) {
        server.route("/mchnt/shop/create", (c, st) -> {
            Session s = st.session(c);
            if (s.merchant.get("parent") != null || s.operator != null) {
                throw bad("Only the main shop can open child shops");
            }
            if (str(s.merchant.get("shoptype_id")).isEmpty()) {
                // a shop without its details yet: they are its own
                s.merchant.put("shopname", required(c, "shopname"));
                s.merchant.put("shoptype_id", required(c, "shoptype_id"));
                // the region chosen: a city, or a district of one
                Map<String, Object> city = need(st.row("regions", "id", required(c, "cityid")), "city");
                if (city.get("lat") == null) {
                    city = st.row("regions", "id", city.get("superid"));
                }
                s.merchant.put("cityid", str(city.get("id")));
                s.merchant.put("city", city.get("name"));
                s.merchant.put("provinceid", str(city.get("superid")));
                s.merchant.put("province", st.row("regions", "id", city.get("superid")).get("name"));
                s.merchant.put("address", required(c, "address"));
                copy(c, s.merchant, "longitude", "latitude");
                return null;
            }
            List<Map<String, Object>> children = st.rows("merchants", "parent", s.userId());
            Map<String, Object> shop = m("userid", st.nextId("1"), "parent", s.userId(),
                    "username", s.merchant.get("username") + "-" + (children.size() + 1),
                    "password", s.merchant.get("password"), "shopname", required(c, "shopname"),
                    "mobile", s.merchant.get("mobile"), "telephone", s.merchant.get("telephone"),
                    "address", c.get("address", ""), "shoptype_id", c.get("shoptype_id", ""),
                    "provinceid", c.get("provinceid", ""), "cityid", c.get("cityid", ""),
                    "longitude", c.get("longitude", ""), "latitude", c.get("latitude", ""),
                    "province", s.merchant.get("province"), "city", s.merchant.get("city"),
                    "head_img", "", "logo_url", "", "join", LocalDate.now().toString(), "audit_flag", "1",
                    "payee", s.merchant.get("payee"), "bank_account", s.merchant.get("bank_account"),
                    "bank_name", s.merchant.get("bank_name"), "operators", new ArrayList<>());
            st.table("merchants").add(shop);
            return null;
        });
        server.route("/mchnt/shop/change_info", (c, st) -> {
            Session s = st.session(c);
            Map<String, Object> shop = shop(st, s, c.get("shopid"));
            copy(c, shop, "shopname", "shoptype_id", "provinceid", "cityid", "address", "detail_address",
                    "telephone", "longitude", "latitude");
            return null;
        });
        server.route("/mchnt/shop/list", (c, st) -> {
            Session s = st.session(c);
            List<Object> out = new ArrayList<>();
            // "all" (the trade filter's chooser) lists the caller's own shop too, the child shops list its children
            boolean all = "all".equals(c.get("mode"));
            for (Map<String, Object> shop : all ? st.family(s.merchant) : st.rows("merchants", "parent", s.userId())) {
                out.add(shopEntity(shop));
            }
            return m("shops", all ? out : page(out, c.getInt("page", 0), c.getInt("pagesize", 0)));
        });
        server.route("/mchnt/shop/detail", (c, st) -> shopEntity(shop(st, st.session(c), c.get("shopid"))));
        server.route("/mchnt/shop/delete", (c, st) -> {
            st.table("merchants").remove(childShop(st, st.session(c), c.get("shopid")));
            return null;
        });
        server.route("/mchnt/shop/change_password", (c, st) -> {
            Map<String, Object> shop = childShop(st, st.session(c), c.get("shopid"));
            shop.put("password", required(c, "password"));
            st.sessions.values().removeIf(other -> other.merchant == shop);
            return m("result", "success");
        });
        server.route("/mchnt/shop/apply_name", (c, st) -> {
            Session s = st.session(c);
            st.table("name_applies").add(m("userid", s.userId(), "status", 1, "changeName", required(c, "shopname"),
                    "createTime", now(), "auditTime", "", "auditMemo", ""));
            return null;
        });
        server.route("/mchnt/shop/name_apply_info", (c, st) -> {
            Map<String, Object> shop = shop(st, st.session(c), c.get("shopid"));
            List<Map<String, Object>> applies = st.rows("name_applies", "userid", shop.get("userid"));
            if (applies.isEmpty()) {
                return m("status", 0, "changeName", "", "createTime", "", "auditTime", "", "auditMemo", "");
            }
            Map<String, Object> last = new LinkedHashMap<>(applies.get(applies.size() - 1));
            last.remove("userid");
            return last;
        });
        server.route("/mchnt/qrcode/info", (c, st) -> {
            Session s = st.session(c);
            Map<String, Object> shop = shop(st, s, c.get("shopid"));
            String opuid = c.get("opuid", s.opuid());
            Map<String, Object> operator = opuid.isEmpty() ? null : ServerState.operatorOf(shop, opuid);
            if (!opuid.isEmpty() && operator == null) {
                throw bad("No such cashier");
            }
            return m("qrcode", payCode(shop, opuid), "mchnt_name", shop.get("shopname"),
                    "opname", operator == null ? "" : operator.get("opname"),
                    "img_conf", m("bg_url", qrcodeBackground(c, st, shop), "qr_posx", 120, "qr_posy", 260, "qr_size", 480, "fnt_size", 36,
                            "fnt_color", "#333333", "fnt_line_height", 48, "fnt_width", 600, "fnt_posy", 180));
        });
    }

    /** The URL of a shop's pay code background: a stored picture, drawn on the first ask and kept. */
    static String qrcodeBackground(Call c, ServerState st, Map<String, Object> shop) {
        Map<String, Object> stored = null;
        for (Map<String, Object> file : st.rows("files", "func", "qrcode_bg")) {
            stored = shop.get("userid").equals(file.get("userid")) ? file : stored;
        }
        if (stored == null) {
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(720, 1080, java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = image.createGraphics();
            g.setColor(java.awt.Color.WHITE);
            g.fillRect(0, 0, 720, 1080);
            g.dispose();
            stored = m("id", st.nextId("f"), "userid", shop.get("userid"), "func", "qrcode_bg", "name", "qrcode_bg.png",
                    "bytes", png(image));
            st.table("files").add(stored);
        }
        return c.base + "/util/v1/uploadfile?id=" + stored.get("id");
    }

    static byte[] png(java.awt.image.BufferedImage image) {
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", png);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return png.toByteArray();
    }

    /* ---------------------------------------------------------------- home and me */

    static boolean allowed(ServerState st, Session s, Map<String, Object> service) {
        Object permission = service.get("permission");
        if (permission != null && num(st.settings("permissions").get(permission)) != 1) {
            return false;
        }
        if ("merchant".equals(service.get("role")) && (s.merchant.get("parent") != null || s.operator != null)) {
            return false;
        }
        // a service of one member plan ("new" unless the merchant's "member_plan" says otherwise)
        if (service.get("plan") != null && !service.get("plan").equals(s.merchant.getOrDefault("member_plan", "new"))) {
            return false;
        }
        return true;
    }

    static Map<String, Object> serviceEntity(Map<String, Object> service) {
        return m("id", service.get("id"), "name", service.get("name"), "icon", service.get("icon"),
                "link", service.get("link"), "recommend_id", service.get("recommend_id"),
                "recommend_title", service.get("recommend_title"));
    }

    /** The member service of a merchant: status 0 none, 1 paid, 2 trial; overdue when it has ended. */
    static Map<String, Object> serviceState(Map<String, Object> merchant) {
        long status = num(merchant.get("service_status"));
        String expire = str(merchant.get("service_expire_time"));
        boolean overdue = status != 0 && (expire.isEmpty() || !time(expire).isAfter(LocalDateTime.now()));
        long leftDays = expire.isEmpty() ? 0 : Math.max(0, ChronoUnit.DAYS.between(LocalDateTime.now(), time(expire)));
        return m("status", status, "overdue", overdue ? 1 : 0, "expire_time", expire, "left_day", leftDays,
                "note", overdue ? "Your member service has ended, renew it to go on"
                        : status != 0 && leftDays <= 7 ? "Your member service ends in " + leftDays + " days" : "");
    }

    static void home(ApiServer server) {
        server.route("/mchnt/home/service", (c, st) -> {
            Session s = st.session(c);
            List<Object> services = new ArrayList<>();
            for (Map<String, Object> service : st.table("services")) {
                if (num(service.get("home")) == 1 && allowed(st, s, service)) {
                    services.add(serviceEntity(service));
                }
            }
            String flag = str(s.merchant.get("audit_flag"));
            Map<String, Object> state = serviceState(s.merchant);
            return m("services", services, "balance_enable", s.operator == null ? 1 : 0, "audit_state", auditState(s.merchant),
                    "audit_title", "1".equals(flag) ? "Being checked" : "3".equals(flag) ? "Not passed" : "",
                    "audit_update", "3".equals(flag) ? 1 : 0,
                    "mchnt_info", m("status", state.get("status"), "overdue", state.get("overdue"), "note", state.get("note")),
                    "is_qfgroup", 0);
        });
        server.route("/mchnt/home/modules", (c, st) -> {
            Session s = st.session(c);
            List<Object> modules = new ArrayList<>();
            for (Map<String, Object> module : st.table("modules")) {
                List<Object> services = new ArrayList<>();
                for (Map<String, Object> service : st.rows("services", "module", module.get("modulecode"))) {
                    if (allowed(st, s, service)) {
                        services.add(serviceEntity(service));
                    }
                }
                if (!services.isEmpty()) {
                    Map<String, Object> out = new LinkedHashMap<>(module);
                    out.put("services", services);
                    modules.add(out);
                }
            }
            return m("modules", modules);
        });
        server.route("/mchnt/home/statistics", (c, st) -> {
            Session s = st.session(c);
            String today = LocalDate.now().toString();
            List<Map<String, Object>> trades = paidTrades(st, s, null, null, today + " 00:00:00", today + " 23:59:59", null);
            long amount = 0;
            Set<Object> customers = new HashSet<>();
            for (Map<String, Object> trade : trades) {
                amount += num(trade.get("txamt"));
                if (!str(trade.get("customer_id")).isEmpty()) {
                    customers.add(trade.get("customer_id"));
                }
            }
            List<Object> panels = new ArrayList<>();
            panels.add(m("type", "census", "color", "#f26522", "title", "Today", "link", "nearmcht://view-trade-list",
                    "datas", Arrays.asList(
                            m("data", yuan(amount), "desc", "Takings", "unit", "yuan",
                                    "explain", "What customers paid today, in all your shops"),
                            m("data", String.valueOf(trades.size()), "desc", "Trades", "unit", "",
                                    "explain", "How many payments were made today"),
                            m("data", String.valueOf(customers.size()), "desc", "Customers", "unit", "",
                                    "explain", "How many known customers paid today, each counted once"))));
            for (Map<String, Object> coupon : st.rows("coupons", "userid", s.userId())) {
                if ("running".equals(couponState(coupon))) {
                    Map<String, Object> item = couponItem(c, coupon);
                    panels.add(m("type", "actv", "color", "#3aa0e6", "title", "Running now", "link", "nearmcht://view-coupon-activity",
                            "act_name", coupon.get("title"), "act_icon", "", "act_desc", "Ends " + coupon.get("expire_time"),
                            "datas", Arrays.asList(m("data", String.valueOf(item.get("obtain_num")), "desc", "Taken", "unit", "",
                                            "explain", "How many customers took a coupon of this activity"),
                                    m("data", String.valueOf(item.get("use_num")), "desc", "Used", "unit", "",
                                            "explain", "How many of the coupons taken were used to pay"))));
                }
            }
            return m("panels", panels);
        });
        server.route("/mchnt/home/advice", (c, st) -> {
            Session s = st.session(c);
            Map<String, Object> shop = shop(st, s, c.get("shopid"));
            List<Object> advices = new ArrayList<>();
            boolean running = false;
            for (Map<String, Object> coupon : st.rows("coupons", "userid", shop.get("userid"))) {
                running |= "running".equals(couponState(coupon));
            }
            if (!running) {
                advices.add(m("title", "Bring customers back", "content", "No coupon runs now: a coupon brings customers back",
                        "link", "nearmcht://view-coupon-activity", "button", "Send coupons", "color", "#f26522"));
            }
            int members = st.rows("customers", "userid", shop.get("userid")).size();
            advices.add(m("title", "Your members", "content", members + " customers are your members; tell them what is new",
                    "link", "nearmcht://view-member-notify", "button", "Notify members", "color", "#3aa0e6"));
            Map<String, Object> state = serviceState(shop);
            if (!str(state.get("note")).isEmpty()) {
                advices.add(m("title", "Member service", "content", state.get("note"), "link", "nearmcht://view-my-service",
                        "button", "Renew", "color", "#4caf50"));
            }
            // "num" is the index (from 1) of the advice to show; the next call asks for the one after, round the list
            int index = (Math.max(1, c.getInt("num", 1)) - 1) % advices.size();
            return m("advices", Collections.singletonList(advices.get(index)), "next_index", index + 1 < advices.size() ? index + 2 : 1);
        });
        server.route("/mchnt/protocol/list", (c, st) -> m("protocol", st.table("protocols")));
        server.route("/mchnt/contact_us", (c, st) -> {
            Map<String, Object> channel = st.settings("channel");
            return m("csinfo", m("name", channel.get("name"), "wxh", channel.get("wxh"), "phone", channel.get("phone"),
                    "phone_time", channel.get("phone_time"), "logo", channel.get("logo"), "wx_time", channel.get("wx_time")));
        });
        server.route("/mchnt/me/tabs", (c, st) -> {
            Session s = st.session(c);
            boolean owner = s.operator == null;
            List<Object> menus = new ArrayList<>();
            if ("settings".equals(c.get("role"))) {
                menus.add(m("menu", Arrays.asList(tab("Voice broadcast", "voice_broadcast", ""),
                        tab("Printer", "print_settings", "nearmcht://view-print-settings"),
                        tab("Print each order", "auto_print", ""),
                        tab("Keep the screen on", "screen_light_set", ""))));
                List<Object> account = new ArrayList<>();
                if (owner) {
                    account.add(tab("Manager password", "manager_password", str(s.merchant.get("manage_password")).isEmpty()
                            ? "nearmcht://view-set-manage-password" : "nearmcht://view-reset-manage-password"));
                }
                account.add(tab("Language", "language", "nearmcht://view-language-set"));
                account.add(tab("Check for updates", "auto_update", ""));
                account.add(tab("Send the log", "upload_log", ""));
                account.add(tab("Licences", "license", "https://merchant.example/near/license.html"));
                account.add(tab("Common questions", "common", "https://merchant.example/near/faq.html"));
                menus.add(m("menu", account));
            } else {
                menus.add(m("menu", Arrays.asList(tab(str(s.merchant.get("shopname")), "info", "nearmcht://view-edit-shop-info"),
                        tab("Sign info", "sign_info", "nearmcht://view-sign-info"))));
                List<Object> middle = new ArrayList<>();
                if (owner && s.merchant.get("parent") == null) {
                    middle.add(tab("Shops", "shops", "nearmcht://view-shop-list"));
                    middle.add(tab("Bank card", "bank_card", "nearmcht://view-bank-card"));
                }
                if (!owner || !list(s.merchant.get("operators")).isEmpty()) {
                    middle.add(tab("Change shifts", "change_shifts", "nearmcht://view-change-shifts"));
                }
                middle.add(tab("Share the app", "promo", "nearmcht://view-mine-share"));
                menus.add(m("menu", middle));
                menus.add(m("menu", Arrays.asList(tab("Customer service", "customer_service", "nearmcht://view-customer-service"),
                        tab("Settings", "settings", "nearmcht://view-mine-set"))));
            }
            return m("edit_info", owner && s.merchant.get("parent") == null ? 1 : 0, "menus", menus);
        });
        server.route("/mchnt/trade/extra_info", (c, st) -> {
            Session s = st.session(c);
            Map<String, Object> trade = tradeOf(st, s, required(c, "syssn"));
            Map<String, Object> shop = st.merchantById(str(trade.get("userid")));
            Map<String, Object> operator = ServerState.operatorOf(shop, str(trade.get("opuid")));
            return m("note", str(trade.get("note")), "opname", operator == null ? "" : operator.get("opname"),
                    "shopname", shop.get("shopname"));
        });
    }

    static Map<String, Object> tab(String title, String tag, String link) {
        return m("title", title, "icon", "", "link", link, "tag", tag);
    }

    /* ---------------------------------------------------------------- push and messages */

    static void messages(ApiServer server) {
        server.route("/push/v1/bind", (c, st) -> {
            Session s = st.session(c);
            st.table("push_bindings").removeIf(b -> str(b.get("deviceid")).equals(c.get("deviceid")));
            st.table("push_bindings").add(m("userid", s.userId(), "opuid", s.opuid(), "deviceid", required(c, "deviceid"),
                    "clientid", required(c, "clientid"), "push_type", c.get("push_type", ""),
                    "apptype", c.get("apptype", ""), "appver", c.get("appver", ""), "enabled", 1L));
            return null;
        });
        server.route("/push/v1/token_set", (c, st) -> {
            st.session(c);
            Map<String, Object> binding = st.row("push_bindings", "deviceid", required(c, "deviceid"));
            if (binding != null) {
                binding.put("enabled", (long) c.getInt("enabled", 1));
            }
            return null;
        });
        server.route("/push/v1/msg/new_count", (c, st) -> {
            st.session(c);
            // the app sends the time (in seconds) of the newest message of each kind that it has shown
            long dataSince = num(c.get("data_timestamp")), msgSince = num(c.get("msg_timestamp"));
            int data = 0, msg = 0;
            for (Map<String, Object> message : st.table("messages")) {
                long at = millis(str(message.get("ctime"))) / 1000;
                if ("data".equals(message.get("kind")) && at > dataSince) {
                    data++;
                } else if ("msg".equals(message.get("kind")) && at > msgSince) {
                    msg++;
                }
            }
            return m("total", data + msg, "msg_badges", msg, "data_badges", data);
        });
        server.route("/push/v1/msg/list", (c, st) -> {
            st.session(c);
            List<Map<String, Object>> all = st.rows("messages", "kind", "msg");
            all.sort(Comparator.comparing((Map<String, Object> msg) -> str(msg.get("ctime"))).reversed());
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> msg : page(all, c.getInt("page", 0), c.getInt("pagesize", 0))) {
                // a link opens in the app (1) when it is one of the app's own, in a web page (2) otherwise
                String url = str(msg.get("info_url"));
                out.add(m("msg_id", msg.get("id"), "title", str(msg.get("title")), "content", msg.get("desc"),
                        "type", num(msg.get("type")), "actiontype", url.isEmpty() ? 0 : url.startsWith("http") ? 2 : 1,
                        "ref_id", str(msg.get("ref_id")), "ref_type", num(msg.get("ref_type")), "ref_title", str(msg.get("ref_title")),
                        "timestamp", msg.get("ctime"), "url", url));
            }
            return m("messages", out);
        });
    }

    /* ---------------------------------------------------------------- operators */

    static Map<String, Object> owner(ServerState st, Call c) {
        Session s = st.session(c);
        if (s.operator != null) {
            throw bad("Only the shop owner can do this");
        }
        return s.merchant;
    }

    static void operators(ApiServer server) {
        server.route("/mchnt/opuser/next_opuid", (c, st) -> m("opuid", nextOpuid(owner(st, c))));
        server.route("/mchnt/opuser/add", (c, st) -> {
            Map<String, Object> me = owner(st, c);
            String opuid = c.get("opuid", nextOpuid(me));
            if (ServerState.operatorOf(me, opuid) != null) {
                throw bad("This cashier number is taken");
            }
            String password = required(c, "password");
            if (password.length() < 6) {
                throw bad("The password needs 6 characters at least");
            }
            list(me.get("operators")).add(m("opuid", opuid, "opname", required(c, "opname"), "password", password,
                    "mobile", c.get("mobile", ""), "status", 1L, "refund", 0L));
            return null;
        });
        server.route("/mchnt/opuser/permission", (c, st) -> {
            Map<String, Object> operator = need(ServerState.operatorOf(owner(st, c), required(c, "opuid")), "cashier");
            String perm = required(c, "perm");
            operator.put(perm, (long) c.getInt("status", 0));
            if ("status".equals(perm) && c.getInt("status", 0) != 1) {
                st.sessions.values().removeIf(other -> other.operator == operator);
            }
            return null;
        });
        server.route("/mchnt/opuser/change", (c, st) -> {
            Map<String, Object> operator = need(ServerState.operatorOf(owner(st, c), required(c, "opuid")), "cashier");
            String password = c.get("password", "");
            if (!password.isEmpty() && password.length() < 6) {
                throw bad("The password needs 6 characters at least");
            }
            operator.put("opname", required(c, "opname"));
            operator.put("mobile", c.get("mobile", ""));
            if (!password.isEmpty()) {
                operator.put("password", password);
            }
            operator.put("status", (long) c.getInt("status", (int) num(operator.get("status"))));
            // a cashier whose password changed or who was closed logs in again
            if (!password.isEmpty() || num(operator.get("status")) != 1) {
                st.sessions.values().removeIf(other -> other.operator == operator);
            }
            return null;
        });
        server.route("/mchnt/opuser/list", (c, st) -> {
            Session s = st.session(c);
            int status = c.getInt("status", -1);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> operator : list(s.merchant.get("operators"))) {
                if (status < 0 || num(operator.get("status")) == status) {
                    out.add(m("opuid", operator.get("opuid"), "opname", operator.get("opname"), "mobile", operator.get("mobile"),
                            "status", operator.get("status"), "refund", num(operator.get("refund"))));
                }
            }
            return m("opusers", page(out, c.getInt("page", 0), c.getInt("pagesize", 0)));
        });
    }

    static String nextOpuid(Map<String, Object> merchant) {
        long max = 0;
        for (Map<String, Object> operator : list(merchant.get("operators"))) {
            max = Math.max(max, num(operator.get("opuid")));
        }
        return String.format("%04d", max + 1);
    }

    /* ---------------------------------------------------------------- trades */

    static Map<String, Object> payType(ServerState st, Object busicd) {
        for (Map<String, Object> type : st.table("pay_types")) {
            if (((List<?>) type.get("busicds")).contains(str(busicd))) {
                return type;
            }
        }
        return m("pcode", "", "name", "Payment", "refund_busicd", "");
    }

    /** The shops whose trades a caller sees: the one named, or the caller's shop with its children. */
    static Set<String> shopIds(ServerState st, Session s, String shopId) {
        Set<String> out = new HashSet<>();
        if (shopId != null && !shopId.isEmpty()) {
            out.add(str(shop(st, s, shopId).get("userid")));
        } else {
            for (Map<String, Object> shop : st.family(s.merchant)) {
                out.add(str(shop.get("userid")));
            }
        }
        return out;
    }

    /**
     * The paid trades that a caller sees, newest first, filtered by shop, cashier (a cashier sees
     * only their own; "0" is the main account's own), time (from and to inclusive, "yyyy-MM-dd HH:mm:ss") and pay types (codes
     * joined by ","; empty for all).
     */
    static List<Map<String, Object>> paidTrades(ServerState st, Session s, String shopId, String opuid,
                                               String from, String to, String pcodes) {
        Set<String> shops = shopIds(st, s, shopId);
        String cashier = s.operator != null ? s.opuid() : opuid == null ? "" : opuid;
        Set<String> types = new HashSet<>();
        if (pcodes != null) {
            for (String code : pcodes.split(",")) {
                if (!code.trim().isEmpty()) {
                    types.add(code.trim());
                }
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> trade : st.table("trades")) {
            String at = str(trade.get("sysdtm"));
            if (num(trade.get("status")) == PAID && shops.contains(str(trade.get("userid")))
                    && (cashier.isEmpty() || cashier.equals(trade.get("opuid")) || "0".equals(cashier) && str(trade.get("opuid")).isEmpty())
                    && (from == null || at.compareTo(from) >= 0) && (to == null || at.compareTo(to) <= 0)
                    && (types.isEmpty() || types.contains(str(payType(st, trade.get("busicd")).get("pcode"))))) {
                out.add(trade);
            }
        }
        out.sort(Comparator.comparing((Map<String, Object> t) -> str(t.get("sysdtm"))).reversed());
        return out;
    }

    /** The first and last second of a month given as "yyyyMM" (or "yyyy-MM"). */
    static String[] month(String month) {
        YearMonth ym = YearMonth.parse(month.replace("-", ""), DateTimeFormatter.ofPattern("yyyyMM"));
        return new String[]{ym.atDay(1) + " 00:00:00", ym.atEndOfMonth() + " 23:59:59"};
    }

    static String[] range(Call c) {
        if (c.get("month") != null) {
            return month(c.get("month"));
        }
        if (c.path.endsWith("_month")) {
            // no month: the recent trades, of this month and the one before (where the list's "recent" goes on)
            YearMonth now = YearMonth.now();
            return new String[]{now.minusMonths(1).atDay(1) + " 00:00:00", now.atEndOfMonth() + " 23:59:59"};
        }
        String from = c.get("start_time", ""), to = c.get("end_time", "");
        return new String[]{from.isEmpty() ? null : time(from).format(DATE_TIME), to.isEmpty() ? null : time(to).format(DATE_TIME)};
    }

    /** A trade that the caller may see, by its serial number. */
    static Map<String, Object> tradeOf(ServerState st, Session s, String syssn) {
        Map<String, Object> trade = st.row("trades", "syssn", syssn);
        if (trade == null || !shopIds(st, s, null).contains(str(trade.get("userid")))) {
            throw bad("No such trade");
        }
        return trade;
    }

    static long refunded(ServerState st, Object syssn) {
        long sum = 0;
        for (Map<String, Object> refund : st.rows("refunds", "orig_syssn", syssn)) {
            sum += num(refund.get("txamt"));
        }
        return sum;
    }

    static Map<String, Object> tradeItem(ServerState st, Map<String, Object> trade) {
        List<Object> tags = new ArrayList<>();
        if (num(trade.get("coupon_amt")) > 0) {
            tags.add(m("text", "Coupon", "color", "#f26522"));
        }
        if (refunded(st, trade.get("syssn")) > 0) {
            tags.add(m("text", "Refunded", "color", "#999999"));
        }
        return m("busicd", trade.get("busicd"), "busitp", "payment", "sysdtm", trade.get("sysdtm"),
                "syssn", trade.get("syssn"), "customer_id", str(trade.get("customer_id")),
                "txamt", num(trade.get("txamt")), "prepay_amt", num(trade.get("txamt")) + num(trade.get("coupon_amt")),
                "cancel", num(trade.get("cancel")), "desc", payType(st, trade.get("busicd")).get("name"), "tags", tags);
    }

    static Map<String, Object> tradeList(Call c, ServerState st) {
        Session s = st.session(c);
        String[] range = range(c);
        List<Map<String, Object>> all = paidTrades(st, s, c.get("shopid"), c.get("opuid"), range[0], range[1], c.get("pcode"));
        List<Object> items = new ArrayList<>();
        Map<String, Map<String, Object>> stats = new LinkedHashMap<>();
        // the trade list asks for page 1 first
        for (Map<String, Object> trade : page(all, c.getInt("page", 1) - 1, c.getInt("pagesize", 0))) {
            items.add(tradeItem(st, trade));
            stats.put(str(trade.get("sysdtm")).substring(0, 10), null);
        }
        List<Object> statItems = new ArrayList<>();
        for (String date : stats.keySet()) {
            long count = 0, amount = 0, orderAmount = 0;
            for (Map<String, Object> trade : all) {
                if (str(trade.get("sysdtm")).startsWith(date) && num(trade.get("cancel")) == 0) {
                    count++;
                    amount += num(trade.get("txamt"));
                    orderAmount += num(trade.get("txamt")) + num(trade.get("coupon_amt"));
                }
            }
            statItems.add(m("date", date, "total_num", count, "total_amt", amount, "order_amt", orderAmount));
        }
        return m("trades", items, "stats", statItems);
    }

    /** Adds a trade (or, with a negative count, a refund) to a stat row: count, net amount, amount before coupons. */
    static void count(Map<String, Object> stat, long count, long amount, long orderAmount) {
        stat.put("total_num", num(stat.get("total_num")) + count);
        stat.put("total_amt", num(stat.get("total_amt")) + amount);
        stat.put("order_amt", num(stat.get("order_amt")) + orderAmount);
    }

    /** Takings in a time range: all, per shop and per cashier; refunds made in the range are taken off. */
    static Map<String, Object> tradeStat(Call c, ServerState st) {
        Session s = st.session(c);
        String[] range = range(c);
        Map<String, Object> out = m("total_num", 0L, "total_amt", 0L, "order_amt", 0L, "refund_num", 0L, "refund_amt", 0L);
        Map<String, Map<String, Object>> shops = new LinkedHashMap<>(), ops = new LinkedHashMap<>();
        for (Map<String, Object> trade : paidTrades(st, s, c.get("shopid"), c.get("opuid"), null, null, c.get("pcode"))) {
            Map<String, Object> shop = st.merchantById(str(trade.get("userid")));
            Map<String, Object> operator = ServerState.operatorOf(shop, str(trade.get("opuid")));
            List<Map<String, Object>> stats = new ArrayList<>();
            stats.add(out);
            stats.add(shops.computeIfAbsent(str(shop.get("userid")), id -> m("id", id, "name", shop.get("shopname"),
                    "total_num", 0L, "total_amt", 0L, "order_amt", 0L)));
            if (operator != null) {
                stats.add(ops.computeIfAbsent(str(operator.get("opuid")), id -> m("id", id, "name", operator.get("opname"),
                        "total_num", 0L, "total_amt", 0L, "order_amt", 0L)));
            }
            String at = str(trade.get("sysdtm"));
            boolean inRange = (range[0] == null || at.compareTo(range[0]) >= 0) && (range[1] == null || at.compareTo(range[1]) <= 0);
            for (Map<String, Object> stat : stats) {
                if (inRange) {
                    count(stat, 1, num(trade.get("txamt")), num(trade.get("txamt")) + num(trade.get("coupon_amt")));
                }
                for (Map<String, Object> refund : st.rows("refunds", "orig_syssn", trade.get("syssn"))) {
                    String when = str(refund.get("sysdtm"));
                    if ((range[0] == null || when.compareTo(range[0]) >= 0) && (range[1] == null || when.compareTo(range[1]) <= 0)) {
                        count(stat, 0, -num(refund.get("txamt")), 0);
                        if (stat == out) {
                            out.put("refund_num", num(out.get("refund_num")) + 1);
                            out.put("refund_amt", num(out.get("refund_amt")) + num(refund.get("txamt")));
                        }
                    }
                }
            }
        }
        // a shop or cashier with nothing in the range is left out
        shops.values().removeIf(stat -> num(stat.get("total_num")) == 0 && num(stat.get("total_amt")) == 0);
        ops.values().removeIf(stat -> num(stat.get("total_num")) == 0 && num(stat.get("total_amt")) == 0);
        out.put("shop_stats", s.merchant.get("parent") == null && shops.size() > 1 ? new ArrayList<>(shops.values()) : new ArrayList<>());
        out.put("op_stats", new ArrayList<>(ops.values()));
        return out;
    }

    static Map<String, Object> customerInfo(ServerState st, Session s, Map<String, Object> customer) {
        if (customer == null) {
            throw bad("No such customer");
        }
        long count = 0, amount = 0;
        for (Map<String, Object> trade : paidTrades(st, s, null, null, null, null, null)) {
            if (customer.get("customer_id").equals(trade.get("customer_id"))) {
                count++;
                amount += num(trade.get("txamt"));
            }
        }
        return m("nickname", customer.get("nickname"), "avatar", customer.get("avatar"), "num", count, "txamt", amount,
                "balance", String.valueOf(num(customer.get("balance"))));
    }

    static void trades(ApiServer server) {
        server.route("/mchnt/trade/list", Routes::tradeList);
        server.route("/mchnt/trade/list_month", Routes::tradeList);
        server.route("/mchnt/trade/stat", Routes::tradeStat);
        server.route("/mchnt/trade/stat_month", Routes::tradeStat);
        server.route("/mchnt/trade/customers", (c, st) -> {
            st.session(c);
            List<Object> users = new ArrayList<>();
            for (String id : c.get("customer_ids", "").split(",")) {
                Map<String, Object> customer = customer(st, id.trim());
                if (customer != null) {
                    users.add(m("customer_id", customer.get("customer_id"), "nickname", customer.get("nickname"),
                            "avatar", customer.get("avatar")));
                }
            }
            return m("users", users);
        });
        server.route("/mchnt/trade/note", (c, st) -> {
            tradeOf(st, st.session(c), required(c, "syssn")).put("note", c.get("note", ""));
            return null;
        });
        server.route("/mchnt/trade/customer_info", (c, st) ->
                customerInfo(st, st.session(c), customer(st, required(c, "customer_id"))));
        server.route("/mchnt/trade/customer_info_openid", (c, st) ->
                customerInfo(st, st.session(c), st.row("customers", "openid", required(c, "openid"))));
        server.route("/mchnt/sign/info", (c, st) -> {
            st.session(c);
            List<Object> ratios = new ArrayList<>();
            for (Map<String, Object> type : st.table("pay_types")) {
                ratios.add(m("name", type.get("name"), "ratio", type.get("ratio"), "url", ""));
            }
            return m("ratios", ratios);
        });
        server.route("/mchnt/sign/audit", (c, st) -> {
            Map<String, Object> me = st.session(c).merchant;
            int state = auditState(me);
            return m("amt_per_wxpay", state == 11 ? 5000000 : 100000, "audit_info", m("state", state,
                    "title", state == 11 ? "Passed" : state == 3 ? "Not passed" : "Being checked",
                    "info", state == 11 ? "Your shop may take any amount" : "Until the check passes, one payment is at most 1000.00",
                    "memo", str(me.get("audit_fail_reason"))));
        });
    }

    /* ---------------------------------------------------------------- payments (answered without the envelope) */

    /** The fields that every pay answer carries for a trade. */
    static Map<String, Object> payFields(ServerState st, Map<String, Object> trade) {
        Map<String, Object> shop = st.merchantById(str(trade.get("userid")));
        return m("syssn", trade.get("syssn"), "txamt", str(trade.get("txamt")), "busicd", trade.get("busicd"),
                "userid", trade.get("userid"), "usercd", trade.get("userid"), "mchntnm", shop.get("shopname"),
                "txdtm", trade.get("sysdtm"), "sysdtm", trade.get("sysdtm"), "timestamp", trade.get("sysdtm"),
                "txcurrcd", str(st.settings("channel").get("currency")), "clisn", trade.get("clisn"),
                "chnlid", payType(st, trade.get("busicd")).get("pcode"), "opuid", str(trade.get("opuid")),
                "lnglat", Arrays.asList("0", "0"));
    }

    static Map<String, Object> newTrade(Call c, ServerState st, String busicd, long status) {
        Session s = st.session(c);
        long amount = num(c.get("txamt"));
        if (amount <= 0) {
            throw bad("Please enter the amount");
        }
        if (!"2".equals(str(s.merchant.get("audit_flag"))) && amount > 100000) {
            throw bad("Until the shop is checked, one payment is at most 1000.00");
        }
        String syssn = st.nextSyssn();
        Map<String, Object> trade = m("userid", s.userId(), "syssn", syssn, "txamt", amount, "busicd", busicd,
                "sysdtm", now(), "opuid", s.opuid(), "status", status, "customer_id", "", "cancel", 0L,
                "clisn", String.valueOf(System.nanoTime() % 1000000000L));
        st.table("trades").add(trade);
        return trade;
    }

    /** A QR code order that waits for the customer to scan and pay it. */
    static Map<String, Object> precreate(Call c, ServerState st, String busicd, String codeField, String codePrefix) {
        Map<String, Object> trade = newTrade(c, st, busicd, WAITING);
        Map<String, Object> out = payFields(st, trade);
        out.put(codeField, codePrefix + trade.get("syssn"));
        return out;
    }

    /** A payment with the code that the customer's phone shows: it is paid at once. */
    static Map<String, Object> swipe(Call c, ServerState st, String busicd) {
        // In this stub the customer's code is only checked for 16 to 24 digits, and the trade is
        // then stored as PAID straight away; no pay provider is asked to charge the customer,
        // unlike a real code payment, which the provider approves or declines.
        String code = required(c, "auth_code");
        if (!code.matches("\\d{16,24}")) {
            throw new Failure("1150", "The customer's pay code is not valid");
        }
        Map<String, Object> trade = newTrade(c, st, busicd, PAID);
        Map<String, Object> out = payFields(st, trade);
        out.put("customer_id", "");
        out.put("cardcd", code.substring(0, 4) + "****" + code.substring(code.length() - 4));
        out.put("cancel", "0");
        return out;
    }

    /** Pay codes of WeChat start with 10 to 15, those of Alipay with 25 to 30. */
    static String busicdOfCode(String code) {
        int head = code.matches("\\d\\d.*") ? Integer.parseInt(code.substring(0, 2)) : 0;
        return head >= 25 && head <= 30 ? "800108" : "800208";
    }

    /** Closes a waiting order, or reverses a paid one. */
    static Map<String, Object> cancel(Call c, ServerState st) {
        Map<String, Object> trade = tradeOf(st, st.session(c), required(c, "syssn"));
        if (num(trade.get("status")) == WAITING) {
            trade.put("status", CLOSED);
        } else if (num(trade.get("status")) == PAID) {
            if (refunded(st, trade.get("syssn")) > 0) {
                throw bad("A refunded trade can not be reversed");
            }
            trade.put("cancel", 1L);
        }
        return payFields(st, trade);
    }

    static Map<String, Object> query(Call c, ServerState st) {
        Map<String, Object> trade = tradeOf(st, st.session(c), required(c, "syssn"));
        if (num(trade.get("status")) == WAITING) {
            throw new Failure("1143", "Waiting for the customer to pay");
        } else if (num(trade.get("status")) == CLOSED) {
            throw new Failure("1136", "The order is closed");
        }
        return m("syssn", trade.get("syssn"), "txamt", str(trade.get("txamt")), "sysdtm", trade.get("sysdtm"));
    }

    static Map<String, Object> refund(Call c, ServerState st) {
        Session s = st.session(c);
        if (s.operator != null && num(s.operator.get("refund")) != 1) {
            throw bad("This cashier may not refund");
        }
        Map<String, Object> trade = tradeOf(st, s, required(c, "syssn"));
        long amount = num(c.get("txamt"));
        long left = num(trade.get("txamt")) - refunded(st, trade.get("syssn"));
        if (num(trade.get("status")) != PAID || num(trade.get("cancel")) != 0) {
            throw bad("This trade can not be refunded");
        }
        if (amount <= 0 || amount > left) {
            throw bad("At most " + yuan(left) + " can be refunded");
        }
        String refundBusicd = c.get("busicd", str(payType(st, trade.get("busicd")).get("refund_busicd")));
        // In this stub a refund is only a row in the refunds table, and it counts at once; no
        // money goes back through the pay provider, which is what a real refund does.
        Map<String, Object> refund = m("syssn", st.nextSyssn(), "orig_syssn", trade.get("syssn"), "txamt", amount,
                "busicd", refundBusicd, "sysdtm", now(), "userid", trade.get("userid"), "opuid", s.opuid());
        st.table("refunds").add(refund);
        if (amount == left) {
            trade.put("cancel", 1L);
        }
        Map<String, Object> out = payFields(st, trade);
        out.putAll(m("syssn", refund.get("syssn"), "orig_syssn", trade.get("syssn"), "txamt", str(amount),
                "busicd", refundBusicd, "sysdtm", refund.get("sysdtm"), "txdtm", refund.get("sysdtm"),
                "trade_no", trade.get("syssn"), "refund_channel", "original", "buyer_logon_id", "", "buyer_user_id",
                str(trade.get("customer_id"))));
        return out;
    }

    static void pay(ApiServer server) {
        server.unwrapped("/trade/v1/alipay/precreate", (c, st) -> {
            // In this stub the QR content is a fixed example prefix followed by the trade's syssn,
            // rather than a code issued by the pay provider, so scanning it pays nothing.
            Map<String, Object> out = precreate(c, st, "800101", "qr_code", "https://qr.alipay.example/");
            out.put("trade_no", out.get("syssn"));
            out.put("pic_url", "");
            out.put("small_pic_url", "");
            out.put("big_pic_url", "");
            return out;
        });
        server.unwrapped("/trade/v1/wechat/precreate", (c, st) -> precreate(c, st, "800201", "code_url", "weixin://wxpay/bizpayurl?pr="));
        server.unwrapped("/trade/v1/baidu/precreate", (c, st) -> precreate(c, st, "800401", "image_url", "https://qr.baifubao.example/"));
        server.unwrapped("/trade/v1/alipay/cancel", Routes::cancel);
        server.unwrapped("/trade/v1/baidu/cancel", Routes::cancel);
        server.unwrapped("/trade/v1/wechat/cancel", Routes::cancel);
        server.unwrapped("/trade/v1/wechat/close", Routes::cancel);
        server.unwrapped("/trade/v1/scan/cancel", Routes::cancel);
        server.unwrapped("/trade/v1/alipay/swipe", (c, st) -> swipe(c, st, "800108"));
        server.unwrapped("/trade/v1/wechat/swipe", (c, st) -> swipe(c, st, "800208"));
        server.unwrapped("/trade/v1/prepaid/swipe", (c, st) -> swipe(c, st, "700003"));
        server.unwrapped("/trade/v1/scan/swipe", (c, st) -> swipe(c, st, busicdOfCode(c.get("auth_code", ""))));
        server.unwrapped("/trade/v1/query", Routes::query);
        server.unwrapped("/trade/v1/baidu/query", Routes::query);
        server.unwrapped("/trade/v1/refund", Routes::refund);
        server.unwrapped("/trade/v1/baidu/refund", Routes::refund);
        server.unwrapped("/trade/v1/info", (c, st) -> {
            Session s = st.session(c);
            Map<String, Object> trade = tradeOf(st, s, required(c, "syssn"));
            Map<String, Object> shop = st.merchantById(str(trade.get("userid")));
            Map<String, Object> operator = ServerState.operatorOf(shop, str(trade.get("opuid")));
            Map<String, Object> type = payType(st, trade.get("busicd"));
            boolean mayRefund = s.operator == null || num(s.operator.get("refund")) == 1;
            return m("busicd", trade.get("busicd"), "busitp", "payment", "sysdtm", trade.get("sysdtm"),
                    "syssn", trade.get("syssn"), "customer_id", str(trade.get("customer_id")),
                    "txamt", num(trade.get("txamt")), "cancel", num(trade.get("cancel")),
                    "prepay_amt", num(trade.get("txamt")) + num(trade.get("coupon_amt")), "userid", trade.get("userid"),
                    "opuid", str(trade.get("opuid")), "nickname", shop.get("shopname"),
                    "opuser", operator == null ? "" : operator.get("opname"),
                    "allow_refund", mayRefund && num(trade.get("status")) == PAID && num(trade.get("cancel")) == 0,
                    "refund_busicd", type.get("refund_busicd"), "desc", type.get("name"),
                    "mchnt_coupon_amt", str(num(trade.get("coupon_amt"))), "qf_coupon_amt", "0",
                    "settle_memo", refunded(st, trade.get("syssn")) > 0 ? "Refunded " + yuan(refunded(st, trade.get("syssn"))) : "",
                    "clisn", str(trade.get("clisn")), "chnlsn", "CH" + trade.get("syssn"), "note", str(trade.get("note")));
        });
    }

    /* ---------------------------------------------------------------- members */

    /** A customer as a member of the caller's shops, with what they bought there. */
    static Map<String, Object> memberEntity(ServerState st, Session s, Map<String, Object> customer) {
        long count = 0, amount = 0;
        String last = "";
        for (Map<String, Object> trade : paidTrades(st, s, null, null, null, null, null)) {
            if (customer.get("customer_id").equals(trade.get("customer_id")) && num(trade.get("cancel")) == 0) {
                count++;
                amount += num(trade.get("txamt"));
                last = last.compareTo(str(trade.get("sysdtm"))) < 0 ? str(trade.get("sysdtm")) : last;
            }
        }
        return m("customer_id", customer.get("customer_id"), "avatar", customer.get("avatar"),
                "nickname", customer.get("nickname"), "tag", customer.get("tag"), "birthday", customer.get("birthday"),
                "mobile", customer.get("mobile"), "name", customer.get("name"), "gender", customer.get("gender"),
                "last_txdtm", last, "per_txamt", count == 0 ? 0 : amount / count, "num", count, "txamt", amount,
                "is_auth", customer.get("is_auth"), "ctime", customer.get("join"));
    }

    static List<Map<String, Object>> members(ServerState st, Session s, String shopId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String id : shopIds(st, s, shopId)) {
            for (Map<String, Object> customer : st.rows("customers", "userid", id)) {
                out.add(memberEntity(st, s, customer));
            }
        }
        return out;
    }

    static Map<String, Object> memberAct(ServerState st, String userId, String id) {
        Map<String, Object> act = st.row("member_actvs", "id", id);
        if (act == null || !userId.equals(act.get("userid"))) {
            throw bad("No such activity");
        }
        return act;
    }

    static Map<String, Object> memberActEntity(Call c, ServerState st, Session s, Map<String, Object> act) {
        LocalDateTime end = time(str(act.get("expire_time")));
        long leftDays = Math.max(0, ChronoUnit.DAYS.between(LocalDateTime.now(), end));
        long totalPoints = 0;
        int lost = 0;
        List<Object> customers = new ArrayList<>();
        for (Map<String, Object> holder : list(act.get("points"))) {
            totalPoints += num(holder.get("pt"));
            Map<String, Object> member = memberEntity(st, s, customer(st, holder.get("customer_id")));
            String last = str(member.get("last_txdtm"));
            if (last.isEmpty() || time(last).isBefore(LocalDateTime.now().minusDays(30))) {
                lost++;
            }
            customers.add(member);
        }
        long exchanged = 0;
        for (Map<String, Object> exchange : list(act.get("exchanges"))) {
            exchanged += num(exchange.get("status")) == 1 ? 1 : 0;
        }
        return m("id", act.get("id"), "status", num(act.get("status")), "state", end.isAfter(LocalDateTime.now()) ? 1 : 2,
                "start_time", act.get("start_time"), "expire_time", act.get("expire_time"),
                "customer_num", String.valueOf(customers.size()), "lost_customer_num", String.valueOf(lost),
                "left_day", String.valueOf(leftDays), "left_warn", leftDays <= 7 ? 1 : 0, "total_pt", String.valueOf(totalPoints),
                "exchange_num", String.valueOf(exchanged), "exchange_pt", act.get("exchange_pt"), "goods_name", act.get("goods_name"),
                "goods_amt", act.get("goods_amt"), "obtain_amt", act.get("obtain_amt"), "obtain_limit", act.get("obtain_limit"),
                "promotion_url", material(c, act.get("id")), "customers", customers);
    }

    /** A shop's privilege for its members, the last made, or null. */
    static Map<String, Object> privilege(ServerState st, String userId) {
        List<Map<String, Object>> all = st.rows("privileges", "userid", userId);
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    static Map<String, Object> serviceGoods(ServerState st, String code) {
        return need(st.row("member_services", "code", code == null || code.isEmpty() ? "card" : code), "service");
    }

    static Map<String, Object> servicePrice(Map<String, Object> goods, String code) {
        for (Map<String, Object> price : list(goods.get("price"))) {
            if (price.get("code").equals(code)) {
                return price;
            }
        }
        throw bad("No such price");
    }

    static long promo(ServerState st, String code) {
        if (code == null || code.isEmpty()) {
            return 0;
        }
        return num(need(st.row("promo_codes", "code", code), "promo code").get("amt"));
    }

    /** A new order for a member service (or an SMS campaign), paid on the pay page that the app opens. */
    static Map<String, Object> order(Call c, ServerState st, Session s, long amount, Map<String, Object> price) {
        String id = st.nextId("MO");
        Map<String, Object> order = m("order_id", id, "userid", s.userId(), "txamt", Math.max(0, amount), "status", 0L,
                "create_time", now(), "goods_name", price == null ? "SMS campaign" : price.get("goods_name"),
                "days", price == null ? null : price.get("days"), "price_code", price == null ? null : price.get("code"),
                "pay_channel", c.get("pay_channel", ""));
        st.table("member_orders").add(order);
        return m("order_id", id, "pay_url", c.base + "/pay/order?id=" + id, "txamt", order.get("txamt"));
    }

    /** The days of the member service's free trial. */
    static final int TRIAL_DAYS = 30;

    static void members(ApiServer server) {
        server.route("/mchnt/member/list", (c, st) -> {
            Session s = st.session(c);
            List<Map<String, Object>> all = members(st, s, c.get("shopid"));
            String sort = c.get("filter", "last_txdtm");
            String key = "txcnt".equals(sort) ? "num" : sort;
            all.sort(Comparator.comparing((Map<String, Object> row) -> row.get(key) instanceof Number
                    ? String.format("%020d", num(row.get(key))) : str(row.get(key))).reversed());
            Map<String, Object> state = serviceState(s.merchant);
            List<Map<String, Object>> members = slice(all, c.getInt("start", 0), c.getInt("end", all.size()));
            // the icon of each tag that the members carry
            Map<String, Object> icons = new LinkedHashMap<>();
            for (Map<String, Object> member : members) {
                for (Object tag : member.get("tag") instanceof List ? (List<?>) member.get("tag") : Collections.emptyList()) {
                    icons.put(str(tag), c.base + "/icon/tag_" + tag + ".png");
                }
            }
            return m("overdue", m("warn", state.get("overdue"), "note", state.get("note")), "members", members,
                    "tag_icons", icons);
        });
        server.route("/mchnt/member/check", (c, st) -> {
            Session s = st.session(c);
            for (Map<String, Object> member : members(st, s, null)) {
                if (required(c, "mobile").equals(member.get("mobile"))) {
                    return member;
                }
            }
            throw bad("No member has this mobile number");
        });
        server.route("/mchnt/member/head", (c, st) -> {
            Session s = st.session(c);
            List<Map<String, Object>> all = members(st, s, c.get("shopid"));
            int fresh = 0, active = 0;
            for (Map<String, Object> member : all) {
                fresh += time(str(member.get("ctime"))).isAfter(LocalDateTime.now().minusDays(7)) ? 1 : 0;
                String last = str(member.get("last_txdtm"));
                active += !last.isEmpty() && time(last).isAfter(LocalDateTime.now().minusDays(30)) ? 1 : 0;
            }
            return m("total_num", all.size(), "new_num", fresh, "active_num", active);
        });
        server.route("/mchnt/member/detail", (c, st) -> {
            Session s = st.session(c);
            Map<String, Object> customer = need(customer(st, required(c, "customer_id")), "member");
            List<Object> acts = new ArrayList<>();
            for (Map<String, Object> act : st.rows("member_actvs", "userid", s.userId())) {
                for (Map<String, Object> holder : list(act.get("points"))) {
                    if (customer.get("customer_id").equals(holder.get("customer_id"))) {
                        acts.add(m("title", "Points card", "desc", holder.get("pt") + " of " + act.get("exchange_pt")
                                + " points for " + act.get("goods_name"), "link", ""));
                    }
                }
            }
            for (Map<String, Object> coupon : st.rows("coupons", "userid", s.userId())) {
                for (Map<String, Object> got : list(coupon.get("customers"))) {
                    if (customer.get("customer_id").equals(got.get("customer_id"))) {
                        acts.add(m("title", coupon.get("title"), "desc", "Coupon of " + yuan(num(got.get("amt")))
                                + (num(got.get("used")) == 1 ? ", used" : ", not used yet"), "link", ""));
                    }
                }
            }
            return m("baseinfo", memberEntity(st, s, customer), "actvinfo", acts);
        });
        server.route("/mchnt/member/redeem/list", (c, st) -> {
            Session s = st.session(c);
            Map<String, Object> act = memberAct(st, s.userId(), required(c, "activity_id"));
            String status = c.get("status", ""), filter = c.get("filter", "");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> holder : list(act.get("points"))) {
                Map<String, Object> customer = customer(st, holder.get("customer_id"));
                long exchanged = 0;
                for (Map<String, Object> exchange : list(act.get("exchanges"))) {
                    exchanged += num(exchange.get("status")) == 1 && holder.get("customer_id").equals(exchange.get("customer_id")) ? 1 : 0;
                }
                // status 1: those who exchanged, 0: those who did not yet; filter: a part of the nickname or mobile
                if ((status.isEmpty() || status.equals(exchanged > 0 ? "1" : "0"))
                        && (filter.isEmpty() || str(customer.get("nickname")).contains(filter) || str(customer.get("mobile")).contains(filter))) {
                    out.add(m("customer_id", customer.get("customer_id"), "nickname", customer.get("nickname"),
                            "avatar", customer.get("avatar"), "gender", customer.get("gender"),
                            "total_pt", num(holder.get("pt")) + exchanged * num(act.get("exchange_pt")),
                            "exchange_num", exchanged, "cur_pt", num(holder.get("pt"))));
                }
            }
            return m("records", slice(out, c.getInt("start", 0), c.getInt("end", out.size())));
        });
        server.route("/mchnt/member/exchange/list", (c, st) -> {
            Session s = st.session(c);
            Map<String, Object> act = memberAct(st, s.userId(), required(c, "activity_id"));
            // the exchanges made, the last first
            List<Map<String, Object>> done = new ArrayList<>();
            for (Map<String, Object> exchange : list(act.get("exchanges"))) {
                if (num(exchange.get("status")) == 1) {
                    done.add(exchange);
                }
            }
            done.sort(Comparator.comparing((Map<String, Object> e) -> str(e.get("redeem_time"))).reversed());
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> exchange : page(done, c.getInt("page", 0), c.getInt("pagesize", 0))) {
                Map<String, Object> customer = customer(st, exchange.get("customer_id"));
                out.add(m("customer_id", customer.get("customer_id"), "nickname", customer.get("nickname"),
                        "avatar", customer.get("avatar"), "gender", customer.get("gender"), "goods_name", act.get("goods_name"),
                        "sku_id", exchange.get("sku_id"), "code", exchange.get("code"), "txdtm", exchange.get("redeem_time")));
            }
            return m("customers", out);
        });
        server.route("/mchnt/member/exchange/redeem", (c, st) -> {
            Session s = st.session(c);
            Map<String, Object> act = memberAct(st, s.userId(), required(c, "activity_id"));
            for (Map<String, Object> exchange : list(act.get("exchanges"))) {
                if (required(c, "code").equals(exchange.get("code")) && num(exchange.get("status")) == 0) {
                    exchange.put("status", 1L);
                    exchange.put("redeem_time", now());
                    for (Map<String, Object> holder : list(act.get("points"))) {
                        if (holder.get("customer_id").equals(exchange.get("customer_id"))) {
                            holder.put("pt", Math.max(0, num(holder.get("pt")) - num(act.get("exchange_pt"))));
                        }
                    }
                    return m("goods_name", act.get("goods_name"));
                }
            }
            throw bad("This exchange code is not valid or was used");
        });
        server.route("/mchnt/member/actv/create", (c, st) -> {
            Session s = st.session(c);
            for (Map<String, Object> act : st.rows("member_actvs", "userid", s.userId())) {
                if (num(act.get("status")) == 1 && time(str(act.get("expire_time"))).isAfter(LocalDateTime.now())) {
                    throw bad("A points activity runs already");
                }
            }
            Map<String, Object> act = m("id", st.nextId("p"), "userid", s.userId(), "type", 1L, "status", 1L,
                    "start_time", required(c, "start_time"), "expire_time", required(c, "expire_time"),
                    "goods_name", required(c, "goods_name"), "goods_amt", num(required(c, "goods_amt")),
                    "exchange_pt", num(required(c, "exchange_pt")), "obtain_amt", num(required(c, "obtain_amt")),
                    "obtain_limit", c.get("obtain_limit", "1"), "points", new ArrayList<>(), "exchanges", new ArrayList<>());
            st.table("member_actvs").add(act);
            return m("id", act.get("id"));
        });
        server.route("/mchnt/member/actv/update", (c, st) -> {
            Map<String, Object> act = memberAct(st, st.session(c).userId(), required(c, "id"));
            for (String name : new String[]{"obtain_amt", "goods_amt"}) {
                if (num(required(c, name)) <= 0) {
                    throw bad("Please fill in " + name);
                }
                act.put(name, num(c.get(name)));
            }
            act.put("goods_name", required(c, "goods_name"));
            act.put("expire_time", required(c, "expire_time"));
            copy(c, act, "obtain_limit");
            return null;
        });
        server.route("/mchnt/member/actv/extend", (c, st) -> {
            Map<String, Object> act = memberAct(st, st.session(c).userId(), required(c, "id"));
            act.put("expire_time", time(str(act.get("expire_time"))).plusDays(num(required(c, "days"))).format(DATE_TIME));
            return m("expire_time", act.get("expire_time"));
        });
        server.route("/mchnt/member/actv/stop", (c, st) -> {
            Map<String, Object> act = memberAct(st, st.session(c).userId(), required(c, "id"));
            String stop = c.get("stop_date", LocalDate.now().toString());
            act.put("expire_time", time(stop.substring(0, 10)).withHour(23).withMinute(59).withSecond(59).format(DATE_TIME));
            act.put("status", 2L);
            act.put("notify_msg", c.get("notify_msg", ""));
            return m("id", act.get("id"), "status", 2);
        });
        server.route("/mchnt/member/free_trial", (c, st) -> {
            Map<String, Object> shop = shop(st, st.session(c), c.get("shopid"));
            if (num(shop.get("service_status")) != 0 || shop.get("service_expire_time") != null) {
                throw bad("The free trial was used already");
            }
            shop.put("service_status", 2L);
            shop.put("service_expire_time", LocalDateTime.now().plusDays(TRIAL_DAYS).format(DATE_TIME));
            return m("expire_time", shop.get("service_expire_time"));
        });
        server.route("/mchnt/member/actv/list", (c, st) -> {
            Session s = st.session(c);
            int state = c.getInt("state", 0);
            List<Object> out = new ArrayList<>();
            List<Map<String, Object>> acts = st.rows("member_actvs", "userid", s.userId());
            for (Map<String, Object> act : acts) {
                Map<String, Object> entity = memberActEntity(c, st, s, act);
                if (state == 0 || num(entity.get("state")) == state) {
                    out.add(entity);
                }
            }
            return m("now", now(), "total_num", acts.size(),
                    "activities", slice(out, c.getInt("start", 0), c.getInt("start", 0) + c.getInt("len", out.size())));
        });
        server.route("/mchnt/member/card/create", (c, st) -> {
            Session s = st.session(c);
            String id = st.nextId("");
            st.table("member_cards").add(m("id", id, "userid", s.userId(), "card_type", (long) c.getInt("card_type", 0),
                    "bg_url", c.get("bg_url", ""), "auto_renew", (long) c.getInt("auto_renew", 0),
                    "execute_times", (long) c.getInt("execute_times", 0), "msg", c.get("msg", ""),
                    "title", required(c, "title"), "discount", (long) c.getInt("discount", 100)));
            return m("id", id);
        });
        server.route("/mchnt/member/card/update", (c, st) -> {
            Session s = st.session(c);
            Map<String, Object> card = st.row("member_cards", "id", required(c, "card_id"));
            if (card == null || !s.userId().equals(card.get("userid"))) {
                throw bad("No such card");
            }
            copy(c, card, "bg_url", "recruit_num", "shopid", "activity_id", "shopname", "rest_only");
            return null;
        });
        server.route("/mchnt/member/card/detail", (c, st) -> {
            Session s = st.session(c);
            Map<String, Object> state = serviceState(s.merchant);
            List<Map<String, Object>> acts = st.rows("member_actvs", "userid", s.userId());
            long status = num(state.get("status"));
            Map<String, Object> out = m("now", now(), "total_num", acts.size(), "max_expire_day", 365, "max_start_day", 30,
                    "mchnt_info", m("expire_time", state.get("expire_time"), "status", status == 2 ? "1" : status == 1 ? "2" : "0",
                            "free", TRIAL_DAYS, "free_left_warn", status == 2 && num(state.get("left_day")) <= 7 ? 1 : 0,
                            "free_left_day", state.get("left_day")));
            if (!acts.isEmpty()) {
                out.put("actv_info", memberActEntity(c, st, s, acts.get(acts.size() - 1)));
            }
            return out;
        });
        server.route("/mchnt/member/privilege/rule", (c, st) -> st.plain("privilege_rules"));
        server.route("/mchnt/member/privilege/create", (c, st) -> {
            Session s = st.session(c);
            if (privilege(st, s.userId()) != null && num(privilege(st, s.userId()).get("status")) == 1) {
                throw bad("A privilege runs already");
            }
            Map<String, Object> privilege = m("userid", s.userId(), "id", num(st.nextId("")), "content", required(c, "memo"),
                    "status", 1L);
            st.table("privileges").add(privilege);
            return m("id", privilege.get("id"));
        });
        server.route("/mchnt/member/privilege/modify", (c, st) -> {
            Map<String, Object> shop = shop(st, st.session(c), c.get("shopid"));
            Map<String, Object> privilege = need(st.row("privileges", "id", required(c, "id")), "privilege");
            if (!shop.get("userid").equals(privilege.get("userid"))) {
                throw bad("No such privilege");
            }
            privilege.put("content", c.get("memo", ""));
            return null;
        });
        // 1 runs, 3 stopped
        server.route("/mchnt/member/privilege/status", (c, st) -> {
            Map<String, Object> privilege = need(st.row("privileges", "id", required(c, "id")), "privilege");
            if (!st.session(c).userId().equals(privilege.get("userid"))) {
                throw bad("No such privilege");
            }
            privilege.put("status", (long) c.getInt("status", 3));
            return null;
        });
        server.route("/mchnt/member/privilege/detail", (c, st) -> {
            Map<String, Object> privilege = privilege(st, st.session(c).userId());
            return privilege == null ? m() : m("privilege", m("id", privilege.get("id"), "content", privilege.get("content"),
                    "promotion_url", material(c, privilege.get("id")),
                    "status", num(privilege.getOrDefault("status", 1L))));
        });
        server.route("/mchnt/member/realname/config", (c, st) -> {
            Session s = st.session(c);
            List<Map<String, Object>> all = members(st, s, null);
            int real = 0;
            for (Map<String, Object> member : all) {
                real += num(member.get("is_auth")) == 1 ? 1 : 0;
            }
            return m("status", num(s.merchant.get("realname")), "total_num", all.size(), "realname_num", real);
        });
        server.route("/mchnt/member/realname/desc", (c, st) -> st.table("realname_desc"));
        server.route("/mchnt/member/realname/switch", (c, st) -> {
            st.session(c).merchant.put("realname", (long) c.getInt("status", 0));
            return null;
        });
        server.route("/mchnt/member/sms/list", (c, st) -> {
            Session s = st.session(c);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> campaign : st.rows("sms_campaigns", "userid", s.userId())) {
                out.add(m("id", campaign.get("id"), "content", campaign.get("content"), "amount", campaign.get("amount"),
                        "status", campaign.get("status"), "create_time", campaign.get("create_time")));
            }
            Collections.reverse(out);
            return page(out, c.getInt("page", 0), c.getInt("pagesize", 0));
        });
        server.route("/mchnt/member/sms/create_info", (c, st) -> {
            Session s = st.session(c);
            int withMobile = 0;
            for (Map<String, Object> member : members(st, s, null)) {
                withMobile += str(member.get("mobile")).isEmpty() ? 0 : 1;
            }
            List<Object> templates = new ArrayList<>();
            for (Object template : st.plain("sms_templates")) {
                templates.add(str(template).replace("{shop}", str(s.merchant.get("shopname"))));
            }
            return m("price", num(st.value("sms_price")), "customer_num", withMobile, "templates", templates);
        });
        server.route("/mchnt/member/sms/order", (c, st) -> {
            Session s = st.session(c);
            int index = c.getInt("template_id", -1);
            List<?> templates = st.plain("sms_templates");
            if (index < 0 || index >= templates.size()) {
                throw bad("Please choose a message");
            }
            int count = c.getInt("mobile_num", 0);
            if (count <= 0) {
                throw bad("Please choose whom to send it to");
            }
            Map<String, Object> order = order(c, st, s, num(st.value("sms_price")) * count, null);
            st.table("sms_campaigns").add(m("userid", s.userId(), "id", (long) st.table("sms_campaigns").size() + 1,
                    "content", str(templates.get(index)).replace("{shop}", str(s.merchant.get("shopname"))),
                    "amount", (long) count, "status", 0L, "create_time", now(), "order_id", order.get("order_id"),
                    "mobiles", c.get("mobiles", "")));
            return order;
        });
    }

    /* ---------------------------------------------------------------- member notices */

    /** A member is active when they paid in the last 30 days. */
    static boolean active(Map<String, Object> member) {
        String last = str(member.get("last_txdtm"));
        return !last.isEmpty() && time(last).isAfter(LocalDateTime.now().minusDays(30));
    }

    /** A notice runs from its start day to the end of its expire day; it may be deleted (state 1) until it has ended. */
    static int noticeState(Map<String, Object> notice) {
        return str(notice.get("expire_time")).substring(0, 10).compareTo(LocalDate.now().toString()) >= 0 ? 1 : 2;
    }

    /**
     * A notice with what it did: the members who had joined before it ended received it, and the
     * trades that they paid while it ran.
     */
    static Map<String, Object> noticeEntity(ServerState st, Session s, Map<String, Object> notice,
                                            Set<Object> reached, Set<Object> payers) {
        String from = str(notice.get("start_time")).substring(0, 10) + " 00:00:00";
        String to = str(notice.get("expire_time")).substring(0, 10) + " 23:59:59";
        Set<Object> members = new HashSet<>(), paid = new HashSet<>();
        for (Map<String, Object> member : members(st, s, null)) {
            if (str(member.get("ctime")).compareTo(to) <= 0) {
                members.add(member.get("customer_id"));
            }
        }
        int trades = 0;
        for (Map<String, Object> trade : paidTrades(st, s, null, null, from, to, null)) {
            if (members.contains(trade.get("customer_id"))) {
                trades++;
                paid.add(trade.get("customer_id"));
            }
        }
        reached.addAll(members);
        payers.addAll(paid);
        return m("id", notice.get("id"), "title", notice.get("title"), "content", notice.get("content"),
                "create_time", notice.get("create_time"), "start_time", from.substring(0, 10), "expire_time", to.substring(0, 10),
                "member_count", members.size(), "trade_count", trades, "pay_count", paid.size(), "state", noticeState(notice));
    }

    /**
     * A coupon notice with what it did: it runs (1) until it is closed or its coupons' days are
     * over; the members who paid while it ran came back, and what they paid is its consume.
     */
    static Map<String, Object> notifyCouponEntity(ServerState st, Session s, Map<String, Object> notify) {
        String from = str(notify.get("create_time"));
        String over = time(from).plusDays(num(notify.get("valid_days"))).format(DATE_TIME);
        String to = notify.get("end_time") != null ? str(notify.get("end_time")) : over.compareTo(now()) < 0 ? over : now();
        Set<Object> members = new HashSet<>(), back = new HashSet<>();
        for (Map<String, Object> member : members(st, s, null)) {
            members.add(member.get("customer_id"));
        }
        long consume = 0;
        for (Map<String, Object> trade : paidTrades(st, s, null, null, from, to, null)) {
            if (members.contains(trade.get("customer_id"))) {
                back.add(trade.get("customer_id"));
                consume += num(trade.get("txamt"));
            }
        }
        boolean running = num(notify.get("status")) == 1 && over.compareTo(now()) > 0;
        return m("id", notify.get("id"), "title", notify.get("title"), "content", notify.get("content"),
                "coupon_amt", notify.get("coupon_amt"), "use_condition", notify.get("use_condition"),
                "valid_days", notify.get("valid_days"), "member_count", notify.get("member_count"),
                "used_count", num(notify.get("used_count")), "consume_amt", consume, "return_member_count", back.size(),
                "create_time", from, "status", running ? 1 : 2);
    }

    static void notices(ApiServer server) {
        server.route("/mchnt/member/notify/summary", (c, st) -> {
            Session s = st.session(c);
            List<Map<String, Object>> all = members(st, s, null);
            int active = 0;
            for (Map<String, Object> member : all) {
                active += active(member) ? 1 : 0;
            }
            int running = 0, sales = 0, coupons = 0;
            for (Map<String, Object> notice : st.rows("shop_notices", "userid", s.userId())) {
                running += noticeState(notice) == 1 ? 1 : 0;
            }
            for (Map<String, Object> coupon : st.rows("coupons", "userid", s.userId())) {
                coupons += "running".equals(couponState(coupon)) ? 1 : 0;
            }
            for (Map<String, Object> sale : st.rows("special_sales", "userid", s.userId())) {
                sales += num(sale.get("status")) == 1 && time(str(sale.get("end_time"))).isAfter(LocalDateTime.now()) ? 1 : 0;
            }
            List<Object> types = new ArrayList<>();
            Map<String, Object> permissions = st.settings("permissions");
            if (num(permissions.get("shop_notice")) == 1) {
                types.add(m("type", "shop_notice", "icon", "", "title", "Shop notice", "url", "",
                        "desc", running > 0 ? "A notice runs now" : "Tell your members what is new"));
            }
            if (num(permissions.get("coupon")) == 1) {
                types.add(m("type", "coupon", "icon", "", "title", "Coupon notice", "url", "",
                        "desc", coupons > 0 ? coupons + " coupon activities run now" : "Send your members coupons"));
            }
            if (num(permissions.get("sales")) == 1) {
                types.add(m("type", "special_sale", "icon", "", "title", "Special sale", "url", "",
                        "desc", sales > 0 ? sales + " special sales run now" : "Sell a few goods at a special price"));
            }
            boolean trial = num(serviceState(s.merchant).get("status")) == 2;
            return m("total_num", all.size(), "active_num", active,
                    "inactive_desc", (all.size() - active) + " members have not paid for 30 days: a notice brings them back",
                    "free_tips", trial ? "During the free trial, member notices cost nothing" : "", "types", types);
        });
        server.route("/mchnt/member/notice/list", (c, st) -> {
            Session s = st.session(c);
            List<Map<String, Object>> notices = st.rows("shop_notices", "userid", s.userId());
            notices.sort(Comparator.comparing((Map<String, Object> n) -> str(n.get("create_time"))).reversed());
            Set<Object> reached = new HashSet<>(), payers = new HashSet<>();
            List<Object> out = new ArrayList<>();
            String runningUntil = null;
            for (Map<String, Object> notice : notices) {
                out.add(noticeEntity(st, s, notice, reached, payers));
                if (noticeState(notice) == 1) {
                    runningUntil = str(notice.get("expire_time")).substring(0, 10);
                }
            }
            return m("member_count", reached.size(), "pay_count", payers.size(), "can_create", runningUntil == null,
                    "create_tip", runningUntil == null ? "" : "One notice runs at a time; the current one runs until " + runningUntil,
                    "notices", page(out, c.getInt("page", 0), c.getInt("pagesize", 0)));
        });
        server.route("/mchnt/member/notice/delete", (c, st) -> {
            Map<String, Object> notice = ownRow(st, st.session(c), "shop_notices", "id", required(c, "id"));
            if (noticeState(notice) != 1) {
                throw bad("An ended notice can not be deleted");
            }
            st.table("shop_notices").remove(notice);
            return null;
        });
        server.route("/mchnt/member/notice/rule", (c, st) -> m("rule_descr", st.plain("notice_rules")));
        server.route("/mchnt/member/notice/create", (c, st) -> {
            Session s = st.session(c);
            String content = required(c, "content");
            LocalDateTime start = time(required(c, "start_time")), end = time(required(c, "expire_time"));
            for (Map<String, Object> notice : st.rows("shop_notices", "userid", s.userId())) {
                if (noticeState(notice) == 1) {
                    throw bad("One notice runs at a time");
                }
            }
            if (end.isBefore(start) || ChronoUnit.DAYS.between(start, end) >= 90) {
                throw bad("A notice runs for 90 days at most");
            }
            st.table("shop_notices").add(m("id", st.nextId("n"), "userid", s.userId(), "title", "Shop notice",
                    "content", content, "create_time", now(), "start_time", start.format(DATE_TIME),
                    "expire_time", end.format(DATE_TIME)));
            return null;
        });
        // what a member sees of a notice of the type, step by step
        server.route("/mchnt/member/notify/preview", (c, st) -> {
            String shop = str(st.session(c).merchant.get("shopname"));
            List<String> steps;
            if ("coupon".equals(c.get("type"))) {
                steps = Arrays.asList("Members get a message from " + shop, "They open the coupon in it", "They spend it at the shop");
            } else if ("shop_notice".equals(c.get("type"))) {
                steps = Arrays.asList("Members pay at " + shop, "The notice shows on their receipt");
            } else {
                throw bad("No such notice type");
            }
            List<Object> out = new ArrayList<>();
            for (String step : steps) {
                out.add(m("title", step, "img_url", ""));
            }
            return m("preview", out);
        });
        server.route("/mchnt/member/notify/coupon/list", (c, st) -> {
            Session s = st.session(c);
            List<Map<String, Object>> sent = st.rows("notify_coupons", "userid", s.userId());
            sent.sort(Comparator.comparing((Map<String, Object> n) -> str(n.get("create_time"))).reversed());
            List<Object> out = new ArrayList<>();
            long coupons = 0, consume = 0;
            for (Map<String, Object> notify : sent) {
                Map<String, Object> entity = notifyCouponEntity(st, s, notify);
                coupons += num(entity.get("member_count"));
                consume += num(entity.get("consume_amt"));
                out.add(entity);
            }
            return m("total_coupon_count", coupons, "total_consume_amt", consume,
                    "coupons", page(out, c.getInt("page", 0), c.getInt("pagesize", 0)));
        });
        server.route("/mchnt/member/notify/coupon/detail", (c, st) -> {
            Session s = st.session(c);
            return notifyCouponEntity(st, s, ownRow(st, s, "notify_coupons", "id", required(c, "id")));
        });
        server.route("/mchnt/member/notify/coupon/create", (c, st) -> {
            Session s = st.session(c);
            for (Map<String, Object> notify : st.rows("notify_coupons", "userid", s.userId())) {
                if (num(notifyCouponEntity(st, s, notify).get("status")) == 1) {
                    throw bad("One coupon notice runs at a time");
                }
            }
            long amount = num(required(c, "coupon_amt")), condition = num(c.get("use_condition"));
            if (amount <= 0 || condition <= amount || c.getInt("valid_days", 0) <= 0) {
                throw bad("Please check the coupon's amount, its use condition and its days");
            }
            st.table("notify_coupons").add(m("id", st.nextId("nc"), "userid", s.userId(), "title", required(c, "title"),
                    "content", required(c, "content"), "coupon_amt", amount, "use_condition", condition,
                    "valid_days", (long) c.getInt("valid_days", 0), "member_count", (long) members(st, s, null).size(),
                    "create_time", now(), "status", 1L));
            return null;
        });
        server.route("/mchnt/member/notify/coupon/close", (c, st) -> {
            Session s = st.session(c);
            Map<String, Object> notify = ownRow(st, s, "notify_coupons", "id", required(c, "id"));
            if (num(notifyCouponEntity(st, s, notify).get("status")) != 1) {
                throw bad("This coupon notice has ended");
            }
            notify.put("status", 2L);
            notify.put("end_time", now());
            return null;
        });
    }

    /* ---------------------------------------------------------------- the member service that merchants buy */

    static void memberService(ApiServer server) {
        // the member card's levels (its prices): the one that the paid service runs at, and those above it
        server.route("/mchnt/member/service/info", (c, st) -> {
            Session s = st.session(c);
            Map<String, Object> goods = serviceGoods(st, null);
            Map<String, Object> state = serviceState(s.merchant);
            String level = num(state.get("status")) == 1 && num(state.get("overdue")) == 0
                    ? str(s.merchant.get("service_level")) : "";
            List<Object> services = new ArrayList<>();
            for (Map<String, Object> service : list(goods.get("services"))) {
                services.add(m("title", service.get("title"), "icon_url", service.get("icon"), "info_url", ""));
            }
            Map<String, Object> current = m("code", goods.get("code"), "name", goods.get("name"), "logo_url", goods.get("logo_url"),
                    "expire_time", str(s.merchant.get("service_expire_time")));
            List<Object> up = new ArrayList<>();
            for (Map<String, Object> price : list(goods.get("price"))) {
                if (level.isEmpty() || str(price.get("code")).compareTo(level) > 0) {
                    up.add(m("color", goods.get("color"), "logo_url", goods.get("logo_url"), "pg_name", price.get("goods_name"),
                            "services", services));
                } else if (price.get("code").equals(level)) {
                    current.put("code", level);
                    current.put("name", price.get("goods_name"));
                }
            }
            return m("payinfo", current, "up_goods", up);
        });
        server.route("/mchnt/member/service/old_info", (c, st) -> {
            st.session(c);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> goods : st.table("member_services")) {
                List<Object> prices = new ArrayList<>(), services = new ArrayList<>();
                for (Map<String, Object> price : list(goods.get("price"))) {
                    prices.add(m("code", price.get("code"), "goods_name", price.get("goods_name"), "desc", "",
                            "note", "", "amt", price.get("amt"), "alidity", m("key", price.get("days"), "unit", "day")));
                }
                for (Map<String, Object> service : list(goods.get("services"))) {
                    services.add(m("title", service.get("title"), "desc", service.get("content")));
                }
                out.add(m("code", goods.get("code"), "name", goods.get("name"), "desc", "", "price", prices, "services", services));
            }
            return m("goods", out);
        });
        server.route("/mchnt/member/service/list", (c, st) -> {
            st.session(c);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> goods : st.table("member_services")) {
                List<Object> prices = new ArrayList<>();
                for (Map<String, Object> price : list(goods.get("price"))) {
                    prices.add(m("code", price.get("code"), "amt", price.get("amt")));
                }
                out.add(m("code", goods.get("code"), "services", goods.get("services"), "price", prices));
            }
            return m("goods", out);
        });
        server.route("/mchnt/member/service/choose", (c, st) -> {
            Session s = st.session(c);
            Map<String, Object> goods = serviceGoods(st, c.get("goods_code"));
            Map<String, Object> price = servicePrice(goods, required(c, "price_code"));
            LocalDateTime from = LocalDateTime.now();
            String expire = str(s.merchant.get("service_expire_time"));
            if (!expire.isEmpty() && time(expire).isAfter(from)) {
                from = time(expire);
            }
            List<Object> services = new ArrayList<>();
            for (Map<String, Object> service : list(goods.get("services"))) {
                services.add(m("title", service.get("title"), "icon_url", service.get("icon"), "info_url", ""));
            }
            return m("txamt", price.get("amt"), "promo_amt", 0, "expire_time", from.plusDays(num(price.get("days"))).format(DATE_TIME),
                    "goods_info", m("code", goods.get("code"), "logo_url", goods.get("logo_url"), "color", goods.get("color"),
                            "pg_name", goods.get("pg_name"), "price", m("code", price.get("code"),
                                    "goods_name", price.get("goods_name"), "amt", price.get("amt")), "services", services));
        });
        server.route("/mchnt/member/service/promo_code", (c, st) -> {
            st.session(c);
            servicePrice(serviceGoods(st, c.get("goods_code")), required(c, "price_code"));
            return m("amt", promo(st, required(c, "promo_code")));
        });
        server.route("/mchnt/member/service/old_promo_code", (c, st) -> {
            st.session(c);
            servicePrice(serviceGoods(st, c.get("goods_code")), required(c, "price_code"));
            return m("amt", promo(st, required(c, "promo_code")));
        });
        server.route("/mchnt/member/service/order", (c, st) -> {
            Map<String, Object> price = servicePrice(serviceGoods(st, c.get("goods_code")), required(c, "price_code"));
            return order(c, st, st.session(c), num(price.get("amt")), price);
        });
        server.route("/mchnt/member/service/old_order", (c, st) -> {
            Map<String, Object> price = servicePrice(serviceGoods(st, c.get("goods_code")), required(c, "price_code"));
            return order(c, st, st.session(c), num(price.get("amt")) - promo(st, c.get("promo_code")), price);
        });
        server.route("/mchnt/member/service/open", (c, st) -> {
            Session s = st.session(c);
            shop(st, s, c.get("shopid"));
            Map<String, Object> goods = serviceGoods(st, c.get("goods_code"));
            Map<String, Object> price = list(goods.get("price")).get(0);
            return m("order_id", order(c, st, s, num(price.get("amt")), price).get("order_id"), "status", 0);
        });
        // the platform's pay page of an order: the payer pays there ("pay"), and the page hands the app its result link
        server.route("/pay/order", (c, st) -> {
            String id = required(c, "id");
            Map<String, Object> order = need(st.row("member_orders", "order_id", id), "order");
            if (c.get("pay") != null) {
                st.merchantPays(id);
            }
            return m("result_url", "nearmcht://pay-result?respcd=" + (num(order.get("status")) == 1 ? "0000" : "1143") + "&syssn=" + id);
        });
        server.route("/mchnt/member/service/order_status", (c, st) -> {
            Session s = st.session(c);
            Map<String, Object> order = need(st.row("member_orders", "order_id", required(c, "order_id")), "order");
            return m("status", s.userId().equals(order.get("userid")) ? num(order.get("status")) : 0);
        });
        server.route("/mchnt/member/service/query", (c, st) -> {
            st.session(c);
            Map<String, Object> order = need(st.row("member_orders", "order_id", required(c, "order_id")), "order");
            if (num(order.get("status")) != 1) {
                throw new Failure("1143", "The order is not paid yet");
            }
            return m("order_id", order.get("order_id"), "status", num(order.get("status")));
        });
        server.route("/mchnt/member/service/history", (c, st) -> {
            Session s = st.session(c);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> order : st.rows("member_orders", "userid", shop(st, s, c.get("shopid")).get("userid"))) {
                if (num(order.get("status")) == 1 && order.get("days") != null) {
                    out.add(m("goods_name", order.get("goods_name"), "txamt", order.get("txamt"),
                            "create_time", order.get("create_time"), "expire_time", order.get("expire_time")));
                }
            }
            Collections.reverse(out);
            return m("records", page(out, c.getInt("page", 0), c.getInt("pagesize", 0)));
        });
    }

    /* ---------------------------------------------------------------- coupons */

    /** running, waiting (not started), ended or closed. */
    static String couponState(Map<String, Object> coupon) {
        if (num(coupon.get("status")) == 2) {
            return "closed";
        }
        LocalDateTime now = LocalDateTime.now();
        if (time(str(coupon.get("expire_time"))).isBefore(now)) {
            return "ended";
        }
        return time(str(coupon.get("start_time"))).isAfter(now) ? "waiting" : "running";
    }

    static Map<String, Object> couponItem(Call c, Map<String, Object> coupon) {
        int used = 0;
        for (Map<String, Object> got : list(coupon.get("customers"))) {
            used += num(got.get("used")) == 1 ? 1 : 0;
        }
        int obtained = list(coupon.get("customers")).size();
        return m("id", coupon.get("id"), "title", coupon.get("title"), "type", coupon.get("type"),
                "use_num", used, "obtain_num", obtained, "award_num", obtained,
                "coupon_amt_min", str(coupon.get("amt_min")), "coupon_amt_max", str(coupon.get("amt_max")),
                "total_amt", str(coupon.get("total_amt")), "num", coupon.get("num"),
                "use_limit_amt", str(coupon.get("use_limit_amt")), "obtain_limit_amt", str(coupon.get("obtain_limit_amt")),
                "coupon_expire_days", num(coupon.get("coupon_expire_days")),
                "start_time", coupon.get("start_time"), "expire_time", coupon.get("expire_time"),
                "promotion_url", material(c, coupon.get("id")), "big_create", 0,
                "state", "running".equals(couponState(coupon)) || "waiting".equals(couponState(coupon)) ? 1 : 2);
    }

    static Map<String, Object> couponOf(ServerState st, Session s, String id) {
        Map<String, Object> coupon = st.row("coupons", "id", id);
        if (coupon == null || !shopIds(st, s, null).contains(str(coupon.get("userid")))) {
            throw bad("No such activity");
        }
        return coupon;
    }

    static void coupons(ApiServer server) {
        // an activity's material: a poster of its shop's pay code, which customers scan to pay and take part
        server.route("/promotion/material", (c, st) -> {
            String id = required(c, "id");
            Map<String, Object> activity = st.row("coupons", "id", id);
            activity = activity != null ? activity : st.row("member_actvs", "id", id);
            activity = activity != null ? activity : st.row("privileges", "id", id);
            com.google.zxing.common.BitMatrix code;
            // In this stub the poster is only the shop's pay code, drawn in black and white at 480
            // by 480 onto an orange 720 by 1080 picture at offset (120, 300). The activity's own
            // title or terms are not on it.
            try {
                code = new com.google.zxing.qrcode.QRCodeWriter().encode(payCode(st.merchantById(str(need(activity, "activity")
                        .get("userid"))), null), com.google.zxing.BarcodeFormat.QR_CODE, 480, 480);
            } catch (com.google.zxing.WriterException e) {
                throw new IllegalStateException(e);
            }
            java.awt.image.BufferedImage poster = new java.awt.image.BufferedImage(720, 1080, java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 720; x++) {
                for (int y = 0; y < 1080; y++) {
                    boolean inCode = x >= 120 && x < 600 && y >= 300 && y < 780;
                    poster.setRGB(x, y, !inCode ? 0xf26522 : code.get(x - 120, y - 300) ? 0x000000 : 0xffffff);
                }
            }
            return png(poster);
        });
        server.route("/mchnt/coupon/create", (c, st) -> {
            Session s = st.session(c);
            long min = num(required(c, "amt_min")), max = num(c.get("amt_max", str(min))), total = num(required(c, "total_amt"));
            if (min <= 0 || max < min || total < max) {
                throw bad("Please check the amounts of the coupon");
            }
            String start = c.get("start_time", LocalDate.now().toString()), end = required(c, "expire_time");
            if (!time(end).isAfter(time(start))) {
                throw bad("The activity must end after it starts");
            }
            String id = st.nextId("a");
            st.table("coupons").add(m("id", id, "userid", s.userId(), "title", required(c, "title"),
                    "type", num(c.get("type", "20")), "total_amt", total, "amt_min", min, "amt_max", max,
                    "obtain_limit_amt", num(c.get("obtain_limit_amt")), "use_limit_amt", num(c.get("use_limit_amt")),
                    "coupon_expire_days", num(c.get("coupon_expire_days")), "effect_offset", num(c.get("effect_offset")),
                    "num", total / ((min + max) / 2), "start_time", time(start).format(DATE_TIME),
                    "expire_time", time(end).format(DATE_TIME), "status", 1L, "customers", new ArrayList<>()));
            return m("id", id, "promotion_url", material(c, id));
        });
        server.route("/mchnt/coupon/close", (c, st) -> {
            Map<String, Object> coupon = couponOf(st, st.session(c), required(c, "id"));
            coupon.put("status", 2L);
            return m("id", coupon.get("id"), "status", "2");
        });
        server.route("/mchnt/coupon/list", (c, st) -> {
            Session s = st.session(c);
            int state = c.getInt("state", 0);
            List<Object> out = new ArrayList<>();
            int running = 0, sponsor = 0, share = 0;
            for (Map<String, Object> coupon : st.rows("coupons", "userid", s.userId())) {
                Map<String, Object> item = couponItem(c, coupon);
                if (num(item.get("state")) == 1) {
                    running++;
                    sponsor += num(coupon.get("type")) == 20 ? 1 : 0;
                    share += num(coupon.get("type")) == 20 ? 0 : 1;
                }
                if (state == 0 || num(item.get("state")) == state) {
                    out.add(item);
                }
            }
            Collections.reverse(out);
            Map<String, Object> service = serviceState(s.merchant);
            return m("left_warn_day", service.get("left_day"), "now", now(), "act_num", running,
                    "sponsor_act_num", sponsor, "share_act_num", share,
                    "activities", page(out, c.getInt("page", 0), c.getInt("pagesize", 0)));
        });
        server.route("/mchnt/coupon/detail", (c, st) ->
                m("now", now(), "activity", couponItem(c, couponOf(st, st.session(c), required(c, "id")))));
        server.route("/mchnt/coupon/customers", (c, st) -> {
            Map<String, Object> coupon = couponOf(st, st.session(c), required(c, "id"));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> got : list(coupon.get("customers"))) {
                Map<String, Object> customer = customer(st, got.get("customer_id"));
                out.add(m("customer_id", customer.get("customer_id"), "nickname", customer.get("nickname"),
                        "avatar", customer.get("avatar"), "obtain_time", got.get("obtain_time")));
            }
            return m("total", out.size(), "customers", page(out, c.getInt("page", 0), c.getInt("pagesize", 0)));
        });
        server.route("/mchnt/coupon/template", (c, st) -> {
            Session s = st.session(c);
            Map<String, Object> coupon = couponOf(st, s, required(c, "id"));
            String amount = coupon.get("amt_min").equals(coupon.get("amt_max")) ? yuan(num(coupon.get("amt_min")))
                    : yuan(num(coupon.get("amt_min"))) + "-" + yuan(num(coupon.get("amt_max")));
            return m("title", s.merchant.get("shopname") + " sends you a coupon",
                    "img_url", "", "content", "\"" + coupon.get("title") + "\": a coupon of " + amount
                            + (c.getInt("is_checked", 0) == 1 ? " for members" : "") + ", until "
                            + str(coupon.get("expire_time")).substring(0, 10));
        });
    }

    /* ---------------------------------------------------------------- goods */

    static Map<String, Object> ownRow(ServerState st, Session s, String table, String key, String id) {
        Map<String, Object> row = st.row(table, key, id);
        if (row == null || !s.userId().equals(row.get("userid"))) {
            throw bad("No such " + table.replace('_', ' '));
        }
        return row;
    }

    @SuppressWarnings("unchecked")
    static List<String> texts(String json) {
        return json == null ? new ArrayList<>() : (List<String>) new Gson().fromJson(json, new TypeToken<List<String>>() { }.getType());
    }

    /** A JSON list that a call carries (as its text), kept as it came; none is an empty list. */
    static com.google.gson.JsonElement jsonList(String json) {
        return json == null ? new com.google.gson.JsonArray() : com.google.gson.JsonParser.parseString(json);
    }

    static void goods(ApiServer server) {
        server.route("/goods/v1/cate/list", (c, st) -> {
            Session s = st.session(c);
            List<Map<String, Object>> cates = st.rows("goods_cates", "userid", s.userId());
            cates.sort(Comparator.comparingLong(cate -> num(cate.get("sort"))));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> cate : cates) {
                out.add(m("cate_id", cate.get("cate_id"), "name", cate.get("name"), "icon", cate.get("icon"),
                        "status", num(cate.get("status")), "goods_count", st.rows("goods", "cate_id", cate.get("cate_id")).size()));
            }
            return m("cates", out);
        });
        server.route("/goods/v1/cate/add", (c, st) -> {
            Session s = st.session(c);
            String name = required(c, "name");
            for (Map<String, Object> cate : st.rows("goods_cates", "userid", s.userId())) {
                if (name.equals(cate.get("name"))) {
                    throw bad("A category of this name exists");
                }
            }
            String id = st.nextId("g");
            st.table("goods_cates").add(m("cate_id", id, "userid", s.userId(), "name", name, "icon", c.get("icon", ""),
                    "status", num(c.get("status", "1")), "sort", (long) st.rows("goods_cates", "userid", s.userId()).size() + 1));
            return m("cate_id", id);
        });
        server.route("/goods/v1/cate/update", (c, st) -> {
            Map<String, Object> cate = ownRow(st, st.session(c), "goods_cates", "cate_id", required(c, "cate_id"));
            copy(c, cate, "name", "icon");
            if (c.get("sort") != null) {
                cate.put("sort", num(c.get("sort")));
            }
            return null;
        });
        server.route("/goods/v1/cate/status", (c, st) -> {
            ownRow(st, st.session(c), "goods_cates", "cate_id", required(c, "cate_id")).put("status", num(required(c, "status")));
            return null;
        });
        server.route("/goods/v1/cate/sort", (c, st) -> {
            Session s = st.session(c);
            List<String> ids = texts(c.get("cates"));
            for (int i = 0; i < ids.size(); i++) {
                ownRow(st, s, "goods_cates", "cate_id", ids.get(i)).put("sort", (long) i + 1);
            }
            return null;
        });
        server.route("/goods/v1/goods/list", (c, st) -> {
            Session s = st.session(c);
            List<Map<String, Object>> goods = c.get("cate_id", "").isEmpty() ? st.rows("goods", "userid", s.userId())
                    : st.rows("goods", "cate_id", c.get("cate_id"));
            goods.sort(Comparator.comparingLong(g -> num(g.get("sort"))));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> g : goods) {
                if (s.userId().equals(g.get("userid"))) {
                    out.add(m("goods_id", g.get("goods_id"), "cate_id", g.get("cate_id"), "name", g.get("name"),
                            "img", g.get("img"), "price", num(g.get("price")), "descr", g.get("descr"),
                            "status", num(g.get("status")), "unit", g.get("unit"), "specs", g.get("specs"), "attrs", g.get("attrs")));
                }
            }
            return m("list", out);
        });
        server.route("/goods/v1/goods/add", (c, st) -> {
            Session s = st.session(c);
            ownRow(st, s, "goods_cates", "cate_id", required(c, "cate_id"));
            if (num(c.get("price")) <= 0) {
                throw bad("Please enter the price");
            }
            String id = st.nextId("gd");
            st.table("goods").add(m("goods_id", id, "userid", s.userId(), "cate_id", c.get("cate_id"), "name", required(c, "name"),
                    "img", c.get("img", ""), "descr", c.get("descr", ""), "price", num(c.get("price")), "status", 1L,
                    "sort", (long) st.rows("goods", "cate_id", c.get("cate_id")).size() + 1, "unit", "",
                    "specs", jsonList(c.get("specs")), "attrs", jsonList(c.get("attrs"))));
            return m("goods_id", id);
        });
        server.route("/goods/v1/goods/update", (c, st) -> {
            Session s = st.session(c);
            Map<String, Object> g = ownRow(st, s, "goods", "goods_id", required(c, "goods_id"));
            if (c.get("cate_id") != null) {
                ownRow(st, s, "goods_cates", "cate_id", c.get("cate_id"));
            }
            copy(c, g, "cate_id", "name", "img", "descr");
            if (c.get("price") != null) {
                g.put("price", num(c.get("price")));
            }
            // the specifications and attributes sent replace the goods' own
            g.put("specs", jsonList(c.get("specs")));
            g.put("attrs", jsonList(c.get("attrs")));
            return null;
        });
        server.route("/goods/v1/goods/status", (c, st) -> {
            ownRow(st, st.session(c), "goods", "goods_id", required(c, "goods_id")).put("status", num(required(c, "status")));
            return null;
        });
        server.route("/goods/v1/goods/sort", (c, st) -> {
            Session s = st.session(c);
            List<String> ids = texts(c.get("goods"));
            for (int i = 0; i < ids.size(); i++) {
                ownRow(st, s, "goods", "goods_id", ids.get(i)).put("sort", (long) i + 1);
            }
            return null;
        });
        server.route("/goods/v1/goods/delete", (c, st) -> {
            st.table("goods").remove(ownRow(st, st.session(c), "goods", "goods_id", required(c, "goods_id")));
            return null;
        });

        /* take-out dishes (prices in cents, listed in yuan) and their sales at a price for some days */
        server.route("/goods/v1/food/list", (c, st) -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> food : st.rows("foods", "userid", st.session(c).userId())) {
                out.add(m("id", food.get("id"), "title", food.get("title"), "head_image", food.get("head_image"),
                        "price", yuan(num(food.get("price"))), "descr", food.get("descr"), "images", food.get("images")));
            }
            return m("goods", page(out, c.getInt("page", 0), c.getInt("pagesize", 0)));
        });
        server.route("/goods/v1/food/save", (c, st) -> {
            Session s = st.session(c);
            String title = required(c, "title");
            if (num(c.get("price")) <= 0) {
                throw bad("Please enter the price");
            }
            Map<String, Object> food = c.get("food_id", "").isEmpty() ? null : ownRow(st, s, "foods", "id", c.get("food_id"));
            if (food == null) {
                food = m("id", num(st.nextId("")), "userid", s.userId());
                st.table("foods").add(food);
            }
            String images = c.get("images", "");
            food.put("title", title);
            food.put("price", num(c.get("price")));
            food.put("descr", c.get("descr", ""));
            food.put("images", images);
            food.put("head_image", images.split(",")[0]);
            return null;
        });
        server.route("/goods/v1/food/delete", (c, st) -> {
            Map<String, Object> food = ownRow(st, st.session(c), "foods", "id", required(c, "food_id"));
            st.table("foods").remove(food);
            st.table("food_sales").removeIf(sale -> String.valueOf(food.get("id")).equals(str(sale.get("goods_id"))));
            return null;
        });
        server.route("/goods/v1/activity/list", (c, st) -> {
            Session s = st.session(c);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> sale : st.rows("food_sales", "userid", s.userId())) {
                Map<String, Object> food = ownRow(st, s, "foods", "id", str(sale.get("goods_id")));
                out.add(m("id", sale.get("id"), "goods_id", food.get("id"), "title", food.get("title"),
                        "head_image", food.get("head_image"), "price", sale.get("price"),
                        "start_time", sale.get("start_time"), "end_time", sale.get("end_time")));
            }
            return m("activities", out);
        });
        server.route("/goods/v1/activity/save", (c, st) -> {
            Session s = st.session(c);
            Map<String, Object> food = ownRow(st, s, "foods", "id", required(c, "goods_id"));
            long price = Math.round(Double.parseDouble(required(c, "price")) * 100);
            if (price <= 0 || price >= num(food.get("price"))) {
                throw bad("The sale price must be below the dish's price");
            }
            if (LocalDate.parse(required(c, "start_time")).isAfter(LocalDate.parse(required(c, "end_time")))) {
                throw bad("The sale must end after it starts");
            }
            Map<String, Object> sale = c.get("id", "").isEmpty() ? null : ownRow(st, s, "food_sales", "id", c.get("id"));
            if (sale == null) {
                sale = m("id", num(st.nextId("")), "userid", s.userId());
                st.table("food_sales").add(sale);
            }
            sale.put("goods_id", food.get("id"));
            sale.put("price", yuan(price));
            copy(c, sale, "start_time", "end_time");
            return null;
        });
    }

    /* ---------------------------------------------------------------- special sales */

    static void saleFields(Call c, Map<String, Object> sale) {
        copy(c, sale, "goods_title", "act_desc", "goods_image", "redeem_start_time", "redeem_end_time", "shop_phone");
        for (String name : new String[]{"origin_price", "discount_price", "quantity"}) {
            if (c.get(name) != null) {
                sale.put(name, num(c.get(name)));
            }
        }
        for (String name : new String[]{"start_time", "end_time"}) {
            if (c.get(name) != null) {
                sale.put(name, time(c.get(name)).format(DATE_TIME));
            }
        }
        if (num(sale.get("discount_price")) <= 0 || num(sale.get("discount_price")) >= num(sale.get("origin_price"))) {
            throw bad("The sale price must be below the original price");
        }
        if (num(sale.get("quantity")) <= 0) {
            throw bad("Please enter how many are for sale");
        }
    }

    static void specialSales(ApiServer server) {
        server.route("/mchnt/specialsale/create", (c, st) -> {
            Session s = st.session(c);
            Map<String, Object> sale = m("id", st.nextId("s"), "userid", s.userId(), "status", 1L, "orders", new ArrayList<>());
            required(c, "goods_title");
            saleFields(c, sale);
            st.table("special_sales").add(sale);
            return null;
        });
        server.route("/mchnt/specialsale/change", (c, st) -> {
            Map<String, Object> sale = ownRow(st, st.session(c), "special_sales", "id", required(c, "id"));
            if (list(sale.get("orders")).size() > c.getInt("quantity", Integer.MAX_VALUE)) {
                throw bad("More have been sold than that");
            }
            saleFields(c, sale);
            return null;
        });
        server.route("/mchnt/specialsale/close", (c, st) -> {
            ownRow(st, st.session(c), "special_sales", "id", required(c, "id")).put("status", 2L);
            return null;
        });
        server.route("/mchnt/specialsale/detail", (c, st) ->
                saleEntity(st, st.session(c), ownRow(st, st.session(c), "special_sales", "id", required(c, "id"))));
        server.route("/mchnt/specialsale/list", (c, st) -> {
            Session s = st.session(c);
            List<Map<String, Object>> sales = st.rows("special_sales", "userid", s.userId());
            sales.sort(Comparator.comparing((Map<String, Object> sale) -> str(sale.get("start_time"))).reversed());
            List<Object> out = new ArrayList<>();
            int ended = 0;
            for (Map<String, Object> sale : sales) {
                Map<String, Object> entity = saleEntity(st, s, sale);
                ended += num(entity.get("status")) == 1 ? 0 : 1;
                out.add(entity);
            }
            boolean running = ended < sales.size();
            String expire = str(s.merchant.get("service_expire_time"));
            return m("valid_date", expire.isEmpty() ? "" : expire.substring(0, 10), "invalid_count", ended,
                    "can_create", !running, "create_tip", running ? "One special sale runs at a time: end it to create another" : "",
                    "sales", page(out, c.getInt("page", 0), c.getInt("pagesize", 0)));
        });
        server.route("/mchnt/specialsale/redeem", (c, st) -> {
            Session s = st.session(c);
            String code = required(c, "code");
            for (Map<String, Object> sale : st.rows("special_sales", "userid", s.userId())) {
                for (Map<String, Object> order : list(sale.get("orders"))) {
                    if (code.equals(order.get("redeem_code"))) {
                        if (!str(order.get("ship_time")).isEmpty()) {
                            throw bad("This code was used at " + order.get("ship_time"));
                        }
                        order.put("ship_time", now());
                        return saleOrder(sale, order);
                    }
                }
            }
            throw bad("This code is not valid");
        });
        server.route("/mchnt/specialsale/redeem/list", (c, st) -> {
            Session s = st.session(c);
            List<Object[]> redeemed = new ArrayList<>();
            for (Map<String, Object> sale : st.rows("special_sales", "userid", s.userId())) {
                for (Map<String, Object> order : list(sale.get("orders"))) {
                    if (!str(order.get("ship_time")).isEmpty()) {
                        redeemed.add(new Object[]{sale, order});
                    }
                }
            }
            redeemed.sort(Comparator.comparing((Object[] r) -> str(((Map<?, ?>) r[1]).get("ship_time"))).reversed());
            // cur_size: the orders that the app holds already; a page is the next ten
            int held = c.getInt("cur_size", 0);
            Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
            for (Object[] r : slice(redeemed, held, held + 10)) {
                @SuppressWarnings("unchecked") Map<String, Object> sale = (Map<String, Object>) r[0];
                @SuppressWarnings("unchecked") Map<String, Object> order = (Map<String, Object>) r[1];
                String date = str(order.get("ship_time")).substring(0, 10);
                Map<String, Object> group = groups.computeIfAbsent(date, d -> m("date", d, "count", 0L, "amount", 0L,
                        "orders", new ArrayList<>()));
                group.put("count", num(group.get("count")) + 1);
                group.put("amount", num(group.get("amount")) + num(sale.get("discount_price")));
                list(group.get("orders")).add(saleOrder(sale, order));
            }
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> group : groups.values()) {
                out.add(m("date", group.get("date"), "total_count", str(group.get("count")),
                        "total_amount", yuan(num(group.get("amount"))), "orders", group.get("orders")));
            }
            return out;
        });
    }

    /** A special sale with what it did: runs (1) until it is ended or its end day is over, else 2. */
    static Map<String, Object> saleEntity(ServerState st, Session s, Map<String, Object> sale) {
        List<Object> avatars = new ArrayList<>();
        int redeemed = 0;
        for (Map<String, Object> order : list(sale.get("orders"))) {
            avatars.add(str(customer(st, order.get("customer_id")).get("avatar")));
            redeemed += str(order.get("ship_time")).isEmpty() ? 0 : 1;
        }
        Map<String, Object> out = new LinkedHashMap<>(sale);
        out.remove("orders");
        out.remove("userid");
        boolean running = num(sale.get("status")) == 1 && !time(str(sale.get("end_time"))).toLocalDate().isBefore(LocalDate.now());
        out.putAll(m("server_time", now(), "buy_count", avatars.size(), "buyer_avatars", avatars,
                "shop_name", s.merchant.get("shopname"), "shop_address", s.merchant.get("address"),
                "shop_image_url", s.merchant.get("head_img"),
                "shop_phone", sale.getOrDefault("shop_phone", s.merchant.get("telephone")),
                "status", running ? 1 : 2, "visit_count", num(sale.get("visit_count")), "redeem_count", redeemed,
                "total_amt", avatars.size() * num(sale.get("discount_price"))));
        return out;
    }

    static Map<String, Object> saleOrder(Map<String, Object> sale, Map<String, Object> order) {
        return m("orderId", order.get("orderId"), "title", sale.get("goods_title"), "ship_time", order.get("ship_time"),
                "redeem_code", order.get("redeem_code"), "price", yuan(num(sale.get("discount_price"))), "tel", order.get("tel"));
    }

    /* ---------------------------------------------------------------- printers */

    static void printers(ApiServer server) {
        server.route("/mchnt/printer/list", (c, st) -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> printer : st.rows("printers", "userid", st.session(c).userId())) {
                out.add(m("printer_no", printer.get("printer_no"), "name", printer.get("name"), "status", printer.get("status")));
            }
            return out;
        });
        server.route("/mchnt/printer/bind", (c, st) -> {
            Session s = st.session(c);
            String no = required(c, "printer_no");
            Map<String, Object> printer = st.row("printers", "printer_no", no);
            if (printer != null && !s.userId().equals(printer.get("userid"))) {
                throw bad("This printer is bound to another shop");
            }
            if (printer == null) {
                printer = m("userid", s.userId(), "printer_no", no, "name", "Printer " + no, "status", 1L, "device_type", "cloud");
                st.table("printers").add(printer);
            }
            return m("printer_no", no, "device_type", printer.get("device_type"));
        });
        server.route("/mchnt/printer/bind_device", (c, st) -> {
            Session s = st.session(c);
            // a device's serial number (an all-in-one's own printer) or a Bluetooth printer's address, and its name
            String no = required(c, "sn");
            st.table("printers").removeIf(p -> no.equals(p.get("printer_no")));
            String type = c.get("device_type", "sunmi");
            st.table("printers").add(m("userid", s.userId(), "printer_no", no, "name", c.get("name", type + " printer"),
                    "status", 1L, "device_type", type));
            return m("printer_no", no, "device_type", type);
        });
        server.route("/mchnt/printer/auto_order", (c, st) -> {
            Session s = st.session(c);
            String action = required(c, "action");
            if (st.rows("printers", "userid", s.userId()).isEmpty()) {
                throw bad("No printer is bound");
            }
            st.table("print_jobs").add(m("userid", s.userId(), "action", action, "order_id", c.get("order_id", ""), "time", now()));
            return null;
        });
    }

    /* ---------------------------------------------------------------- what the app posts outside the service interfaces */

    static void uploads(ApiServer server) {
        // pictures (shop photos, ID cards, goods): a POST stores the file, a GET with its id gives it back
        server.route("/util/v1/uploadfile", (c, st) -> {
            if ("GET".equals(c.method)) {
                Map<String, Object> stored = need(st.row("files", "id", required(c, "id")), "file");
                return stored.get("bytes");
            }
            byte[] bytes = c.files.get("file");
            if (bytes == null || bytes.length == 0) {
                throw bad("Please choose a picture");
            }
            String id = st.nextId("f");
            st.table("files").add(m("id", id, "userid", c.get("userid", ""), "func", c.get("func", ""),
                    "name", c.get("file"), "bytes", bytes));
            return m("url", c.base + "/util/v1/uploadfile?id=" + id);
        });
        server.route("/mchnt/client/log/upload", (c, st) -> {
            byte[] bytes = c.files.get("file");
            if (bytes == null) {
                throw bad("No log file");
            }
            st.table("client_logs").add(m("session", str(c.session), "name", c.get("file"), "size", (long) bytes.length, "time", now()));
            return null;
        });
        // the client statistics: an event file, one event (JSON) a line
        server.route("/mchnt/client/stat/upload", (c, st) -> {
            byte[] bytes = c.files.get("stat");
            if (bytes == null) {
                throw bad("No event file");
            }
            for (String line : new String(bytes, java.nio.charset.StandardCharsets.UTF_8).split("\n")) {
                if (!line.trim().isEmpty()) {
                    st.table("client_stats").add(map(new Gson().fromJson(line, Map.class)));
                }
            }
            return null;
        });
        // the HTTP way of acknowledging an order push (when the push connection is down)
        server.route("/mchnt/push/ack", (c, st) -> {
            st.table("push_acks").add(m("msg_id", required(c, "msg_id"), "seq", c.get("seq", ""), "time", now()));
            st.pushAcked(c.get("msg_id"));
            return null;
        });
    }
}

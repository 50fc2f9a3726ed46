package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeSet;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the app's backend (the query API ?m=ios_*&a=...): an HTTP server on 127.0.0.1
 * that answers from backend-data.json and keeps accounts, codes, sign-ins, avatars and
 * subscriptions in memory. Verification codes are printed in place of an SMS gateway.
 * Image paths answer a placeholder PNG, other pages a small HTML page. Run with the port as
 * argument; a test uses start(0), port(), lastCode(phone) and stop().
 */
public class BackendServer implements HttpHandler {
    static final int PAGE_SIZE = 8;
    static final String IMG = "http://img.shop.example";
    static final String WAPP = "http://h5.shopguide.example/?mod=wapp&ac=";
    static final String[][] ITEM_KEYS = {{"goodsTitle", "title"}, {"shareTitle", "title"},
            {"goodsSellPoint", "sellPoint"}, {"shareContent", "sellPoint"}, {"goodsPrice", "price"},
            {"couponPrice", "coupon"}, {"goodsVolume", "volume"}, {"isNew", "isNew"}, {"addTime", "addTime"},
            {"yhjtotal", "yhjtotal"}, {"yhjcount", "yhjcount"}, {"goodsAddr", "img"}, {"goodsLink", "link"},
            {"couponUrl", "couponUrl"}, {"goodsCate", "cate"}};

    static class Account {
        String mobile, password, avatar = IMG + "/avatar/default.png";
        int score;
        TreeSet<LocalDate> signDays = new TreeSet<>();
        List<String> subscriptions = new ArrayList<>();
    }

    final JsonObject data;
    final List<JsonObject> goods = new ArrayList<>();
    final JsonObject home;
    final Map<String, Account> accounts = new HashMap<>();
    final Map<String, Account> tokens = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, String> oauthMobiles = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final Random random = new Random();
    HttpServer server;

    public static void main(String[] args) throws IOException {
        BackendServer backend = start(Integer.parseInt(args[0]));
        System.out.println("Backend stand-in on http://127.0.0.1:" + backend.port());
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer backend = new BackendServer();
        backend.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        backend.server.createContext("/", backend);
        backend.server.start();
        return backend;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public String lastCode(String phone) {
        return codes.get(phone);
    }

    BackendServer() {
        data = JsonParser.parseReader(new InputStreamReader(
                BackendServer.class.getResourceAsStream("/backend-data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        Map<String, String[]> subs = new HashMap<>();
        for (JsonElement c : data.getAsJsonArray("categories")) {
            for (JsonElement group : c.getAsJsonObject().getAsJsonArray("groups")) {
                for (JsonElement sub : group.getAsJsonObject().getAsJsonArray("subs")) {
                    subs.put(str(sub, "id"), new String[]{str(c, "id"), str(sub, "name"), str(c, "name")});
                }
            }
        }
        Map<Integer, JsonObject> items = new HashMap<>();
        for (JsonElement e : data.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            String[] sub = subs.get(str(g, "sub"));
            g.addProperty("cate", sub[0]);
            g.addProperty("subName", sub[1]);
            g.addProperty("cateName", sub[2]);
            JsonObject item = new JsonObject();
            int id = g.get("id").getAsInt();
            item.addProperty("goodsId", id);
            for (String[] key : ITEM_KEYS) {
                item.add(key[0], g.get(key[1]));
            }
            item.addProperty("isCoupon", "0".equals(str(g, "coupon")) ? "0" : "1");
            item.addProperty("localUrl", WAPP + "item&id=" + id);
            item.addProperty("remainTime", "剩余" + (1 + id % 5) + "天");
            g.add("item", item);
            items.put(id, item);
            goods.add(g);
        }
        JsonObject h = data.getAsJsonObject("home").deepCopy();
        home = result(0, "");
        for (String key : new String[]{"iosVer", "downloadUrl", "logo"}) {
            home.add(key, h.remove(key));
        }
        JsonArray products = new JsonArray();
        for (JsonElement id : h.getAsJsonArray("products")) {
            products.add(items.get(id.getAsInt()));
        }
        h.add("products", products);
        home.add("data", h);
        for (JsonElement e : data.getAsJsonArray("accounts")) {
            Account account = new Account();
            account.mobile = str(e, "mobile");
            account.password = str(e, "password");
            account.score = e.getAsJsonObject().get("score").getAsInt();
            accounts.put(account.mobile, account);
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            Map<String, String> params = new HashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            byte[] body = readAll(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[] file = null;
            if (type != null && type.startsWith("multipart/")) {
                file = parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), params);
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
            String path = exchange.getRequestURI().getPath();
            if (uploads.containsKey(path)) {
                send(exchange, "image/jpeg", uploads.get(path));
            } else if (path.matches("(?i).*\\.(png|jpe?g|gif)$") || path.startsWith("/img")) {
                send(exchange, "image/png", readAll(BackendServer.class.getResourceAsStream("/backend-placeholder.png")));
            } else if (params.containsKey("m")) {
                // Image URLs point at this server, which answers them as the image host would.
                send(exchange, "application/json; charset=utf-8", api(params.get("m"), params.get("a"), params, file)
                        .toString().replace(IMG, "http://127.0.0.1:" + port()).getBytes(StandardCharsets.UTF_8));
            } else {
                String title = params.containsKey("ac") ? params.get("ac") : path;
                send(exchange, "text/html; charset=utf-8", ("<html><head><meta charset=\"utf-8\"><title>" + title
                        + "</title></head><body><h3>" + title + "</h3></body></html>").getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        }
    }

    JsonObject api(String m, String a, Map<String, String> p, byte[] file) {
        if ("ios_index".equals(m)) {
            if ("before_index".equals(a)) {
                JsonObject config = result(0, "");
                config.add("iosVer", home.get("iosVer"));
                config.add("appid", data.get("appid"));
                config.add("bottom_pic", data.get("bottomPics"));
                return config;
            } else if ("cate_all".equals(a)) {
                return categories(p.get("cate_id"));
            } else if ("cate_index".equals(a)) {
                return page(filter(p.get("cateid")), p);
            } else if ("cate_list".equals(a)) {
                String id = p.containsKey("kid") ? p.get("kid") : p.containsKey("item_id") ? p.get("item_id")
                        : p.containsKey("icon") ? p.get("icon") : p.get("cate_id");
                List<JsonObject> list = filter(id);
                if (!"default".equals(p.get("sort")) && p.get("sort") != null) {
                    Comparator<JsonObject> order = by(p.get("sort").startsWith("new") ? "addTime"
                            : "price".equals(p.get("sort")) ? "price" : "volume");
                    Collections.sort(list, "asc".equals(p.get("order")) ? order : Collections.reverseOrder(order));
                }
                return page(list, p);
            } else if (a == null) {
                return home;
            }
        } else if ("ios_info".equals(m)) {
            return page(filter(p.get("cateid")), p);
        } else if ("ios_search".equals(m)) {
            String keyword = p.containsKey("k") ? p.get("k").trim().toLowerCase() : "";
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : goods) {
                if (str(g, "title").toLowerCase().contains(keyword)) {
                    list.add(g);
                }
            }
            return page(list, p);
        } else if ("ios_like".equals(m)) {
            List<JsonObject> list = new ArrayList<>(goods);
            Collections.sort(list, Collections.reverseOrder(by("volume")));
            return page(list, p);
        } else if ("ios_jiu".equals(m)) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : filter(p.get("type"))) {
                if (g.get("price").getAsDouble() <= 9.9) {
                    list.add(g);
                }
            }
            return page(list, p);
        } else if ("ios_zhibo".equals(m)) {
            String kind = p.get("zbtype");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : goods) {
                if (kind == null || "1".equals(kind) || kind.equals(str(g, "zbtype"))) {
                    list.add(g);
                }
            }
            JsonObject page = page(list.isEmpty() ? filter(kind) : list, p);
            page.add("coupons", data.get("couponKinds"));
            return page;
        } else if ("ios_user".equals(m) && a != null) {
            return user(a, p, file);
        }
        return result(1, "未知请求");
    }

    JsonObject user(String a, Map<String, String> p, byte[] file) {
        String mobile = p.get("mobile");
        Account account = accounts.get(mobile);
        if ("login".equals(a) || "sendcode_forget".equals(a) || "forget_password".equals(a)) {
            if (account == null) {
                return result(1, "账号不存在");
            } else if ("login".equals(a)) {
                return p.get("password") != null && p.get("password").equals(account.password) ? login(account)
                        : result(1, "密码错误");
            } else if ("sendcode_forget".equals(a)) {
                return sendCode(mobile);
            } else if (!checkCode(mobile, p)) {
                return result(1, "验证码错误");
            }
            account.password = p.get("newpasswd");
            return result(0, "密码已重置");
        } else if ("sendcode".equals(a) || "sendcode_bd".equals(a) || "register".equals(a) || "bind_mobile".equals(a)) {
            if (account != null && !a.endsWith("_bd") && !"bind_mobile".equals(a)) {
                return result(1, "该手机号已注册");
            } else if (a.startsWith("sendcode")) {
                return sendCode(mobile);
            } else if (!checkCode(mobile, p)) {
                return result(1, "验证码错误");
            } else if (account == null) {
                account = new Account();
                account.mobile = mobile;
                account.password = p.get("password");
                accounts.put(mobile, account);
            }
            if ("register".equals(a)) {
                return result(0, "注册成功");
            }
            if (p.containsKey("avatar")) {
                account.avatar = p.get("avatar");
            }
            oauthMobiles.put(p.get("oauth_token"), mobile);
            return login(account);
        } else if ("auth_login".equals(a)) {
            String bound = oauthMobiles.get(p.get("oauth_token"));
            return bound == null ? result(2, "请绑定手机号") : login(accounts.get(bound));
        }
        account = tokens.get(p.get("token"));
        if (account == null) {
            return result(1, "请先登录");
        } else if ("sendcode_mp".equals(a)) {
            return sendCode(account.mobile);
        } else if ("modifypasswd".equals(a)) {
            if (!checkCode(account.mobile, p)) {
                return result(1, "验证码错误");
            }
            account.password = p.get("newpasswd");
            return result(0, "修改成功");
        } else if ("sendcode_mb".equals(a) || "modifymobile".equals(a)) {
            if (accounts.containsKey(mobile)) {
                return result(1, "该手机号已注册");
            } else if ("sendcode_mb".equals(a)) {
                return sendCode(mobile);
            } else if (!checkCode(mobile, p)) {
                return result(1, "验证码错误");
            }
            accounts.remove(account.mobile);
            account.mobile = mobile;
            accounts.put(mobile, account);
            return result(0, "修改成功");
        } else if ("sign".equals(a) || "signList".equals(a)) {
            LocalDate today = LocalDate.now();
            if ("sign".equals(a) && account.signDays.add(today)) {
                account.score += 10;
            }
            int continuity = 0;
            for (LocalDate day = account.signDays.contains(today) ? today : today.minusDays(1);
                 account.signDays.contains(day); day = day.minusDays(1)) {
                continuity++;
            }
            JsonObject sign = result(0, account.signDays.contains(today) ? "今日已签到" : "今日未签到");
            sign.addProperty("today_sign", account.signDays.contains(today) ? "1" : "0");
            sign.addProperty("continuity", String.valueOf(continuity));
            sign.addProperty("score", String.valueOf(account.score));
            JsonArray days = new JsonArray();
            for (LocalDate day : account.signDays) {
                if (day.getMonth() == today.getMonth() && day.getYear() == today.getYear()) {
                    days.add(String.format("%02d", day.getDayOfMonth()));
                }
            }
            sign.add("signList", days);
            return sign;
        } else if ("upavatar".equals(a)) {
            if (file == null) {
                return result(1, "请选择头像");
            }
            String path = "/avatar/" + account.mobile + "_" + uploads.size() + ".jpg";
            uploads.put(path, file);
            account.avatar = IMG + path;
            return result(0, account.avatar);
        } else if ("subscription".equals(a)) {
            String keyword = p.get("keyword");
            if (keyword == null || keyword.trim().isEmpty()) {
                return result(1, "请输入想买的商品");
            }
            account.subscriptions.add(keyword);
            return result(0, "已为您订阅“" + keyword + "”，有新商品时会通知您");
        } else if ("score_shop".equals(a)) {
            JsonObject mall = result(0, "");
            mall.addProperty("url", WAPP + "score_shop&score=" + account.score);
            return mall;
        }
        return result(1, "未知请求");
    }

    JsonObject login(Account account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, account);
        JsonObject user = result(0, token);
        user.addProperty("avatar", account.avatar);
        user.addProperty("mobile", account.mobile);
        user.addProperty("score", String.valueOf(account.score));
        return user;
    }

    JsonObject sendCode(String mobile) {
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return result(1, "手机号码有误");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        System.out.println("[backend SMS] code for " + mobile + ": " + code);
        return result(0, "验证码已发送");
    }

    boolean checkCode(String mobile, Map<String, String> p) {
        return codes.get(mobile) != null && codes.get(mobile).equals(p.get("captcha"));
    }

    JsonObject categories(String cateId) {
        JsonArray list = new JsonArray();
        for (JsonElement c : data.getAsJsonArray("categories")) {
            if (cateId == null) {
                JsonObject category = new JsonObject();
                category.add("id", c.getAsJsonObject().get("id"));
                category.add("name", c.getAsJsonObject().get("name"));
                list.add(category);
            } else if (cateId.equals(str(c, "id"))) {
                for (JsonElement g : c.getAsJsonObject().getAsJsonArray("groups")) {
                    JsonArray children = new JsonArray();
                    for (JsonElement sub : g.getAsJsonObject().getAsJsonArray("subs")) {
                        JsonObject child = new JsonObject();
                        child.add("name", sub.getAsJsonObject().get("name"));
                        child.addProperty("icon", IMG + "/cate/" + str(sub, "id") + ".png");
                        child.add("subIcon", sub.getAsJsonObject().get("id"));
                        children.add(child);
                    }
                    JsonObject group = new JsonObject();
                    group.add("name", g.getAsJsonObject().get("name"));
                    group.add("children", children);
                    list.add(group);
                }
            }
        }
        JsonObject classify = result(0, "");
        classify.add("categories", list);
        return classify;
    }

    /** Goods of a category or sub-category given by id or name; none, "" or "0" means all. */
    List<JsonObject> filter(String id) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : goods) {
            if (id == null || id.isEmpty() || "0".equals(id) || id.equals(str(g, "cate")) || id.equals(str(g, "sub"))
                    || id.equals(str(g, "cateName")) || id.equals(str(g, "subName"))) {
                list.add(g);
            }
        }
        return list;
    }

    JsonObject page(List<JsonObject> list, Map<String, String> p) {
        int page = p.containsKey("p") ? Math.max(1, Integer.parseInt(p.get("p"))) : 1;
        JsonObject result = result(0, "");
        result.addProperty("curPage", page);
        result.addProperty("totalPages", (list.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        result.addProperty("totalCounts", list.size());
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(list.size(), page * PAGE_SIZE); i++) {
            items.add(list.get(i).get("item"));
        }
        result.add("goodsList", items);
        return result;
    }

    static Comparator<JsonObject> by(final String key) {
        return new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return "addTime".equals(key) ? str(a, key).compareTo(str(b, key))
                        : Double.compare(a.get(key).getAsDouble(), b.get(key).getAsDouble());
            }
        };
    }

    static JsonObject result(int error, String info) {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        o.addProperty("info", info);
        return o;
    }

    static String str(JsonElement o, String key) {
        return o.getAsJsonObject().get(key).getAsString();
    }

    static void parseForm(String form, Map<String, String> params) throws IOException {
        if (form == null) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    /** Puts the text parts into params (a later part wins) and returns the bytes of the file part. */
    static byte[] parseMultipart(byte[] body, String boundary, Map<String, String> params) {
        byte[] file = null;
        Pattern name = Pattern.compile("name=\"([^\"]*)\"");
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split("--" + Pattern.quote(boundary))) {
            int start = part.indexOf("\r\n\r\n");
            Matcher matcher = name.matcher(part);
            if (start < 0 || !matcher.find() || matcher.start() > start) {
                continue;
            }
            byte[] content = part.substring(start + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            if (part.substring(0, start).contains("filename=")) {
                file = content;
            } else {
                params.put(matcher.group(1), new String(content, StandardCharsets.UTF_8));
            }
        }
        return file;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}

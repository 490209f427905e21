// Stands in for the app's API server (not the real one): a small local server with data of its own.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class ApiServer implements HttpHandler {
    private static final String[] CLASSES = {"小额极速", "大额分期", "信用贷款", "新品推荐"};
    private static final String[] NAMES = {"闪电贷", "小满借", "速易花", "安心借", "月月盈", "及时雨",
            "信用宝", "白领贷", "学无忧", "车主贷", "房易借", "旅行花"};
    private static final int[] CLASS_OF = {1, 1, 1, 1, 1, 1, 2, 2, 3, 3, 4, 4};
    private static final String[] STRATEGIES = {"新手借款指南", "如何提高额度", "按时还款的好处"};
    private static final String[] CARDS = {"白金信用卡", "青春信用卡", "旅行信用卡"};
    private static final String[] CARD_DESC = {"首年免年费", "高额度快审批", "境外消费返现"};
    private static final String[][] PAGES = {{"xy.html", "用户协议"}, {"privacy.html", "隐私政策"},
            {"problem.html", "常见问题"}, {"cooperation.html", "商务合作"}};

    public int latest = 1;
    public int minimum = 1;
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Random random = new Random();
    private final List<Map<String, Object>> products = new ArrayList<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> members = new HashMap<>();
    private final Set<String> devices = new HashSet<>();
    private final Set<String> applied = new HashSet<>();
    private final Map<String, List<Map<String, Object>>> messages = new HashMap<>();
    private final Map<String, Map<String, Object>> messageById = new HashMap<>();
    private final Map<String, Integer> stats = new HashMap<>();
    private HttpServer server;
    private ExecutorService pool;
    private String base;

    public static void main(String[] args) throws IOException {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 18090);
        System.out.println("listening on " + s.base);
    }

    public static ApiServer start(int port) throws IOException {
        ApiServer s = new ApiServer();
        s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.base = "http://127.0.0.1:" + s.server.getAddress().getPort() + "/";
        for (int i = 1; i <= 12; i++) {
            s.products.add(map("id", "" + i, "name", NAMES[i - 1], "logo", s.base + "img/p" + i + ".png",
                    "tag", CLASSES[CLASS_OF[i - 1] - 1], "repay_type", i % 2 == 0 ? "分期还款" : "全额还款",
                    "money_str", 500 * i + "-" + 5000 * i + "元", "deadline", "7天-" + 30 * i + "天",
                    "rate", String.format("%.2f%%", 0.05 * i), "rate_type", i % 3 == 0 ? "月" : "日",
                    "lending_time", (i % 4 + 1) + "小时", "app_amount", "" + 100 * i, "is_hot", i % 2 == 1 ? "1" : "0",
                    "url", s.base + "product.html?id=" + i, "class_id", "" + CLASS_OF[i - 1]));
        }
        s.pool = Executors.newFixedThreadPool(4);
        s.server.setExecutor(s.pool);
        s.server.createContext("/", s);
        s.server.start();
        return s;
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public synchronized int statCount(String memberId, String type) {
        Integer n = stats.get(memberId + "|" + type);
        return n == null ? 0 : n;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), p);
        InputStream in = ex.getRequestBody();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            body.write(buf, 0, n);
        }
        parse(body.toString("UTF-8"), p);
        String path = ex.getRequestURI().getPath().substring(1);
        if (p.containsKey("service")) {
            send(ex, 200, "application/json; charset=utf-8", api(p).getBytes("UTF-8"));
        } else if (path.startsWith("img/") && path.endsWith(".png")) {
            BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
            for (int i = 0; i < 48 * 48; i++) {
                img.setRGB(i % 48, i / 48, path.hashCode() & 0x7f7f7f | 0x404040);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            send(ex, 200, "image/png", out.toByteArray());
        } else if (path.equals("app.apk")) {
            send(ex, 200, "application/vnd.android.package-archive", new byte[]{'P', 'K', 3, 4, 0, 0});
        } else {
            String title = null;
            for (String[] page : PAGES) {
                if (page[0].equals(path)) {
                    title = p.containsKey("name") ? p.get("name") : page[1];
                }
            }
            if (path.equals("product.html")) {
                for (Map<String, Object> x : products) {
                    if (x.get("id").equals(p.get("id"))) {
                        title = (String) x.get("name");
                    }
                }
            }
            if (title == null) {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes("UTF-8"));
            } else {
                send(ex, 200, "text/html; charset=utf-8", ("<html><head><meta charset=\"utf-8\"><title>" + title
                        + "</title></head><body><h1>" + title + "</h1></body></html>").getBytes("UTF-8"));
            }
        }
    }

    private synchronized String api(Map<String, String> p) {
        try {
            return gson.toJson(map("ret", 200, "msg", "ok", "data", call(p.get("service"), p)));
        } catch (Exception e) {
            return gson.toJson(map("ret", 400, "msg", e.getMessage(), "data", null));
        }
    }

    private Object call(String service, Map<String, String> p) throws Exception {
        String member = p.get("member_id");
        switch (service) {
            case "Index.getIndexData":
                List<Object> focus = new ArrayList<>();
                for (int i = 1; i <= 3; i++) {
                    focus.add(map("logo", base + "img/b" + i + ".png"));
                }
                return map("classify", classes(), "focus", focus);
            case "Index.getHomeData":
                return home();
            case "Prod.gethotList":
                return page(products, 5, p.get("page"));
            case "Prod.getClassProd":
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> x : products) {
                    if (x.get("class_id").equals(p.get("id"))) {
                        list.add(x);
                    }
                }
                return page(list, 5, p.get("page"));
            case "Prod.getProdDetail":
                return product(p.get("id"));
            case "Prod.apply":
                Map<String, Object> x = product(p.get("id"));
                if (applied.add(member + "|" + x.get("id"))) {
                    x.put("app_amount", "" + (Integer.parseInt((String) x.get("app_amount")) + 1));
                }
                return null;
            case "Prod.getNoApplyProd":
                for (Map<String, Object> y : products) {
                    if (!applied.contains(member + "|" + y.get("id"))) {
                        return map("prod_id", y.get("id"));
                    }
                }
                throw new Exception("没有可申请的产品");
            case "Sms.sendSms":
                String code = String.format("%04d", random.nextInt(10000));
                codes.put(p.get("phone"), code);
                return map("smsCode", code);
            case "User.login":
                return login(p);
            case "User.getMsgList":
                return page(messages(p.get("user_id")), 10, p.get("page"));
            case "User.getMsgCount":
                int unread = 0;
                for (Map<String, Object> m : messages(p.get("user_id"))) {
                    if (m.get("state").equals("0")) {
                        unread++;
                    }
                }
                return unread;
            case "User.MsgState":
                if (!messageById.containsKey(p.get("id"))) {
                    throw new Exception("消息不存在");
                }
                messageById.get(p.get("id")).put("state", "1");
                return null;
            case "User.feedback":
                if (p.get("content") == null || p.get("content").trim().isEmpty()) {
                    throw new Exception("请填写反馈内容");
                }
                return null;
            case "Index.statistics":
                stats.put(member + "|" + p.get("type"), statCount(member, p.get("type")) + 1);
                return null;
            case "Product.upgrade":
                int version = p.get("version") == null ? 0 : Integer.parseInt(p.get("version"));
                return map("is_update", version >= latest ? 0 : version < minimum ? 2 : 1,
                        "prompt", Arrays.asList("新版本 " + latest, "修复已知问题"), "update_url", base + "app.apk");
            default:
                throw new Exception("unknown service " + service);
        }
    }

    private Object login(Map<String, String> p) throws Exception {
        String phone = p.get("phone");
        String code = p.get("code");
        boolean oneClick = code == null || code.isEmpty();
        if (oneClick ? !devices.contains(phone + "|" + p.get("device_id")) : !code.equals(codes.get(phone))) {
            throw new Exception(oneClick ? "请输入验证码" : "验证码错误");
        }
        devices.add(phone + "|" + p.get("device_id"));
        if (!members.containsKey(phone)) {
            members.put(phone, "" + (10001 + members.size()));
        }
        return map("member_id", members.get(phone), "phone", phone, "is_sub_pic", "0", "is_sub_basic", "0");
    }

    private List<Map<String, Object>> messages(String user) {
        if (!messages.containsKey(user)) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 1; i <= 12; i++) {
                Map<String, Object> m = map("id", "" + (messageById.size() + 1),
                        "title", i % 2 == 1 ? NAMES[i - 1] + "上线了" : "系统公告 " + i / 2,
                        "content", i % 2 == 1 ? "" + i : base + "xy.html", "type", i % 2 == 1 ? "1" : "2",
                        "state", i <= 8 ? "0" : "1", "images", base + "img/m" + i + ".png",
                        "create_time", String.format("2024-05-%02d 10:00", 13 - i));
                messageById.put((String) m.get("id"), m);
                list.add(m);
            }
            messages.put(user, list);
        }
        return messages.get(user);
    }

    private Object home() throws Exception {
        List<Object> banners = new ArrayList<>();
        List<Object> strategies = new ArrayList<>();
        List<Object> cards = new ArrayList<>();
        List<Object> hot = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            banners.add(map("imageUrl", base + "img/b" + i + ".png", "linkState", i == 2 ? "1" : "0",
                    "linkUrl", i == 1 ? base + "problem.html" : i == 3 ? base + "cooperation.html" : ""));
            strategies.add(map("title", STRATEGIES[i - 1], "image", base + "img/s" + i + ".png",
                    "url", base + "xy.html?type=2&name=" + URLEncoder.encode(STRATEGIES[i - 1], "UTF-8")));
            cards.add(map("name", CARDS[i - 1], "logo", base + "img/k" + i + ".png", "desc", CARD_DESC[i - 1],
                    "url", base + "xy.html?type=3&name=" + URLEncoder.encode(CARDS[i - 1], "UTF-8")));
        }
        for (Map<String, Object> x : products) {
            if (x.get("is_hot").equals("1")) {
                hot.add(x);
            }
        }
        return map("prod_class", map("is_start", 1, "list", classes()),
                "hotProduct", map("is_start", 1, "title", "热门推荐", "mixMoney", "500", "maxMoney", "10000"),
                "banner", map("is_start", 1, "list", banners),
                "classList", map("is_start", 1, "list", hot),
                "strategies", map("is_start", 1, "list", strategies),
                "extend", Arrays.asList(map("is_start", 0, "list", new ArrayList<Object>()), map("is_start", 1, "list", cards)));
    }

    private List<Object> classes() {
        List<Object> list = new ArrayList<>();
        for (int i = 1; i <= 4; i++) {
            list.add(map("id", "" + i, "name", CLASSES[i - 1], "logo", base + "img/c" + i + ".png"));
        }
        return list;
    }

    private Map<String, Object> product(String id) throws Exception {
        for (Map<String, Object> x : products) {
            if (x.get("id").equals(id)) {
                return x;
            }
        }
        throw new Exception("产品不存在");
    }

    private static Object page(List<?> all, int size, String page) {
        int from = (page == null ? 0 : Integer.parseInt(page) - 1) * size;
        return map("total", (all.size() + size - 1) / size,
                "list", from >= 0 && from < all.size() ? all.subList(from, Math.min(from + size, all.size())) : new ArrayList<Object>());
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static void parse(String s, Map<String, String> p) throws IOException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String kv : s.split("&")) {
            String[] a = kv.split("=", 2);
            p.put(URLDecoder.decode(a[0], "UTF-8"), a.length > 1 ? URLDecoder.decode(a[1], "UTF-8") : "");
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }
}

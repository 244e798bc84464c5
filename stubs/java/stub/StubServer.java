// Stand-in for the servers the app calls and that are not to be had: the app's own (login, SMS
// codes, VIP status), the constellation API and the miHoYo game-record API.
package stub;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadLocalRandom;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers from each request, on this machine: start(0) runs it in-process on a free port, main on
 * 8080 or the port given. A refusal is a 400 with its "msg".
 */
public class StubServer {
    /** The billing state it reports: unpaid unless a test sets it. */
    public static boolean paid;
    /** The SMS codes sent, by phone number, as the phone would show them. */
    public static final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private static final Gson gson = new Gson();

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", StubServer::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Object answer;
        int status = 200;
        try {
            answer = answer(exchange.getRequestURI().getPath(), params(exchange), exchange.getRequestHeaders().getFirst("Cookie"));
        } catch (IllegalArgumentException e) {
            status = 400;
            answer = Collections.singletonMap("msg", e.getMessage());
        }
        byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Object answer(String path, Map<String, String> params, String cookie) {
        switch (path) {
            case "/login/huawei":
            case "/login/wechat":
                return login(path + require(params, "code"), path.endsWith("huawei") ? "huaweiUserNick" : "wxUserNick", "");
            case "/sms/send":
                String phone = require(params, "phone");
                smsCodes.put(phone, String.format("%06d", ThreadLocalRandom.current().nextInt(1000000)));
                System.out.println("SMS code for " + phone + ": " + smsCodes.get(phone));
                return body("验证码已发送", null);
            case "/login/phone":
                phone = require(params, "phone");
                if (!require(params, "code").equals(smsCodes.get(phone))) {
                    throw new IllegalArgumentException("验证码错误");
                }
                smsCodes.remove(phone);
                return login(path + phone, "userNick", phone);
            case "/vip/status":
                require(params, "token");
                return body("VIP 状态", Collections.singletonMap("vipExpiryDate", paid ? System.currentTimeMillis() + 30L * 86400000 : 0));
            case "/constellation/fortune":
                // The four scores of a sign, from 40 to 99, change with the day.
                String name = require(params, "name");
                Map<String, Object> fortune = new HashMap<>(Collections.singletonMap("name", name));
                for (String field : new String[]{"love", "work", "money", "health"}) {
                    fortune.put(field, String.valueOf(40 + Math.floorMod((name + field + LocalDate.now()).hashCode(), 60)));
                }
                return fortune;
            default:
                return mihoyo(path, params, cookie);
        }
    }

    /**
     * The game records of the account in the cookie; a role's numbers follow from its id.
     */
    private static Object mihoyo(String path, Map<String, String> params, String cookie) {
        Matcher account = Pattern.compile("account_id=(\\d+)").matcher(cookie == null ? "" : cookie);
        if (!path.startsWith("/mihoyo/") || !account.find()) {
            throw new IllegalArgumentException(path.startsWith("/mihoyo/") ? "Cookie 无效，请重新登录米游社" : "没有这个接口：" + path);
        }
        if (path.equals("/mihoyo/roles")) {
            Map<String, Object> role = new HashMap<>();
            role.put("game_uid", "1" + account.group(1));
            role.put("nickname", "旅行者" + account.group(1));
            role.put("level", 1 + Long.parseLong(account.group(1)) % 60);
            return body("OK", Collections.singletonMap("list", Collections.singletonList(role)));
        }
        int seed = Math.floorMod(require(params, "role_id").hashCode(), 1000);
        Map<String, Object> record = new HashMap<>(Collections.singletonMap("role_id", params.get("role_id")));
        record.put("active_day_number", seed);
        record.put("current_resin", (int) (System.currentTimeMillis() / 480000 % 161));
        record.put("max_resin", 160);
        record.put("finished_task_num", seed % 5);
        return body(path.substring(8), record);
    }

    private static Map<String, Object> login(String account, String nickKey, String phone) {
        Map<String, Object> data = new HashMap<>();
        data.put("token", new UUID(ThreadLocalRandom.current().nextLong(), ThreadLocalRandom.current().nextLong()).toString());
        data.put("userId", account.hashCode() & 0x7fffffff);
        data.put(nickKey, "用户" + (account.hashCode() & 0xffff));
        data.put("userPhone", phone);
        data.put("createTime", System.currentTimeMillis());
        return body("登录成功", data);
    }

    private static Map<String, Object> body(String msg, Object data) {
        Map<String, Object> body = new HashMap<>(Collections.singletonMap("msg", msg));
        body.put("data", data);
        return body;
    }

    private static String require(Map<String, String> params, String name) {
        String value = params.get(name);
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("缺少参数：" + name);
        }
        return value;
    }

    // The query, form and JSON parameters of the request.
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (body.startsWith("{")) {
            gson.fromJson(body, JsonObject.class).entrySet().forEach(e -> params.put(e.getKey(), e.getValue().getAsString()));
        }
        for (String pair : (exchange.getRequestURI().getRawQuery() + "&" + body).split("&")) {
            String[] nameValue = pair.split("=", 2);
            if (nameValue.length == 2) {
                params.put(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8), URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8));
            }
        }
        return params;
    }
}

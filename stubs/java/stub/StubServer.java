// Stand-in for the servers the app calls and that are not to be had: the app's own (login, SMS
// codes, VIP status), the constellation API and miHoYo's game records. start(0) serves in-process
// on a free port, main on 8080; VIP status answers unpaid.
package stub;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadLocalRandom;

public class StubServer {
    public static final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private static final Gson gson = new Gson();

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", StubServer::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(8080);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (body.startsWith("{")) {
            gson.fromJson(body, JsonObject.class).entrySet().forEach(e -> params.put(e.getKey(), e.getValue().getAsString()));
        }
        exchange.getRequestHeaders().getOrDefault("Cookie", List.of()).forEach(cookie -> params.put("cookie", cookie));
        for (String pair : (exchange.getRequestURI().getRawQuery() + "&" + body).split("&")) {
            String[] nameValue = pair.split("=", 2);
            if (nameValue.length == 2) {
                params.put(nameValue[0], URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8));
            }
        }
        Object answer;
        int status = 200;
        try {
            answer = answer(exchange.getRequestURI().getPath(), params);
        } catch (IllegalArgumentException e) {
            status = 400;
            answer = Collections.singletonMap("msg", e.getMessage());
        }
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private static Object answer(String path, Map<String, String> params) {
        Map<String, Object> data = new HashMap<>();
        switch (path) {
            case "/sms/send":
                smsCodes.put(require(params, "phone"), String.format("%06d", ThreadLocalRandom.current().nextInt(1000000)));
                // No SMS is sent: the six-digit code is only printed to standard output, so a
                // tester reads it there before calling /login/phone, and the reply still says the
                // code was sent.
                System.out.println("SMS code: " + smsCodes.get(params.get("phone")));
                return body("验证码已发送", null);
            case "/login/phone":
                if (!require(params, "code").equals(smsCodes.get(require(params, "phone")))) {
                    throw new IllegalArgumentException("验证码错误");
                }
                smsCodes.remove(params.get("phone"));
                data.put("userPhone", params.get("phone"));
                // fall through: a session for the account
            case "/login/huawei":
            case "/login/wechat":
                String account = path + require(params, "code") + params.getOrDefault("phone", "");
                data.put("token", Long.toHexString(ThreadLocalRandom.current().nextLong()));
                data.put("userId", account.hashCode() & 0x7fffffff);
                data.put(path.endsWith("wechat") ? "wxUserNick" : path.endsWith("huawei") ? "huaweiUserNick" : "userNick", "用户" + (account.hashCode() & 0xfff));
                data.put("createTime", System.currentTimeMillis());
                return body("登录成功", data);
            case "/vip/status":
                require(params, "token");
                data.put("vipExpiryDate", 0);
                return body("OK", data);
            case "/constellation/fortune":
                // The scores of a sign, from 40 to 99, change with the day.
                data.put("name", require(params, "name"));
                for (String score : new String[]{"love", "work", "money", "health"}) {
                    data.put(score, "" + (40 + Math.floorMod((params.get("name") + score + LocalDate.now()).hashCode(), 60)));
                }
                return data;
            case "/mihoyo/roles":
                // One role a cookie, its uid made from the cookie.
                data.put("game_uid", "" + (100000000 + Math.floorMod(require(params, "cookie").hashCode(), 100000000)));
                return body("OK", Collections.singletonMap("list", List.of(data)));
            case "/mihoyo/index":
            case "/mihoyo/dailyNote":
            case "/mihoyo/widget":
                require(params, "cookie");
                data.put("role_id", require(params, "role_id"));
                data.put("record", path.substring(8));
                return body("OK", data);
            default:
                throw new IllegalArgumentException("没有这个接口：" + path);
        }
    }

    private static Map<String, Object> body(String msg, Object data) {
        Map<String, Object> body = new HashMap<>();
        body.put("msg", msg);
        body.put("data", data);
        return body;
    }

    private static String require(Map<String, String> params, String name) {
        if (params.getOrDefault(name, "").isEmpty()) {
            throw new IllegalArgumentException("缺少参数：" + name);
        }
        return params.get(name);
    }
}

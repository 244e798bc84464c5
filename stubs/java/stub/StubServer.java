// Stand-in for the app's server (login, SMS codes, VIP status), which is not to be had.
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
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadLocalRandom;

/**
 * A small server on this machine that answers from each request: start(0) runs it in-process on
 * a free port, main serves on 8080 or the port given. A refusal is a 400 with its "msg".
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
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).getAddress().getPort();
        System.out.println("Serving on http://localhost:" + port + "/");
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
                return login("huawei:" + require(params, "code"), "huaweiUserNick");
            case "/login/wechat":
                return login("wechat:" + require(params, "code"), "wxUserNick");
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
                Map<String, Object> account = login("phone:" + phone, "userNick");
                ((Map<String, Object>) account.get("data")).put("userPhone", phone);
                return account;
            case "/vip/status":
                require(params, "token");
                return body("VIP 状态", Collections.singletonMap("vipExpiryDate", paid ? System.currentTimeMillis() + 30L * 24 * 3600 * 1000 : 0));
            default:
                throw new IllegalArgumentException("没有这个接口：" + path);
        }
    }

    /**
     * A new session for the account: a fresh token, the id and nick that the account gives.
     */
    private static Map<String, Object> login(String account, String nickKey) {
        Map<String, Object> data = new HashMap<>();
        data.put("token", new UUID(ThreadLocalRandom.current().nextLong(), ThreadLocalRandom.current().nextLong()).toString());
        data.put("userId", account.hashCode() & 0x7fffffff);
        data.put(nickKey, "用户" + account.substring(account.indexOf(':') + 1));
        data.put("createTime", System.currentTimeMillis());
        return body("登录成功", data);
    }

    private static Map<String, Object> body(String msg, Object data) {
        Map<String, Object> body = new HashMap<>();
        body.put("msg", msg);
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

    /**
     * The query, form and JSON parameters of the request.
     */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/json")) {
            gson.fromJson(body, JsonObject.class).entrySet().forEach(e -> params.put(e.getKey(), e.getValue().getAsString()));
            body = "";
        }
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : (query + "&" + body).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }
}

package standin;

// Stand-in for the game's own servers, which can't be had here: the login check the shell calls
// after an SDK login (GET /loginchecknative) and the client version files (GET /base.version and
// /resource.version). The login check accepts a uid and token only when the SDK server stand-in
// it is given issued that token to that account. Start it with start(port, sdkServer) (port 0 =
// a free port); the shell reaches it through the addresses in assets/settings.json.

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class GameServer {

    // Served as /base.version and /resource.version; null answers 404. A run may change them.
    public volatile String baseVersion = "1";
    public volatile String resourceVersion = "1";
    // Every request received, as {"path":..,"params":{..}}
    public final List<JSONObject> requests = new CopyOnWriteArrayList<>();

    private final SdkServer sdkServer;
    private final HttpServer server;

    private GameServer(int port, SdkServer sdkServer) throws IOException {
        this.sdkServer = sdkServer;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public static GameServer start(int port, SdkServer sdkServer) {
        try {
            GameServer gameServer = new GameServer(port, sdkServer);
            gameServer.server.start();
            return gameServer;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = new LinkedHashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (!pair.isEmpty()) {
                    params.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
        }
        JSONObject entry = new JSONObject();
        entry.put("path", path);
        entry.put("params", new JSONObject(new LinkedHashMap<String, Object>(params)));
        requests.add(entry);
        String reply;
        switch (path) {
            case "/loginchecknative":
                reply = loginCheck(params).toJSONString();
                break;
            case "/base.version":
                reply = baseVersion;
                break;
            case "/resource.version":
                reply = resourceVersion;
                break;
            default:
                reply = null;
        }
        byte[] body = reply == null ? new byte[0] : reply.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(reply == null ? 404 : 200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    // code 0 and the session the game gets as thirdParams, or a nonzero code and msg
    private JSONObject loginCheck(Map<String, String> p) {
        JSONObject reply = new JSONObject();
        String uid = p.get("uid");
        String token = p.get("token");
        JSONObject account = uid == null || sdkServer == null ? null : sdkServer.account(uid);
        if (uid == null || token == null || uid.isEmpty() || token.isEmpty()) {
            reply.put("code", 400);
            reply.put("msg", "Missing uid or token");
        } else if (account == null || !token.equals(account.getString("token"))) {
            reply.put("code", 401);
            reply.put("msg", "Login check failed");
        } else {
            reply.put("code", 0);
            reply.put("uid", uid);
            reply.put("username", account.getString("username"));
            reply.put("usermode", p.get("usermode"));
            reply.put("sessionKey", UUID.randomUUID().toString().replace("-", ""));
        }
        return reply;
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18081;
        SdkServer sdkServer = SdkServer.start(args.length > 1 ? Integer.parseInt(args[1]) : 18080);
        GameServer gameServer = start(port, sdkServer);
        System.out.println("[GameServer] listening on " + gameServer.baseUrl() + ", SDK server on " + sdkServer.baseUrl());
    }
}

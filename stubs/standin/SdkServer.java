/*
 * Every request but a /download/ one has its query and form body merged into one sorted map and
 * recorded once parsed, and needs a matching sign before answer handles its path; a /v1/auth/ path
 * also needs a live authToken whose uid equals any uid param sent. Apart from /help's HTML page,
 * replies are HTTP 200 JSON: result true with optional data, or result false with an error id,
 * where missing or malformed params give 400 and other runtime failures 500. Answers run under one
 * lock, so the counters and maps change one request at a time.
 */
package standin;

// Stand-in for the SDK's account and payment server, which can't be had here. It answers the
// paths the SDK posts to over local HTTP (the cases of answer below): accounts, sessions, e-mail
// codes, CD keys, orders and the recorded events all live in memory, and every reply is built
// from that state.
// Start it with start(port) (0 = a free port) and point the SDK's qg_server_url at baseUrl().

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class SdkServer {

    // openType codes of the third-party providers and their key in bindInfo (e-mail, 13, is kept apart)
    private static final Map<String, String> PROVIDERS = new LinkedHashMap<>();

    static {
        PROVIDERS.put("6", "facebook");
        PROVIDERS.put("8", "google");
        PROVIDERS.put("9", "naver");
        PROVIDERS.put("10", "twitter");
        PROVIDERS.put("11", "line");
        PROVIDERS.put("14", "vk");
        PROVIDERS.put("16", "apple");
        PROVIDERS.put("17", "play");
    }

    // Served by /v1/system/init; a test or run may replace it
    public JSONObject initData;
    // Served by /v1/system/getAgreement and as content of /v1/user/getServerAgreement
    public String agreementText = "Terms of service: play fair, keep your account safe.";
    // CD keys that activate an account; used ones are remembered in usedCdKeys
    public final Set<String> cdKeys = ConcurrentHashMap.newKeySet();
    // Every request received, as {"path":..,"params":{..}}
    public final List<JSONObject> requests = new CopyOnWriteArrayList<>();
    // uid -> account {uid, username, password, email, isGuest, providers{openType: userOpenId},
    // trashed, migCode, authToken, token, cdKey, preRegReward}
    public final Map<String, JSONObject> accounts = new ConcurrentHashMap<>();
    // orderNo -> order (the createOrder params, uid, orderNo, status "created" or "paid")
    public final Map<String, JSONObject> orders = new ConcurrentHashMap<>();
    public final List<JSONObject> shareEvents = new CopyOnWriteArrayList<>();
    // Served by /v1/auth/fbLikeGift and /v1/auth/fbShareGift: entries {name, url, content (rules)}
    public JSONArray likeGifts = new JSONArray();
    public JSONArray shareGifts = new JSONArray();
    public final List<JSONObject> roleInfos = new CopyOnWriteArrayList<>();
    public final List<JSONObject> dataEvents = new CopyOnWriteArrayList<>();
    // Served by GET /download/<name>: the update package a version url in initData can name
    public byte[] updatePackage = new byte[256 * 1024];
    // When set, a download stops after the first half of the package until this opens (at most 60 s)
    public volatile CountDownLatch downloadGate;

    // "<email>#<sendType>" -> last code sent
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    // CD key -> uid of the account it activated
    private final Map<String, String> usedCdKeys = new ConcurrentHashMap<>();
    // session authToken -> uid
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final Random random = new Random();
    private final HttpServer server;
    private int nextUid = 100001;
    private int nextOrder = 1;

    private SdkServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        cdKeys.add("QG-TEST-0001");
        initData = new JSONObject();
        JSONObject version = new JSONObject();
        version.put("name", "1.0");
        version.put("force", false);
        version.put("url", "");
        JSONObject config = new JSONObject();
        config.put("needVcode", false);
        config.put("showGuestBind", true);
        initData.put("version", version);
        initData.put("config", config);
        initData.put("helpUrl", baseUrl() + "/help");
        initData.put("noLoginView", false);
        likeGifts.add(gift("Like our fan page: 100 gems", baseUrl() + "/fanpage", "Like the fan page once to get 100 gems."));
        shareGifts.add(gift("Share the game: 50 gems", baseUrl() + "/share", "Share the game page on Facebook to get 50 gems, once a day."));
    }

    public static SdkServer start(int port) {
        try {
            SdkServer sdkServer = new SdkServer(port);
            sdkServer.server.start();
            return sdkServer;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://localhost:" + port();
    }

    public void stop() {
        server.stop(0);
    }

    public String codeFor(String email, int sendType) {
        return codes.get(codeKey(email, String.valueOf(sendType)));
    }

    public JSONObject account(String uid) {
        return accounts.get(uid);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        SdkServer sdkServer = start(port);
        System.out.println("[SdkServer] listening on " + sdkServer.baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/download/")) {
            exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
            exchange.sendResponseHeaders(200, updatePackage.length);
            int half = updatePackage.length / 2;
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(updatePackage, 0, half);
                out.flush();
                if (downloadGate != null) {
                    downloadGate.await(60, TimeUnit.SECONDS);
                }
                out.write(updatePackage, half, updatePackage.length - half);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return;
        }
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String reply;
        String contentType = "application/json; charset=UTF-8";
        synchronized (this) {
            JSONObject result;
            try {
                Map<String, String> params = new TreeMap<>();
                parseForm(exchange.getRequestURI().getRawQuery(), params);
                parseForm(form, params);
                JSONObject entry = new JSONObject();
                entry.put("path", path);
                entry.put("params", new JSONObject(new LinkedHashMap<String, Object>(params)));
                requests.add(entry);
                result = "/help".equals(path) ? null : answer(path, params);
            } catch (IllegalArgumentException e) {
                result = error(400, e.getMessage());
            } catch (RuntimeException e) {
                result = error(500, e.toString());
            }
            if (result == null) {
                contentType = "text/html; charset=UTF-8";
                reply = "<html><body><h1>Help</h1><p>Contact support from the account center.</p></body></html>";
            } else {
                reply = result.toJSONString();
            }
        }
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JSONObject answer(String path, Map<String, String> p) {
        if (!sign(p).equals(p.get("sign"))) {
            return error(-2, "bad sign");
        }
        JSONObject acc = null;
        if (path.startsWith("/v1/auth/")) {
            String uid = sessions.get(p.getOrDefault("authToken", ""));
            if (uid == null || (p.containsKey("uid") && !uid.equals(p.get("uid")))) {
                return error(401, "not logged in");
            }
            acc = accounts.get(uid);
        }
        switch (path) {
            case "/v1/system/init":
                return ok(initData);
            case "/v1/auth/autoLogin":
                // The session of the last login signs its account in again (with a new session)
                return login(acc);
            case "/v1/user/loginByName": {
                acc = byName(need(p, "username"));
                if (acc == null) {
                    return error(1001, "Account does not exist");
                }
                if (!need(p, "password").equals(acc.getString("password"))) {
                    return error(1002, "Wrong password");
                }
                return login(acc);
            }
            case "/v1/user/registerUser": {
                String username = need(p, "username");
                String password = need(p, "password");
                if (byName(username) != null) {
                    return error(1003, "Account already exists");
                }
                if (p.containsKey("vcode") && !p.get("vcode").equals(codes.get(codeKey(username, "1")))) {
                    return error(1004, "Wrong verification code");
                }
                acc = newAccount(username, false);
                acc.put("password", password);
                if (username.contains("@")) {
                    acc.put("email", username.trim().toLowerCase());
                }
                return login(acc);
            }
            case "/v1/user/registerVisitor":
                return login(newAccount(null, true));
            case "/v1/user/userLoginByOtherSdk": {
                String openType = provider(p);
                String openId = need(p, "userOpenId");
                acc = byProvider(openType, openId);
                if (acc == null) {
                    String name = p.get("otherAccountName");
                    acc = newAccount(name == null || name.isEmpty() ? null : name, false);
                    acc.getJSONObject("providers").put(openType, openId);
                }
                return login(acc);
            }
            case "/v1/user/sendCodeByEmail": {
                String email = need(p, "email");
                String sendType = String.valueOf(Integer.parseInt(need(p, "sendType").trim()));
                if ("4".equals(sendType) && byName(email) == null) {
                    return error(1001, "Account does not exist");
                }
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(codeKey(email, sendType), code);
                System.out.println("[SdkServer] code for " + email + " (type " + sendType + "): " + code);
                JSONObject data = new JSONObject();
                data.put("expires_in", 300);
                return ok(data);
            }
            case "/v1/user/findPassByEmail": {
                String email = need(p, "email");
                acc = byName(email);
                if (acc == null) {
                    return error(1001, "Account does not exist");
                }
                if (!need(p, "code").equals(codes.get(codeKey(email, "4")))) {
                    return error(1004, "Wrong verification code");
                }
                acc.put("password", need(p, "newPassword"));
                JSONObject data = new JSONObject();
                data.put("email", email);
                return ok(data);
            }
            case "/v1/auth/bindMail": {
                String email = need(p, "email").trim().toLowerCase();
                if (!need(p, "code").equals(codes.get(codeKey(email, "2")))) {
                    return error(1004, "Wrong verification code");
                }
                JSONObject other = byName(email);
                if (other != null && other != acc) {
                    return error(1003, "Account already exists");
                }
                acc.put("email", email);
                acc.put("username", email);
                acc.put("password", need(p, "password"));
                acc.put("isGuest", false);
                return ok(loginData(acc));
            }
            case "/v1/auth/changePassword": {
                String newPassword = need(p, "newPassword");
                if (!need(p, "oldPassword").equals(acc.getString("password"))) {
                    return error(1002, "Wrong password");
                }
                acc.put("password", newPassword);
                return ok(null);
            }
            case "/v1/user/actCdKey": {
                String key = p.get("cdkey");
                if (key == null || !cdKeys.contains(key) || usedCdKeys.containsKey(key)) {
                    return error(1005, "Invalid CD key");
                }
                acc = newAccount(null, true);
                acc.put("cdKey", key);
                usedCdKeys.put(key, acc.getString("uid"));
                return login(acc);
            }
            case "/v1/user/ckRegVistor": {
                String key = p.get("cdkey");
                if (key == null) {
                    return error(1005, "Invalid CD key");
                }
                JSONObject data = new JSONObject();
                data.put("need", cdKeys.contains(key) && !usedCdKeys.containsKey(key));
                return ok(data);
            }
            case "/v1/auth/createOrder": {
                JSONObject order = record(p, acc);
                String orderNo = String.format("QG%06d", nextOrder++);
                order.put("orderNo", orderNo);
                order.put("status", "created");
                orders.put(orderNo, order);
                JSONObject data = new JSONObject();
                data.put("orderNo", orderNo);
                return ok(data);
            }
            case "/v1/auth/verifyGooglePay":
            case "/v1/auth/verifyOneStorePay": {
                JSONObject order = orders.get(p.getOrDefault("orderNo", ""));
                if (order == null || !order.getString("uid").equals(acc.getString("uid"))) {
                    return error(2001, "Unknown order");
                }
                order.put("purchaseToken", need(p, "purchaseToken"));
                order.put("purchaseData", p.get("purchaseData"));
                order.put("status", "paid");
                JSONObject data = new JSONObject();
                data.put("message", "AsyRequestSuccess");
                return ok(data);
            }
            case "/v1/auth/bdPreUser":
                acc.put("preRegReward", true);
                return ok(null);
            case "/v1/auth/fbLikeGift":
                return ok(likeGifts);
            case "/v1/auth/fbShareGift":
                return ok(shareGifts);
            case "/v1/auth/fbShareEvent":
                shareEvents.add(record(p, acc));
                return ok(new JSONArray());
            case "/v1/auth/viewMigCode": {
                if (acc.getString("migCode") == null) {
                    acc.put("migCode", String.format("%08X", random.nextInt()));
                }
                JSONObject data = new JSONObject();
                data.put("code", acc.getString("migCode"));
                return ok(data);
            }
            case "/v1/auth/cUserTrash": {
                String tStatus = need(p, "tStatus").trim();
                if ("1".equals(tStatus)) {
                    acc.put("trashed", true);
                    sessions.remove(acc.getString("authToken"));
                    acc.remove("authToken");
                } else if ("2".equals(tStatus)) {
                    acc.put("trashed", false);
                } else {
                    throw new IllegalArgumentException("bad tStatus");
                }
                return ok(null);
            }
            case "/v1/user/getServerAgreement": {
                JSONObject agreement = new JSONObject();
                agreement.put("title", "Agreement " + need(p, "agmId"));
                agreement.put("content", agreementText);
                JSONObject data = new JSONObject();
                data.put("agreement", agreement);
                return ok(data);
            }
            case "/v1/system/getAgreement":
                return ok(agreementText);
            case "/v1/auth/updateRoleInfo":
                roleInfos.add(record(p, acc));
                return ok(null);
            case "/v1/system/dataEvent":
                dataEvents.add(record(p, null));
                return ok(null);
            case "/v1/auth/bindOtherSdk": {
                String openType = provider(p);
                String openId = need(p, "userOpenId");
                JSONObject other = byProvider(openType, openId);
                if (other != null && other != acc) {
                    return error(3001, "Already bound to another account");
                }
                acc.getJSONObject("providers").put(openType, openId);
                acc.put("isGuest", false);
                return ok(loginData(acc));
            }
            case "/v1/auth/unbindOtherSdk":
                acc.getJSONObject("providers").remove(provider(p));
                return ok(loginData(acc));
            default:
                return error(404, "unknown path");
        }
    }

    private static JSONObject gift(String name, String url, String content) {
        JSONObject gift = new JSONObject();
        gift.put("name", name);
        gift.put("url", url);
        gift.put("content", content);
        return gift;
    }

    private JSONObject newAccount(String username, boolean guest) {
        String uid = String.valueOf(nextUid++);
        JSONObject acc = new JSONObject();
        acc.put("uid", uid);
        acc.put("username", username != null ? username : "Guest" + uid);
        acc.put("isGuest", guest);
        acc.put("providers", new JSONObject());
        acc.put("trashed", false);
        accounts.put(uid, acc);
        return acc;
    }

    // Starts a new session for the account: a fresh authToken (the old one stops working) and user token
    private JSONObject login(JSONObject acc) {
        String old = acc.getString("authToken");
        if (old != null) {
            sessions.remove(old);
        }
        String authToken = UUID.randomUUID().toString().replace("-", "");
        sessions.put(authToken, acc.getString("uid"));
        acc.put("authToken", authToken);
        acc.put("token", UUID.randomUUID().toString().replace("-", ""));
        return ok(loginData(acc));
    }

    private JSONObject loginData(JSONObject acc) {
        String email = acc.getString("email");
        JSONObject bindInfo = new JSONObject();
        bindInfo.put("email", email != null);
        bindInfo.put("emailAddress", email != null ? email : "");
        JSONObject providers = acc.getJSONObject("providers");
        for (Map.Entry<String, String> provider : PROVIDERS.entrySet()) {
            bindInfo.put(provider.getValue(), providers.containsKey(provider.getKey()));
        }
        JSONObject userData = new JSONObject();
        userData.put("uid", acc.getString("uid"));
        userData.put("username", acc.getString("username"));
        userData.put("token", acc.getString("token"));
        userData.put("isGuest", acc.getBooleanValue("isGuest"));
        // A deleted account still logs in, so that it can be restored
        userData.put("trashed", acc.getBooleanValue("trashed"));
        userData.put("bindInfo", bindInfo);
        JSONObject data = new JSONObject();
        data.put("authToken", acc.getString("authToken"));
        data.put("tips", "");
        data.put("userData", userData);
        return data;
    }

    // The account whose username or bound e-mail is the name (case ignored)
    private JSONObject byName(String name) {
        String wanted = name.trim();
        for (JSONObject acc : accounts.values()) {
            if (wanted.equalsIgnoreCase(acc.getString("username")) || wanted.equalsIgnoreCase(acc.getString("email"))) {
                return acc;
            }
        }
        return null;
    }

    private JSONObject byProvider(String openType, String openId) {
        for (JSONObject acc : accounts.values()) {
            if (openId.equals(acc.getJSONObject("providers").getString(openType))) {
                return acc;
            }
        }
        return null;
    }

    private static String provider(Map<String, String> p) {
        String openType = need(p, "openType").trim();
        if (!PROVIDERS.containsKey(openType)) {
            throw new IllegalArgumentException("unknown openType " + openType);
        }
        return openType;
    }

    // The params a caller sent, without the sign and session token, plus the account's uid
    private static JSONObject record(Map<String, String> p, JSONObject acc) {
        JSONObject copy = new JSONObject(new LinkedHashMap<String, Object>(p));
        copy.remove("sign");
        copy.remove("authToken");
        if (acc != null) {
            copy.put("uid", acc.getString("uid"));
        }
        return copy;
    }

    private static String need(Map<String, String> p, String key) {
        String value = p.get(key);
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("missing " + key);
        }
        return value;
    }

    private static String codeKey(String email, String sendType) {
        return email.trim().toLowerCase() + "#" + sendType;
    }

    private static JSONObject ok(Object data) {
        JSONObject reply = new JSONObject();
        reply.put("result", true);
        if (data != null) {
            reply.put("data", data);
        }
        return reply;
    }

    private static JSONObject error(int id, String message) {
        JSONObject error = new JSONObject();
        error.put("id", id);
        error.put("message", message);
        JSONObject reply = new JSONObject();
        reply.put("result", false);
        reply.put("error", error);
        return reply;
    }

    // MD5 of all params but sign, sorted by key (the map is a TreeMap), joined as k1=v1&k2=v2
    private static String sign(Map<String, String> p) {
        StringBuilder joined = new StringBuilder();
        for (Map.Entry<String, String> param : p.entrySet()) {
            if ("sign".equals(param.getKey())) {
                continue;
            }
            if (joined.length() > 0) {
                joined.append('&');
            }
            joined.append(param.getKey()).append('=').append(param.getValue());
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(joined.toString().getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }
}

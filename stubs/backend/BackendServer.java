/*
 * Stand-in for the app's backend (the hospital server's "/mobile/..." HTTP API, not to be had): a small server on
 * 127.0.0.1 that answers every endpoint the app calls with the envelope {"code","message","object"}. Its state lives
 * in memory, seeded from seed.json (classpath backend/seed.json, else the file stubs/backend/seed.json), and changes
 * with the requests. The app reaches it through the okhttputils stand-in (system property api.server), so it routes
 * on the path only.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {
    /** Paths that need a known "token" header. */
    private static final List<String> LOGGED_IN = Arrays.asList("app/logout", "app/updatePassword", "app/getUserInfo",
            "app/patient/getUserInfo", "app/patient/updateUserInfo", "app/patient/getJGpushByPage",
            "app/patient/updateIsRead", "app/patient/getDoctorList", "app/patient/getDoctorInfo", "app/getPushInfo",
            "app/sendFeedback", "app/upload");
    private static final String[] USER_FIELDS = {"userId", "phone", "name", "IDCard", "gender", "birthday", "photo",
            "imToken"};

    private final HttpServer server;
    private final JsonObject seed;
    private final JsonArray users;
    private final Map<String, String> sessions = new HashMap<>(); // token -> userId
    private final Map<String, String> codes = new HashMap<>();    // phone -> last SMS code
    private final JsonArray feedback = new JsonArray();
    private final File uploadDir = new File(System.getProperty("java.io.tmpdir"), "backend-upload");
    private final Random random = new Random();

    private BackendServer(int port) throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream("seed.json");
        if (in == null) {
            in = new FileInputStream("stubs/backend/seed.json");
        }
        try {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } finally {
            in.close();
        }
        users = seed.getAsJsonArray("users");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                try {
                    serve(ex);
                } catch (Exception e) {
                    e.printStackTrace();
                    ex.sendResponseHeaders(500, -1);
                }
                ex.close();
            }
        });
        server.start();
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("backend stand-in at " + s.url());
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (!path.startsWith("/mobile/")) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        path = path.substring("/mobile/".length());
        Map<String, String> p = new HashMap<>();
        Map<String, byte[]> files = new HashMap<>();
        form(ex.getRequestURI().getRawQuery(), p);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            multipart(body, type, p, files);
        } else if (type != null && type.contains("json") && body.length > 0) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(new String(body, StandardCharsets.UTF_8))
                    .getAsJsonObject().entrySet()) {
                p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        } else {
            form(new String(body, StandardCharsets.UTF_8), p);
        }
        String token = ex.getRequestHeaders().getFirst("token");

        JsonObject u;
        JsonObject o = new JsonObject();
        switch (path) {
            case "app/login":
                u = find(users, "phone", p.get("username"));
                if (u == null || !str(u, "password").equals(p.get("password"))) {
                    send(ex, "400", "用户名或密码错误", null);
                } else {
                    login(ex, u);
                }
                return;
            case "phone/login":
                u = find(users, "phone", p.get("phone"));
                if (u == null) {
                    send(ex, "400", "该手机号未注册", null);
                } else if (!codeSent(p)) {
                    send(ex, "400", "验证码不正确", null);
                } else {
                    login(ex, u);
                }
                return;
            case "app/sendSMSCode":
                if (empty(p.get("phone"))) {
                    send(ex, "400", "请输入手机号", null);
                    return;
                }
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(p.get("phone"), code); // goes out by SMS, not in the reply
                send(ex, "200", "验证码已发送", o);
                return;
            case "app/patient/verificationInfo":
                u = null;
                for (JsonElement e : users) {
                    JsonObject x = e.getAsJsonObject();
                    if (str(x, "name").equals(p.get("name")) && str(x, "IDCard").equalsIgnoreCase(p.get("idCard"))) {
                        u = x;
                    }
                }
                if (u == null) {
                    send(ex, "400", "患者信息不存在", null);
                } else if (!empty(str(u, "phone"))) {
                    send(ex, "400", "该患者已注册", null);
                } else if (empty(p.get("phone")) || empty(p.get("password")) || find(users, "phone", p.get("phone")) != null) {
                    send(ex, "400", "手机号为空或已注册", null);
                } else if (!codeSent(p)) {
                    send(ex, "400", "短信验证码不正确", null);
                } else {
                    u.addProperty("phone", p.get("phone"));
                    u.addProperty("password", p.get("password"));
                    send(ex, "200", "注册成功", null);
                }
                return;
            case "app/findPassWord":
                u = find(users, "phone", p.get("phone"));
                if (u == null) {
                    send(ex, "400", "该手机号未注册", null);
                } else if (empty(p.get("password"))) {
                    send(ex, "400", "请输入新密码", null);
                } else if (!codeSent(p)) {
                    send(ex, "400", "验证码不正确", null);
                } else {
                    u.addProperty("password", p.get("password"));
                    send(ex, "200", "密码已重置", null);
                }
                return;
            case "app/indexInfo":
                o.add("imageList", filter(seed.getAsJsonArray("banners"), "type", p.get("type")));
                send(ex, "200", "成功", o);
                return;
            case "app/getNewsByPage": {
                JsonArray news = filter(seed.getAsJsonArray("news"), "type", p.get("type"));
                o.add("newsList", page(news, p));
                o.addProperty("totalPage", String.valueOf(totalPage(news, p)));
                send(ex, "200", "成功", o);
                return;
            }
            case "app/getNewsById":
                u = find(seed.getAsJsonArray("news"), "id", p.get("id"));
                send(ex, u == null ? "400" : "200", u == null ? "资讯不存在" : "成功", u);
                return;
            default:
                if (!LOGGED_IN.contains(path)) {
                    ex.sendResponseHeaders(404, -1);
                    return;
                }
        }

        JsonObject me = token == null ? null : find(users, "userId", sessions.get(token));
        if (me == null) {
            send(ex, "401", "登录已失效，请重新登录", null);
            return;
        }
        String userId = str(me, "userId");
        switch (path) {
            case "app/logout":
                sessions.remove(token);
                send(ex, "200", "已退出", null);
                return;
            case "app/updatePassword":
                if (!str(me, "password").equals(p.get("password"))) {
                    send(ex, "400", "原密码错误", null);
                } else if (empty(p.get("newPassword"))) {
                    send(ex, "400", "请输入新密码", null);
                } else {
                    me.addProperty("password", p.get("newPassword"));
                    send(ex, "200", "密码修改成功", null);
                }
                return;
            case "app/getUserInfo":
                u = find(seed.getAsJsonArray("doctors"), "id", p.get("id"));
                if (u == null) {
                    u = find(users, "userId", p.get("id"));
                }
                if (u == null) {
                    send(ex, "400", "用户不存在", null);
                } else {
                    o.addProperty("id", p.get("id"));
                    o.addProperty("name", str(u, "name"));
                    o.addProperty("photo", str(u, "photo"));
                    send(ex, "200", "成功", o);
                }
                return;
            case "app/patient/getUserInfo":
                send(ex, "200", "成功", userInfo(me));
                return;
            case "app/patient/updateUserInfo":
                for (String k : new String[]{"name", "IDCard", "gender", "birthday"}) {
                    if (!empty(p.get(k))) {
                        me.addProperty(k, p.get(k));
                    }
                }
                if (files.containsKey("file")) {
                    me.addProperty("photo", save(userId, p.get("file"), files.get("file")));
                }
                send(ex, "200", "修改成功", userInfo(me));
                return;
            case "app/upload":
                if (!files.containsKey("file")) {
                    send(ex, "400", "没有文件", null);
                } else {
                    send(ex, "200", "上传成功", new JsonPrimitive(save(userId, p.get("file"), files.get("file"))));
                }
                return;
            case "app/patient/getJGpushByPage": {
                JsonArray mine = filter(filter(seed.getAsJsonArray("pushes"), "userId", userId), "type", p.get("type"));
                o.add("jgpushRecordsList", page(mine, p));
                o.addProperty("totalPage", totalPage(mine, p));
                send(ex, "200", "成功", o);
                return;
            }
            case "app/patient/updateIsRead":
                u = find(filter(seed.getAsJsonArray("pushes"), "userId", userId), "id", p.get("id"));
                if (u == null) {
                    send(ex, "400", "消息不存在", null);
                } else {
                    u.addProperty("isRead", "1");
                    send(ex, "200", "成功", null);
                }
                return;
            case "app/patient/getDoctorList": {
                JsonArray list = new JsonArray();
                for (JsonElement id : me.getAsJsonArray("doctors")) {
                    list.add(find(seed.getAsJsonArray("doctors"), "id", id.getAsString()));
                }
                o.add("doctorList", list);
                send(ex, "200", "成功", o);
                return;
            }
            case "app/patient/getDoctorInfo":
                u = find(seed.getAsJsonArray("doctors"), "id", p.get("id"));
                send(ex, u == null ? "400" : "200", u == null ? "医生不存在" : "成功", u);
                return;
            case "app/getPushInfo":
                if (!empty(p.get("tszt"))) {
                    me.addProperty("tszt", p.get("tszt"));
                }
                if (!empty(p.get("registrationID"))) {
                    me.addProperty("registrationID", p.get("registrationID"));
                }
                o.addProperty("tszt", str(me, "tszt"));
                send(ex, "200", "成功", o);
                return;
            case "app/sendFeedback":
                if (empty(p.get("content"))) {
                    send(ex, "400", "请输入反馈内容", null);
                    return;
                }
                o.addProperty("userId", userId);
                o.addProperty("content", p.get("content"));
                o.addProperty("pics", p.containsKey("pics") ? p.get("pics") : "");
                feedback.add(o);
                send(ex, "200", "感谢您的反馈", o);
                return;
        }
    }

    private void login(HttpExchange ex, JsonObject u) throws IOException {
        String token = UUID.randomUUID().toString();
        sessions.put(token, str(u, "userId"));
        ex.getResponseHeaders().set("token", token);
        send(ex, "200", "登录成功", userInfo(u));
    }

    /** The user as the app reads it: no password; headUrl is the full picture address ("" without a picture). */
    private JsonObject userInfo(JsonObject u) {
        JsonObject o = new JsonObject();
        for (String k : USER_FIELDS) {
            o.addProperty(k, str(u, k));
        }
        o.addProperty("headUrl", empty(str(u, "photo")) ? "" : str(seed, "picBase") + str(u, "photo"));
        return o;
    }

    /** Saves an upload under the temp upload dir; returns its path as the app appends it to the picture base. */
    private String save(String userId, String fileName, byte[] data) throws IOException {
        uploadDir.mkdirs();
        String name = userId + "-" + System.currentTimeMillis() + "-" + new File(fileName == null ? "file" : fileName).getName();
        OutputStream out = new FileOutputStream(new File(uploadDir, name));
        try {
            out.write(data);
        } finally {
            out.close();
        }
        return "upload/" + name;
    }

    private void send(HttpExchange ex, String code, String message, JsonElement object) throws IOException {
        JsonObject env = new JsonObject();
        env.addProperty("code", code);
        env.addProperty("message", message);
        env.add("object", object == null ? new JsonPrimitive("") : object);
        byte[] out = env.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        ex.getResponseBody().write(out);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    /** Whether the form's "code" is the SMS code last sent to its "phone"; a code is good for one use. */
    private boolean codeSent(Map<String, String> p) {
        return !empty(p.get("code")) && p.get("code").equals(codes.get(p.get("phone"))) && codes.remove(p.get("phone")) != null;
    }

    /** First object whose key equals a non-empty value, else null. */
    private static JsonObject find(JsonArray list, String key, String value) {
        if (!empty(value)) {
            for (JsonElement e : list) {
                if (value.equals(str(e.getAsJsonObject(), key))) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The objects whose key equals value; all of them when value is missing. */
    private static JsonArray filter(JsonArray list, String key, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            if (value == null || value.equals(str(e.getAsJsonObject(), key))) {
                out.add(e);
            }
        }
        return out;
    }

    private static int rows(Map<String, String> p) {
        return empty(p.get("rows")) ? 10 : Math.max(1, Integer.parseInt(p.get("rows")));
    }

    /** Page "page" (1-based) of "rows" items. */
    private static JsonArray page(JsonArray list, Map<String, String> p) {
        int rows = rows(p);
        int from = ((empty(p.get("page")) ? 1 : Math.max(1, Integer.parseInt(p.get("page")))) - 1) * rows;
        JsonArray out = new JsonArray();
        for (int i = from; i < list.size() && i < from + rows; i++) {
            out.add(list.get(i));
        }
        return out;
    }

    private static int totalPage(JsonArray list, Map<String, String> p) {
        return (list.size() + rows(p) - 1) / rows(p);
    }

    /** Adds the fields of a query string or urlencoded form. */
    private static void form(String s, Map<String, String> p) throws IOException {
        if (empty(s)) {
            return;
        }
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                p.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }
    }

    /** Text parts go to p; a file part's bytes go to files and its file name to p, both under the part's name. */
    private static void multipart(byte[] body, String type, Map<String, String> p, Map<String, byte[]> files) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            String name = h < 0 ? null : attr(part.substring(0, h), "name");
            if (name == null) {
                continue;
            }
            byte[] data = part.substring(h + 4, Math.max(h + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
            String fileName = attr(part.substring(0, h), "filename");
            if (fileName != null) {
                files.put(name, data);
                p.put(name, fileName);
            } else {
                p.put(name, new String(data, StandardCharsets.UTF_8));
            }
        }
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}

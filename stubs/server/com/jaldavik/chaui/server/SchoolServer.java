// Stand-in for the school server behind util/MgrService and the app's fixed hosts: the app's endpoints over an
// in-memory store loaded from stubs/server/seed.json. Start alone with the README's command, or in-process.
package com.jaldavik.chaui.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class SchoolServer {
    /** Seed file of the store. */
    public static final File SEED = new File("stubs/server/seed.json");

    /** One endpoint: computes the reply's data from the store and the request; throws Reply to answer otherwise. */
    public interface Endpoint {
        Object handle(Request request) throws Exception;
    }

    /** A reply other than code 200, with data or none (code 404: an HTTP 404). An endpoint's byte[] is sent as it is. */
    public static class Reply extends RuntimeException {
        final int code;
        final Object data;

        public Reply(int code, String msg) {
            this(code, msg, null);
        }

        public Reply(int code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    /** A request: the query and form fields in one map, the uploaded files, and the caller the token names. */
    public class Request {
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, Upload> files = new HashMap<>();

        public String get(String name) {
            return params.get(name);
        }

        public int getInt(String name) {
            String value = params.get(name);
            return value == null || value.isEmpty() || value.equals("null") ? 0 : Integer.parseInt(value);
        }

        /** The record of the signed-in user (a parent or a staff member); code 500 for an unknown token. */
        public JsonObject user() {
            JsonObject user = store.sessions.get(get("token"));
            if (user == null) {
                throw new Reply(500, "登录信息失效");
            }
            return user;
        }
    }

    public static class Upload {
        public final String fileName;
        public final byte[] bytes;

        Upload(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    public final Store store = new Store();
    /** The app version the server holds (getAppVersion's number; the app's own is 87) and its APK (downloadApp). */
    public int appVersion = 87;
    public byte[] apk;
    final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final AtomicInteger active = new AtomicInteger();
    private HttpServer http;

    public SchoolServer() {
        AccountApi.register(this);
        DirectoryApi.register(this);
        HomeApi.register(this);
        MessageApi.register(this);
        NoticeApi.register(this);
        ForumApi.register(this);
        AttendApi.register(this);
        FaceLeaveApi.register(this);
        SchoolApi.register(this);
    }

    /** Registers an endpoint under its path below the host, e.g. "app/parent/login". */
    public void on(String path, Endpoint endpoint) {
        endpoints.put("/" + path, endpoint);
    }

    /** Serves bytes under a path below the host (uploaded pictures, the app's update file, pages). */
    public void putFile(String path, byte[] bytes) {
        synchronized (files) {
            files.put("/" + path, bytes);
        }
    }

    /** Back to the seed: tables, sessions, codes, served files and the held app version. */
    public void reset() throws IOException {
        store.load(SEED);
        synchronized (files) {
            files.clear();
        }
        HomeApi.putPages(this);
        appVersion = 87;
        apk = null;
        for (JsonObject picture : store.table("pictures")) {
            putFile(Store.text(picture, "path"), picture(Store.text(picture, "path")));
        }
    }

    /** Makes a child VIP (the purchase check): for tests in-process only, no endpoint calls it. */
    public void setVip(int studentId) {
        synchronized (store) {
            store.find("students", "id", studentId).addProperty("isvip", 1);
        }
    }

    /** A small one-colour JPEG standing for a seed photo. */
    private static byte[] picture(String path) throws IOException {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[96 * 96];
        Arrays.fill(pixels, Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.4f, 0.9f));
        image.setRGB(0, 0, 96, 96, pixels, 0, 96);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    public SchoolServer start(int port) throws IOException {
        reset();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        return this;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Requests being answered right now. */
    public int active() {
        return active.get();
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        active.incrementAndGet();
        try {
            String path = exchange.getRequestURI().getPath();
            byte[] file;
            synchronized (files) {
                file = files.get(path);
            }
            Endpoint endpoint = endpoints.get(path);
            if (file != null) {
                send(exchange, 200, path.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream", file);
            } else if (endpoint == null) {
                send(exchange, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
            } else {
                JsonObject reply = new JsonObject();
                try {
                    Request request = parse(exchange);
                    Object data;
                    synchronized (store) {
                        data = endpoint.handle(request);
                    }
                    if (data instanceof byte[]) {
                        send(exchange, 200, "application/octet-stream", (byte[]) data);
                        return;
                    }
                    reply.addProperty("code", 200);
                    reply.addProperty("msg", "成功");
                    reply.add("data", gson.toJsonTree(data));
                } catch (Reply r) {
                    if (r.code == 404) {
                        send(exchange, 404, "text/plain; charset=utf-8", r.getMessage().getBytes(StandardCharsets.UTF_8));
                        return;
                    }
                    reply.addProperty("code", r.code);
                    reply.addProperty("msg", r.getMessage());
                    if (r.data != null) {
                        reply.add("data", gson.toJsonTree(r.data));
                    }
                }
                send(exchange, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            active.decrementAndGet();
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Request parse(HttpExchange exchange) throws IOException {
        Request request = new Request();
        decodeForm(exchange.getRequestURI().getRawQuery(), request.params);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), request);
        } else {
            decodeForm(new String(body, StandardCharsets.UTF_8), request.params);
        }
        return request;
    }

    private static void decodeForm(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Request request) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        for (String part : text.split(delimiter)) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = new String(part.substring(0, headerEnd).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            String content = part.substring(headerEnd + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (fileName != null) {
                request.files.put(name, new Upload(fileName, bytes));
            } else if (name != null) {
                request.params.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String headers, String name) {
        int at = headers.indexOf(" " + name + "=\"");
        if (at < 0) {
            at = headers.indexOf(";" + name + "=\"");
        }
        if (at < 0) {
            return null;
        }
        int start = at + name.length() + 3;
        return headers.substring(start, headers.indexOf('"', start));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Runs the server alone: optional argument the port (default 18088). */
    public static void main(String[] args) throws IOException {
        SchoolServer server = new SchoolServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 18088);
        System.out.println("school server at " + server.url() + " (the app: -Dchaui.server=" + server.url() + ")");
    }
}

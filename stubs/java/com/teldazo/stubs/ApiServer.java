// Stand-in for the app's info (/getinfo), report (/report) and image-search (/searchimg) servers,
// answering from the data file in stubs/data (stubs/data/shopscan.tsv). JDK only, loopback only;
// every image and page URL it hands out points back at itself (/img/<RRGGBB>.png, /page/<id>).
package com.teldazo.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.time.Instant;
import java.util.*;
import java.util.concurrent.*;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Settings (system properties): shopscan.server.port (main only, default 18080),
 * shopscan.server.data (default stubs/data/shopscan.tsv), shopscan.server.reports (default
 * target/stub-reports.log). Use {@link #start(int)} (0 = ephemeral port) and {@link #stop()}.
 */
public final class ApiServer implements AutoCloseable {
    private static final String JSON = "application/json; charset=utf-8", TEXT = "text/plain; charset=utf-8";
    private final HttpServer server;
    private final ExecutorService executor;
    private final List<String[]> data;
    private final Path reports;

    private ApiServer(HttpServer server, ExecutorService executor, List<String[]> data, Path reports) {
        this.server = server; this.executor = executor; this.data = data; this.reports = reports;
    }

    public static ApiServer start(int port) throws IOException {
        List<String[]> data = new ArrayList<>();
        Path file = Paths.get(System.getProperty("shopscan.server.data", "stubs/data/shopscan.tsv"));
        for (String line : Files.readAllLines(file, UTF_8))
            if (!line.isBlank() && !line.startsWith("#")) data.add(line.split("\t", -1));
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        ExecutorService pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "ApiServer"); t.setDaemon(true); return t; });
        ApiServer api = new ApiServer(http, pool, data,
                Paths.get(System.getProperty("shopscan.server.reports", "target/stub-reports.log")));
        http.createContext("/", api::handle);
        http.setExecutor(pool);
        http.start();
        return api;
    }

    public static void main(String[] args) throws Exception {
        ApiServer api = start(Integer.getInteger("shopscan.server.port", 18080));
        System.out.println("ApiServer serving " + api.baseUrl());
        Thread.currentThread().join();
    }

    public int port() { return server.getAddress().getPort(); }
    public String baseUrl() { return "http://127.0.0.1:" + port(); }
    public void stop() { server.stop(0); executor.shutdownNow(); }
    @Override public void close() { stop(); }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = host != null && host.matches("[\\w.\\-\\[\\]:]+") ? "http://" + host : baseUrl();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            String html = path.startsWith("/page/") ? page(path.substring(6)) : null;
            if (path.equals("/getinfo")) send(ex, 200, JSON, info(q.getOrDefault("barcode", ""), base));
            else if (path.equals("/report")) report(ex, q);
            else if (path.equals("/searchimg")) searchImage(ex, base);
            else if (path.matches("/img/[0-9a-fA-F]{6}\\.png")) send(ex, 200, "image/png", png(path.substring(5, 11)));
            else if (html != null) send(ex, 200, "text/html; charset=utf-8", html);
            else send(ex, 404, TEXT, "not found: " + path);
        } catch (RuntimeException e) {
            send(ex, 500, TEXT, String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    /** A product, a parcel or {"result":false}, as ResultActivity and its adapters read them. */
    private String info(String code, String base) {
        String[] p = first("product", code);
        if (p != null) {
            return "{\"result\":true,\"type\":\"product\",\"info\":{\"pimg\":" + q(img(base, p[3]))
                    + ",\"pname\":" + q(p[2]) + ",\"eshoplist\":" + shopRows("eshop", code, base)
                    + ",\"marketlist\":" + shopRows("market", code, base)
                    + ",\"taobaolist\":" + shopRows("taobao", code, base) + "}}";
        }
        String[] e = first("express", code);
        if (e != null) {
            String tracks = rows("track", code).stream()
                    .sorted(Comparator.comparingLong((String[] t) -> Long.parseLong(t[2])).reversed())
                    .map(t -> "{\"text\":" + q(t[3]) + ",\"time\":" + Long.parseLong(t[2]) + "}")
                    .collect(Collectors.joining(",", "[", "]"));
            return "{\"result\":true,\"type\":\"express\",\"error\":\"\",\"express_name\":" + q(e[2])
                    + ",\"id\":" + q(code) + ",\"logo_url\":" + q(img(base, e[3]))
                    + ",\"status\":" + q(e[4]) + ",\"data\":" + tracks + "}";
        }
        return "{\"result\":false}";
    }

    private String shopRows(String kind, String code, String base) {
        return rows(kind, code).stream()
                .map(r -> "{\"slogo\":" + q(img(base, r[5])) + ",\"sname\":" + q(r[2]) + ",\"pname\":" + q(r[3])
                        + ",\"price\":" + q(r[4]) + ",\"url\":" + q(base + "/page/" + r[6]) + "}")
                .collect(Collectors.joining(",", "[", "]"));
    }

    private void report(HttpExchange ex, Map<String, String> q) throws IOException {
        String barcode = q.getOrDefault("barcode", "");
        if (barcode.isEmpty()) { send(ex, 400, JSON, "{\"result\":false}"); return; }
        String line = String.join("\t", clean(barcode), clean(q.getOrDefault("type", "")),
                clean(q.getOrDefault("sign", "")), Instant.now().toString()) + "\n";
        synchronized (this) {
            Path dir = reports.toAbsolutePath().getParent();
            if (dir != null) Files.createDirectories(dir);
            Files.writeString(reports, line, UTF_8, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        }
        send(ex, 200, JSON, "{\"result\":true}");
    }

    /** Ranks the catalogue by RGB distance between each item's colour and the photo's mean colour. */
    private void searchImage(HttpExchange ex, String base) throws IOException {
        if (!ex.getRequestMethod().equals("POST")) { send(ex, 405, TEXT, "POST the JPEG bytes"); return; }
        BufferedImage image = null;
        try { // an unreadable body is answered like any other non-image below
            image = ImageIO.read(new ByteArrayInputStream(ex.getRequestBody().readAllBytes()));
        } catch (IOException | RuntimeException ignored) { }
        if (image == null) { send(ex, 400, JSON, "{\"error\":\"body is not an image\"}"); return; }
        int w = image.getWidth(), h = image.getHeight();
        int step = (int) Math.max(1, Math.ceil(Math.sqrt((double) w * h / 1_000_000)));
        long r = 0, g = 0, b = 0, n = 0;
        for (int y = 0; y < h; y += step) for (int x = 0; x < w; x += step, n++) {
            int rgb = image.getRGB(x, y);
            r += rgb >> 16 & 0xff; g += rgb >> 8 & 0xff; b += rgb & 0xff;
        }
        int mean = (int) (r / n) << 16 | (int) (g / n) << 8 | (int) (b / n);
        String items = data.stream().filter(f -> f[0].equals("catalog"))
                .sorted(Comparator.comparingInt((String[] c) -> distance(Integer.parseInt(c[4], 16), mean)))
                .map(c -> "{\"name\":" + q(c[2]) + ",\"url\":" + q(base + "/page/" + c[1]) + ",\"price\":" + q(c[3])
                        + ",\"hit_image\":" + q(c[4].toLowerCase() + ".png") + ",\"slogo\":" + q(img(base, c[5]))
                        // a darker "other view" first, then the hit image itself
                        + ",\"images\":[" + q(img(base, String.format("%06x", (Integer.parseInt(c[4], 16) >> 2) & 0x3f3f3f)))
                        + "," + q(img(base, c[4])) + "]}")
                .collect(Collectors.joining(",", "[", "]"));
        send(ex, 200, JSON, "{\"info\":" + items + "}");
    }

    private static int distance(int a, int b) {
        int dr = (a >> 16 & 0xff) - (b >> 16 & 0xff), dg = (a >> 8 & 0xff) - (b >> 8 & 0xff), db = (a & 0xff) - (b & 0xff);
        return dr * dr + dg * dg + db * db;
    }

    /** A tiny HTML page naming the shop row's shop and product, or the catalogue item; null if unknown. */
    private String page(String id) {
        for (String[] f : data) {
            String title = null, price = null;
            if (f[0].matches("eshop|market|taobao") && f.length > 6 && f[6].equals(id)) {
                title = f[2] + " - " + f[3]; price = f[4];
            } else if (f[0].equals("catalog") && f[1].equals(id)) {
                title = f[2]; price = f[3];
            }
            if (title != null) {
                return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + html(title) + "</title></head>"
                        + "<body><h1>" + html(title) + "</h1><p>\u00a5" + html(price) + "</p></body></html>";
            }
        }
        return null;
    }

    private static byte[] png(String hex) throws IOException {
        BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        int rgb = Integer.parseInt(hex, 16);
        for (int i = 0; i < 32 * 32; i++) image.setRGB(i % 32, i / 32, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private String[] first(String kind, String key) { return rows(kind, key).stream().findFirst().orElse(null); }

    private List<String[]> rows(String kind, String key) {
        return data.stream().filter(f -> f[0].equals(kind) && f.length > 1 && f[1].equals(key)).collect(Collectors.toList());
    }

    private static String img(String base, String hex) { return base + "/img/" + hex.toLowerCase() + ".png"; }

    private static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        for (String kv : raw == null ? new String[0] : raw.split("&")) {
            int i = kv.indexOf('=');
            m.putIfAbsent(decode(i < 0 ? kv : kv.substring(0, i)), decode(i < 0 ? "" : kv.substring(i + 1)));
        }
        return m;
    }

    private static String decode(String s) {
        try { return URLDecoder.decode(s, UTF_8); } catch (IllegalArgumentException e) { return s; }
    }

    private static String clean(String s) { return s.replaceAll("[\\t\\r\\n]", " "); }

    /** JSON string literal with quotes, backslashes and control characters escaped. */
    static String q(String s) {
        StringBuilder b = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') b.append('\\').append(c);
            else if (c < 0x20 || c == '\u2028' || c == '\u2029') b.append(String.format("\\u%04x", (int) c));
            else b.append(c);
        }
        return b.append('"').toString();
    }

    private static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static void send(HttpExchange ex, int status, String type, Object content) throws IOException {
        byte[] body = content instanceof byte[] ? (byte[]) content : content.toString().getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }
}

// Stand-in for the app's backend (https://backend.example/radio4/malawi/api.php, its web pages and
// the stations' streams/images): a small local HTTP server on 127.0.0.1 for tests and manual runs.
// Command: java -cp <classes>:<libs> backend.LocalBackend [port] [data.json]; from Java:
// LocalBackend b = LocalBackend.start(); ... b.apiUrl() ... b.stop();
// Contract of the replies: /work/shared/api.md section 2 and /work/tasks/server_contract.md.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Clock;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MultipartReader;
import okio.Okio;

public final class LocalBackend {
    private static final Pattern PART_NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");
    private static final long LIVE_MAX_MS = 60 * 60 * 1000L;

    /** http://127.0.0.1:PORT — the API is baseUrl + "/api.php" (any path ending in /api.php works). */
    public final String baseUrl;
    final BackendApi api;
    private final HttpServer server;
    private final ExecutorService pool;
    private final Map<String, byte[]> cache = new ConcurrentHashMap<>();

    private LocalBackend(HttpServer server, String dataText) {
        this.server = server;
        this.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        this.api = new BackendApi(dataText, baseUrl);
        this.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "local-backend");
            t.setDaemon(true);
            return t;
        });
        server.createContext("/", this::serve);
        server.setExecutor(pool);
    }

    /** Starts on a free loopback port with the default data file. */
    public static LocalBackend start() throws IOException {
        return start(0, null);
    }

    /** port 0 = any free port; dataFile null = the default data file (see loadData). */
    public static LocalBackend start(int port, Path dataFile) throws IOException {
        String data = dataFile != null ? Files.readString(dataFile) : loadData();
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        LocalBackend b = new LocalBackend(s, data);
        s.start();
        return b;
    }

    public String apiUrl() {
        return baseUrl + "/api.php";
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = 0;
        Path data = null;
        for (String a : args) {
            if (a.matches("\\d+")) {
                port = Integer.parseInt(a);
            } else {
                data = Path.of(a);
            }
        }
        LocalBackend b = start(port, data);
        System.out.println(b.baseUrl);
        System.out.println("Local stand-in backend running; API: " + b.apiUrl() + " (stop with Ctrl-C)");
    }

    /** -Dbackend.data=FILE, else stubs/backend/backend-data.json found upwards from the working
     *  directory or from the classes' location, else backend-data.json next to the class. */
    static String loadData() throws IOException {
        String prop = System.getProperty("backend.data");
        if (prop != null) {
            return Files.readString(Path.of(prop));
        }
        Path[] starts = {Path.of("").toAbsolutePath(), null};
        try {
            starts[1] = Path.of(LocalBackend.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        } catch (Exception | Error ignored) {
            // no code source (e.g. an instrumenting class loader): the other places still apply
        }
        for (Path start : starts) {
            for (Path dir = start; dir != null; dir = dir.getParent()) {
                Path f = dir.resolve("stubs/backend/backend-data.json");
                if (Files.isRegularFile(f)) {
                    return Files.readString(f);
                }
            }
        }
        try (InputStream in = LocalBackend.class.getResourceAsStream("backend-data.json")) {
            if (in != null) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        throw new FileNotFoundException("stubs/backend/backend-data.json (set -Dbackend.data=FILE)");
    }

    // --- HTTP ---

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String query = ex.getRequestURI().getRawQuery() == null ? "" : ex.getRequestURI().getRawQuery();
            String name = path.substring(path.lastIndexOf('/') + 1);
            if (name.equals("api.php")) {
                api(ex, query);
                return;
            }
            System.out.println("[backend] " + ex.getRequestMethod() + " " + path + (query.isEmpty() ? "" : "?" + query));
            if (path.startsWith("/stream/")) {
                stream(ex, name);
            } else if (path.startsWith("/media/") && name.matches("episode\\d+\\.wav")) {
                int n = Integer.parseInt(name.replaceAll("\\D", ""));
                send(ex, 200, "audio/wav", cache.computeIfAbsent(name, k -> Media.toneWav(6, 330 + 40 * (n % 10))));
            } else if (path.startsWith("/images/")) {
                send(ex, 200, "image/png", cache.computeIfAbsent(path, Media::png));
            } else if (path.startsWith("/uploads/") && upload(name) != null) {
                byte[] img = upload(name);
                boolean png = img.length > 3 && img[1] == 'P' && img[2] == 'N';
                send(ex, 200, png ? "image/png" : "image/jpeg", img);
            } else if (name.equals("data.php")) {
                boolean terms = query.contains("terms");
                page(ex, terms ? "Terms and Conditions" : "Privacy Policy", terms
                        ? "<p>This is a demo of the terms page, served by the local test backend.</p>"
                        : "<p>This is a demo of the privacy policy, served by the local test backend. No data leaves this machine.</p>");
            } else if (name.equals("account_delete_request.php")) {
                page(ex, "Account deletion", "<p>To delete your account, open Profile and choose Delete account, "
                        + "or write to support@example.com.</p>");
            } else if (name.equals("radio_description.php")) {
                Map<String, String> q = new LinkedHashMap<>();
                form(q, query);
                boolean pod = q.containsKey("pod_id");
                String[] d = api.describe(pod, q.getOrDefault(pod ? "pod_id" : "radio_id", ""));
                page(ex, d == null ? "Not found" : d[0], "<p>" + Media.esc(d == null ? "No such " + (pod ? "podcast." : "station.") : d[1]) + "</p>");
            } else if (path.equals("/")) {
                send(ex, 200, "text/plain; charset=utf-8", "Local stand-in for the app's backend. POST multipart to /api.php\n"
                        .getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", "not found\n".getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            // client went away
        } catch (RuntimeException e) {
            e.printStackTrace();
            try {
                send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } catch (IOException | RuntimeException ignored) {
                // headers already sent
            }
        } finally {
            ex.close();
        }
    }

    private byte[] upload(String name) {
        synchronized (api) {
            return api.uploads.get(name);
        }
    }

    private void page(HttpExchange ex, String title, String body) throws IOException {
        send(ex, 200, "text/html; charset=utf-8", Media.html(title, body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        String range = ex.getRequestHeaders().getFirst("Range");
        int from = 0, to = body.length - 1;
        if (code == 200 && range != null && range.matches("bytes=\\d+-\\d*")) {
            String[] r = range.substring(6).split("-", -1);
            from = Math.min(Integer.parseInt(r[0]), body.length);
            to = r[1].isEmpty() ? to : Math.min(Integer.parseInt(r[1]), to);
            code = 206;
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + body.length);
        }
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        int len = Math.max(0, to - from + 1);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(code, head ? -1 : len == 0 ? -1 : len);
        if (!head && len > 0) {
            try (OutputStream o = ex.getResponseBody()) {
                o.write(body, from, len);
            }
        }
    }

    /** radioN.mp3 = endless live stream; radioN.m3u / .pls = playlists to it; radioN.m3u8 = HLS. */
    private void stream(HttpExchange ex, String name) throws IOException {
        String stem = name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
        String live = baseUrl + "/stream/" + stem + ".mp3";
        if (name.endsWith(".m3u8")) {
            send(ex, 200, "application/vnd.apple.mpegurl", Media.hlsPlaylist().getBytes(StandardCharsets.UTF_8));
        } else if (name.endsWith(".m3u")) {
            send(ex, 200, "audio/x-mpegurl", Media.m3u(live, stem).getBytes(StandardCharsets.UTF_8));
        } else if (name.endsWith(".pls")) {
            send(ex, 200, "audio/x-scpls", Media.pls(live, stem).getBytes(StandardCharsets.UTF_8));
        } else if (name.matches("seg\\d+\\.mp3") && Integer.parseInt(stem.substring(3)) < Media.HLS_SEGMENTS) {
            send(ex, 200, "audio/mpeg", cache.computeIfAbsent(name, k -> Media.hlsSegment(Integer.parseInt(stem.substring(3)))));
        } else if (name.endsWith(".mp3")) {
            live(ex, stem);
        } else {
            send(ex, 404, "text/plain", "not found\n".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Silent MP3 frames at real-time pace after a 3 s burst, until the client leaves (max 1 h). */
    private void live(HttpExchange ex, String stem) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "audio/mpeg");
        ex.getResponseHeaders().set("icy-name", "Local test " + stem);
        ex.getResponseHeaders().set("icy-br", "64");
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.sendResponseHeaders(200, -1);
            return;
        }
        ex.sendResponseHeaders(200, 0);
        byte[] frame = Media.silentFrames(1);
        // wall clock via java.time: Robolectric redirects System.currentTimeMillis() in instrumented classes
        Clock clock = Clock.systemUTC();
        long t0 = clock.millis();
        long sent = 0;
        try (OutputStream o = ex.getResponseBody()) {
            while (clock.millis() - t0 < LIVE_MAX_MS) {
                long due = (long) (((clock.millis() - t0) / 1000.0 + 3) / Media.FRAME_SECONDS);
                for (; sent < due; sent++) {
                    o.write(frame);
                }
                o.flush();
                Thread.sleep(250);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    // --- api.php ---

    private void api(HttpExchange ex, String query) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        form(p, query);
        BackendApi.Upload file = null;
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (type.startsWith("multipart/") && b.find()) {
            try (MultipartReader reader = new MultipartReader(Okio.buffer(Okio.source(new ByteArrayInputStream(body))), b.group(1))) {
                for (MultipartReader.Part part; (part = reader.nextPart()) != null; ) {
                    String disp = String.valueOf(part.headers().get("Content-Disposition"));
                    Matcher n = PART_NAME.matcher(disp), f = FILE_NAME.matcher(disp);
                    String key = n.find() ? n.group(1) : "";
                    if (f.find()) {
                        file = new BackendApi.Upload(f.group(1), part.body().readByteArray());
                    } else {
                        p.put(key, part.body().readUtf8());
                    }
                }
            } catch (IOException e) {
                System.out.println("[backend] bad multipart body: " + e);
            }
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            form(p, new String(body, StandardCharsets.ISO_8859_1));
        }
        tolerate(p);
        StringBuilder log = new StringBuilder("[backend] api.php");
        p.forEach((k, v) -> log.append(' ').append(k).append('=').append(k.equals("password") && !v.isEmpty() ? "***" : v));
        if (file != null) {
            log.append(" image_data=<").append(file.fileName()).append(", ").append(file.bytes().length).append(" bytes>");
        }
        JsonArray rows = api.handle(p, file);
        System.out.println(log.append(" -> ").append(rows.size()).append(" row(s)"));
        JsonObject reply = new JsonObject();
        reply.add("LANTEVIK_APP", rows);
        send(ex, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void form(Map<String, String> p, String text) {
        for (String kv : text.split("&")) {
            if (!kv.isEmpty()) {
                int i = kv.indexOf('=');
                String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
                p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
    }

    /** Without a method_name part: fields packed into one JSON text part, or any value that is a method name. */
    private static void tolerate(Map<String, String> p) {
        if (p.containsKey("method_name")) {
            return;
        }
        for (String v : p.values().toArray(new String[0])) {
            if (v.trim().startsWith("{")) {
                try {
                    for (Map.Entry<String, JsonElement> e : JsonParser.parseString(v).getAsJsonObject().entrySet()) {
                        p.putIfAbsent(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                    }
                } catch (RuntimeException ignored) {
                    // not JSON
                }
            }
        }
        if (!p.containsKey("method_name")) {
            for (String v : p.values()) {
                if (Arrays.asList(BackendApi.METHODS).contains(v)) {
                    p.put("method_name", v);
                    break;
                }
            }
        }
    }
}

// Stand-in for the servers the app calls, on this machine: the IP service (GET /json), the log server (POST, kept,
// answered 200) and the speed-test download (GET /<size>/<name>, e.g. /5M/5M.zip, serves that many bytes).
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LocalServer {
    private static final Pattern SIZE = Pattern.compile("/(\\d+)([KMG]?)/.*", Pattern.CASE_INSENSITIVE);
    private static LocalServer running;
    private final HttpServer server;
    private final List<String> received = Collections.synchronizedList(new ArrayList<>());

    private LocalServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    /**
     * Starts on a free port and points the app's settings at it; while it runs, later calls return it (the app keeps
     * a URL it has read once, such as the speed-test default).
     */
    public static synchronized LocalServer start() throws IOException {
        if (running == null) {
            running = new LocalServer(0);
            String base = "http://127.0.0.1:" + running.port();
            System.setProperty("app.ipinfo.url", base + "/json");
            System.setProperty("app.log.url", base + "/sonata/franz/redbud");
            System.setProperty("app.speedtest.url", base + "/5M/5M.zip");
        }
        return running;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The bodies the log server received, in order. */
    public List<String> received() {
        return new ArrayList<>(received);
    }

    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running = null;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Matcher size = SIZE.matcher(path);
        if ("POST".equals(exchange.getRequestMethod())) {
            received.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            reply(exchange, 200, "ok".getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/json")) {
            String ip = exchange.getRemoteAddress().getAddress().getHostAddress();
            String json = "{\"ip\":\"" + ip + "\",\"country\":\"" + Locale.getDefault().getCountry() + "\"}";
            reply(exchange, 200, json.getBytes(StandardCharsets.UTF_8));
        } else if (size.matches()) {
            String unit = size.group(2).toUpperCase(Locale.ROOT);
            long bytes = Long.parseLong(size.group(1)) << (unit.isEmpty() ? 0 : 10 * ("KMG".indexOf(unit) + 1));
            exchange.sendResponseHeaders(200, bytes);
            try (OutputStream out = exchange.getResponseBody()) {
                byte[] chunk = new byte[64 * 1024];
                for (long left = bytes; left > 0; left -= chunk.length) {
                    out.write(chunk, 0, (int) Math.min(chunk.length, left));
                }
            }
        } else {
            reply(exchange, 404, new byte[0]);
        }
    }

    private static void reply(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}

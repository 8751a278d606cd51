/*
 * Stand-in for the app's backend, which can't be had: an HTTP server on 127.0.0.1 that the app
 * reaches through the JVM's system proxy (http.proxyHost/https.proxyHost). Plain http:// requests
 * arrive in proxy form; https:// requests arrive as CONNECT, and the stand-in ends TLS itself with a
 * certificate of its own for that host (Tls). Each request goes to the route table (Routes, files
 * routes/*.routes) and is answered from an in-memory store (Store) loaded from a seed file and
 * changed by the app's writes. A request with no route answers the app's error shape and is logged.
 */
package standin.backend;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLSocket;

public class Backend {

    private final ServerSocket server;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "backend-standin");
        t.setDaemon(true);
        return t;
    });
    private final Tls tls;
    public final Store store;
    public final Routes routes;
    private volatile boolean running = true;
    private final java.util.Set<Socket> connections = java.util.concurrent.ConcurrentHashMap.newKeySet();

    private Backend(Store store) throws Exception {
        this.store = store;
        this.routes = Routes.load();
        this.tls = new Tls();
        server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        pool.execute(this::acceptLoop);
        log("listening on 127.0.0.1:" + port() + " with " + routes.size() + " routes");
    }

    /** Starts the stand-in on a free port with the given seed (a file path, or null for the bundled seed/*.json). */
    public static Backend start(String seedFile) throws Exception {
        return new Backend(Store.fromSeed(seedFile));
    }

    /** Starts the stand-in with the seed given as JSON text (tests give their own data). */
    public static Backend startWithJson(String seedJson) throws Exception {
        return new Backend(Store.fromJson(seedJson));
    }

    public int port() {
        return server.getLocalPort();
    }

    /**
     * Points this JVM at the stand-in: the system proxy for http and https, and the trust store that
     * holds the stand-in's certificate authority.
     */
    public Backend useAsSystemProxy() {
        String port = String.valueOf(port());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", port);
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", port);
        System.setProperty("http.nonProxyHosts", "");
        System.setProperty("javax.net.ssl.trustStore", Tls.trustStorePath());
        System.setProperty("javax.net.ssl.trustStorePassword", Tls.trustStorePassword());
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        return this;
    }

    public void stop() {
        running = false;
        try {
            server.close();
        } catch (IOException ignored) {
        }
        pool.shutdownNow();
        // the app's clients keep connections alive: end them, so that none reaches a stopped stand-in
        for (Socket socket : connections) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
        // Only the four proxy properties are cleared, and only while they still name this port;
        // the trust store properties set by useAsSystemProxy stay in place after stop.
        if (String.valueOf(port()).equals(System.getProperty("http.proxyPort"))) {
            for (String key : new String[] {"http.proxyHost", "http.proxyPort", "https.proxyHost", "https.proxyPort"}) {
                System.clearProperty(key);
            }
        }
    }

    static void log(String line) {
        System.out.println("[backend] " + line);
    }

    private void acceptLoop() {
        while (running) {
            try {
                Socket socket = server.accept();
                connections.add(socket);
                pool.execute(() -> serve(socket));
            } catch (IOException | java.util.concurrent.RejectedExecutionException e) {
                // nothing may escape (the app's crash handler would end the process); stopping rejects new work
                if (running) {
                    log("accept failed: " + e);
                }
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            InputStream in = s.getInputStream();
            OutputStream out = new BufferedOutputStream(s.getOutputStream());
            String first = readLine(in);
            if (first == null || first.isEmpty()) {
                return;
            }
            String[] parts = first.split(" ");
            if ("CONNECT".equalsIgnoreCase(parts[0])) {
                while (true) {
                    String line = readLine(in);
                    if (line == null || line.isEmpty()) {
                        break;
                    }
                }
                // The port is cut off at the last colon, so "api.example:443" gives the host
                // "api.example", which Tls uses to choose its certificate.
                String host = parts[1].contains(":") ? parts[1].substring(0, parts[1].lastIndexOf(':')) : parts[1];
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
                SSLSocket secure = (SSLSocket) tls.contextFor(host).getSocketFactory().createSocket(s, host, s.getPort(), true);
                secure.setUseClientMode(false);
                secure.startHandshake();
                exchangeLoop(secure.getInputStream(), new BufferedOutputStream(secure.getOutputStream()), null, "https", host);
            } else {
                exchangeLoop(in, out, first, "http", null);
            }
        } catch (Throwable e) {
            // nothing may escape: the app's crash handler would end the process
            if (running && !(e instanceof java.net.SocketException) && !(e instanceof javax.net.ssl.SSLException)) {
                log("connection failed: " + e);
            }
        } finally {
            connections.remove(socket);
        }
    }

    private void exchangeLoop(InputStream in, OutputStream out, String first, String scheme, String tunnelHost) throws Exception {
        String line = first;
        while (true) {
            if (line == null) {
                line = readLine(in);
            }
            if (line == null || line.isEmpty()) {
                return;
            }
            String[] parts = line.split(" ");
            if (parts.length < 2) {
                return;
            }
            String target = parts[1];
            String host = tunnelHost;
            if (target.startsWith("http://") || target.startsWith("https://")) {
                // Spaces are turned into %20 first because URI.create throws on a raw space.
                URI uri = URI.create(target.replace(" ", "%20"));
                host = uri.getHost();
                target = uri.getRawPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery());
                if (target.startsWith("?") || target.isEmpty()) {
                    target = "/" + target;
                }
            }
            Request request = new Request(parts[0].toUpperCase(Locale.ROOT), host, target);
            while (true) {
                String header = readLine(in);
                if (header == null || header.isEmpty()) {
                    break;
                }
                int colon = header.indexOf(':');
                if (colon > 0) {
                    String name = header.substring(0, colon).trim().toLowerCase(Locale.ROOT);
                    String value = header.substring(colon + 1).trim();
                    // a client may send its own Cookie header and its cookie store's: keep both
                    request.headers.merge(name, value, (a, b) -> "cookie".equals(name) ? a + "; " + b : b);
                }
            }
            // An origin-form line over plain http carries no host, so the Host header gives it,
            // without its port.
            if (request.host.isEmpty() && request.headers.containsKey("host")) {
                String h = request.headers.get("host");
                request = copyWithHost(request, h.contains(":") ? h.substring(0, h.indexOf(':')) : h, target);
            }
            request.readBody(in);
            Reply reply = handle(request);
            write(out, reply, request);
            line = null;
            if ("close".equalsIgnoreCase(request.headers.get("connection")) || "close".equalsIgnoreCase(request.headers.get("proxy-connection"))) {
                return;
            }
        }
    }

    private static Request copyWithHost(Request r, String host, String target) {
        Request copy = new Request(r.method, host, target);
        copy.headers.putAll(r.headers);
        return copy;
    }

    /** Answers one request: an uploaded file, else the route table. */
    Reply handle(Request request) {
        store.identify(request);
        try {
            if (request.path.startsWith("/uploads/")) {
                Store.FileEntry file = store.file(request.path.substring("/uploads/".length()));
                return file == null ? Reply.status(404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8))
                        : Reply.status(200, file.contentType, file.bytes);
            }
            Reply reply = routes.answer(request, store);
            if (reply == null) {
                log("NO ROUTE " + request.method + " " + request.host + request.path + " " + shortParams(request));
                return Reply.error(404, 10110, "no route: " + request.method + " " + request.host + request.path
                        + (request.param("action") == null ? "" : "?action=" + request.param("action")));
            }
            log(request.method + " " + request.host + request.path + (request.param("action") == null ? "" : "?action=" + request.param("action")) + " -> " + reply.status
                    + (Boolean.getBoolean("backend.verbose") ? " " + shortParams(request) + " " + reply.text() : ""));
            return reply;
        } catch (RuntimeException e) {
            log("FAILED " + request + ": " + e);
            e.printStackTrace(System.out);
            return Reply.error(500, 10096, String.valueOf(e));
        }
    }

    private static String shortParams(Request request) {
        StringBuilder sb = new StringBuilder("{");
        for (java.util.Map.Entry<String, String> e : request.params.entrySet()) {
            if (!Routes.COMMON.contains(e.getKey()) || "action".equals(e.getKey())) {
                String v = e.getValue();
                sb.append(sb.length() > 1 ? ", " : "").append(e.getKey()).append('=').append(v.length() > 60 ? v.substring(0, 60) + "..." : v);
            }
        }
        return sb.append('}').toString().replaceAll("[^\\x20-\\x7e\\u4e00-\\u9fff]", "?");
    }

    private static void write(OutputStream out, Reply reply, Request request) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        StringBuilder sb = new StringBuilder();
        // Every status other than 200 goes out with the reason phrase "Error", so 404 is sent as
        // "HTTP/1.1 404 Error"; clients that read only the code see no difference.
        sb.append("HTTP/1.1 ").append(reply.status).append(reply.status == 200 ? " OK" : " Error").append("\r\n");
        sb.append("Content-Type: ").append(reply.contentType).append("\r\n");
        sb.append("Content-Length: ").append(reply.body.length).append("\r\n");
        if (request.newSession != null) {
            sb.append("Set-Cookie: PHPSESSID=").append(request.newSession).append("; Path=/\r\n");
        }
        sb.append("\r\n");
        head.write(sb.toString().getBytes(StandardCharsets.UTF_8));
        out.write(head.toByteArray());
        // A HEAD answer still declares the full body's Content-Length but sends no body, as HTTP
        // requires.
        if (!"HEAD".equals(request.method)) {
            out.write(reply.body);
        }
        out.flush();
    }

    /**
     * Each line is decoded as UTF-8, while HTTP/1.1 treats header bytes as ISO-8859-1. Every CR is
     * dropped, and null comes back only when the stream ends with nothing read.
     */
    static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) >= 0) {
            if (c == '\n') {
                break;
            }
            if (c != '\r') {
                line.write(c);
            }
        }
        if (c < 0 && line.size() == 0) {
            return null;
        }
        return new String(line.toByteArray(), StandardCharsets.UTF_8);
    }
}

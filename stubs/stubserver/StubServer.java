package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.JarURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.jar.JarEntry;

/**
 * Stand-in for the app's backend, which can't be had: the API hosts json.kidsportal.example
 * (org.alrirex libraries, Retrofit), json.app-server.example (server/ServerMethods, Volley) and
 * json.service.example (server/ChatUrls), all answered by this one server on 127.0.0.1.
 * <p>
 * It answers the form POSTs on /v298/ (url-encoded, multipart or JSON bodies; the "action" field,
 * in the body or the query string, picks the {@link Action}), requests of the paths registered as
 * actions (the sign-in stand-in's pages: a String answer is HTML, a URI a redirect), GETs of the
 * files it stored from uploads (/files/NAME), and socket.io 2.x for chat ({@link SocketIo}). Its
 * data is a {@link State} loaded from seed.json. The actions come from the classes in this package
 * that implement {@link Actions}.
 * <p>
 * The system property {@value #PROPERTY} (e.g. http://127.0.0.1:PORT) points the app's server URLs
 * at it (UrlsBase.server); {@link #shared()} starts one for tests and sets it; {@link #main} starts
 * one on its own.
 */
public class StubServer {

    /** The system property that UrlsBase.server(..) reads. */
    public static final String PROPERTY = "babyru.server";

    private final Map<String, Action> actions = new HashMap<>();
    private final Gson gson = new Gson();
    private final State state = State.seed();
    private final SocketIo socketIo = new SocketIo(this);
    private HttpServer http;
    private ExecutorService executor;
    private int uploads;

    public StubServer() {
        registerActions();
        state.mark();
    }

    /** Starts on an ephemeral port of 127.0.0.1. */
    public StubServer start() throws IOException {
        return start(0);
    }

    public StubServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stubserver");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.start();
        return this;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** e.g. http://127.0.0.1:PORT — the value for {@value #PROPERTY}. */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public State state() {
        return state;
    }

    /** Registers the handler of one action (a second one for the same name replaces it, with a warning). */
    public void action(String name, Action action) {
        if (actions.put(name, action) != null) {
            System.err.println("stubserver: action " + name + " registered twice; the later one answers");
        }
    }

    /** Registers a handler of an event that socket.io clients emit (its return value answers an ack). */
    public void onSocket(String event, SocketIo.Listener listener) {
        socketIo.on(event, listener);
    }

    /** Emits a socket.io event to every connected client of the user; returns how many got it. */
    public int emit(long userId, String event, Object... args) {
        return socketIo.emit(userId, event, args);
    }

    /** The connected socket.io clients. */
    public List<SocketIo.Client> socketClients() {
        return socketIo.clients();
    }

    /**
     * The test run's server: unless {@value #PROPERTY} already names one (the test run's listener
     * starts one before any test, so that every app class reads it), starts one and sets the
     * property to it. Returns the property's value.
     */
    public static synchronized String shared() throws IOException {
        if (System.getProperty(PROPERTY) == null) {
            System.setProperty(PROPERTY, new StubServer().start().url());
        }
        return System.getProperty(PROPERTY);
    }

    /** Starts the server on the port given (default: any free one) and prints the property to set. */
    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.setProperty(PROPERTY, server.url());
        System.out.println("-D" + PROPERTY + "=" + server.url());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/files/") && "GET".equals(exchange.getRequestMethod())) {
                byte[] file;
                synchronized (state) {
                    file = state.file(path.substring("/files/".length()));
                }
                if (file == null) {
                    send(exchange, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, contentType(path), file);
                }
            } else if (path.startsWith("/socket.io")) {
                socketIo.handle(exchange);
            } else if (path.startsWith("/v298") || actions.containsKey(path)) {
                answer(exchange);
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (InterruptedException e) {
            // stopping: a held socket.io poll ends unanswered
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "application/json", gson.toJson(Call.error(500, String.valueOf(e))).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private void answer(HttpExchange exchange) throws Exception {
        String path = exchange.getRequestURI().getPath();
        Object answer;
        Map<String, List<String>> params = new LinkedHashMap<>();
        Map<String, Call.Upload> files = new LinkedHashMap<>();
        parseUrlEncoded(exchange.getRequestURI().getRawQuery(), params);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] reply;
        synchronized (state) {
            if (type != null && type.startsWith("multipart/")) {
                parseMultipart(body, type, params, files);
            } else if (type != null && type.contains("json") && new String(body, StandardCharsets.UTF_8).trim().startsWith("{")) {
                parseJson(new String(body, StandardCharsets.UTF_8), params);
            } else {
                parseUrlEncoded(new String(body, StandardCharsets.UTF_8), params);
            }
            Call call = new Call(this, exchange.getRequestHeaders(), params, files);
            Action action = actions.get(path.startsWith("/v298") ? call.action() : path);
            answer = action == null ? Call.error(404, "Unknown action: " + call.action()) : action.answer(call);
            reply = (answer instanceof String ? (String) answer : gson.toJson(answer)).getBytes(StandardCharsets.UTF_8);
        }
        if (answer instanceof URI) {
            exchange.getResponseHeaders().set("Location", answer.toString());
            send(exchange, 302, "text/plain", new byte[0]);
        } else {
            send(exchange, 200, answer instanceof String && !path.startsWith("/v298") ? "text/html; charset=utf-8" : "application/json; charset=utf-8", reply);
        }
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String contentType(String path) {
        String lower = path.toLowerCase();
        if (lower.endsWith(".png")) {
            return "image/png";
        } else if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
            return "image/jpeg";
        } else if (lower.endsWith(".gif")) {
            return "image/gif";
        }
        return "application/octet-stream";
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseUrlEncoded(String text, Map<String, List<String>> params) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }
    }

    private static void parseJson(String text, Map<String, List<String>> params) {
        for (Map.Entry<String, JsonElement> field : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
            JsonElement value = field.getValue();
            if (!value.isJsonNull()) {
                params.computeIfAbsent(field.getKey(), k -> new ArrayList<>())
                        .add(value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
        }
    }

    /** Text parts become fields; file parts are stored and served at /files/NAME. */
    private void parseMultipart(byte[] body, String contentType, Map<String, List<String>> params, Map<String, Call.Upload> files) {
        String boundary = null;
        for (String part : contentType.split(";")) {
            part = part.trim();
            if (part.startsWith("boundary=")) {
                boundary = part.substring("boundary=".length()).replace("\"", "");
            }
        }
        if (boundary == null) {
            return;
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length;
            if (headersStart + 1 < body.length && body[headersStart] == '-' && body[headersStart + 1] == '-') {
                break;
            }
            headersStart += 2; // CRLF after the delimiter
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = indexOf(body, delimiter, headersStart);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            int contentEnd = next - 2; // CRLF before the delimiter
            byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, contentEnd));
            String name = headerParam(headers, "name");
            String fileName = headerParam(headers, "filename");
            if (name != null) {
                if (fileName == null) {
                    params.computeIfAbsent(name, k -> new ArrayList<>()).add(new String(content, StandardCharsets.UTF_8));
                } else {
                    String stored = (++uploads) + "-" + fileName.replaceAll("[^A-Za-z0-9._-]", "_");
                    state.putFile(stored, content);
                    // a second part of the same name (file[]) is kept under its stored name
                    files.put(files.containsKey(name) ? stored : name, new Call.Upload(name, fileName, content, url() + "/files/" + stored));
                }
            }
            start = next;
        }
    }

    private static String headerParam(String headers, String name) {
        java.util.regex.Matcher matcher = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(headers);
        return matcher.find() ? matcher.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** Makes and registers every class stubserver.*Actions that implements {@link Actions}. */
    private void registerActions() {
        TreeSet<String> names = new TreeSet<>();
        try {
            URL here = StubServer.class.getResource("StubServer.class");
            if (here != null && "jar".equals(here.getProtocol())) {
                Enumeration<JarEntry> entries = ((JarURLConnection) here.openConnection()).getJarFile().entries();
                while (entries.hasMoreElements()) {
                    String entry = entries.nextElement().getName();
                    if (entry.startsWith("stubserver/") && entry.endsWith("Actions.class") && entry.indexOf('/', 11) < 0) {
                        names.add(entry.substring(11, entry.length() - 6));
                    }
                }
            } else if (here != null) {
                String[] list = new File(here.toURI()).getParentFile().list();
                for (String file : list == null ? new String[0] : list) {
                    if (file.endsWith("Actions.class")) {
                        names.add(file.substring(0, file.length() - 6));
                    }
                }
            }
            for (String name : names) {
                Class<?> type = Class.forName("stubserver." + name, true, StubServer.class.getClassLoader());
                if (Actions.class.isAssignableFrom(type) && !type.isInterface()) {
                    ((Actions) type.getDeclaredConstructor().newInstance()).register(this);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("stubserver actions", e);
        }
    }
}

// Stand-in for the app's backend server: a local HTTP server answering the ApiService and ExamApiService paths.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

/**
 * Routes (data/routes.json) map each path to an operation on a JSON store seeded from
 * data/store.json: "get" a key, "merge" the posted fields into it, "add" or "put" (by id) the posted
 * item to a list, "select" a list item into another key, "spend" the user's beans (or the "purse" an item's source names) on a list item (or fail when short; or quote its price first), "page" a list, "find" by a field, "login",
 * "logout", "echo" a query value, "remove" the list item whose id is the "param" value, or answer a "const"; "fields" renames posted fields to the stored names, "set" adds fixed ones, "check" compares posted fields (a code) with stored values. What is posted is kept for later reads.
 * The files the sample names (data/files/<host>/<path>) are kept from the start, as uploaded files are.
 * The app reaches it as its HTTP proxy (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=port), so the
 * request path is the one under the app's base URL; a leading "/api" of the dev base URL is dropped.
 * HTTPS hosts (the exam service, OSS) reach it as the app's HTTPS proxy (-Dhttps.proxyHost=127.0.0.1
 * -Dhttps.proxyPort=httpsPort()): it answers CONNECT, ends TLS with a certificate for the asked host
 * signed by a CA that keytool makes at start, and hands the plain requests on to the HTTP server. The
 * JVM trusts that CA with -Djavax.net.ssl.trustStore=trustStore() -Djavax.net.ssl.trustStorePassword=changeit.
 */
public final class BackendServer {
    private final Gson gson = new Gson();
    private final JsonObject routes;
    private final JsonObject store;
    private final Set<String> tokens = new HashSet<>();
    private final HttpServer server;
    private int nextId = 1000;
    private final Map<String, byte[]> files = new HashMap<>();
    /** The Content-Type a kept file is served with, where a test names one. */
    private final Map<String, String> fileTypes = new HashMap<>();
    private final ServerSocket tunnels = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
    /** The open tunnels, closed on stop so that no client keeps a connection to a stopped server. */
    private final Set<Socket> tunnelled = java.util.concurrent.ConcurrentHashMap.newKeySet();
    /** The CA and host key, made once a JVM, so that a client built while an earlier server ran trusts a later one. */
    private static Path keys;
    private static final Map<String, SSLContext> tls = new HashMap<>();

    public BackendServer(int port, Path dataDir) throws IOException, GeneralSecurityException {
        routes = JsonParser.parseString(Files.readString(dataDir.resolve("routes.json"))).getAsJsonObject();
        store = JsonParser.parseString(Files.readString(dataDir.resolve("store.json"))).getAsJsonObject();
        Path seeded = dataDir.resolve("files");
        if (Files.isDirectory(seeded)) {
            try (java.util.stream.Stream<Path> walk = Files.walk(seeded)) {
                for (Path f : (Iterable<Path>) walk.filter(Files::isRegularFile)::iterator) files.put(seeded.relativize(f).toString().replace('\\', '/'), Files.readAllBytes(f));
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        makeKeys();
        new Thread(this::acceptTunnels, "backend-https").start();
    }

    private static synchronized void makeKeys() throws IOException, GeneralSecurityException {
        if (keys != null) return;
        keys = Files.createTempDirectory("backend-tls");
        keytool("-genkeypair", "-alias", "ca", "-dname", "CN=Backend stand-in CA", "-ext", "bc:c", "-keyalg", "EC");
        keytool("-genkeypair", "-alias", "host", "-dname", "CN=Backend stand-in", "-keyalg", "EC");
        Files.write(keys.resolve("host.csr"), keytool("-certreq", "-alias", "host"));
        KeyStore trust = keyStore(null);
        trust.setCertificateEntry("ca", keyStore(keys.resolve("keys.p12")).getCertificate("ca"));
        try (OutputStream out = Files.newOutputStream(keys.resolve("trust.p12"))) {
            trust.store(out, "changeit".toCharArray());
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The port of the HTTPS proxy (CONNECT) side. */
    public int httpsPort() {
        return tunnels.getLocalPort();
    }

    /** The trust store (PKCS12, password "changeit") holding the CA that signs the hosts' certificates. */
    public Path trustStore() {
        return keys.resolve("trust.p12");
    }

    public void stop() {
        server.stop(0);
        try {
            tunnels.close();
            for (Socket client : tunnelled) client.close();
        } catch (IOException ignored) {
        }
    }

    private void acceptTunnels() {
        while (!tunnels.isClosed()) {
            try {
                Socket client = tunnels.accept();
                tunnelled.add(client);
                new Thread(() -> { tunnel(client); tunnelled.remove(client); }).start();
            } catch (IOException closed) {
                return;
            }
        }
    }

    /** Answers "CONNECT host:port", ends TLS as host and passes the plain bytes both ways to the HTTP server. */
    private void tunnel(Socket client) {
        try (client; Socket plain = new Socket(InetAddress.getLoopbackAddress(), port())) {
            InputStream in = client.getInputStream();
            StringBuilder head = new StringBuilder();
            while (!head.toString().endsWith("\r\n\r\n")) {
                int c = in.read();
                if (c < 0) return;
                head.append((char) c);
            }
            String host = head.toString().split(" ")[1].split(":")[0];
            client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            SSLSocket secure = (SSLSocket) context(host).getSocketFactory().createSocket(client, host, client.getPort(), true);
            secure.setUseClientMode(false);
            Thread back = new Thread(() -> answer(plain, secure));
            back.start();
            copy(secure, plain);
            back.join();
        } catch (Exception e) {
            System.err.println("backend stand-in: tunnel failed: " + e);
        }
    }

    /** Copies the answers back as HTTPS hosts spell them: "Content-Type", which OSS's parsers look up by that exact case. */
    private static void answer(Socket from, Socket to) {
        try (from; to) {
            byte[] buffer = new byte[65536];
            for (int n; (n = from.getInputStream().read(buffer)) > 0; ) {
                String chunk = new String(buffer, 0, n, StandardCharsets.ISO_8859_1).replace("\r\nContent-type:", "\r\nContent-Type:");
                to.getOutputStream().write(chunk.getBytes(StandardCharsets.ISO_8859_1));
            }
        } catch (IOException ignored) {
        }
    }

    /** Copies until either side ends, then closes both. */
    private static void copy(Socket from, Socket to) {
        try (from; to) {
            from.getInputStream().transferTo(to.getOutputStream());
        } catch (IOException ignored) {
        }
    }

    /**
     * A TLS context whose certificate names host and its parent domain, as a service's own certificate
     * does (OSS checks a bucket host's certificate against the endpoint's host), made on the first
     * CONNECT to host and signed by the CA.
     */
    private static synchronized SSLContext context(String host) throws Exception {
        if (!tls.containsKey(host)) {
            String names = "san=dns:" + host + ",dns:" + host.substring(host.indexOf('.') + 1);
            byte[] signed = keytool("-gencert", "-alias", "ca", "-infile", keys.resolve("host.csr").toString(), "-ext", names);
            KeyStore own = keyStore(keys.resolve("keys.p12"));
            Certificate[] chain = {CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(signed)), own.getCertificate("ca")};
            KeyStore one = keyStore(null);
            one.setKeyEntry("host", own.getKey("host", "changeit".toCharArray()), "changeit".toCharArray(), chain);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(one, "changeit".toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(kmf.getKeyManagers(), null, null);
            tls.put(host, context);
        }
        return tls.get(host);
    }

    /** Runs the JDK's keytool on the stand-in's own key store and returns what it prints. */
    private static byte[] keytool(String... args) throws IOException {
        List<String> command = new ArrayList<>(List.of(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
            "-keystore", keys.resolve("keys.p12").toString(), "-storepass", "changeit"));
        command.addAll(List.of(args));
        Process p = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        byte[] out = p.getInputStream().readAllBytes();
        try {
            if (p.waitFor() != 0) throw new IOException("keytool failed: " + command);
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        return out;
    }

    private static KeyStore keyStore(Path file) throws IOException, GeneralSecurityException {
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = file == null ? null : Files.newInputStream(file)) {
            store.load(in, "changeit".toCharArray());
        }
        return store;
    }

    /** The bytes kept for a file URL (http://host/path), for seeding a download or checking an upload. */
    public synchronized byte[] file(String url, byte[] bytes) {
        String key = url.replaceFirst("^https?://", "");
        if (bytes != null) files.put(key, bytes);
        return files.get(key);
    }

    /** The same, served with the Content-Type [type] (a speech host's audio/mpeg, say). */
    public synchronized byte[] file(String url, byte[] bytes, String type) {
        fileTypes.put(url.replaceFirst("^https?://", ""), type);
        return file(url, bytes);
    }

    /** The stored value under key, for checking what was posted. */
    public synchronized JsonElement stored(String key) {
        return store.get(key);
    }

    /** Keeps value under key: sample data one test needs (one activity's detail, say) that no seeded value can stand for. */
    public synchronized void store(String key, JsonElement value) {
        store.add(key, value);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        // Files (OSS objects, downloads): a PUT keeps the bytes under the host and path, a GET of a kept path returns them.
        String file = ex.getRequestHeaders().getFirst("Host") + path;
        String query = ex.getRequestURI().getQuery() == null ? "" : ex.getRequestURI().getQuery();
        // OSS multipart (resumable) uploads: starting answers an upload id, each part is kept apart, completing joins them in order.
        if (ex.getRequestMethod().equals("PUT") && query.contains("partNumber=")) file += "#" + query.replaceAll(".*partNumber=(\\d+).*", "$1");
        if (ex.getRequestMethod().equals("POST") && (query.contains("uploads") || query.contains("uploadId="))) {
            String xml = "<InitiateMultipartUploadResult><Key>" + path.substring(1) + "</Key><UploadId>" + Integer.toHexString(file.hashCode()) + "</UploadId></InitiateMultipartUploadResult>";
            if (query.contains("uploadId=")) {
                java.io.ByteArrayOutputStream joined = new java.io.ByteArrayOutputStream();
                for (int n = 1; files.containsKey(file + "#" + n); n++) joined.write(files.remove(file + "#" + n));
                if (joined.size() > 0 || !files.containsKey(file)) files.put(file, joined.toByteArray()); // a second completion of the same object keeps the joined one
                xml = "<CompleteMultipartUploadResult><Location>https://" + file + "</Location><Key>" + path.substring(1) + "</Key><ETag>\"" + Integer.toHexString(java.util.Arrays.hashCode(files.get(file))) + "\"</ETag></CompleteMultipartUploadResult>";
            }
            byte[] out = xml.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/xml");
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
            ex.close();
            return;
        }
        // A CDN host serves the object its bucket keeps under the same path.
        if (ex.getRequestMethod().equals("GET") && !files.containsKey(file)) file = files.keySet().stream().filter(k -> k.substring(k.indexOf('/')).equals(path)).findFirst().orElse(file);
        if (ex.getRequestMethod().equals("PUT") || files.containsKey(file)) {
            if (ex.getRequestMethod().equals("PUT")) files.put(file, ex.getRequestBody().readAllBytes());
            byte[] out = ex.getRequestMethod().equals("GET") ? files.get(file) : new byte[0];
            ex.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(files.get(file))) + "\"");
            if (fileTypes.containsKey(file)) ex.getResponseHeaders().set("Content-Type", fileTypes.get(file));
            ex.sendResponseHeaders(200, out.length == 0 ? -1 : out.length);
            if (out.length > 0) ex.getResponseBody().write(out);
            ex.close();
            return;
        }
        JsonObject route = routes.getAsJsonObject(path);
        if (route == null && path.startsWith("/api/")) {
            route = routes.getAsJsonObject(path.substring(4));
        }
        if (route == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        boolean exam = route.has("exam");
        String token = ex.getRequestHeaders().getFirst("token");
        JsonObject in = query(ex.getRequestURI().getRawQuery());
        byte[] raw = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        JsonElement body = type.startsWith("multipart/") ? multipartData(raw, type) : parse(new String(raw, StandardCharsets.UTF_8));
        if (body != null && body.isJsonObject()) {
            body.getAsJsonObject().entrySet().forEach(e -> in.add(e.getKey(), e.getValue()));
        }
        if (route.has("fields")) {
            route.getAsJsonObject("fields").entrySet().forEach(e -> { if (in.has(e.getKey())) in.add(e.getValue().getAsString(), in.remove(e.getKey())); });
        }
        if (route.has("set")) {
            route.getAsJsonObject("set").entrySet().forEach(e -> in.add(e.getKey(), e.getValue()));
        }
        if (!route.has("open") && (token == null || !tokens.contains(token))) {
            send(ex, result(exam, "401", "登录过期", JsonNull.INSTANCE));
            return;
        }
        // "check" names posted fields that must equal stored values (an SMS code): otherwise the code is wrong.
        if (route.has("check")) {
            for (Map.Entry<String, JsonElement> e : route.getAsJsonObject("check").entrySet()) {
                if (!String.valueOf(str(in, e.getKey())).equals(str(store, e.getValue().getAsString()))) {
                    send(ex, result(exam, "500", "验证码错误", JsonNull.INSTANCE));
                    return;
                }
            }
        }
        JsonElement data;
        String key = route.has("key") ? route.get("key").getAsString() : "";
        switch (route.get("op").getAsString()) {
            case "get":
                data = store.get(key);
                break;
            case "merge": {
                JsonObject old = store.has(key) && store.get(key).isJsonObject() ? store.getAsJsonObject(key) : new JsonObject();
                in.entrySet().forEach(e -> old.add(e.getKey(), e.getValue()));
                store.add(key, old);
                data = old;
                break;
            }
            case "add":
            case "put": {
                JsonObject item = in;
                if (body != null && !body.isJsonObject()) item.add("items", body);
                JsonObject found = route.get("op").getAsString().equals("put") ? byId(list(key), str(in, "id")) : null;
                if (found != null) {
                    item.entrySet().forEach(e -> found.add(e.getKey(), e.getValue()));
                    item = found;
                } else {
                    if (str(item, "id") == null) item.addProperty("id", String.valueOf(nextId++));
                    list(key).add(item);
                }
                data = item;
                break;
            }
            case "select": {
                JsonObject item = byId(list(key), str(in, "id"));
                if (item == null) {
                    send(ex, result(exam, "500", "找不到该学员", JsonNull.INSTANCE));
                    return;
                }
                store.add(route.get("into").getAsString(), item.deepCopy());
                data = gson.toJsonTree(true);
                break;
            }
            case "page": {
                JsonObject page = new JsonObject();
                page.add("records", list(key));
                page.addProperty("pages", 1);
                data = page;
                break;
            }
            case "find": {
                String field = route.get("match").getAsString();
                data = null;
                for (JsonElement e : list(key)) {
                    if (e.getAsJsonObject().has(field) && e.getAsJsonObject().get(field).equals(in.get(field))) data = e;
                }
                if (data == null) {
                    send(ex, result(exam, "9008", route.has("missing") ? route.get("missing").getAsString() : "查询不到此考试或考试已结束", JsonNull.INSTANCE));
                    return;
                }
                break;
            }
            case "joined": {
                // The items of key whose _id an item of "from" holding the posted "match" field names under "on" (a candidate's exams).
                String field = route.get("match").getAsString();
                JsonArray joined = new JsonArray();
                for (JsonElement from : list(route.get("from").getAsString())) {
                    if (!String.valueOf(str(from.getAsJsonObject(), field)).equals(str(in, field))) continue;
                    for (JsonElement e : list(key)) {
                        String id = str(e.getAsJsonObject(), "_id");
                        if (id != null && id.equals(str(from.getAsJsonObject(), route.get("on").getAsString())) && !joined.contains(e)) joined.add(e);
                    }
                }
                data = joined;
                break;
            }
            case "login": {
                String code = str(in, "code");
                if (code != null && !code.equals(str(store, "smsCode"))) {
                    send(ex, result(exam, "500", "验证码错误", JsonNull.INSTANCE));
                    return;
                }
                String issued = "token-" + nextId++;
                tokens.add(issued);
                JsonObject user = store.getAsJsonObject("user");
                if (str(in, "mobile") != null) user.add("parentMobile", in.get("mobile"));
                JsonObject login = new JsonObject();
                login.addProperty("tokenValue", issued);
                login.addProperty("loginId", str(user, "userId"));
                login.addProperty("tag", str(user, "id"));
                login.addProperty("loginDevice", str(in, "deviceId"));
                data = login;
                break;
            }
            case "spend": {
                JsonObject item = byId(list(key), str(in, route.get("match").getAsString()));
                JsonObject user = store.getAsJsonObject("user");
                int cost = item == null ? Integer.MAX_VALUE : item.get(route.get("price").getAsString()).getAsInt();
                // "purse" names the user's balance an item's "source" is paid from (energy beans unless named).
                String purse = item != null && route.has("purse") && route.getAsJsonObject("purse").has(String.valueOf(str(item, "source")))
                    ? route.getAsJsonObject("purse").get(str(item, "source")).getAsString() : "energyBeans";
                int beans = user.has(purse) ? user.get(purse).getAsInt() : 0;
                // "confirm" names a posted flag: until it is true, the price is only quoted ("ask"), or "short" is answered.
                String quote = item == null ? null : beans < cost ? "short" : route.has("confirm") && !"true".equals(str(in, route.get("confirm").getAsString())) ? "ask" : null;
                if (quote != null && route.has(quote)) {
                    JsonObject reply = route.getAsJsonObject(quote).deepCopy();
                    reply.addProperty(route.get("price").getAsString(), cost);
                    send(ex, result(exam, "200", "ok", reply));
                    return;
                }
                if (beans < cost) {
                    send(ex, result(exam, "500", purse.equals("energyBeans") ? "能量豆不足" : "晶石不足", JsonNull.INSTANCE));
                    return;
                }
                user.addProperty(purse, beans - cost);
                item.addProperty(route.has("owned") ? route.get("owned").getAsString() : "isHave", "1");
                list("purchases").add(in);
                data = gson.toJsonTree(true);
                break;
            }
            case "logout":
                tokens.remove(token);
                data = JsonNull.INSTANCE;
                break;
            case "echo":
                data = in.get(route.get("param").getAsString());
                break;
            case "remove":
                data = gson.toJsonTree(list(key).remove(byId(list(key), str(in, route.get("param").getAsString()))));
                break;
            default:
                data = route.get("data");
        }
        if (route.has("data") && !route.get("op").getAsString().equals("const")) {
            data = route.get("data");
        }
        send(ex, result(exam, exam ? "0" : "200", "ok", data == null ? JsonNull.INSTANCE : data));
    }

    /** The list under key; "a.b" is the list b inside the object a. */
    private JsonArray list(String key) {
        JsonObject at = key.contains(".") ? store.getAsJsonObject(key.substring(0, key.indexOf('.'))) : store;
        key = key.substring(key.indexOf('.') + 1);
        if (!at.has(key) || !at.get(key).isJsonArray()) at.add(key, new JsonArray());
        return at.getAsJsonArray(key);
    }

    private static JsonObject byId(JsonArray list, String id) {
        for (JsonElement e : list) {
            if (id != null && id.equals(str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        }
        return null;
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static JsonObject result(boolean exam, String code, String msg, JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty(exam ? "err" : "code", code);
        r.addProperty("msg", msg);
        r.add("data", data);
        return r;
    }

    private void send(HttpExchange ex, JsonObject reply) throws IOException {
        byte[] out = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static JsonElement parse(String text) {
        try {
            return text.isBlank() ? null : JsonParser.parseString(text);
        } catch (RuntimeException notJson) {
            return query(text);
        }
    }

    private static JsonObject query(String raw) {
        JsonObject o = new JsonObject();
        if (raw == null) return o;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) o.addProperty(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return o;
    }

    /** The JSON of the part named "data" (and any other plain form fields) of a multipart body. */
    private static JsonElement multipartData(byte[] raw, String type) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        JsonObject o = new JsonObject();
        for (String part : new String(raw, StandardCharsets.ISO_8859_1).split(boundary)) {
            int split = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (split < 0 || name < 0 || part.substring(0, split).contains("filename=")) continue;
            String field = part.substring(name + 6, part.indexOf('"', name + 6));
            String value = new String(part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            JsonElement parsed = parse(value);
            if (field.equals("data") && parsed != null && parsed.isJsonObject()) return parsed;
            o.addProperty(field, value);
        }
        return o;
    }

    /** Starts the server: port (default 8099) and data folder (default stubs/backend/data). */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8099;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/backend/data");
        BackendServer server = new BackendServer(port, data);
        System.out.println("backend stand-in: -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + server.port() + " -Dhttps.proxyHost=127.0.0.1 -Dhttps.proxyPort="
            + server.httpsPort() + " -Djavax.net.ssl.trustStore=" + server.trustStore() + " -Djavax.net.ssl.trustStorePassword=changeit");
    }
}

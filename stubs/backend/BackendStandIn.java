// Stand-in for the back end the transport reaches (the game's GraphQL service and its client-logging path),
// which is not rebuilt: a small HTTP server on this machine's loopback for the tests and the example. It keeps
// no canned answers: all it knows is the plain JSON state (state()) that the operations sent to it wrote.
// The client reaches it through the setting sdk.transport.endpoint, which start() sets.
//
// How an operation is answered (POST /graphql, body JSON: query, operationName, variables):
// - by the handler registered under the operation's name (the body's operationName, else the header
//   X-APOLLO-OPERATION-NAME, else the name in the document), if there is one: it gets the Call (name,
//   variables, document, headers, the shared state) and returns the object that becomes "data";
// - otherwise generically: a mutation writes its variables into the state (by variable name, nested objects
//   flattened as well), and any operation's answer is built from its own selection set, each selected field
//   read back from the state (null when nothing was written under that name), __typename from an inline
//   fragment's type condition.
// Every operation is counted by its root fields. POST /log keeps each upload it is sent. failNext(name, status)
// answers the next operation counted under that name with that status; failNextLogHolding(text, status) the next
// log upload that holds the text.
//
// Registering handlers (other parts add their own in NEW files here, under stubs/backend):
//   public final class AccountsHandlers implements BackendStandIn.Module {
//       public void install(BackendStandIn backend) {
//           backend.handle("CurrentProfile", call -> ...);   // returns the "data" object (JSONObject)
//       }
//   }
// start() installs every class of package `backend` that implements Module (it needs a public no-argument
// constructor); a test may also call handle(...) itself. A handler keeps what it needs in call.state()
// (a JSONObject: guard it with synchronized (call.state()) when it reads and writes), and throws
// BackendStandIn.Failure to answer with an HTTP error status.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.jar.JarFile;

public final class BackendStandIn {
    /** The setting the transport reads its endpoint from (app.deviceid.DefaultOwners). */
    public static final String ENDPOINT_PROPERTY = "sdk.transport.endpoint";

    /** Answers one operation: returns the "data" object of the answer. */
    public interface Handler {
        Object answer(Call call) throws JSONException;
    }

    /** A set of handlers a part adds in its own file of package backend; start() installs it. */
    public interface Module {
        void install(BackendStandIn backend);
    }

    /** Thrown by a handler to answer with an HTTP error status instead of data. */
    public static final class Failure extends RuntimeException {
        final int status;

        public Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** One operation as it arrived. */
    public final class Call {
        public final String operationName;
        public final String document;
        public final JSONObject variables;
        public final Map<String, List<String>> headers;
        /** The query part of the request's URL (null: none). */
        public final String query;

        Call(String operationName, String document, JSONObject variables, Map<String, List<String>> headers,
                String query) {
            this.operationName = operationName;
            this.document = document;
            this.variables = variables;
            this.headers = headers;
            this.query = query;
        }

        public boolean isMutation() {
            return document.trim().startsWith("mutation");
        }

        public JSONObject state() {
            return state;
        }

        /**
         * The profile the request names in its profile header. MSL's user authentication, which tells the real service
         * the signed-in profile, does not reach this stand-in: a request that names none is taken for the profile a
         * request named last ("sessionProfile" in the state), else it fails (401).
         */
        public String sessionProfile() throws JSONException {
            List<String> values = headers.get("X-Netflix-Internal-Profile-Guid");
            synchronized (state) {
                if (values != null && !values.isEmpty()) {
                    state.put("sessionProfile", values.get(0));
                    return values.get(0);
                }
                if (!state.has("sessionProfile")) {
                    throw new Failure(401, "no profile");
                }
                return state.getString("sessionProfile");
            }
        }
    }

    private final HttpServer server;
    private final JSONObject state = new JSONObject();
    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    private final Map<String, Integer> counts = new ConcurrentHashMap<>();
    private final List<String> logUploads = Collections.synchronizedList(new ArrayList<>());
    /** Status the next call of failNextName is answered with instead of an answer (0: none), for the error paths. */
    private volatile int failNextWith;
    /** The name of the operation that takes failNextWith. */
    private volatile String failNextName;
    /** The next log upload holding this text is answered with failLogWith (null: none). */
    private volatile String failLogHolding;
    private volatile int failLogWith;

    private BackendStandIn(HttpServer server) {
        this.server = server;
    }

    /** Starts a server on 127.0.0.1 (port 0: any free port), installs the modules and points the setting at it. */
    public static BackendStandIn start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BackendStandIn backend = new BackendStandIn(server);
        for (Module module : modules()) {
            module.install(backend);
        }
        server.createContext("/graphql", backend::graphql);
        server.createContext("/log", backend::log);
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        server.start();
        System.setProperty(ENDPOINT_PROPERTY, backend.endpoint());
        return backend;
    }

    public String endpoint() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/graphql";
    }

    public void stop() {
        server.stop(0);
    }

    /** Registers the handler of the operations with this name (replacing an earlier one). */
    public BackendStandIn handle(String operationName, Handler handler) {
        handlers.put(operationName, handler);
        return this;
    }

    /** The state the operations wrote (shared, in memory). */
    public JSONObject state() {
        return state;
    }

    /** The object under this key of the state (or of an object in it), created when missing. */
    static JSONObject section(JSONObject parent, String key) throws JSONException {
        JSONObject child = parent.optJSONObject(key);
        if (child == null) {
            child = new JSONObject();
            parent.put(key, child);
        }
        return child;
    }

    /**
     * How many operations arrived with this root field or this operation name; under the empty name, those that came
     * with none (among them the program's Apollo 3 requests, which go by a hidden id).
     */
    public int count(String name) {
        Integer count = counts.get(name);
        return count == null ? 0 : count;
    }

    public List<String> logUploads() {
        return new ArrayList<>(logUploads);
    }

    /** Answers the next operation counted under [name] with [httpStatus] (other requests go on as usual). */
    public synchronized void failNext(String name, int httpStatus) {
        failNextName = name;
        failNextWith = httpStatus;
    }

    /** The status a request counted under [names] is to fail with, taken once (0: none). */
    private synchronized int takeFailure(Collection<String> names) {
        int fail = failNextWith;
        if (fail == 0 || !names.contains(failNextName)) {
            return 0;
        }
        failNextWith = 0;
        return fail;
    }

    /** Answers the next log upload that holds [text] with [httpStatus] (other uploads go on as usual). */
    public void failNextLogHolding(String text, int httpStatus) {
        failLogWith = httpStatus;
        failLogHolding = text;
    }

    private void graphql(HttpExchange exchange) throws IOException {
        try {
            JSONObject request = new JSONObject(read(exchange.getRequestBody()));
            String document = request.optString("query", "");
            JSONObject variables = request.optJSONObject("variables");
            Call call = new Call(operationName(request, exchange, document), document,
                    variables == null ? new JSONObject() : variables, exchange.getRequestHeaders(),
                    exchange.getRequestURI().getQuery());
            Selection root = Selection.parse(document);
            List<String> names = new ArrayList<>();
            names.add(call.operationName);
            for (Selection field : root.children) {
                names.add(field.name);
            }
            int fail = takeFailure(names);
            if (fail != 0) {
                reply(exchange, fail, "{}");
                return;
            }
            for (Selection field : root.children) {
                counts.merge(field.name, 1, Integer::sum);
            }
            counts.merge(call.operationName, 1, Integer::sum);
            Handler handler = handlers.get(call.operationName);
            Object data = handler != null ? handler.answer(call) : answerGenerically(call, root);
            reply(exchange, 200, new JSONObject().put("data", data).toString());
        } catch (Failure e) {
            reply(exchange, e.status, errors(e.getMessage()));
        } catch (JSONException e) {
            reply(exchange, 400, errors(e.getMessage()));
        }
    }

    private static String errors(String message) {
        return "{\"errors\":[{\"message\":" + JSONObject.quote(String.valueOf(message)) + "}]}";
    }

    private static String operationName(JSONObject request, HttpExchange exchange, String document) {
        String name = request.optString("operationName", "");
        if (name.isEmpty()) {
            String header = exchange.getRequestHeaders().getFirst("X-APOLLO-OPERATION-NAME");
            name = header == null ? "" : header;
        }
        if (name.isEmpty()) {
            java.util.regex.Matcher m = java.util.regex.Pattern
                    .compile("^\\s*(?:query|mutation|subscription)\\s+(\\w+)").matcher(document);
            if (m.find()) {
                name = m.group(1);
            }
        }
        return name;
    }

    private Object answerGenerically(Call call, Selection root) throws JSONException {
        synchronized (state) {
            JSONObject fields = section(state, "fields");
            if (call.isMutation()) {
                write(fields, "", call.variables);
            }
            JSONObject data = new JSONObject();
            for (Selection field : root.children) {
                data.put(field.key, answer(fields, field));
            }
            return data;
        }
    }

    private void log(HttpExchange exchange) throws IOException {
        String upload = read(exchange.getRequestBody());
        String holding = failLogHolding;
        if (holding != null && upload.contains(holding)) {
            failLogHolding = null;
            reply(exchange, failLogWith, "{}");
            return;
        }
        logUploads.add(upload);
        reply(exchange, 200, "{}");
    }

    private static void write(JSONObject fields, String prefix, JSONObject values) throws JSONException {
        for (java.util.Iterator<String> keys = values.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = values.get(key);
            if (value instanceof JSONObject) {
                write(fields, key + ".", (JSONObject) value);
            }
            fields.put(key, value);
            if (!prefix.isEmpty()) {
                fields.put(prefix + key, value);
            }
        }
    }

    private static Object answer(JSONObject fields, Selection field) throws JSONException {
        if (field.children.isEmpty()) {
            if ("__typename".equals(field.name)) {
                return field.typeCondition == null ? JSONObject.NULL : field.typeCondition;
            }
            return fields.opt(field.name) == null ? JSONObject.NULL : fields.get(field.name);
        }
        JSONObject object = new JSONObject();
        for (Selection child : field.children) {
            if ("__typename".equals(child.name)) {
                object.put(child.key, field.typeCondition == null ? JSONObject.NULL : field.typeCondition);
            } else {
                object.put(child.key, answer(fields, child));
            }
        }
        return object;
    }

    /** The Module classes of package backend, found next to this class (a classes folder or a jar). */
    private static List<Module> modules() {
        List<Module> modules = new ArrayList<>();
        List<String> names = new ArrayList<>();
        try {
            URL self = BackendStandIn.class.getClassLoader().getResource("backend/BackendStandIn.class");
            if ("file".equals(self.getProtocol())) {
                String[] files = new File(self.toURI()).getParentFile().list();
                if (files != null) {
                    Collections.addAll(names, files);
                }
            } else if ("jar".equals(self.getProtocol())) {
                JarFile jar = ((java.net.JarURLConnection) self.openConnection()).getJarFile();
                for (Enumeration<java.util.jar.JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                    String entry = e.nextElement().getName();
                    if (entry.startsWith("backend/") && entry.indexOf('/', 8) < 0) {
                        names.add(entry.substring(8));
                    }
                }
            }
            Collections.sort(names);
            for (String name : names) {
                if (!name.endsWith(".class") || name.contains("$")) {
                    continue;
                }
                Class<?> type = Class.forName("backend." + name.substring(0, name.length() - 6));
                if (Module.class.isAssignableFrom(type) && !type.isInterface()) {
                    modules.add((Module) type.getDeclaredConstructor().newInstance());
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot install the back-end stand-in's modules", e);
        }
        return modules;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8.name());
    }

    private static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A field of the operation's selection set: its response key, name, type condition and sub-selections. */
    static final class Selection {
        String key;
        String name;
        String typeCondition;
        final List<Selection> children = new ArrayList<>();

        /** The operation's top-level selections (fragment spreads by name are not followed). */
        static Selection parse(String document) {
            Selection root = new Selection();
            int start = document.indexOf('{');
            if (start >= 0) {
                new Parser(document, start + 1).selections(root);
            }
            return root;
        }
    }

    private static final class Parser {
        private final String text;
        private int pos;

        Parser(String text, int pos) {
            this.text = text;
            this.pos = pos;
        }

        void selections(Selection parent) {
            while (true) {
                skipSpace();
                if (pos >= text.length() || text.charAt(pos) == '}') {
                    pos++;
                    return;
                }
                if (text.startsWith("...", pos)) {
                    pos += 3;
                    skipSpace();
                    String word = name();
                    if ("on".equals(word)) {
                        skipSpace();
                        String type = name();
                        if (parent.typeCondition == null) {
                            parent.typeCondition = type;
                        }
                        skipTo('{');
                        pos++;
                        selections(parent);
                    }
                    continue;
                }
                Selection field = new Selection();
                field.key = name();
                field.name = field.key;
                skipSpace();
                if (pos < text.length() && text.charAt(pos) == ':') {
                    pos++;
                    skipSpace();
                    field.name = name();
                    skipSpace();
                }
                if (pos < text.length() && text.charAt(pos) == '(') {
                    skipPast(')');
                    skipSpace();
                }
                while (pos < text.length() && text.charAt(pos) == '@') {
                    pos++;
                    name();
                    skipSpace();
                    if (pos < text.length() && text.charAt(pos) == '(') {
                        skipPast(')');
                        skipSpace();
                    }
                }
                if (pos < text.length() && text.charAt(pos) == '{') {
                    pos++;
                    selections(field);
                }
                parent.children.add(field);
            }
        }

        private String name() {
            int start = pos;
            while (pos < text.length() && (Character.isLetterOrDigit(text.charAt(pos)) || text.charAt(pos) == '_')) {
                pos++;
            }
            if (start == pos) {
                pos++;
            }
            return text.substring(start, Math.min(pos, text.length()));
        }

        private void skipSpace() {
            while (pos < text.length() && (Character.isWhitespace(text.charAt(pos)) || text.charAt(pos) == ',')) {
                pos++;
            }
        }

        private void skipTo(char c) {
            while (pos < text.length() && text.charAt(pos) != c) {
                pos++;
            }
        }

        private void skipPast(char c) {
            skipTo(c);
            pos++;
        }
    }
}

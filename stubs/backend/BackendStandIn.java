// Stand-in for the back end the transport reaches (the game's GraphQL service and its client-logging path),
// which is not rebuilt: a small HTTP server on this machine's loopback for the tests and the example. It keeps
// no canned answers. A mutation writes its variables into a store (by variable name, nested objects flattened);
// a query's answer is built from its own selection set, each selected field read back from that store (null
// when nothing was written under that name). Every operation is counted by its root field. The logging path
// keeps each upload it is sent. The client reaches it through the setting sdk.transport.endpoint.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class BackendStandIn {
    /** The setting the transport reads its endpoint from (app.deviceid.DefaultOwners). */
    public static final String ENDPOINT_PROPERTY = "sdk.transport.endpoint";

    private final HttpServer server;
    private final Map<String, Object> store = new ConcurrentHashMap<>();
    private final Map<String, Integer> counts = new ConcurrentHashMap<>();
    private final List<String> logUploads = Collections.synchronizedList(new ArrayList<>());
    /** Status the next GraphQL call is answered with instead of an answer (0: none), for the error paths. */
    private volatile int failNextWith;

    private BackendStandIn(HttpServer server) {
        this.server = server;
    }

    /** Starts a server on 127.0.0.1 (port 0: any free port) and points the transport's setting at it. */
    public static BackendStandIn start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BackendStandIn backend = new BackendStandIn(server);
        server.createContext("/graphql", backend::graphql);
        server.createContext("/log", backend::log);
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

    /** How many operations arrived with this root field. */
    public int count(String rootField) {
        Integer count = counts.get(rootField);
        return count == null ? 0 : count;
    }

    public List<String> logUploads() {
        return new ArrayList<>(logUploads);
    }

    public void failNextWith(int httpStatus) {
        failNextWith = httpStatus;
    }

    private void graphql(HttpExchange exchange) throws IOException {
        int fail = failNextWith;
        if (fail != 0) {
            failNextWith = 0;
            reply(exchange, fail, "{}");
            return;
        }
        try {
            JSONObject request = new JSONObject(read(exchange.getRequestBody()));
            String document = request.optString("query", "");
            JSONObject variables = request.optJSONObject("variables");
            Selection root = Selection.parse(document);
            if (document.trim().startsWith("mutation") && variables != null) {
                write("", variables);
            }
            JSONObject data = new JSONObject();
            for (Selection field : root.children) {
                counts.merge(field.name, 1, Integer::sum);
                data.put(field.key, answer(field));
            }
            reply(exchange, 200, new JSONObject().put("data", data).toString());
        } catch (JSONException e) {
            reply(exchange, 400, "{\"errors\":[{\"message\":" + JSONObject.quote(String.valueOf(e.getMessage())) + "}]}");
        }
    }

    private void log(HttpExchange exchange) throws IOException {
        logUploads.add(read(exchange.getRequestBody()));
        reply(exchange, 200, "{}");
    }

    private void write(String prefix, JSONObject values) throws JSONException {
        for (java.util.Iterator<String> keys = values.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = values.get(key);
            if (value instanceof JSONObject) {
                write(key + ".", (JSONObject) value);
            }
            store.put(key, value);
            if (!prefix.isEmpty()) {
                store.put(prefix + key, value);
            }
        }
    }

    private Object answer(Selection field) throws JSONException {
        if (field.children.isEmpty()) {
            if ("__typename".equals(field.name)) {
                return field.typeCondition == null ? JSONObject.NULL : field.typeCondition;
            }
            Object value = store.get(field.name);
            return value == null ? JSONObject.NULL : value;
        }
        JSONObject object = new JSONObject();
        for (Selection child : field.children) {
            if ("__typename".equals(child.name)) {
                object.put(child.key, field.typeCondition == null ? JSONObject.NULL : field.typeCondition);
            } else {
                object.put(child.key, answer(child));
            }
        }
        return object;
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

/*
 * Stand-in for the device-risk SDK's servers: the ingestion API, the behaviour-flags CDN and the behaviour collector,
 * served from one port on 127.0.0.1. Start it, then point the SDK's default hosts at it with the system property
 * Constants.BASE_URL_PROPERTY ("dalratix.baseUrl"). It keeps what it receives and answers from that:
 * - POST /api/ingestion?pk=<lz-string Base64 of the SDK key>: stores the upload; issues a device session id (a token
 *   shaped like an unsigned JWT whose payload is {"data":{"session_id":...}}) for an upload that carries none and
 *   recognises one it issued; answers {"referenceId", "deviceSessionID"}. A missing or blank key gets 403, a body that
 *   is no upload gets 400, both with an error body.
 * - GET /flags.json: the default flags (their endpoint is this server); GET /flags-<key>.json: no overrides (it holds
 *   no flags of its own for any key: blank endpoints and zero numbers); a blank key gets 403.
 * - POST /api/v1/session-data with "Authorization: <SDK key>": stores the behaviour data; a missing or blank key gets
 *   403.
 */
package com.dalratix.idplus.devicerisk.androidsdk;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DeviceRiskStandIn implements AutoCloseable {
    public final String baseUrl;
    /** Ingestion uploads and the SDK key each came with. */
    public final List<JsonObject> uploads = new CopyOnWriteArrayList<>();
    public final List<String> uploadKeys = new CopyOnWriteArrayList<>();
    /** Paths of the flags requests. */
    public final List<String> flagRequests = new CopyOnWriteArrayList<>();
    private final JsonObject defaultFlags = new JsonObject();
    /** Behaviour data and the key in its Authorization header. */
    public final List<JsonObject> behaviours = new CopyOnWriteArrayList<>();
    public final List<String> behaviourKeys = new CopyOnWriteArrayList<>();
    /** Issued device session ids and the session id in each one's payload. */
    public final Map<String, String> sessions = new ConcurrentHashMap<>();

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public DeviceRiskStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        defaultFlags.addProperty("endpoint", baseUrl);
        defaultFlags.addProperty("deviceEndpoint", baseUrl);
        defaultFlags.addProperty("bbSessionDuration", 300003L);
        defaultFlags.addProperty("sampleRate", 1.0);
        defaultFlags.addProperty("bbBundleGenerationInterval", 1000L);
        server.createContext("/api/ingestion", this::ingest);
        server.createContext("/flags", this::flags);
        server.createContext("/api/v1/session-data", this::collect);
        server.setExecutor(executor);
        server.start();
    }

    @Override
    public void close() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void ingest(HttpExchange exchange) throws IOException {
        String key = decompressFromBase64(query(exchange, "pk"));
        if (key == null || key.trim().isEmpty()) {
            reply(exchange, 403, error("Missing or invalid SDK key"));
            return;
        }
        JsonObject upload;
        try {
            upload = JsonParser.parseString(body(exchange)).getAsJsonObject();
        } catch (RuntimeException e) {
            upload = null;
        }
        if (upload == null || !upload.has("attributes")) {
            reply(exchange, 400, error("Malformed upload"));
            return;
        }
        uploads.add(upload);
        uploadKeys.add(key);
        String sent = upload.has("sessionId") && !upload.get("sessionId").isJsonNull()
                ? upload.get("sessionId").getAsString() : "";
        JsonObject answer = new JsonObject();
        answer.addProperty("referenceId", UUID.randomUUID().toString());
        answer.addProperty("deviceSessionID", sessions.containsKey(sent) ? sent : issueSession());
        reply(exchange, 200, answer);
    }

    private String issueSession() {
        String sessionId = UUID.randomUUID().toString();
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        String token = encoder.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
                + "." + encoder.encodeToString(("{\"data\":{\"session_id\":\"" + sessionId + "\"}}")
                .getBytes(StandardCharsets.UTF_8)) + ".";
        sessions.put(token, sessionId);
        return token;
    }

    private void flags(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        flagRequests.add(path);
        if (path.equals("/flags.json")) {
            reply(exchange, 200, defaultFlags);
        } else if (path.startsWith("/flags-") && path.endsWith(".json")) {
            String key = path.substring("/flags-".length(), path.length() - ".json".length());
            if (key.trim().isEmpty()) {
                reply(exchange, 403, error("Missing or invalid SDK key"));
                return;
            }
            JsonObject flags = new JsonObject();
            flags.addProperty("endpoint", "");
            flags.addProperty("deviceEndpoint", "");
            flags.addProperty("bbSessionDuration", 0);
            flags.addProperty("sampleRate", 0);
            flags.addProperty("bbBundleGenerationInterval", 0);
            reply(exchange, 200, flags);
        } else {
            reply(exchange, 404, error("Not found"));
        }
    }

    private void collect(HttpExchange exchange) throws IOException {
        String key = exchange.getRequestHeaders().getFirst("Authorization");
        if (key == null || key.trim().isEmpty()) {
            reply(exchange, 403, error("Missing or invalid SDK key"));
            return;
        }
        behaviours.add(JsonParser.parseString(body(exchange)).getAsJsonObject());
        behaviourKeys.add(key);
        JsonObject answer = new JsonObject();
        answer.add("errors", new com.google.gson.JsonArray());
        reply(exchange, 200, answer);
    }

    private static String query(HttpExchange exchange, String name) {
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) return null;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static String body(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("error", message);
        return error;
    }

    private static void reply(HttpExchange exchange, int status, JsonObject json) throws IOException {
        byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static final String KEY_STR_BASE64 = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/=";

    /** Reverses the lz-string Base64 compression; null for a missing value or a broken stream. */
    public static String decompressFromBase64(String input) {
        if (input == null || input.isEmpty()) return null;
        Bits bits = new Bits(input);
        List<String> dictionary = new java.util.ArrayList<>(List.of("0", "1", "2"));
        int enlargeIn = 4;
        int numBits = 3;
        String c;
        switch (bits.read(2)) {
            case 0: c = String.valueOf((char) bits.read(8)); break;
            case 1: c = String.valueOf((char) bits.read(16)); break;
            case 2: return "";
            default: return null;
        }
        dictionary.add(c);
        String w = c;
        StringBuilder result = new StringBuilder(c);
        while (true) {
            if (bits.index > input.length()) return null;
            int code = bits.read(numBits);
            if (code == 0 || code == 1) {
                dictionary.add(String.valueOf((char) bits.read(code == 0 ? 8 : 16)));
                code = dictionary.size() - 1;
                if (--enlargeIn == 0) {
                    enlargeIn = 1 << numBits;
                    numBits++;
                }
            } else if (code == 2) {
                return result.toString();
            }
            String entry;
            if (code < dictionary.size()) {
                entry = dictionary.get(code);
            } else if (code == dictionary.size()) {
                entry = w + w.charAt(0);
            } else {
                return null;
            }
            result.append(entry);
            dictionary.add(w + entry.charAt(0));
            w = entry;
            if (--enlargeIn == 0) {
                enlargeIn = 1 << numBits;
                numBits++;
            }
        }
    }

    /** Reads the 6-bit groups of the Base64 text, most significant bit first, as the bits of the codes. */
    private static final class Bits {
        private final String input;
        private int value;
        private int position = 32;
        int index = 1;

        Bits(String input) {
            this.input = input;
            value = KEY_STR_BASE64.indexOf(input.charAt(0));
        }

        int read(int count) {
            int bits = 0;
            for (int power = 1; power != 1 << count; power <<= 1) {
                int bit = value & position;
                position >>= 1;
                if (position == 0) {
                    position = 32;
                    value = index < input.length() ? KEY_STR_BASE64.indexOf(input.charAt(index)) : 0;
                    index++;
                }
                if (bit > 0) bits |= power;
            }
            return bits;
        }
    }
}

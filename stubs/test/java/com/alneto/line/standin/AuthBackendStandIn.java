package com.alneto.line.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's GraphQL backend (ProveManagerModule.backendUrl) on 127.0.0.1. "query { proveAuthStart }"
 * opens a session with the auth service stand-in and answers {authId, authToken}; "proveAuthFinish(input: {authId})"
 * answers whether that session proved the phone, for auth IDs it issued only. Anything else gets a GraphQL error.
 */
public final class AuthBackendStandIn implements AutoCloseable {
    /** The app name space of the backend's auth sessions. */
    public static final String APP_NAMESPACE = "com.alneto.line";

    private static final Pattern START = Pattern.compile("\\{\\s*proveAuthStart\\s*\\}");
    private static final Pattern FINISH = Pattern.compile("proveAuthFinish\\(input:\\s*\\{\\s*authId:\\s*\"([^\"]*)\"\\s*\\}\\)");

    private final AuthServerStandIn authServer;
    private final Set<String> issued = ConcurrentHashMap.newKeySet();
    private final HttpServer server;

    public AuthBackendStandIn(AuthServerStandIn authServer) throws IOException {
        this.authServer = authServer;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/graphql", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/graphql";
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject answer = new JsonObject();
        JsonObject data = new JsonObject();
        String query = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject().get("query").getAsString();
        Matcher finish = FINISH.matcher(query);
        boolean finishing = finish.find();
        if (START.matcher(query).find()) {
            AuthServerStandIn.Session session = authServer.startSession(APP_NAMESPACE);
            issued.add(session.authId);
            JsonObject start = new JsonObject();
            start.addProperty("authId", session.authId);
            start.addProperty("authToken", session.token);
            data.add("proveAuthStart", start);
            answer.add("data", data);
        } else if (finishing && issued.contains(finish.group(1))) {
            data.addProperty("proveAuthFinish", authServer.isProven(finish.group(1)));
            answer.add("data", data);
        } else {
            JsonObject error = new JsonObject();
            error.addProperty("message", finishing ? "unknown authId" : "unknown operation");
            JsonArray errors = new JsonArray();
            errors.add(error);
            answer.add("errors", errors);
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

/*
 * Stand-in for the rewards SDK's analytics (CAE) endpoint, served on 127.0.0.1. Start it, then point the SDK at it
 * with the system property CAEProperties.SERVER_PROPERTY ("dosh.cae.server") set to its origin; the SDK keeps its
 * endpoint's path (".../appId/<application id>"). It keeps the batches it accepts and answers from its own state:
 * - POST .../appId/<id> with a JSON batch (an object with an "events" array and an "applicationId" equal to <id>):
 *   stored, 200. A body that is no such batch gets 400.
 * - Each accepted batch spends one unit of the request quota (unlimited unless set); once it is spent, every POST
 *   gets 429 until the quota is raised.
 * - Other paths get 404, other methods 405.
 */
package dosh.cae;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class CAEEndpointStandIn implements AutoCloseable {
    /** Scheme, host and port, the value for CAEProperties.SERVER_PROPERTY. */
    public final String origin;
    /** The batches accepted, in arrival order. */
    public final List<JsonObject> batches = new CopyOnWriteArrayList<>();
    /** The status of every answer, in order. */
    public final List<Integer> answers = new CopyOnWriteArrayList<>();
    /** Batches still accepted before the endpoint answers 429. */
    public final AtomicInteger quota = new AtomicInteger(Integer.MAX_VALUE);

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public CAEEndpointStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        origin = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", this::receive);
        server.setExecutor(executor);
        server.start();
    }

    @Override
    public void close() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void receive(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int at = path.lastIndexOf("/appId/");
        if (at < 0 || at + "/appId/".length() == path.length()) {
            reply(exchange, 404, error("Not found"));
            return;
        }
        if (!"POST".equals(exchange.getRequestMethod())) {
            reply(exchange, 405, error("Method not allowed"));
            return;
        }
        String applicationId = path.substring(at + "/appId/".length());
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (quota.get() <= 0) {
            reply(exchange, 429, error("Too many requests"));
            return;
        }
        JsonObject batch;
        try {
            batch = JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException e) {
            batch = null;
        }
        if (batch == null || !batch.has("events") || !batch.get("events").isJsonArray()
                || !batch.has("applicationId") || !applicationId.equals(batch.get("applicationId").getAsString())) {
            reply(exchange, 400, error("Malformed batch"));
            return;
        }
        quota.decrementAndGet();
        batches.add(batch);
        JsonObject answer = new JsonObject();
        answer.addProperty("received", batch.getAsJsonArray("events").size());
        reply(exchange, 200, answer);
    }

    private static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("error", message);
        return error;
    }

    private void reply(HttpExchange exchange, int status, JsonObject json) throws IOException {
        answers.add(status);
        byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

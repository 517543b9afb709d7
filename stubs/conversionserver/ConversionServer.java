/*
 * Stand-in for the ad-conversion server that AdCommonBizUtils uploads to through ESRetrofitWrapper
 * (not to be had here). A small working replacement: it checks each upload, records the accepted
 * events and lists them back. Run it by itself with a port as its argument (see README).
 */
package conversionserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs a small HTTP server on the loopback address that takes POSTed JSON uploads of conversion
 * events at UPLOAD_PATH and lists every event it has kept at EVENTS_PATH. An upload is kept only
 * when check finds srcType, pkgName, srcId and a non-empty dataList whose items each carry
 * userIdType, userId, cvType and cvTime. Every item is checked before any is stored, so a batch is
 * kept whole or not at all. Each kept item is copied with the three request fields added, into a
 * list guarded by the instance lock. Answers carry code, success and failMsg: a non-POST gets
 * status 405, and any other rejection gets 200 with CODE_BAD_REQUEST.
 */
public class ConversionServer {
    public static final String UPLOAD_PATH = "/conversion/upload";
    public static final String EVENTS_PATH = "/conversion/events";
    public static final int CODE_OK = 0;
    public static final int CODE_BAD_REQUEST = 10001;
    private static final String[] REQUEST_FIELDS = {"srcType", "pkgName", "srcId"};
    private static final String[] EVENT_FIELDS = {"userIdType", "userId", "cvType", "cvTime"};

    private final HttpServer server;
    private final List<JsonObject> events = new ArrayList<>();
    private final Gson gson = new Gson();

    /**
     * Listens on 127.0.0.1 at port, or at a free port when port is 0.
     */
    public ConversionServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(UPLOAD_PATH, this::upload);
        server.createContext(EVENTS_PATH, exchange -> reply(exchange, 200, gson.toJsonTree(recorded())));
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The address to give the app as its conversion server.
     */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /**
     * Each accepted event, with the request's srcType, pkgName and srcId added to it.
     */
    public synchronized List<JsonObject> recorded() {
        return new ArrayList<>(events);
    }

    private void upload(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            reply(exchange, 405, answer(CODE_BAD_REQUEST, "POST only"));
            return;
        }
        JsonObject request;
        try (InputStreamReader body = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonElement parsed = gson.fromJson(body, JsonElement.class);
            request = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            reply(exchange, 200, answer(CODE_BAD_REQUEST, "body is not JSON"));
            return;
        }
        String problem = check(request);
        if (problem != null) {
            reply(exchange, 200, answer(CODE_BAD_REQUEST, problem));
            return;
        }
        synchronized (this) {
            for (JsonElement item : request.getAsJsonArray("dataList")) {
                JsonObject event = item.getAsJsonObject().deepCopy();
                for (String field : REQUEST_FIELDS) {
                    event.add(field, request.get(field));
                }
                events.add(event);
            }
        }
        reply(exchange, 200, answer(CODE_OK, null));
    }

    /**
     * What the request lacks, or null when it carries every field.
     */
    private static String check(JsonObject request) {
        for (String field : REQUEST_FIELDS) {
            if (blank(request, field)) {
                return "missing " + field;
            }
        }
        JsonElement list = request.get("dataList");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
            return "missing dataList";
        }
        for (JsonElement item : (JsonArray) list) {
            if (!item.isJsonObject()) {
                return "dataList item is not an object";
            }
            for (String field : EVENT_FIELDS) {
                if (blank(item.getAsJsonObject(), field)) {
                    return "dataList item missing " + field;
                }
            }
        }
        return null;
    }

    private static boolean blank(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() || value.getAsString().isEmpty();
    }

    private static JsonObject answer(int code, String failMsg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("success", code == CODE_OK);
        answer.addProperty("failMsg", failMsg);
        return answer;
    }

    private void reply(HttpExchange exchange, int status, JsonElement body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        ConversionServer server = new ConversionServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.start();
        System.out.println("conversion server at " + server.baseUrl() + " (uploads: " + UPLOAD_PATH
                + ", recorded events: " + EVENTS_PATH + ")");
    }
}

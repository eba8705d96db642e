package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's servers (config, location, marketing cloud, what's new), which can't be
 * had here. It answers on this machine from the data in its folder (stubs/standin/data),
 * computing each answer from the request.
 */
public final class StandInServer {
    private final HttpServer server;
    private final Path data;
    private final Gson gson = new Gson();

    private StandInServer(int port, Path dataDir) throws IOException {
        data = dataDir.toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/config/", exchange -> file(exchange, data.resolve("config").resolve(lastSegment(exchange))));
        server.createContext("/feature-flags", exchange -> file(exchange, data.resolve("feature-flags.json")));
        server.createContext("/localisation", this::localisation);
        server.createContext("/location", this::location);
        server.createContext("/contact-key/", this::contactKey);
        server.createContext("/whats-new", this::whatsNew);
    }

    /** Starts serving the data in dataDir on 127.0.0.1:port. */
    public static StandInServer start(int port, Path dataDir) throws IOException {
        StandInServer standIn = new StandInServer(port, dataDir);
        standIn.server.start();
        return standIn;
    }

    public void stop() {
        server.stop(0);
    }

    private static String lastSegment(HttpExchange exchange) {
        String path = exchange.getRequestURI().getPath();
        return path.substring(path.lastIndexOf('/') + 1);
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> params = new HashMap<>();
        String raw = exchange.getRequestURI().getQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) params.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return params;
    }

    private void file(HttpExchange exchange, Path file) throws IOException {
        if (file.normalize().startsWith(data) && Files.isRegularFile(file)) {
            send(exchange, 200, Files.readString(file), "application/json");
        } else {
            send(exchange, 404, "{\"error\":\"not found\"}", "application/json");
        }
    }

    /** The strings for the asked locale, else for its language, else English. */
    private void localisation(HttpExchange exchange) throws IOException {
        String locale = query(exchange).getOrDefault("locale", "en");
        Path dir = data.resolve("localisation");
        Path file = dir.resolve(locale + ".json");
        if (!Files.isRegularFile(file)) file = dir.resolve(locale.split("-")[0] + ".json");
        if (!Files.isRegularFile(file)) file = dir.resolve("en.json");
        file(exchange, file);
    }

    /** The region whose address prefix is the longest match for the caller's address. */
    private void location(HttpExchange exchange) throws IOException {
        String address = exchange.getRemoteAddress().getAddress().getHostAddress();
        JsonObject best = null;
        for (JsonElement region : read("locations.json").getAsJsonArray()) {
            String prefix = region.getAsJsonObject().get("prefix").getAsString();
            if (address.startsWith(prefix)
                    && (best == null || prefix.length() > best.get("prefix").getAsString().length())) {
                best = region.getAsJsonObject();
            }
        }
        if (best == null) send(exchange, 404, "{\"error\":\"unknown address\"}", "application/json");
        else send(exchange, 200, gson.toJson(best), "application/json");
    }

    /** The contact key kept for a user id, as plain text. */
    private void contactKey(HttpExchange exchange) throws IOException {
        JsonElement key = read("contact-keys.json").getAsJsonObject().get(lastSegment(exchange));
        if (key == null) send(exchange, 404, "", "text/plain");
        else send(exchange, 200, key.getAsString() + "\r\n", "text/plain");
    }

    /** The release notes newer than the caller's version. */
    private void whatsNew(HttpExchange exchange) throws IOException {
        long version;
        try {
            version = Long.parseLong(query(exchange).getOrDefault("version", "0"));
        } catch (NumberFormatException e) {
            send(exchange, 400, "{\"error\":\"bad version\"}", "application/json");
            return;
        }
        JsonArray newer = new JsonArray();
        for (JsonElement note : read("whats-new.json").getAsJsonArray()) {
            if (note.getAsJsonObject().get("version").getAsLong() > version) newer.add(note);
        }
        send(exchange, 200, gson.toJson(newer), "application/json");
    }

    private JsonElement read(String name) throws IOException {
        return gson.fromJson(Files.readString(data.resolve(name)), JsonElement.class);
    }

    private static void send(HttpExchange exchange, int status, String body, String type) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the digital edition's newsstand: GET editions?limit=N lists the editions in
 * data/editions/editions.json, newest first, without their pages; GET editions/ID gives one
 * edition with its pages. An unknown edition is a 404.
 */
final class Editions implements HttpHandler {
    private final Path file;
    private final Gson gson = new Gson();

    Editions(Path dir) {
        file = dir.resolve("editions.json");
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        List<JsonObject> editions = new ArrayList<>();
        for (JsonElement each : gson.fromJson(Files.readString(file), JsonArray.class)) editions.add(each.getAsJsonObject());
        editions.sort(Comparator.comparing((JsonObject e) -> e.get("date").getAsString()).reversed());
        String id = exchange.getRequestURI().getPath().replaceFirst("^/editions/?", "");
        if (!id.isEmpty()) {
            JsonObject edition = editions.stream().filter(e -> e.get("id").getAsString().equals(id)).findFirst().orElse(null);
            send(exchange, edition == null ? 404 : 200, edition == null ? "{\"error\":\"unknown edition\"}" : gson.toJson(edition));
            return;
        }
        String query = exchange.getRequestURI().getQuery();
        int limit = query != null && query.startsWith("limit=") ? Integer.parseInt(query.substring(6)) : editions.size();
        JsonArray listed = new JsonArray();
        for (JsonObject edition : editions.subList(0, Math.min(limit, editions.size()))) {
            JsonObject summary = edition.deepCopy();
            summary.addProperty("pageCount", summary.remove("pages").getAsJsonArray().size());
            listed.add(summary);
        }
        send(exchange, 200, gson.toJson(listed));
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Stand-in for the puzzles site: GET games/SLUG gives the page of the game the app config's games
 * list names with that slug (its title as the page's heading). An unknown game is a 404.
 */
final class GamePages implements HttpHandler {
    private final Path appConfig;
    private final Gson gson = new Gson();

    GamePages(Path configDir) {
        appConfig = configDir.resolve("app_config.json");
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String slug = exchange.getRequestURI().getPath().replaceFirst("^/games/?", "");
        String title = null;
        for (JsonElement game : gson.fromJson(Files.readString(appConfig), JsonObject.class).getAsJsonArray("games")) {
            if (game.getAsJsonObject().get("slug").getAsString().equals(slug)) title = game.getAsJsonObject().get("title").getAsString();
        }
        String body = title == null ? "<html><body>Not found</body></html>"
                : "<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1></body></html>";
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(title == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

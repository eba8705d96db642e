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
 * Stand-in for the podcast feed API (setting podcast_base_url), over data/podcasts/podcasts.json:
 * GET podcasts/directory lists the categories, each with its channels (newest episode first, without
 * their episodes); GET podcasts/channels/ID gives one channel with its episodes, newest first, each
 * with its audio address; GET podcasts/audio/ID gives an episode's audio file. Unknown ids are 404s.
 */
final class Podcasts implements HttpHandler {
    private final Path dir;
    private final Gson gson = new Gson();

    Podcasts(Path dir) {
        this.dir = dir;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        JsonObject data = gson.fromJson(Files.readString(dir.resolve("podcasts.json")), JsonObject.class);
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/podcasts/";
        String[] path = exchange.getRequestURI().getPath().replaceFirst("^/podcasts/?", "").split("/");
        List<JsonObject> channels = new ArrayList<>();
        for (JsonElement each : data.getAsJsonArray("channels")) channels.add(withEpisodes(each.getAsJsonObject(), base));
        channels.sort(Comparator.comparing(Podcasts::latest).reversed());
        if (path[0].equals("directory")) {
            JsonArray categories = new JsonArray();
            for (JsonElement each : data.getAsJsonArray("categories")) {
                JsonObject category = each.getAsJsonObject().deepCopy();
                JsonArray listed = new JsonArray();
                for (JsonObject channel : channels) {
                    if (!channel.get("category").getAsString().equals(category.get("slug").getAsString())) continue;
                    JsonObject summary = channel.deepCopy();
                    summary.addProperty("episodeCount", summary.remove("episodes").getAsJsonArray().size());
                    listed.add(summary);
                }
                category.add("channels", listed);
                categories.add(category);
            }
            send(exchange, 200, gson.toJson(categories).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
            return;
        }
        if (path.length == 2 && path[0].equals("channels")) {
            JsonObject channel = channels.stream().filter(c -> c.get("showId").getAsString().equals(path[1])).findFirst().orElse(null);
            if (channel == null) send(exchange, 404, "{\"error\":\"unknown channel\"}".getBytes(StandardCharsets.UTF_8), "application/json");
            else send(exchange, 200, gson.toJson(channel).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
            return;
        }
        if (path.length == 2 && path[0].equals("audio")) {
            for (JsonObject channel : channels) {
                for (JsonElement episode : channel.getAsJsonArray("episodes")) {
                    if (episode.getAsJsonObject().get("episodeId").getAsString().equals(path[1])) {
                        byte[] audio = Files.readAllBytes(dir.resolve(episode.getAsJsonObject().get("audio").getAsString()));
                        send(exchange, 200, audio, "audio/wav");
                        return;
                    }
                }
            }
        }
        send(exchange, 404, "{\"error\":\"not found\"}".getBytes(StandardCharsets.UTF_8), "application/json");
    }

    /** The channel with its episodes newest first, each knowing its channel and where its audio and picture are. */
    private static JsonObject withEpisodes(JsonObject channel, String base) {
        JsonObject copy = channel.deepCopy();
        String image = base.replace("/podcasts/", "/images/") + copy.get("showId").getAsString() + ".png";
        copy.addProperty("imageUrl", image);
        List<JsonObject> episodes = new ArrayList<>();
        for (JsonElement each : copy.getAsJsonArray("episodes")) {
            JsonObject episode = each.getAsJsonObject();
            episode.addProperty("showId", copy.get("showId").getAsString());
            episode.addProperty("channelTitle", copy.get("title").getAsString());
            episode.addProperty("imageUrl", image);
            episode.addProperty("audioUrl", base + "audio/" + episode.get("episodeId").getAsString());
            episodes.add(episode);
        }
        episodes.sort(Comparator.comparing((JsonObject e) -> e.get("publishDate").getAsString()).reversed());
        JsonArray sorted = new JsonArray();
        episodes.forEach(sorted::add);
        copy.add("episodes", sorted);
        return copy;
    }

    private static String latest(JsonObject channel) {
        JsonArray episodes = channel.getAsJsonArray("episodes");
        return episodes.isEmpty() ? "" : episodes.get(0).getAsJsonObject().get("publishDate").getAsString();
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

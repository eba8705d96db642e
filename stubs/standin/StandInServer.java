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
import java.net.URLDecoder;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the app's servers (config, location, marketing cloud, what's new, the content API
 * with its live coverage and pictures, navigation menu, trending topics), which can't be had here.
 * It answers on this machine from the data in its folder (stubs/standin/data), computing each
 * answer from the request.
 */
public final class StandInServer {
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");
    private final HttpServer server;
    private final Path data;
    private final Gson gson = new Gson();

    private StandInServer(int port, Path dataDir) throws IOException {
        data = dataDir.toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/config/", exchange -> file(exchange, data.resolve("config").resolve(lastSegment(exchange))));
        server.createContext("/resources/", exchange -> file(exchange, data.resolve("resources").resolve(lastSegment(exchange))));
        server.createContext("/navigation/", this::navigation);
        server.createContext("/live/", this::liveEntries);
        server.createContext("/trending-topics", this::trendingTopics);
        server.createContext("/images/", this::image);
        server.createContext("/feature-flags", exchange -> file(exchange, data.resolve("feature-flags.json")));
        server.createContext("/localisation", this::localisation);
        server.createContext("/location", this::location);
        server.createContext("/contact-key/", this::contactKey);
        server.createContext("/whats-new", this::whatsNew);
        server.createContext("/wp-json/content/v1/newscorpau_get_content_by_route/", this::contentByRoute);
        server.createContext("/wp-json/content/v1/article/page/", this::article);
        server.createContext("/wp-json/content/v1/newscorpau_get_authors_info/", this::author);
        server.createContext("/weather/forecast", new WeatherForecasts(data.resolve("weather")));
        // The video catalogue (playback API) the video player looks videos up in.
        server.createContext("/playback/v1/accounts/", this::playbackVideo);
        server.createContext("/video/", this::video);
        server.createContext("/editions", new Editions(data.resolve("editions")));
        server.createContext("/games/", new GamePages(data.resolve("config")));
        // Recipes (s10)
        server.createContext("/recipes/", new Recipes(data.resolve("recipes")));
        // Scores (s10)
        server.createContext("/scores/", new Scores(data.resolve("scores")));
        // Sign-in and search (s15): see the section at the end.
        server.createContext("/oauth/token", this::token);
        // The commerce API and the Mosaic receipt service (s16).
        Commerce commerce = new Commerce(data.resolve("users.json"));
        server.createContext("/commerce/", commerce);
        server.createContext("/mosaic/", commerce);
        server.createContext("/c3po/preferences/", this::preference);
        server.createContext("/algolia/1/indexes/", this::searchIndex);
        // The comments server and its Coral token (s17).
        Comments comments = new Comments(data);
        server.createContext("/comments/", comments);
        server.createContext("/coral/", comments);
        // Article gifting (s26).
        server.createContext("/gifting/", new Gifts(data.resolve("users.json")));
        server.createContext("/podcasts/", new Podcasts(data.resolve("podcasts")));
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
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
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

    /** The navigation menu of the brand the path names (navigation/{brand}/menu.json). */
    private void navigation(HttpExchange exchange) throws IOException {
        String[] segments = exchange.getRequestURI().getPath().split("/");
        String brand = segments.length == 4 && segments[3].equals("menu.json") ? segments[2] : "";
        file(exchange, data.resolve("navigation").resolve(brand + ".json"));
    }

    /** The entries of the live coverage the path names (live/{articleId}/entries), newest first. */
    private void liveEntries(HttpExchange exchange) throws IOException {
        String[] segments = exchange.getRequestURI().getPath().split("/");
        JsonElement entries = segments.length == 4 && segments[3].equals("entries")
                ? read("content/live.json").getAsJsonObject().get(segments[2]) : null;
        if (entries == null) {
            send(exchange, 404, "{\"error\":\"no live coverage\"}", "application/json");
            return;
        }
        List<JsonObject> sorted = new ArrayList<>();
        for (JsonElement entry : entries.getAsJsonArray()) sorted.add(entry.getAsJsonObject());
        sorted.sort(Comparator.comparingLong((JsonObject entry) -> entry.get("timestamp").getAsLong()).reversed());
        JsonObject answer = new JsonObject();
        answer.add("entries", gson.toJsonTree(sorted));
        send(exchange, 200, gson.toJson(answer), "application/json");
    }

    /**
     * The sections with the most stories in the week before the newest story, most first (the
     * newer latest story first on a tie), at most the asked limit (default 5).
     */
    private void trendingTopics(HttpExchange exchange) throws IOException {
        int limit;
        try {
            limit = Integer.parseInt(query(exchange).getOrDefault("limit", "5"));
        } catch (NumberFormatException e) {
            send(exchange, 400, "{\"error\":\"bad limit\"}", "application/json");
            return;
        }
        List<JsonObject> stories = new ArrayList<>();
        for (JsonElement story : read("content/stories.json").getAsJsonArray()) stories.add(story.getAsJsonObject());
        OffsetDateTime newest = stories.stream().map(StandInServer::dateLive).max(Comparator.naturalOrder()).orElse(OffsetDateTime.MIN);
        Map<String, Integer> counts = new HashMap<>();
        Map<String, OffsetDateTime> latest = new HashMap<>();
        Map<String, String> captions = new HashMap<>();
        for (JsonObject story : stories) {
            if (dateLive(story).isBefore(newest.minusDays(7))) continue;
            JsonObject section = story.getAsJsonObject("primarySection");
            String route = section.get("route").getAsString();
            counts.merge(route, 1, Integer::sum);
            latest.merge(route, dateLive(story), (a, b) -> a.isAfter(b) ? a : b);
            captions.put(route, section.get("caption").getAsString());
        }
        List<String> routes = new ArrayList<>(counts.keySet());
        routes.sort(Comparator.comparing((String route) -> counts.get(route)).thenComparing(latest::get).reversed());
        JsonArray items = new JsonArray();
        for (String route : routes.subList(0, Math.min(Math.max(limit, 0), routes.size()))) {
            JsonObject topic = new JsonObject();
            topic.addProperty("title", captions.get(route));
            topic.addProperty("link", "http://localhost:8089/" + route + "/");
            items.add(topic);
        }
        JsonObject answer = new JsonObject();
        answer.add("items", items);
        send(exchange, 200, gson.toJson(answer), "application/json");
    }

    private static OffsetDateTime dateLive(JsonObject story) {
        return OffsetDateTime.parse(story.get("dateLive").getAsString(), DATE);
    }

    /** The image of that name, or the placeholder for a picture the data doesn't ship. */
    private void image(HttpExchange exchange) throws IOException {
        Path dir = data.resolve("images");
        Path file = dir.resolve(lastSegment(exchange)).normalize();
        if (!file.startsWith(dir) || !Files.isRegularFile(file)) file = dir.resolve("placeholder.png");
        byte[] bytes = Files.readAllBytes(file);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The video for any id: the data ships one placeholder (a few seconds of a plain picture, MP4). */
    private void video(HttpExchange exchange) throws IOException {
        byte[] bytes = Files.readAllBytes(data.resolve("video").resolve("placeholder.mp4"));
        exchange.getResponseHeaders().set("Content-Type", "video/mp4");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * The stories filed under the asked route or a route below it (the front page, route home: every
     * story), newest first, and its layout; a story the layout names carries that collection's id.
     */
    private void contentByRoute(HttpExchange exchange) throws IOException {
        String route = trimSlashes(query(exchange).getOrDefault("route", ""));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement story : read("content/stories.json").getAsJsonArray()) {
            String section = story.getAsJsonObject().getAsJsonObject("primarySection").get("route").getAsString();
            if (route.equals("home") || !route.isEmpty() && (section.equals(route) || section.startsWith(route + "/"))) {
                found.add(story.getAsJsonObject());
            }
        }
        if (found.isEmpty()) {
            send(exchange, 404, "{\"error\":\"unknown route\"}", "application/json");
            return;
        }
        found.sort(Comparator.comparing(StandInServer::dateLive).reversed());
        JsonObject answer = new JsonObject();
        JsonElement layout = read("content/layouts.json").getAsJsonObject().get(route);
        if (layout != null) {
            answer.add("layout", layout);
            for (JsonElement collection : layout.getAsJsonArray()) {
                JsonObject entry = collection.getAsJsonObject();
                for (JsonObject story : found) {
                    if (entry.has("items") && entry.getAsJsonArray("items").contains(story.get("id"))) {
                        story.add("collectionId", entry.get("collection_id"));
                    }
                }
            }
        }
        answer.add("results", gson.toJsonTree(found));
        send(exchange, 200, gson.toJson(answer), "application/json");
    }

    /** The story with the id the path ends in. */
    private void article(HttpExchange exchange) throws IOException {
        String id = lastSegment(exchange);
        for (JsonElement story : read("content/stories.json").getAsJsonArray()) {
            if (story.getAsJsonObject().get("id").getAsString().equals(id)) {
                send(exchange, 200, gson.toJson(story), "application/json");
                return;
            }
        }
        send(exchange, 404, "{\"error\":\"no story with id " + id + "\"}", "application/json");
    }

    /** The author's profile with the stories that name the author among their authors. */
    private void author(HttpExchange exchange) throws IOException {
        String id = lastSegment(exchange);
        JsonObject profile = null;
        for (JsonElement author : read("content/authors.json").getAsJsonArray()) {
            if (author.getAsJsonObject().get("id").getAsString().equals(id)) profile = author.getAsJsonObject().deepCopy();
        }
        if (profile == null) {
            send(exchange, 404, "{\"error\":\"no author with id " + id + "\"}", "application/json");
            return;
        }
        JsonArray stories = new JsonArray();
        for (JsonElement story : read("content/stories.json").getAsJsonArray()) {
            for (JsonElement byAuthor : story.getAsJsonObject().getAsJsonArray("authorsProfiles")) {
                if (byAuthor.getAsJsonObject().get("id").getAsString().equals(id)) stories.add(story);
            }
        }
        profile.add("results", stories);
        send(exchange, 200, gson.toJson(profile), "application/json");
    }

    // ---- Video catalogue (playback API) ----

    /**
     * The video the path ends in (/playback/v1/accounts/{account}/videos/{id}), as the playback
     * API gives it: name, length in ms, poster and stream, from the story that carries it. A
     * request without the account's policy key is refused.
     */
    private void playbackVideo(HttpExchange exchange) throws IOException {
        // Any value in the BCOV-Policy header is accepted here, unlike the Brightcove Playback
        // API, which also rejects a policy key that is not valid for the account.
        if (exchange.getRequestHeaders().getFirst("BCOV-Policy") == null) {
            send(exchange, 401, "{\"error\":\"policy key required\"}", "application/json");
            return;
        }
        // Only the last segment is used, so the account in the path is ignored, whereas the real
        // API looks the video up within that account.
        String id = lastSegment(exchange);
        for (JsonElement element : read("content/stories.json").getAsJsonArray()) {
            JsonObject story = element.getAsJsonObject();
            JsonObject video = story.getAsJsonObject("primary_video");
            if (video == null || !id.equals(video.get("originId").getAsString())) continue;
            JsonObject source = new JsonObject();
            source.addProperty("src", video.get("link").getAsString());
            JsonArray sources = new JsonArray();
            sources.add(source);
            JsonObject answer = new JsonObject();
            answer.addProperty("id", id);
            answer.addProperty("name", video.get("videoTitle").getAsString());
            answer.addProperty("duration", video.get("duration").getAsLong() * 1000);
            answer.addProperty("poster", story.getAsJsonObject("primaryImage").get("link").getAsString());
            answer.add("sources", sources);
            // Text tracks are always empty and there is exactly one source, whereas the real API
            // lists the video's own captions and its renditions.
            answer.add("text_tracks", new JsonArray());
            send(exchange, 200, gson.toJson(answer), "application/json");
            return;
        }
        send(exchange, 404, "{\"error\":\"no video with id " + id + "\"}", "application/json");
    }

    private static String trimSlashes(String path) {
        return path.replaceAll("^/+|/+$", "").toLowerCase(Locale.ROOT);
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

    // ---- Sign-in and search (s15) ----

    /**
     * Auth0's password login (POST /oauth/token): the tokens for the user in users.json whose email
     * and password match, else Auth0's error answer.
     */
    private void token(HttpExchange exchange) throws IOException {
        JsonObject request;
        try {
            // Only username and password are read: grant_type, client_id, audience and realm are
            // ignored, while Auth0 rejects a request whose client or grant type it does not
            // accept.
            request = gson.fromJson(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
        } catch (RuntimeException e) {
            request = null;
        }
        String username = request != null && request.has("username") ? request.get("username").getAsString().trim() : "";
        String password = request != null && request.has("password") ? request.get("password").getAsString() : "";
        if (username.isEmpty() || password.isEmpty()) {
            send(exchange, 400, authError("invalid_request", "Please enter your email and password."), "application/json");
            return;
        }
        for (JsonElement element : read("users.json").getAsJsonArray()) {
            JsonObject user = element.getAsJsonObject();
            if (user.get("email").getAsString().equalsIgnoreCase(username) && user.get("password").getAsString().equals(password)) {
                JsonObject claims = new JsonObject();
                claims.addProperty("sub", user.get("id").getAsString());
                claims.addProperty("email", user.get("email").getAsString());
                claims.addProperty("name", user.get("name").getAsString());
                Base64.Encoder base64 = Base64.getUrlEncoder().withoutPadding();
                JsonObject answer = new JsonObject();
                answer.addProperty("access_token", UUID.randomUUID().toString());
                // A refresh token is always returned here, whereas Auth0 returns one only when the
                // offline_access scope is asked for and the API allows it.
                answer.addProperty("refresh_token", UUID.randomUUID().toString());
                // The id token is unsigned ("alg":"none" with an empty signature part), unlike
                // Auth0, which signs its id tokens, so a client that verifies the signature would
                // reject this one.
                answer.addProperty("id_token", base64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
                        + "." + base64.encodeToString(gson.toJson(claims).getBytes(StandardCharsets.UTF_8)) + ".");
                answer.addProperty("token_type", "Bearer");
                // The lifetime is fixed here, where Auth0 takes it from the API's configured token
                // lifetime.
                answer.addProperty("expires_in", 86400);
                answer.addProperty("scope", request.has("scope") ? request.get("scope").getAsString() : "openid");
                send(exchange, 200, gson.toJson(answer), "application/json");
                return;
            }
        }
        send(exchange, 403, authError("invalid_grant", "Wrong email or password."), "application/json");
    }

    private String authError(String error, String description) {
        JsonObject answer = new JsonObject();
        answer.addProperty("error", error);
        answer.addProperty("error_description", description);
        return gson.toJson(answer);
    }

    /**
     * The My News preference kept for a think id (c3po-preferences.json, then the changes made while
     * this server runs): GET /c3po/preferences/{thinkId} answers it; POST .../{thinkId}/follow
     * ({"facets": [UserFacetInput...]}) adds each facet not yet followed, with an id of its own, at
     * the end, and puts each one already followed at the order it gives; POST
     * .../{thinkId}/unfollow ({"ids": [...]}) removes the facets with those ids. Both answer the
     * preference as it then stands, its facets in order. POST .../{thinkId}/settings ({"postcode",
     * "suburb"}) sets My Local's suburb and answers the settings kept.
     */
    private synchronized void preference(HttpExchange exchange) throws IOException {
        if (preferences == null) preferences = read("c3po-preferences.json").getAsJsonObject();
        String[] segments = trimSlashes(exchange.getRequestURI().getPath()).split("/");
        String thinkId = segments.length > 2 ? segments[2] : "";
        String action = segments.length > 3 ? segments[3] : "";
        JsonObject preference = preferences.has(thinkId) ? preferences.getAsJsonObject(thinkId) : null;
        if (action.isEmpty()) {
            if (preference == null) send(exchange, 404, "{\"error\":\"no preference\"}", "application/json");
            else send(exchange, 200, gson.toJson(preference), "application/json");
            return;
        }
        if (!exchange.getRequestMethod().equals("POST") || !(action.equals("follow") || action.equals("unfollow") || action.equals("settings"))) {
            send(exchange, 404, "{\"error\":\"not found\"}", "application/json");
            return;
        }
        JsonObject request = gson.fromJson(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
        if (preference == null) {
            preference = new JsonObject();
            preference.add("facets", new JsonArray());
            preferences.add(thinkId, preference);
        }
        if (action.equals("settings")) {
            JsonObject settings = new JsonObject();
            settings.add("postcode", request.get("postcode"));
            settings.add("suburb", request.get("suburb"));
            preference.add("postcode", request.get("postcode"));
            preference.add("suburb", request.get("suburb"));
            send(exchange, 200, gson.toJson(settings), "application/json");
            return;
        }
        JsonArray facets = preference.getAsJsonArray("facets");
        if (action.equals("follow")) {
            for (JsonElement element : request.getAsJsonArray("facets")) {
                JsonObject input = element.getAsJsonObject();
                String facetId = input.get("facetId").getAsString();
                JsonObject followed = null;
                for (JsonElement facet : facets) if (facet.getAsJsonObject().get("facetId").getAsString().equals(facetId)) followed = facet.getAsJsonObject();
                if (followed != null) {
                    if (input.has("order")) followed.add("order", input.get("order"));
                    continue;
                }
                JsonObject facet = new JsonObject();
                facet.addProperty("id", UUID.randomUUID().toString());
                facet.addProperty("facetId", facetId);
                facet.add("facetType", input.get("facetType"));
                facet.add("title", input.get("title"));
                facet.addProperty("order", facets.size() + 1);
                facet.add("layoutId", input.get("layoutId"));
                facet.add("device", input.get("device"));
                facet.add("followedFacetUrl", input.get("followedFacetUrl"));
                facets.add(facet);
            }
        } else {
            List<String> ids = new ArrayList<>();
            for (JsonElement id : request.getAsJsonArray("ids")) ids.add(id.getAsString());
            JsonArray kept = new JsonArray();
            for (JsonElement facet : facets) if (!ids.contains(facet.getAsJsonObject().get("id").getAsString())) kept.add(facet);
            preference.add("facets", kept);
        }
        List<JsonElement> ordered = new ArrayList<>();
        preference.getAsJsonArray("facets").forEach(ordered::add);
        ordered.sort(Comparator.comparingInt(facet -> facet.getAsJsonObject().get("order").getAsInt()));
        JsonArray sorted = new JsonArray();
        ordered.forEach(sorted::add);
        preference.add("facets", sorted);
        send(exchange, 200, gson.toJson(preference), "application/json");
    }

    /** Each think id's preference as this server keeps it, read from the data at first use. */
    private JsonObject preferences;

    /**
     * Algolia's search of an index (/algolia/1/indexes/{index}/query?query=): the stories whose
     * title, headline, standfirst or keywords hold every word of the query, newest first; the
     * suggestions index answers the matching stories' keywords as queries.
     */
    private void searchIndex(HttpExchange exchange) throws IOException {
        // Any HTTP method is answered and no application id or API key header is checked, unlike
        // Algolia, which expects the query as a POST body and refuses a request without valid
        // credentials.
        String[] segments = exchange.getRequestURI().getPath().split("/");
        if (segments.length != 6 || !segments[5].equals("query")) {
            send(exchange, 404, "{\"message\":\"Index does not exist\"}", "application/json");
            return;
        }
        String query = query(exchange).getOrDefault("query", "").trim();
        List<String> words = new ArrayList<>();
        for (String word : query.toLowerCase(Locale.ROOT).split("\\s+")) if (!word.isEmpty()) words.add(word);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : read("content/stories.json").getAsJsonArray()) {
            JsonObject story = element.getAsJsonObject();
            String text = (story.get("title").getAsString() + " " + story.get("headline").getAsString() + " "
                    + story.get("standFirst").getAsString() + " " + story.get("keywords")).toLowerCase(Locale.ROOT);
            // An empty or blank query matches nothing here, whereas Algolia answers an empty query
            // with every record of the index.
            if (!words.isEmpty() && words.stream().allMatch(text::contains)) found.add(story);
        }
        // Hits are ordered by dateLive, newest first, not by Algolia's relevance ranking, and
        // there is no typo tolerance or prefix matching: each word must appear as a substring of
        // the joined text.
        found.sort(Comparator.comparing(StandInServer::dateLive).reversed());
        JsonArray hits = new JsonArray();
        if (segments[4].endsWith("_query_suggestions")) {
            List<String> suggested = new ArrayList<>();
            for (JsonObject story : found) {
                String suggestion = story.get("title").getAsString().toLowerCase(Locale.ROOT);
                if (!suggested.contains(suggestion)) suggested.add(suggestion);
            }
            for (String suggestion : suggested) {
                JsonObject hit = new JsonObject();
                hit.addProperty("objectID", suggestion);
                hit.addProperty("query", suggestion);
                hits.add(hit);
            }
        } else {
            for (JsonObject story : found) {
                JsonObject hit = new JsonObject();
                hit.addProperty("objectID", story.get("id").getAsString());
                hit.addProperty("title", story.get("title").getAsString());
                hit.addProperty("contentType", story.get("contentType").getAsString());
                hit.addProperty("section", story.getAsJsonObject("primarySection").get("caption").getAsString());
                hit.addProperty("canonicalUrl", story.get("canonicalUrl").getAsString());
                hits.add(hit);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("hits", hits);
        // The answer carries only hits, nbHits and query, with every match in one response, while
        // Algolia pages its hits (20 per page by default) and also reports page, nbPages,
        // hitsPerPage and processingTimeMS.
        answer.addProperty("nbHits", hits.size());
        answer.addProperty("query", query);
        send(exchange, 200, gson.toJson(answer), "application/json");
    }
}

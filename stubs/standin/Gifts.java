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
import java.time.YearMonth;
import java.time.ZoneOffset;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the article gifting service. A signed-in reader (the id token's subject among the
 * sign-in users, users.json) makes a gift link for a story: its link with a gift id, up to
 * {@link #MONTHLY_LIMIT} a calendar month; past that the service refuses with its message. A gift
 * id unlocks its story for whoever opens the link.
 */
final class Gifts implements HttpHandler {
    static final int MONTHLY_LIMIT = 10;

    private final Path users;
    private final Gson gson = new Gson();
    /** Gift id to {sender, articleId, month}. */
    private final Map<String, String[]> gifts = new ConcurrentHashMap<>();

    Gifts(Path users) {
        this.users = users;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.endsWith("/links") && exchange.getRequestMethod().equals("POST")) {
            makeLink(exchange);
        } else if (path.endsWith("/unlock")) {
            unlock(exchange);
        } else {
            send(exchange, 404, message("not found"));
        }
    }

    /** POST links {articleId, link} with "Authorization: Bearer idToken": the gift link, or why not. */
    private void makeLink(HttpExchange exchange) throws IOException {
        String sender = sender(exchange.getRequestHeaders().getFirst("Authorization"));
        if (sender == null) {
            send(exchange, 401, message("Sign in to gift an article."));
            return;
        }
        JsonObject request;
        try {
            request = gson.fromJson(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
        } catch (RuntimeException e) {
            request = null;
        }
        if (request == null || !request.has("articleId") || !request.has("link")) {
            send(exchange, 400, message("An article id and link are required."));
            return;
        }
        String month = YearMonth.now(ZoneOffset.UTC).toString();
        long given = gifts.values().stream().filter(g -> g[0].equals(sender) && g[2].equals(month)).count();
        if (given >= MONTHLY_LIMIT) {
            JsonObject answer = message("You have gifted all " + MONTHLY_LIMIT + " of your articles this month.");
            answer.addProperty("remaining", 0);
            send(exchange, 429, answer);
            return;
        }
        String giftId = UUID.randomUUID().toString().replace("-", "");
        gifts.put(giftId, new String[]{sender, request.get("articleId").getAsString(), month});
        String link = request.get("link").getAsString();
        JsonObject answer = new JsonObject();
        answer.addProperty("giftId", giftId);
        answer.addProperty("link", link + (link.contains("?") ? "&" : "?") + "giftid=" + giftId);
        answer.addProperty("remaining", MONTHLY_LIMIT - given - 1);
        send(exchange, 201, answer);
    }

    /** unlock?giftid=ID: the story the gift opens, or 404 for an unknown gift. */
    private void unlock(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        String giftId = null;
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("giftid=")) giftId = pair.substring("giftid=".length());
            }
        }
        String[] gift = giftId == null ? null : gifts.get(giftId);
        if (gift == null) {
            send(exchange, 404, message("This gift link is not valid."));
            return;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("unlocked", true);
        answer.addProperty("articleId", gift[1]);
        send(exchange, 200, answer);
    }

    /** The sign-in user whose id the bearer id token's subject is, else null. */
    private String sender(String authorization) throws IOException {
        if (authorization == null || !authorization.startsWith("Bearer ")) return null;
        String[] parts = authorization.substring("Bearer ".length()).split("\\.");
        if (parts.length < 2) return null;
        JsonObject claims;
        try {
            claims = gson.fromJson(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8), JsonObject.class);
        } catch (RuntimeException e) {
            return null;
        }
        if (claims == null || !claims.has("sub")) return null;
        String subject = claims.get("sub").getAsString();
        for (JsonElement user : gson.fromJson(Files.readString(users), JsonElement.class).getAsJsonArray()) {
            if (user.getAsJsonObject().get("id").getAsString().equals(subject)) return subject;
        }
        return null;
    }

    private static JsonObject message(String text) {
        JsonObject answer = new JsonObject();
        answer.addProperty("message", text);
        return answer;
    }

    private void send(HttpExchange exchange, int status, JsonObject answer) throws IOException {
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

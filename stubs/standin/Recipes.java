package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the recipe API, over the recipes in data/recipes/recipes.json:
 * recipes/collections/{id} (a collection's recipes, paged by offset and pageSize, by the author
 * slug q if given), recipes/trending/{name} (the ids of the most viewed recipes, most first),
 * recipes/recipes/batch/{id,id} (those recipes in that order), recipes/recipes/search (the recipes
 * holding every word of q in their title, description or ingredients, sorted by sort's
 * "field:asc|desc" keys, a bare field highest first, _score being how many of the words the title
 * holds),
 * recipes/recipes/{id} (one recipe with the recipes that share a collection with it; 404 if none)
 * and recipes/reviews/{id} (the recipe's reviews as a web page, with a sign-in button calling the
 * app's window.reviews.login()).
 */
final class Recipes implements HttpHandler {
    private final Path file;
    private final Gson gson = new Gson();

    Recipes(Path dir) {
        file = dir.resolve("recipes.json");
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().replaceAll("^/recipes/", "").split("/");
        Map<String, String> query = query(exchange);
        List<JsonObject> recipes = new ArrayList<>();
        for (JsonElement recipe : gson.fromJson(Files.readString(file), JsonArray.class)) recipes.add(recipe.getAsJsonObject());
        JsonObject answer = new JsonObject();
        if (path.length == 2 && path[0].equals("collections") && !path[1].equals("search")) {
            String author = query.getOrDefault("q", "");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject recipe : recipes) {
                if (strings(recipe, "collections").contains(path[1])
                        && (author.isEmpty() || author.equals(recipe.get("author").getAsString()))) found.add(recipe);
            }
            answer.add("results", gson.toJsonTree(page(found, query)));
        } else if (path.length == 2 && path[0].equals("trending")) {
            recipes.sort(Comparator.comparingInt((JsonObject recipe) -> recipe.get("views").getAsInt()).reversed());
            JsonArray ids = new JsonArray();
            for (JsonObject recipe : recipes) {
                JsonObject id = new JsonObject();
                id.add("id", recipe.get("id"));
                ids.add(id);
            }
            send(exchange, 200, gson.toJson(ids));
            return;
        } else if (path.length == 3 && path[0].equals("recipes") && path[1].equals("batch")) {
            List<JsonObject> found = new ArrayList<>();
            for (String id : path[2].split(",")) {
                for (JsonObject recipe : recipes) if (recipe.get("id").getAsString().equals(id)) found.add(recipe);
            }
            answer.add("results", gson.toJsonTree(found));
        } else if (path.length == 2 && path[0].equals("reviews")) {
            StringBuilder page = new StringBuilder("<html><body>");
            for (JsonObject recipe : recipes) {
                if (!recipe.get("id").getAsString().equals(path[1])) continue;
                for (JsonElement review : recipe.getAsJsonArray("reviews")) {
                    JsonObject by = review.getAsJsonObject();
                    page.append("<p><b>").append(by.get("name").getAsString()).append("</b> ").append(by.get("rating").getAsInt())
                            .append("/5<br>").append(by.get("text").getAsString()).append("</p>");
                }
                if (recipe.getAsJsonArray("reviews").isEmpty()) page.append("<p>No reviews yet.</p>");
            }
            page.append("<button onclick=\"window.reviews.login()\">Sign in to review</button></body></html>");
            byte[] bytes = page.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
            return;
        } else if (path.length == 2 && path[0].equals("recipes") && path[1].equals("search")) {
            search(recipes, query, answer);
        } else if (path.length == 2 && path[0].equals("recipes")) {
            JsonObject found = null;
            for (JsonObject recipe : recipes) if (recipe.get("id").getAsString().equals(path[1])) found = recipe.deepCopy();
            if (found == null) {
                send(exchange, 404, "{\"error\":\"no recipe with id " + path[1] + "\"}");
                return;
            }
            JsonArray related = new JsonArray();
            for (JsonObject recipe : recipes) {
                if (recipe.get("id").equals(found.get("id"))) continue;
                List<String> shared = strings(recipe, "collections");
                shared.retainAll(strings(found, "collections"));
                if (!shared.isEmpty()) related.add(recipe);
            }
            found.add("related", related);
            answer.add("result", found);
        } else {
            send(exchange, 404, "{\"error\":\"not found\"}");
            return;
        }
        send(exchange, 200, gson.toJson(answer));
    }

    private void search(List<JsonObject> recipes, Map<String, String> query, JsonObject answer) {
        String[] words = query.getOrDefault("q", "").toLowerCase(Locale.ROOT).replace("\"", "").replace("\\", "").trim().split("\\s+");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject recipe : recipes) {
            String text = (recipe.get("title").getAsString() + " " + recipe.get("description").getAsString() + " "
                    + String.join(" ", strings(recipe, "ingredients"))).toLowerCase(Locale.ROOT);
            boolean all = true;
            int score = 0;
            for (String word : words) {
                all &= text.contains(word);
                if (recipe.get("title").getAsString().toLowerCase(Locale.ROOT).contains(word)) score++;
            }
            if (all) {
                JsonObject hit = recipe.deepCopy();
                hit.addProperty("_score", score);
                found.add(hit);
            }
        }
        Comparator<JsonObject> order = null;
        for (String key : query.getOrDefault("sort", "_score:desc").split(",")) {
            String[] fieldAndWay = key.split(":");
            Comparator<JsonObject> by = Comparator.comparing((JsonObject recipe) -> field(recipe, fieldAndWay[0]),
                    Comparator.nullsLast((a, b) -> a.getAsJsonPrimitive().isNumber()
                            ? Double.compare(a.getAsDouble(), b.getAsDouble()) : a.getAsString().compareTo(b.getAsString())));
            if (fieldAndWay.length == 1 || fieldAndWay[1].equals("desc")) by = by.reversed();
            order = order == null ? by : order.thenComparing(by);
        }
        found.sort(order);
        answer.add("items", gson.toJsonTree(page(found, query)));
        answer.addProperty("total", found.size());
    }

    /** The value at a dotted path such as cookingInfo.totalTime, null if absent. */
    private static JsonElement field(JsonObject recipe, String path) {
        JsonElement value = recipe;
        for (String name : path.split("\\.")) {
            value = value != null && value.isJsonObject() ? value.getAsJsonObject().get(name) : null;
        }
        return value;
    }

    private static List<JsonObject> page(List<JsonObject> all, Map<String, String> query) {
        int offset = Math.min(Integer.parseInt(query.getOrDefault("offset", "0")), all.size());
        int size = Integer.parseInt(query.getOrDefault("pageSize", "20"));
        return all.subList(offset, Math.min(offset + size, all.size()));
    }

    private static List<String> strings(JsonObject recipe, String name) {
        List<String> values = new ArrayList<>();
        for (JsonElement value : recipe.getAsJsonArray(name)) values.add(value.getAsString());
        return values;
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

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

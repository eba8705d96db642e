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
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the commerce API and the Mosaic receipt service, which link a store purchase to a
 * reader's account: a reader looked up by email (base64) among the sign-in users (users.json), the
 * store subscription published to their account (one purchase per account), and the store receipts
 * kept by order id.
 */
final class Commerce implements HttpHandler {
    private final Path users;
    private final Gson gson = new Gson();
    private final Map<String, String> purchaseTokens = new ConcurrentHashMap<>();
    private final Map<String, String> receipts = new ConcurrentHashMap<>();

    Commerce(Path users) {
        this.users = users;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/");
        String method = exchange.getRequestMethod();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        // commerce/v1/users/{email}
        if (path.length == 4 && path[0].equals("commerce") && path[2].equals("users") && method.equals("GET")) {
            String email = new String(Base64.getDecoder().decode(path[3]), StandardCharsets.UTF_8);
            for (JsonElement element : gson.fromJson(Files.readString(users), JsonElement.class).getAsJsonArray()) {
                JsonObject user = element.getAsJsonObject();
                if (user.get("email").getAsString().equalsIgnoreCase(email)) {
                    JsonObject answer = new JsonObject();
                    answer.addProperty("userId", user.get("id").getAsString());
                    answer.addProperty("thinkId", "customer-" + user.get("id").getAsString());
                    answer.addProperty("username", user.get("email").getAsString());
                    send(exchange, 200, gson.toJson(answer));
                    return;
                }
            }
            send(exchange, 404, error(16000, "No account for this email"));
        // commerce/v1/users/{userId}/customers/{customerId}/subscriptions
        } else if (path.length == 7 && path[0].equals("commerce") && path[6].equals("subscriptions") && method.equals("PUT")) {
            String token = gson.fromJson(body, JsonObject.class).getAsJsonObject("googleSubscription").get("purchaseToken").getAsString();
            String held = purchaseTokens.putIfAbsent(path[3], token);
            if (held == null) {
                send(exchange, 200, "\"OK\"");
            } else if (held.equals(token)) {
                send(exchange, 409, error(16045, "This purchase is already linked to the account"));
            } else {
                send(exchange, 409, error(16044, "The account already has another subscription"));
            }
        // mosaic/receipts and mosaic/receipts/{orderId}
        } else if (path.length == 2 && path[0].equals("mosaic") && path[1].equals("receipts") && method.equals("POST")) {
            JsonObject purchase = gson.fromJson(body, JsonObject.class);
            receipts.put(purchase.get("orderId").getAsString(), body);
            send(exchange, 200, "\"OK\"");
        } else if (path.length == 3 && path[0].equals("mosaic") && path[1].equals("receipts") && method.equals("GET")) {
            String receipt = receipts.get(path[2]);
            if (receipt == null) {
                send(exchange, 404, error(404, "No receipt for this order"));
            } else {
                send(exchange, 200, "{\"attributes\":{\"payload\":{\"receipts\":[" + gson.toJson(receipt) + "]}}}");
            }
        } else {
            send(exchange, 404, error(404, "Not found"));
        }
    }

    private String error(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        return gson.toJson(answer);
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

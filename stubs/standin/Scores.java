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
import java.time.Duration;
import java.time.Instant;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the scores API, over the matches in data/scores/fixtures.json (kick-off, length,
 * teams and players, and the match's scoring events by minute): scores/{sport}/matches/{matchId}.json
 * and scores/{sport}/fixtures/{id}.json give the match as it stands now. Its status (pre, live,
 * break at half time, post), clock and period follow from the kick-off time; each team's score,
 * statistics, players' points and the play by play sum the events up to now; head to head lists the
 * two teams' other finished matches. An unknown match is a 404, a request without userkey a 401.
 */
final class Scores implements HttpHandler {
    private static final int BREAK_MINUTES = 10;
    private final Path file;
    private final Gson gson = new Gson();

    Scores(Path dir) {
        file = dir.resolve("fixtures.json");
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().replaceAll("^/scores/", "").split("/");
        String query = exchange.getRequestURI().getRawQuery();
        if (query == null || !query.matches("(.*&)?userkey=[^&]+.*")) {
            send(exchange, 401, "{\"error\":\"userkey missing\"}");
            return;
        }
        JsonArray all = gson.fromJson(Files.readString(file), JsonArray.class);
        JsonObject found = null;
        if (path.length == 3 && path[2].endsWith(".json")) {
            String id = path[2].substring(0, path[2].length() - 5);
            for (JsonElement match : all) {
                JsonObject m = match.getAsJsonObject();
                boolean byId = path[1].equals("fixtures") ? m.get("id").getAsString().equals(id) : m.get("matchId").getAsString().equals(id);
                if (m.get("sport").getAsString().equals(path[0]) && byId) found = m;
            }
        }
        if (found == null) {
            send(exchange, 404, "{\"error\":\"no such match\"}");
            return;
        }
        send(exchange, 200, gson.toJson(now(found, all)));
    }

    /** The match as it stands at this moment. */
    private JsonObject now(JsonObject match, JsonArray all) {
        Instant kickoff = Instant.parse(match.get("kickoff").getAsString());
        int length = match.get("minutes").getAsInt();
        long elapsed = Duration.between(kickoff, Instant.now()).toMinutes();
        int half = length / 2;
        String status;
        long clock;
        if (elapsed < 0) {
            status = "pre";
            clock = 0;
        } else if (elapsed < half) {
            status = "live";
            clock = elapsed;
        } else if (elapsed < half + BREAK_MINUTES) {
            status = "break";
            clock = half;
        } else if (elapsed < length + BREAK_MINUTES) {
            status = "live";
            clock = elapsed - BREAK_MINUTES;
        } else {
            status = "post";
            clock = length;
        }
        JsonObject answer = new JsonObject();
        for (String key : new String[] {"id", "matchId", "sport", "venue", "round", "series", "season"}) answer.add(key, match.get(key));
        answer.addProperty("status", status);
        answer.addProperty("matchStatus", status.equals("pre") ? "Pre Match" : status.equals("break") ? "Half Time" : status.equals("post") ? "Full Time" : "In Progress");
        answer.addProperty("matchTime", clock + ":00");
        answer.addProperty("period", status.equals("pre") ? 0 : clock < half ? 1 : 2);
        answer.addProperty("matchStartTimestamp", kickoff.toEpochMilli());
        JsonArray plays = new JsonArray();
        Map<String, JsonObject> teams = new LinkedHashMap<>();
        for (String side : new String[] {"A", "B"}) {
            JsonObject team = match.getAsJsonObject("team" + side).deepCopy();
            int score = 0;
            JsonObject stats = new JsonObject();
            for (JsonElement event : match.getAsJsonArray("events")) {
                JsonObject e = event.getAsJsonObject();
                if (e.get("minute").getAsInt() > clock || !e.get("team").getAsString().equals(side)) continue;
                score += e.get("points").getAsInt();
                String type = e.get("type").getAsString() + "s";
                stats.addProperty(type, (stats.has(type) ? stats.get(type).getAsInt() : 0) + 1);
                for (JsonElement player : team.getAsJsonArray("players")) {
                    JsonObject p = player.getAsJsonObject();
                    if (!p.get("name").getAsString().equals(e.get("player").getAsString())) continue;
                    int points = (p.has("superCoach") ? p.get("superCoach").getAsInt() : 0) + e.get("points").getAsInt();
                    p.addProperty("superCoach", points);
                    JsonObject playerStats = new JsonObject();
                    playerStats.addProperty("Points", points);
                    p.add("stats", playerStats);
                }
            }
            team.addProperty("score", score);
            Map<String, String> statValues = new LinkedHashMap<>();
            stats.entrySet().forEach(s -> statValues.put(s.getKey(), s.getValue().getAsString()));
            team.add("stats", gson.toJsonTree(statValues));
            answer.add("team" + side, team);
            teams.put(side, team);
        }
        for (JsonElement event : match.getAsJsonArray("events")) {
            JsonObject e = event.getAsJsonObject();
            if (e.get("minute").getAsInt() > clock) continue;
            String code = teams.get(e.get("team").getAsString()).get("code").getAsString();
            plays.add(e.get("minute").getAsInt() + "' " + e.get("type").getAsString() + " - " + e.get("player").getAsString() + " (" + code + ")");
        }
        answer.add("playByPlay", plays);
        JsonArray headToHead = new JsonArray();
        for (JsonElement other : all) {
            JsonObject o = other.getAsJsonObject();
            if (o == match || !sameTeams(o, match) || Instant.parse(o.get("kickoff").getAsString()).isAfter(kickoff)) continue;
            JsonObject result = now(o, new JsonArray());
            headToHead.add(result.getAsJsonObject("round").get("shortName").getAsString() + " " + result.getAsJsonObject("season").get("year").getAsInt() + ": "
                    + result.getAsJsonObject("teamA").get("code").getAsString() + " " + result.getAsJsonObject("teamA").get("score").getAsInt() + " - "
                    + result.getAsJsonObject("teamB").get("score").getAsInt() + " " + result.getAsJsonObject("teamB").get("code").getAsString());
        }
        answer.add("headToHead", headToHead);
        return answer;
    }

    private static boolean sameTeams(JsonObject a, JsonObject b) {
        String a1 = a.getAsJsonObject("teamA").get("code").getAsString(), a2 = a.getAsJsonObject("teamB").get("code").getAsString();
        String b1 = b.getAsJsonObject("teamA").get("code").getAsString(), b2 = b.getAsJsonObject("teamB").get("code").getAsString();
        return (a1.equals(b1) && a2.equals(b2)) || (a1.equals(b2) && a2.equals(b1));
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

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
 * two teams' other finished matches. A series' seasons, rounds, teams' form, ladder and head to head
 * are worked out from its matches (see series). A match given kickoffMinutesBeforeStart instead of
 * a kickoff kicks off that many minutes before the server started (one under way now). An unknown
 * match is a 404, a request without userkey a 401.
 */
final class Scores implements HttpHandler {
    private static final int BREAK_MINUTES = 10;
    private final Path file;
    private final Gson gson = new Gson();
    private final Instant started = Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS);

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
        for (JsonElement match : all) {
            JsonObject m = match.getAsJsonObject();
            if (m.has("kickoffMinutesBeforeStart")) m.addProperty("kickoff", started.minus(Duration.ofMinutes(m.get("kickoffMinutesBeforeStart").getAsLong())).toString());
        }
        JsonElement answer = null;
        if (path.length == 3 && path[2].endsWith(".json")) {
            String id = path[2].substring(0, path[2].length() - 5);
            for (JsonElement match : all) {
                JsonObject m = match.getAsJsonObject();
                boolean byId = path[1].equals("fixtures") ? m.get("id").getAsString().equals(id) : m.get("matchId").getAsString().equals(id);
                if (m.get("sport").getAsString().equals(path[0]) && byId) answer = now(m, all);
            }
        } else if (path.length > 3 && path[1].equals("series")) {
            answer = series(path, all);
        } else if (path.length == 6 && path[1].equals("matches") && path[3].equals("innings") && path[4].matches("[12]")) {
            for (JsonElement match : all) {
                JsonObject m = match.getAsJsonObject();
                if (m.get("sport").getAsString().equals(path[0]) && m.get("matchId").getAsString().equals(path[2])) {
                    answer = inning(m, Integer.parseInt(path[4]), path[5]);
                }
            }
        }
        if (answer == null) {
            send(exchange, 404, "{\"error\":\"no such match\"}");
            return;
        }
        send(exchange, 200, gson.toJson(answer));
    }

    /**
     * A series' answers: {sport}/series/{id}/ then currentseason.json (the series with its season of
     * the match nearest to now: its rounds and the round being played), seasons/{id}/rounds/{n}/fixturesandresults.json
     * (a round's matches with their scores), seasons/{id}/teams/{team}/fixturesandresults.json (a team's matches),
     * seasons/{id}/ladder.json (the teams by points, from the finished matches: 2 a win, 1 a draw)
     * or teams/{a}/headtohead/{b}.json (each team's record in their finished meetings).
     */
    private JsonElement series(String[] path, JsonArray all) {
        String rest = String.join("/", java.util.Arrays.copyOfRange(path, 3, path.length));
        java.util.List<JsonObject> matches = new java.util.ArrayList<>();
        for (JsonElement e : all) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("sport").getAsString().equals(path[0]) && m.getAsJsonObject("series").get("id").getAsString().equals(path[2])) matches.add(m);
        }
        matches.sort(java.util.Comparator.comparing(m -> m.get("kickoff").getAsString()));
        if (matches.isEmpty()) return null;
        java.util.regex.Matcher r;
        if (rest.equals("currentseason.json")) {
            JsonObject nearest = matches.get(0);
            for (JsonObject m : matches) {
                long d = Math.abs(Duration.between(Instant.parse(m.get("kickoff").getAsString()), Instant.now()).toMinutes());
                if (d < Math.abs(Duration.between(Instant.parse(nearest.get("kickoff").getAsString()), Instant.now()).toMinutes())) nearest = m;
            }
            JsonObject season = nearest.getAsJsonObject("season").deepCopy();
            JsonArray rounds = new JsonArray();
            java.util.Set<Integer> seen = new java.util.TreeSet<>();
            for (JsonObject m : matches) {
                if (m.getAsJsonObject("season").equals(nearest.getAsJsonObject("season"))) seen.add(m.getAsJsonObject("round").get("number").getAsInt());
            }
            for (int n : seen) {
                for (JsonObject m : matches) {
                    if (m.getAsJsonObject("season").equals(nearest.getAsJsonObject("season")) && m.getAsJsonObject("round").get("number").getAsInt() == n) {
                        rounds.add(round(m.getAsJsonObject("round")));
                        break;
                    }
                }
            }
            season.add("rounds", rounds);
            season.add("current_round", round(nearest.getAsJsonObject("round")));
            season.addProperty("current_round_number", nearest.getAsJsonObject("round").get("number").getAsInt());
            season.addProperty("total_rounds", rounds.size());
            JsonObject answer = new JsonObject();
            answer.add("id", nearest.getAsJsonObject("series").get("id"));
            answer.add("name", nearest.getAsJsonObject("series").get("code"));
            answer.add("current_season", season);
            return answer;
        } else if ((r = java.util.regex.Pattern.compile("seasons/(\\d+)/rounds/(\\d+)/fixturesandresults\\.json").matcher(rest)).matches()) {
            JsonArray list = new JsonArray();
            for (JsonObject m : matches) {
                if (inSeason(m, r.group(1)) && m.getAsJsonObject("round").get("number").getAsString().equals(r.group(2))) list.add(result(now(m, all)));
            }
            return list;
        } else if ((r = java.util.regex.Pattern.compile("seasons/(\\d+)/teams/(\\d+)/fixturesandresults\\.json").matcher(rest)).matches()) {
            JsonArray list = new JsonArray();
            for (JsonObject m : matches) {
                if (inSeason(m, r.group(1)) && (teamId(m, "A").equals(r.group(2)) || teamId(m, "B").equals(r.group(2)))) list.add(now(m, all));
            }
            return list;
        } else if ((r = java.util.regex.Pattern.compile("seasons/(\\d+)/ladder\\.json").matcher(rest)).matches()) {
            Map<String, int[]> records = new LinkedHashMap<>();
            Map<String, JsonObject> teams = new LinkedHashMap<>();
            for (JsonObject m : matches) {
                if (!inSeason(m, r.group(1))) continue;
                JsonObject result = now(m, new JsonArray());
                for (String side : new String[] {"A", "B"}) {
                    JsonObject team = result.getAsJsonObject("team" + side);
                    teams.putIfAbsent(team.get("code").getAsString(), team);
                    records.putIfAbsent(team.get("code").getAsString(), new int[4]);
                }
                if (result.get("status").getAsString().equals("post")) {
                    int a = result.getAsJsonObject("teamA").get("score").getAsInt(), b = result.getAsJsonObject("teamB").get("score").getAsInt();
                    record(records.get(result.getAsJsonObject("teamA").get("code").getAsString()), Integer.compare(a, b));
                    record(records.get(result.getAsJsonObject("teamB").get("code").getAsString()), Integer.compare(b, a));
                }
            }
            java.util.List<String> order = new java.util.ArrayList<>(records.keySet());
            order.sort((x, y) -> Integer.compare(points(records.get(y)), points(records.get(x))));
            JsonArray list = new JsonArray();
            for (String code : order) {
                int[] rec = records.get(code);
                JsonObject team = new JsonObject();
                for (String key : new String[] {"id", "code", "name"}) team.add(key, teams.get(code).get(key));
                Map<String, String> stats = new LinkedHashMap<>();
                stats.put("Played", String.valueOf(rec[0]));
                stats.put("Won", String.valueOf(rec[1]));
                stats.put("Lost", String.valueOf(rec[2]));
                stats.put("Drawn", String.valueOf(rec[3]));
                stats.put("Points", String.valueOf(points(rec)));
                team.add("stats", gson.toJsonTree(stats));
                list.add(team);
            }
            JsonObject ladder = new JsonObject();
            ladder.add("teams", list);
            return ladder;
        } else if ((r = java.util.regex.Pattern.compile("teams/(\\d+)/headtohead/(\\d+)\\.json").matcher(rest)).matches()) {
            JsonArray collection = new JsonArray();
            for (String id : new String[] {r.group(1), r.group(2)}) {
                int[] rec = new int[4];
                JsonObject team = null;
                for (JsonObject m : matches) {
                    boolean meeting = (teamId(m, "A").equals(r.group(1)) && teamId(m, "B").equals(r.group(2)))
                            || (teamId(m, "A").equals(r.group(2)) && teamId(m, "B").equals(r.group(1)));
                    String side = teamId(m, "A").equals(id) ? "A" : "B";
                    if (team == null && teamId(m, side).equals(id)) team = m.getAsJsonObject("team" + side);
                    if (!meeting) continue;
                    JsonObject result = now(m, new JsonArray());
                    if (!result.get("status").getAsString().equals("post")) continue;
                    int own = result.getAsJsonObject("team" + side).get("score").getAsInt();
                    int other = result.getAsJsonObject("team" + (side.equals("A") ? "B" : "A")).get("score").getAsInt();
                    record(rec, Integer.compare(own, other));
                }
                if (team == null) return null;
                JsonObject entry = new JsonObject();
                JsonObject t = new JsonObject();
                for (String key : new String[] {"id", "code", "name"}) t.add(key, team.get(key));
                entry.add("team", t);
                entry.addProperty("played", rec[0]);
                entry.addProperty("won", rec[1]);
                entry.addProperty("lost", rec[2]);
                entry.addProperty("drawn", rec[3]);
                entry.addProperty("tied", rec[3]);
                entry.addProperty("no_results", 0);
                collection.add(entry);
            }
            JsonObject answer = new JsonObject();
            answer.add("head_to_head_collection", collection);
            return answer;
        }
        return null;
    }

    /** A round as the series answers give it. */
    private static JsonObject round(JsonObject round) {
        JsonObject answer = new JsonObject();
        answer.add("number", round.get("number"));
        answer.add("name", round.get("name"));
        answer.add("short_name", round.get("shortName"));
        return answer;
    }

    /** A match as a round's fixtures and results give it: its teams' scores and a one-line summary. */
    private static JsonObject result(JsonObject match) {
        JsonObject answer = new JsonObject();
        answer.add("fixture_id", match.get("id"));
        answer.add("match_id", match.get("matchId"));
        answer.add("sport", match.get("sport"));
        String status = match.get("status").getAsString();
        answer.addProperty("is_live", status.equals("live") || status.equals("break"));
        answer.add("match_status", match.get("matchStatus"));
        answer.addProperty("match_start_date", Instant.ofEpochMilli(match.get("matchStartTimestamp").getAsLong()).toString());
        answer.add("round", round(match.getAsJsonObject("round")));
        String[] codes = new String[2];
        int[] scores = new int[2];
        for (int i = 0; i < 2; i++) {
            JsonObject team = match.getAsJsonObject(i == 0 ? "teamA" : "teamB");
            JsonObject t = new JsonObject();
            for (String key : new String[] {"id", "code", "name", "score"}) t.add(key, team.get(key));
            answer.add(i == 0 ? "team_a" : "team_b", t);
            codes[i] = team.get("code").getAsString();
            scores[i] = team.get("score").getAsInt();
        }
        answer.addProperty("short_score_summary", status.equals("pre") ? codes[0] + " v " + codes[1] : codes[0] + " " + scores[0] + " - " + scores[1] + " " + codes[1]);
        return answer;
    }

    private static boolean inSeason(JsonObject match, String season) {
        return match.getAsJsonObject("season").get("id").getAsString().equals(season);
    }

    private static String teamId(JsonObject match, String side) {
        return match.getAsJsonObject("team" + side).get("id").getAsString();
    }

    /** A result into a record {played, won, lost, drawn}: compare > 0 won, < 0 lost, 0 drawn. */
    private static void record(int[] rec, int compare) {
        rec[0]++;
        rec[compare > 0 ? 1 : compare < 0 ? 2 : 3]++;
    }

    private static int points(int[] rec) {
        return rec[1] * 2 + rec[3];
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
            if (match.get("sport").getAsString().equals("cricket")) innings(team, side, status, clock, half, stats, answer);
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

    /**
     * A cricket team's innings: team A bats the first half of the match, team B the second (after the
     * break), each over 20 overs; runs are its scoring events' points so far, wickets its "Wicket"
     * events. The match counts the innings started so far.
     */
    private static void innings(JsonObject team, String side, String status, long clock, int half, JsonObject stats, JsonObject answer) {
        boolean first = side.equals("A");
        long played = status.equals("pre") ? 0 : first ? Math.min(clock, half) : Math.max(0, clock - half);
        JsonObject inning = new JsonObject();
        inning.addProperty("number", played > 0 || (!first && clock >= half && !status.equals("pre")) ? (first ? 1 : 2) : 0);
        inning.addProperty("runs", team.get("score").getAsInt());
        inning.addProperty("wickets", stats.has("Wickets") ? stats.get("Wickets").getAsInt() : 0);
        long balls = played * 120 / half;
        inning.addProperty("overs", balls / 6 + "." + balls % 6);
        team.add("firstInning", inning);
        JsonArray lines = new JsonArray();
        if (inning.get("number").getAsInt() > 0) {
            lines.add(inning.get("runs").getAsInt() + "/" + inning.get("wickets").getAsInt() + " (" + inning.get("overs").getAsString() + " ov)");
        }
        team.add("innings", lines);
        answer.addProperty("innings", Math.max(answer.has("innings") ? answer.get("innings").getAsInt() : 0, inning.get("number").getAsInt()));
    }

    /**
     * One innings of a cricket match ball by ball, as it stands now ({sport}/matches/{matchId}/innings/{n}/
     * then batsmen.json, currentbatsmen.json, bowlers.json, currentbowlers.json, stats.json or
     * commentary.json). Innings n spreads its 120 balls over its half of the match (see innings); a
     * scoring event falls on the ball of its minute. The batting side's players come in in their order,
     * one at the crease until their "Wicket" event; the bowling side's bowlers take the overs in turn.
     */
    private JsonElement inning(JsonObject match, int n, String what) {
        JsonObject state = now(match, new JsonArray());
        int half = match.get("minutes").getAsInt() / 2;
        long clock = state.get("status").getAsString().equals("pre") ? 0 : Long.parseLong(state.get("matchTime").getAsString().split(":")[0]);
        String side = n == 1 ? "A" : "B";
        long played = n == 1 ? Math.min(clock, half) : Math.max(0, clock - half);
        int balls = (int) (played * 120 / half);
        JsonObject batting = match.getAsJsonObject("team" + side);
        JsonObject bowling = match.getAsJsonObject("team" + (n == 1 ? "B" : "A"));
        JsonObject[] events = new JsonObject[balls];
        for (JsonElement event : match.getAsJsonArray("events")) {
            JsonObject e = event.getAsJsonObject();
            int ball = (e.get("minute").getAsInt() - (n == 1 ? 0 : half)) * 120 / half;
            if (e.get("team").getAsString().equals(side) && e.get("minute").getAsInt() <= clock && ball >= 0 && ball < balls) events[ball] = e;
        }
        java.util.List<JsonObject> bowlers = new java.util.ArrayList<>();
        for (JsonElement p : bowling.getAsJsonArray("players")) {
            if (p.getAsJsonObject().get("position").getAsString().equals("Bowler")) bowlers.add(p.getAsJsonObject());
        }
        if (bowlers.isEmpty()) bowling.getAsJsonArray("players").forEach(p -> bowlers.add(p.getAsJsonObject()));
        JsonArray players = batting.getAsJsonArray("players");
        int[] runs = new int[players.size()], faced = new int[players.size()], fours = new int[players.size()], sixes = new int[players.size()];
        boolean[] out = new boolean[players.size()];
        int[] bowled = new int[bowlers.size()], conceded = new int[bowlers.size()], taken = new int[bowlers.size()], maidens = new int[bowlers.size()];
        int crease = 0, total = 0, wickets = 0, overRuns = 0;
        int[] extras = new int[4];
        String[] extraTypes = {"Bye", "Leg Bye", "Wide", "No Ball"};
        JsonArray commentary = new JsonArray();
        for (int ball = 0; ball < balls && crease < players.size(); ball++) {
            int bowler = (ball / 6) % bowlers.size();
            JsonObject e = events[ball];
            int points = e == null ? 0 : e.get("points").getAsInt();
            String type = e == null ? "" : e.get("type").getAsString();
            faced[crease]++;
            bowled[bowler]++;
            conceded[bowler] += points;
            total += points;
            overRuns += points;
            int extra = java.util.Arrays.asList(extraTypes).indexOf(type);
            if (extra >= 0) extras[extra] += points;
            else runs[crease] += points;
            if (type.equals("Four")) fours[crease]++;
            if (type.equals("Six")) sixes[crease]++;
            commentary.add(ball / 6 + "." + (ball % 6 + 1) + " " + bowlers.get(bowler).get("name").getAsString() + " to "
                    + players.get(crease).getAsJsonObject().get("name").getAsString() + ", " + (e == null ? "no run" : type + (points > 0 ? " (" + points + ")" : "")));
            if (ball % 6 == 5) {
                if (overRuns == 0) maidens[bowler]++;
                overRuns = 0;
            }
            if (type.equals("Wicket")) {
                out[crease] = true;
                taken[bowler]++;
                wickets++;
                crease++;
            }
        }
        boolean current = state.get("status").getAsString().equals("live") && balls < 120 && crease < players.size();
        JsonArray batsmen = new JsonArray(), atCrease = new JsonArray();
        for (int i = 0; i < players.size() && i <= crease; i++) {
            if (i == crease && faced[i] == 0 && !current) break;
            JsonObject b = new JsonObject();
            b.addProperty("id", batting.get("id").getAsInt() * 100 + i + 1);
            b.addProperty("name", players.get(i).getAsJsonObject().get("name").getAsString());
            b.addProperty("battingOrder", i + 1);
            b.addProperty("isNotOut", !out[i]);
            b.addProperty("isStriker", current && i == crease);
            JsonObject stats = new JsonObject();
            stats.addProperty("runsScored", runs[i]);
            stats.addProperty("ballsFaced", faced[i]);
            stats.addProperty("fours", fours[i]);
            stats.addProperty("sixes", sixes[i]);
            stats.addProperty("strikeRate", faced[i] == 0 ? "0.00" : String.format("%.2f", runs[i] * 100.0 / faced[i]));
            b.add("stats", stats);
            batsmen.add(b);
            if (!out[i]) atCrease.add(b);
        }
        JsonArray bowlerList = new JsonArray(), bowlingNow = new JsonArray();
        for (int i = 0; i < bowlers.size(); i++) {
            if (bowled[i] == 0) continue;
            JsonObject b = new JsonObject();
            b.addProperty("id", bowling.get("id").getAsInt() * 100 + i + 1);
            b.addProperty("name", bowlers.get(i).get("name").getAsString());
            b.addProperty("isBowling", current && (balls / 6) % bowlers.size() == i);
            JsonObject stats = new JsonObject();
            stats.addProperty("oversAndBalls", bowled[i] / 6 + "." + bowled[i] % 6);
            stats.addProperty("maidens", maidens[i]);
            stats.addProperty("runsConceded", conceded[i]);
            stats.addProperty("wickets", taken[i]);
            stats.addProperty("economyRate", String.format("%.2f", conceded[i] * 6.0 / bowled[i]));
            b.add("stats", stats);
            bowlerList.add(b);
            if (b.get("isBowling").getAsBoolean()) bowlingNow.add(b);
        }
        JsonObject answer = new JsonObject();
        switch (what) {
            case "batsmen.json": return batsmen;
            case "bowlers.json": return bowlerList;
            case "currentbatsmen.json": answer.add("batsmen", atCrease); return answer;
            case "currentbowlers.json": answer.add("bowlers", bowlingNow); return answer;
            case "commentary.json":
                JsonArray newestFirst = new JsonArray();
                for (int i = commentary.size() - 1; i >= 0; i--) newestFirst.add(commentary.get(i));
                return newestFirst;
            case "stats.json":
                answer.addProperty("number", n);
                answer.addProperty("runs", total);
                answer.addProperty("wickets", wickets);
                int done = java.util.Arrays.stream(bowled).sum();
                answer.addProperty("overs", done / 6 + "." + done % 6);
                answer.addProperty("totalRuns", total);
                answer.addProperty("byes", extras[0]);
                answer.addProperty("legByes", extras[1]);
                answer.addProperty("wides", extras[2]);
                answer.addProperty("noBalls", extras[3]);
                answer.addProperty("isAllOut", crease >= players.size());
                answer.addProperty("isDeclared", false);
                return answer;
            default: return null;
        }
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

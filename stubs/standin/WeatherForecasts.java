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
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;
import java.util.Locale;
import java.util.Random;

/**
 * Stand-in for the weather service: GET weather/forecast?code=X gives the location's current
 * conditions, the next 24 hours and the next 7 days, worked out for the location's local time from
 * its monthly climate (data/weather/locations.json), each day varied by a seed of location and date.
 * An unknown location is a 404.
 */
final class WeatherForecasts implements HttpHandler {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");
    private static final String[] COMPASS = {"N", "NNE", "NE", "ENE", "E", "ESE", "SE", "SSE", "S", "SSW", "SW", "WSW", "W", "WNW", "NW", "NNW"};
    private final Path locations;
    private final Gson gson = new Gson();

    WeatherForecasts(Path dir) {
        locations = dir.resolve("locations.json");
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        String code = query != null && query.startsWith("code=") ? query.substring(5) : "";
        JsonObject location = null;
        for (JsonElement each : gson.fromJson(Files.readString(locations), JsonArray.class)) {
            if (each.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code)) location = each.getAsJsonObject();
        }
        String body = location == null ? "{\"error\":\"unknown location\"}" : gson.toJson(forecast(location));
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(location == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** One day's figures: min, max, rain chance, wind variation, wind turn. */
    private static int[] day(JsonObject location, LocalDate date) {
        int month = date.getMonthValue() - 1;
        Random random = new Random((location.get("code").getAsString() + date).hashCode());
        int min = location.getAsJsonArray("min").get(month).getAsInt() + random.nextInt(5) - 2;
        int max = Math.max(min + 3, location.getAsJsonArray("max").get(month).getAsInt() + random.nextInt(5) - 2);
        int rain = Math.max(0, Math.min(100, location.getAsJsonArray("rainChance").get(month).getAsInt() + random.nextInt(41) - 20));
        return new int[]{min, max, rain, random.nextInt(9) - 4, random.nextInt(91) - 45};
    }

    private static String status(int rainChance) {
        return rainChance >= 70 ? "Rain" : rainChance >= 50 ? "Showers" : rainChance >= 30 ? "Partly cloudy" : "Sunny";
    }

    private static String description(String status) {
        switch (status) {
            case "Rain": return "Rain at times.";
            case "Showers": return "A shower or two.";
            case "Partly cloudy": return "Partly cloudy.";
            default: return "Sunny.";
        }
    }

    /** Coolest at 5am, warmest at 3pm. */
    private static double temperatureAt(int[] day, double hour) {
        double rise = (hour - 5 + 24) % 24;
        double warmth = rise <= 10 ? (1 - Math.cos(Math.PI * rise / 10)) / 2 : (1 + Math.cos(Math.PI * (rise - 10) / 14)) / 2;
        return day[0] + (day[1] - day[0]) * warmth;
    }

    private static double tenths(double value) {
        return Math.round(value * 10) / 10.0;
    }

    private static JsonObject forecast(JsonObject location) {
        OffsetDateTime now = OffsetDateTime.now(ZoneOffset.ofHours(location.get("utcOffset").getAsInt())).truncatedTo(ChronoUnit.SECONDS);
        int[] today = day(location, now.toLocalDate());
        String status = status(today[2]);
        double temperature = tenths(temperatureAt(today, now.getHour() + now.getMinute() / 60.0));
        int windSpeed = location.get("windSpeed").getAsInt() + today[3];
        double rainfall = location.getAsJsonArray("rainfall").get(now.getMonthValue() - 1).getAsDouble();
        JsonObject current = new JsonObject();
        current.addProperty("locationName", location.get("name").getAsString());
        current.addProperty("localTime", now.format(TIME));
        current.addProperty("weatherStatus", status);
        current.addProperty("weatherDescription", description(status));
        current.addProperty("currentTemperature", temperature);
        current.addProperty("feelsLikeTemperature", tenths(temperature - windSpeed / 10.0));
        current.addProperty("minTemperature", today[0]);
        current.addProperty("maxTemperature", today[1]);
        current.addProperty("rainProbability", today[2]);
        current.addProperty("rainfall", today[2] >= 50 ? tenths(rainfall * today[2] / 50) : 0);
        current.addProperty("humidity", Math.min(100, location.get("humidity").getAsInt() + today[2] / 5));
        current.addProperty("windDirectionCompass", COMPASS[Math.floorMod(Math.round((location.get("windFrom").getAsInt() + today[4]) / 22.5f), 16)]);
        current.addProperty("windSpeed", windSpeed);

        JsonArray hourly = new JsonArray();
        OffsetDateTime hour = now.truncatedTo(ChronoUnit.HOURS);
        for (int i = 1; i <= 24; i++) {
            OffsetDateTime at = hour.plusHours(i);
            int[] thatDay = day(location, at.toLocalDate());
            JsonObject forecast = new JsonObject();
            forecast.addProperty("localTime", at.format(TIME));
            forecast.addProperty("state", status(thatDay[2]));
            forecast.addProperty("temperature", Math.round(temperatureAt(thatDay, at.getHour())));
            hourly.add(forecast);
        }

        JsonArray weekly = new JsonArray();
        for (int i = 1; i <= 7; i++) {
            LocalDate date = now.toLocalDate().plusDays(i);
            int[] thatDay = day(location, date);
            JsonObject forecast = new JsonObject();
            forecast.addProperty("dayName", date.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH));
            forecast.addProperty("weatherStatus", status(thatDay[2]));
            forecast.addProperty("minTemperature", thatDay[0]);
            forecast.addProperty("maxTemperature", thatDay[1]);
            weekly.add(forecast);
        }

        JsonObject forecast = new JsonObject();
        forecast.add("today", current);
        forecast.add("hourly", hourly);
        forecast.add("weekly", weekly);
        return forecast;
    }
}

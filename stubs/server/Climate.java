// Stand-in for the app's server: 15-day and current weather for a city, worked out from the climate table in
// stubs/server/data/climate.csv (monthly means, precipitation days, latitude) and the date.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the climate lines into City records, skipping blank lines and lines starting with "#";
 * each City holds monthly highs, lows and a precipitation share (the percentage divided by 100).
 * find turns request values into cities, or throws a bad-request error when none match. For each
 * city and date, day() interpolates the monthly means by date and then draws rain, a temperature
 * swing, cloud, wind and a weather code from AppServer.hash01, keyed by the station id, the date
 * and a label. fifteenDays and current build JSON from day(), sun() and uvi(), and take weather
 * names from the config's weatherNames object.
 */
final class Climate {

    static final class City {
        final String id;
        final String province;
        final String city;
        final String county;
        final double lat;
        final double lon;
        final double[] high = new double[12];
        final double[] low = new double[12];
        final double[] wet = new double[12];

        City(String[] f) {
            id = f[0];
            province = f[1];
            city = f[2];
            county = f[3];
            lat = Double.parseDouble(f[4]);
            lon = Double.parseDouble(f[5]);
            for (int m = 0; m < 12; m++) {
                high[m] = Double.parseDouble(f[6 + m]);
                low[m] = Double.parseDouble(f[18 + m]);
                wet[m] = Double.parseDouble(f[30 + m]) / 100;
            }
        }
    }

    /** One day's weather at a city. */
    private static final class Day {
        double high;
        double low;
        double pop;
        double cloud;
        int code;
        double windDegree;
        double windKmh;
        int humidity;
    }

    private static final String[] DIRECTIONS = {"北风", "东北风", "东风", "东南风", "南风", "西南风", "西风", "西北风"};

    private final List<City> cities = new ArrayList<>();

    Climate(List<String> lines) {
        for (String line : lines) {
            if (!line.trim().isEmpty() && !line.startsWith("#")) cities.add(new City(line.trim().split(",")));
        }
    }

    /**
     * The cities a request names. The app's weather body keys are hidden strings, so any value in the request
     * (comma-separated) that is a station id or a city/county name counts.
     */
    List<City> find(List<String> values) throws AppServer.ApiError {
        List<City> out = new ArrayList<>();
        for (String v : values) {
            for (String part : v.split(",")) {
                String p = part.trim().replaceAll("市$", "");
                for (City c : cities) {
                    if (!out.contains(c) && !p.isEmpty() && (p.equals(c.id) || p.equals(c.city) || p.equals(c.county))) out.add(c);
                }
            }
        }
        if (out.isEmpty()) throw new AppServer.ApiError(AppServer.BAD_REQUEST, "missing parameter: stationIds (no known station id or city)");
        return out;
    }

    /** The monthly mean for a date, interpolated between the middles of the months. */
    private static double mean(double[] monthly, LocalDate d) {
        double pos = d.getMonthValue() - 1 + (d.getDayOfMonth() - 15.5) / d.lengthOfMonth();
        int a = (int) Math.floor(pos);
        double f = pos - a;
        return monthly[(a + 12) % 12] * (1 - f) + monthly[(a + 13) % 12] * f;
    }

    private static Day day(City c, LocalDate d) {
        String key = c.id + d;
        Day w = new Day();
        double wet = mean(c.wet, d);
        boolean rain = AppServer.hash01(key + "rain") < wet;
        double swing = AppServer.hash01(key + "temp") - 0.5;
        w.high = Math.round(mean(c.high, d) + swing * 6 - (rain ? 2 : 0));
        w.low = Math.round(Math.min(w.high - 3, mean(c.low, d) + swing * 4));
        w.pop = rain ? 60 + 40 * AppServer.hash01(key + "pop") : 40 * wet * AppServer.hash01(key + "pop");
        w.cloud = rain ? 0.8 + 0.2 * AppServer.hash01(key + "cloud") : AppServer.hash01(key + "cloud");
        double heavy = AppServer.hash01(key + "heavy");
        if (rain) {
            boolean snow = (w.high + w.low) / 2 <= 1;
            w.code = snow ? (heavy < 0.7 ? 14 : 15) : heavy < 0.6 ? 9 : heavy < 0.9 ? 10 : 11;
        } else {
            w.code = w.cloud < 0.4 ? 1 : w.cloud < 0.75 ? 3 : 5;
        }
        w.windDegree = Math.round(AppServer.hash01(key + "wind") * 360);
        w.windKmh = Math.round(3 + 25 * AppServer.hash01(key + "speed"));
        w.humidity = (int) Math.round(35 + 45 * wet + (rain ? 15 : 0));
        return w;
    }

    /** Sunrise and sunset in China Standard Time from the latitude, longitude and day of the year. */
    private static String sun(City c, LocalDate d) {
        double decl = Math.toRadians(23.44 * Math.sin(Math.toRadians(360.0 / 365 * (d.getDayOfYear() - 81))));
        double cos = -Math.tan(Math.toRadians(c.lat)) * Math.tan(decl);
        double half = Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, cos)))) / 15;
        double noon = 12 + (120 - c.lon) / 15;
        return hm(noon - half) + "-" + hm(noon + half);
    }

    private static String hm(double hours) {
        int m = (int) Math.round(hours * 60);
        return String.format("%02d:%02d", m / 60, m % 60);
    }

    private static int uvi(Day w, LocalDate d) {
        double season = 0.5 + 0.5 * Math.sin(Math.toRadians(360.0 / 365 * (d.getDayOfYear() - 81)));
        return (int) Math.max(1, Math.round((2 + 8 * season) * (1 - 0.7 * w.cloud)));
    }

    private static String name(JsonObject config, int code) {
        JsonObject names = config.getAsJsonObject("weatherNames");
        return names.has(String.valueOf(code)) ? names.get(String.valueOf(code)).getAsString() : "";
    }

    private static JsonObject place(City c) {
        return AppServer.obj("stationId", c.id, "provCn", c.province, "cityCn", c.city, "countyCn", c.county,
                "updateTime", LocalDateTime.now().format(AppServer.TIME));
    }

    /** FifteenDayWeatherBean: weatherInfos [{stationId, provCn, cityCn, countyCn, updateTime, details[15]}]. */
    Object fifteenDays(List<City> at, JsonObject config, LocalDate today) {
        JsonArray infos = new JsonArray();
        for (City c : at) {
            JsonArray details = new JsonArray();
            for (int i = 0; i < 15; i++) {
                LocalDate d = today.plusDays(i);
                Day w = day(c, d);
                int night = w.code == 1 ? 2 : w.code == 3 ? 4 : w.code;
                double mid = Math.round((w.high + w.low) / 2);
                details.add(AppServer.obj("forecastTime", d.format(AppServer.DAY), "weekIndex", d.getDayOfWeek().getValue(),
                        "isToday", i == 0, "weatherAm", name(config, w.code), "weatherIndexAm", String.valueOf(w.code),
                        "weatherPm", name(config, w.code), "weatherIndexPm", String.valueOf(night),
                        "temperatureAm", w.high, "temperatureMaxAm", w.high, "temperatureMinAm", mid,
                        "temperaturePm", w.low, "temperatureMaxPm", mid, "temperatureMinPm", w.low,
                        "windDirectionAm", w.windDegree, "windDirectionPm", (w.windDegree + 45) % 360,
                        "windSpeedAm", w.windKmh, "windSpeedPm", Math.max(1, w.windKmh - 4),
                        "sunriseSunset", sun(c, d), "uvi", String.valueOf(uvi(w, d)), "pop", String.valueOf(Math.round(w.pop)),
                        "cloudRate", String.format("%.2f", w.cloud), "humidity", String.valueOf(w.humidity),
                        "visibility", String.valueOf(Math.round(30 - 25 * w.cloud))));
            }
            JsonObject info = place(c);
            info.add("details", details);
            infos.add(info);
        }
        return AppServer.obj("weatherInfos", infos);
    }

    /** CurrentWeatherBean: weatherInfos [{..., details[1]}], the hour's temperature between the day's low (05:00) and high (14:00). */
    Object current(List<City> at, JsonObject config, LocalDateTime now) {
        JsonArray infos = new JsonArray();
        for (City c : at) {
            LocalDate d = now.toLocalDate();
            Day w = day(c, d);
            double h = now.getHour() + now.getMinute() / 60.0;
            double rise = h >= 5 && h <= 14 ? (h - 5) / 9 : h > 14 ? 1 - (h - 14) / 15 : 1 - (h + 10) / 15;
            double t = Math.round(w.low + (w.high - w.low) * (0.5 - 0.5 * Math.cos(Math.PI * rise)));
            boolean dark = h < 6 || h >= 19;
            int code = dark && w.code == 1 ? 2 : dark && w.code == 3 ? 4 : w.code;
            double feel = Math.round(t - w.windKmh / 10 + (t > 25 ? (w.humidity - 50) / 10.0 : 0));
            JsonArray details = new JsonArray();
            details.add(AppServer.obj("weatherIndex", String.valueOf(code), "weather", name(config, w.code),
                    "temperature", String.valueOf((int) t), "windPower", Math.max(1, Math.round(w.windKmh / 6)) + "级",
                    "windDirection", DIRECTIONS[(int) Math.round(w.windDegree / 45) % 8], "windSpeed", String.valueOf(w.windKmh),
                    "windDirectionDegree", String.valueOf(w.windDegree), "humidity", String.valueOf(w.humidity),
                    "airPressure", String.valueOf(1013 - Math.round(8 * Math.sin(Math.toRadians(360.0 / 365 * (d.getDayOfYear() - 100))))),
                    "precipitation", w.code >= 9 ? String.format("%.1f", w.pop / 20) : "0.0",
                    "visibility", String.valueOf(Math.round(30 - 25 * w.cloud)), "cloudRate", String.format("%.2f", w.cloud),
                    "realFeel", String.valueOf((int) feel), "uvi", dark ? "0" : String.valueOf(uvi(w, d)),
                    "sunriseSunset", sun(c, d), "forecastTime", now.format(AppServer.TIME)));
            JsonObject info = place(c);
            info.add("details", details);
            infos.add(info);
        }
        return AppServer.obj("weatherInfos", infos);
    }
}

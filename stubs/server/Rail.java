// Stand-in for the app's server: train schedules between two stations and a train's stops, computed from the
// small timetable in stubs/server/data/timetable.txt (the date decides whether a train runs, its fare and seats).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the timetable lines in one pass. Lines starting with "class" set each train type's seat
 * classes, each with a rate per km and a seat count; any other line is a train with its run days
 * and stops. Stop times become minutes from midnight on the train's first day, and a day is added
 * whenever a time comes before the previous one. schedules finds trains that depart a stop
 * matching start and later reach one matching end, checks that the train ran on the day it left
 * its first station, and sorts the results by departure clock time. line lists one train's stops.
 * Both reject past dates and unknown stations or trains with an ApiError, and info prices seats
 * from distance, weekday and days ahead.
 */
final class Rail {

    static final class Stop {
        final String name;
        final int arrive; // minutes from the train's first day 00:00, -1 at the first stop
        final int depart; // -1 at the last stop
        final int km;

        Stop(String name, int arrive, int depart, int km) {
            this.name = name;
            this.arrive = arrive;
            this.depart = depart;
            this.km = km;
        }
    }

    static final class Train {
        final String number;
        final String days;
        final List<Stop> stops = new ArrayList<>();

        Train(String number, String days) {
            this.number = number;
            this.days = days;
        }

        boolean leaves(LocalDate firstDay) {
            return days.indexOf((char) ('0' + firstDay.getDayOfWeek().getValue())) >= 0;
        }
    }

    /** Per train type (first letter): seat class → {yuan per km, seats}. */
    private final Map<Character, Map<String, double[]>> classes = new LinkedHashMap<>();
    private final List<Train> trains = new ArrayList<>();

    Rail(List<String> lines) {
        for (String line : lines) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            if (line.startsWith("class ")) {
                String[] f = line.split("\\s+");
                Map<String, double[]> seats = new LinkedHashMap<>();
                for (int i = 2; i < f.length; i++) {
                    String[] s = f[i].split(":");
                    seats.put(s[0], new double[] {Double.parseDouble(s[1]), Double.parseDouble(s[2])});
                }
                classes.put(f[1].charAt(0), seats);
                continue;
            }
            String[] f = line.split(",");
            Train t = new Train(f[0].trim(), f[1].trim());
            int base = 0;
            int last = -1;
            for (int i = 2; i < f.length; i++) {
                String[] s = f[i].trim().split("\\s+");
                int[] times = new int[s.length - 2];
                for (int k = 0; k < times.length; k++) {
                    String[] hm = s[1 + k].split(":");
                    int m = base + Integer.parseInt(hm[0]) * 60 + Integer.parseInt(hm[1]);
                    if (m < last) {
                        base += 1440;
                        m += 1440;
                    }
                    times[k] = last = m;
                }
                int km = Integer.parseInt(s[s.length - 1]);
                boolean first = i == 2;
                boolean end = i == f.length - 1;
                int arrive = first ? -1 : times[0];
                int depart = end ? -1 : times[times.length - 1];
                t.stops.add(new Stop(s[0], arrive, depart, km));
            }
            trains.add(t);
        }
    }

    /** A query names a station, or a city whose stations start with it ("北京" → 北京南, 北京西). */
    static boolean matches(String station, String query) {
        String q = query.trim().replaceAll("(站|市)$", "");
        return !q.isEmpty() && station.startsWith(q);
    }

    private boolean known(String query) {
        for (Train t : trains) for (Stop s : t.stops) if (matches(s.name, query)) return true;
        return false;
    }

    /** TrainSchedulesResponse: result {start, end, date, list of TrainInfo}. */
    Object schedules(String start, String end, LocalDate date) throws AppServer.ApiError {
        checkDate(date);
        if (!known(start)) throw new AppServer.ApiError(AppServer.NOT_FOUND, "no station matches " + start);
        if (!known(end)) throw new AppServer.ApiError(AppServer.NOT_FOUND, "no station matches " + end);
        List<JsonObject> found = new ArrayList<>();
        for (Train t : trains) {
            for (int i = 0; i < t.stops.size(); i++) {
                Stop from = t.stops.get(i);
                if (from.depart < 0 || !matches(from.name, start)) continue;
                // the day the train left its first station, if it passes here on the queried date
                LocalDate firstDay = date.minusDays(from.depart / 1440);
                if (!t.leaves(firstDay)) break;
                for (int j = i + 1; j < t.stops.size(); j++) {
                    if (matches(t.stops.get(j).name, end)) {
                        found.add(info(t, from, t.stops.get(j), date));
                        break;
                    }
                }
                break;
            }
        }
        found.sort((a, b) -> a.get("departuretime").getAsString().compareTo(b.get("departuretime").getAsString()));
        JsonArray list = new JsonArray();
        for (JsonObject o : found) list.add(o);
        JsonObject result = AppServer.obj("start", start, "end", end, "date", date.format(AppServer.DAY));
        result.add("list", list);
        JsonObject out = new JsonObject();
        out.add("result", result);
        return out;
    }

    /** TrainNoResponse: result {trainno, type, list of TrainStation}; date = the day the train leaves its first station. */
    Object line(String number, LocalDate date) throws AppServer.ApiError {
        checkDate(date);
        Train t = null;
        for (Train x : trains) if (x.number.equalsIgnoreCase(number.trim())) t = x;
        if (t == null) throw new AppServer.ApiError(AppServer.NOT_FOUND, "unknown train " + number);
        if (!t.leaves(date)) throw new AppServer.ApiError(AppServer.NOT_FOUND, t.number + " does not run on " + date.format(AppServer.DAY));
        JsonArray list = new JsonArray();
        for (int i = 0; i < t.stops.size(); i++) {
            Stop s = t.stops.get(i);
            int stay = s.arrive < 0 || s.depart < 0 ? 0 : s.depart - s.arrive;
            list.add(AppServer.obj("sequenceno", i + 1, "station", s.name, "arrivaltime", clock(s.arrive),
                    "departuretime", clock(s.depart), "stoptime", stay, "distance", s.km,
                    "day", (s.arrive < 0 ? s.depart : s.arrive) / 1440 + 1));
        }
        JsonObject result = AppServer.obj("trainno", t.number, "type", t.number.substring(0, 1));
        result.add("list", list);
        JsonObject out = new JsonObject();
        out.add("result", result);
        return out;
    }

    private static void checkDate(LocalDate date) throws AppServer.ApiError {
        if (date.isBefore(LocalDate.now())) throw new AppServer.ApiError(AppServer.BAD_REQUEST, "date is in the past: " + date);
    }

    /**
     * One TrainInfo: fare = km × the class rate, 5% more on Fridays and Sundays, to the half yuan; seats sell on
     * 15 days ahead ("--" before), fewer left the nearer the day and at weekends ("有" above 20, "无" at none).
     */
    private JsonObject info(Train t, Stop from, Stop to, LocalDate date) {
        int km = to.km - from.km;
        int minutes = to.arrive - from.depart;
        JsonObject o = AppServer.obj("trainno", t.number, "type", t.number.substring(0, 1), "station", from.name,
                "endstation", to.name, "departuretime", clock(from.depart), "arrivaltime", clock(to.arrive),
                "costtime", minutes / 60 + "时" + minutes % 60 + "分", "distance", km,
                "day", to.arrive / 1440 - from.depart / 1440);
        DayOfWeek dow = date.getDayOfWeek();
        boolean busy = dow == DayOfWeek.FRIDAY || dow == DayOfWeek.SUNDAY;
        long ahead = ChronoUnit.DAYS.between(LocalDate.now(), date);
        Map<String, double[]> seats = classes.get(t.number.charAt(0));
        if (seats == null) return o;
        for (Map.Entry<String, double[]> e : seats.entrySet()) {
            double fare = Math.round(e.getValue()[0] * km * (busy ? 1.05 : 1.0) * 2) / 2.0;
            o.addProperty("price" + e.getKey(), String.format("%.1f", fare));
            String left;
            if (ahead > 14) {
                left = "--";
            } else {
                double share = (0.15 + 0.85 * ahead / 14.0) * (busy ? 0.5 : 1.0)
                        * (0.4 + 0.6 * AppServer.hash01(t.number + date + e.getKey()));
                int n = (int) (e.getValue()[1] * share);
                left = n == 0 ? "无" : n > 20 ? "有" : String.valueOf(n);
            }
            o.addProperty("num" + e.getKey(), left);
        }
        return o;
    }

    private static String clock(int minutes) {
        if (minutes < 0) return "--";
        int m = minutes % 1440;
        return String.format("%02d:%02d", m / 60, m % 60);
    }
}

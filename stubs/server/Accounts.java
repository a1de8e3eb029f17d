// Stand-in for the app's server: its accounts (visitor accounts with tokens, kept in memory) and the
// suggestions users submit.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

final class Accounts {

    static final class User {
        final long id;
        final String token;
        final long created;
        int adShows;
        final JsonArray vipInfoList = new JsonArray();
        final JsonArray orders = new JsonArray();

        User(long id, String token, long created) {
            this.id = id;
            this.token = token;
            this.created = created;
        }
    }

    private final Map<String, User> byToken = new ConcurrentHashMap<>();
    private final AtomicLong nextId = new AtomicLong(10001);
    final List<JsonObject> suggestions = new CopyOnWriteArrayList<>();

    /**
     * The account whose token the request carries. The app's header names are hidden strings, so any header
     * (the cookie set at login included), query, form or body value that holds a known token identifies the user.
     */
    User find(AppServer.Req req) {
        for (String v : req.values()) {
            for (String part : v.split("[\\s,;=]+")) {
                User u = byToken.get(part);
                if (u != null) return u;
            }
        }
        return null;
    }

    User require(AppServer.Req req) throws AppServer.ApiError {
        User u = find(req);
        if (u == null) throw new AppServer.ApiError(AppServer.BAD_TOKEN, "unknown or missing token");
        return u;
    }

    /** A request with a known token signs that account in again; otherwise a new visitor account is made. */
    User visitorLogin(AppServer.Req req) {
        User u = find(req);
        if (u == null) {
            u = new User(nextId.getAndIncrement(), UUID.randomUUID().toString().replace("-", ""), System.currentTimeMillis());
            byToken.put(u.token, u);
        }
        req.cookieToken = u.token;
        return u;
    }

    void cancel(User u) {
        byToken.remove(u.token);
    }

    /** UserLoginInfo: userInfoVo, userLevel, cutOffTime. */
    JsonObject loginInfo(User u) {
        return AppServer.obj("userInfoVo", userVo(u), "userLevel", level(u), "cutOffTime", 0);
    }

    /** CommonUserInfo of the account. */
    JsonObject userInfo(User u, int attributeSource) {
        long days = Duration.ofMillis(System.currentTimeMillis() - u.created).toDays();
        return AppServer.obj("userInfoVo", userVo(u), "userHaveCashNum", 0.0, "userHaveYuanBaoNum", 0, "userLevel", level(u),
                "userRightAnswerDay", 0, "userContinuationLoginDay", days + 1, "userHaveScoreNum", 0,
                "riskPunishRecord", new JsonArray(), "attributeSource", attributeSource, "wxStatus", 0, "wxMoneyHave", "0",
                "adVideoCount", u.adShows, "aliPayUserId", "", "userShortVideoTotal1", 0, "userShortVideoTotal2", 0,
                "answerProgress", 0, "lowGiftYuanBaoType", 0, "userHaveScore1Num", "0", "userHaveScoreTwoNum", 0.0);
    }

    private static int level(User u) {
        return 1 + u.adShows / 10;
    }

    private static JsonObject userVo(User u) {
        String created = LocalDateTime.ofInstant(Instant.ofEpochMilli(u.created), ZoneId.systemDefault()).format(AppServer.TIME);
        return AppServer.obj("id", u.id, "account", "visitor" + u.id, "nickName", "游客" + u.id, "token", u.token,
                "createTime", created, "updateTime", created, "headImageUrl", "", "state", 1,
                "memberType", u.vipInfoList.size() > 0 ? 1 : 0, "expireTime", "",
                "email", "", "phone", "", "registerChannel", "", "currentChannel", "");
    }

    /** submitSuggestion: a rating of 1 to 5 and a problem type or description are required. */
    Object suggest(AppServer.Req r) throws AppServer.ApiError {
        int rating = r.requiredInt("experienceEvaluation");
        if (rating < 1 || rating > 5) throw new AppServer.ApiError(AppServer.BAD_REQUEST, "experienceEvaluation must be 1 to 5");
        String type = r.param("problemType");
        String text = r.param("problemDescription");
        if (type == null && text == null) throw new AppServer.ApiError(AppServer.BAD_REQUEST, "missing parameter: problemType");
        User u = find(r);
        JsonObject s = AppServer.obj("id", suggestions.size() + 1, "userId", u == null ? null : u.id, "experienceEvaluation", rating,
                "problemType", type, "problemDescription", text, "contact", r.param("contact"),
                "time", LocalDateTime.now().format(AppServer.TIME));
        suggestions.add(s);
        return true; // the app reads the data of this answer as the Boolean result
    }
}

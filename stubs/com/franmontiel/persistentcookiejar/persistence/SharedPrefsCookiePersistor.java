// Stand-in for PersistentCookieJar (com.franmontiel.persistentcookiejar, not served): keeps the persistent cookies in
// SharedPreferences, one entry per cookie.
package com.franmontiel.persistentcookiejar.persistence;

import android.content.Context;
import android.content.SharedPreferences;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import okhttp3.Cookie;
import org.json.JSONException;
import org.json.JSONObject;

public class SharedPrefsCookiePersistor {

    private final SharedPreferences prefs;

    public SharedPrefsCookiePersistor(Context context) {
        prefs = context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE);
    }

    public List<Cookie> loadAll() {
        List<Cookie> cookies = new ArrayList<>();
        for (Object value : prefs.getAll().values()) {
            try {
                JSONObject o = new JSONObject(String.valueOf(value));
                Cookie.Builder b = new Cookie.Builder().name(o.getString("name")).value(o.getString("value"))
                        .path(o.getString("path")).expiresAt(o.getLong("expiresAt"));
                if (o.getBoolean("hostOnly")) b.hostOnlyDomain(o.getString("domain")); else b.domain(o.getString("domain"));
                if (o.getBoolean("secure")) b.secure();
                if (o.getBoolean("httpOnly")) b.httpOnly();
                cookies.add(b.build());
            } catch (JSONException | IllegalArgumentException ignored) {
                // an unreadable entry is skipped
            }
        }
        return cookies;
    }

    public void saveAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie c : cookies) {
            try {
                // This stub stores each cookie as a JSON object, while the library's persistor
                // stores a Java-serialized cookie as a hex string under the same key, so entries
                // written by one cannot be read back by the other; here such an entry is skipped
                // on load.
                JSONObject o = new JSONObject().put("name", c.name()).put("value", c.value()).put("path", c.path())
                        .put("domain", c.domain()).put("expiresAt", c.expiresAt()).put("hostOnly", c.hostOnly())
                        .put("secure", c.secure()).put("httpOnly", c.httpOnly());
                editor.putString(SetCookieCache.key(c), o.toString());
            } catch (JSONException ignored) {
                // not reached: all values are plain
            }
        }
        editor.apply();
    }

    public void removeAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie c : cookies) editor.remove(SetCookieCache.key(c));
        editor.apply();
    }

    public void clear() {
        prefs.edit().clear().apply();
    }
}

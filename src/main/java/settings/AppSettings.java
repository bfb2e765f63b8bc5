/*
 * Loads the app's settings from the app_settings preferences into fields and writes changes back
 * through one shared editor. get returns the cached instance while the application context yields
 * the same SharedPreferences object, and reloads everything from storage otherwise.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's settings and counters, kept in preferences; one instance per process. */
public final class AppSettings {
    public static AppSettings instance;

    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;
    public int theme;
    public boolean forcePhoneLayout;
    public int userSource;
    public int solvedCount;
    public boolean migrated;
    public int listPosition;
    public int listOffset;

    private AppSettings(SharedPreferences p) {
        prefs = p;
        editor = p.edit();
        // With nothing stored, the theme is 1, the light one.
        theme = p.getInt("APP_THM", 1);
        forcePhoneLayout = p.getBoolean("FORCE_PHONE", false);
        userSource = p.getInt("USER_SRC", 0);
        solvedCount = p.getInt("SOLVED_COUNT", 0);
        migrated = p.getBoolean("MIGRATED", false);
        listPosition = p.getInt("LIST_POS", 0);
        listOffset = p.getInt("LIST_OFFSET", 0);
    }

    public static AppSettings get(Context context) {
        SharedPreferences p = context.getApplicationContext().getSharedPreferences("app_settings", Context.MODE_PRIVATE);
        // The check compares object identity, so a different SharedPreferences object discards the
        // cached fields and rereads all keys.
        if (instance == null || instance.prefs != p) instance = new AppSettings(p);
        return instance;
    }

    public void saveListPosition(int position, int offset) {
        listPosition = position;
        listOffset = offset;
        // apply writes asynchronously; the fields already hold the new values for readers in this
        // process.
        editor.putInt("LIST_POS", position).putInt("LIST_OFFSET", offset).apply();
    }
}

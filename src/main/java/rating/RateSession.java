package rating;

import android.app.Activity;
import android.content.SharedPreferences;

/**
 * When to ask the player for a rating, kept across runs in preferences. The low 4 bits of
 * promptState: 0 not yet, 1 asking, 2 done; of waitState: 0 never asked, 1 asked again later,
 * 2 declined on the day held in the bits above.
 */
public class RateSession {
    public static RateSession instance;

    public SharedPreferences prefs;
    public int waitState;
    public int promptState;
    public long nextPromptTime = -1;
    public int visits;

    /** Counts a visit; from the fifth on, a player never asked may be asked. */
    public static void refresh () {
        if (instance == null) instance = new RateSession();
        if (++instance.visits >= 5 && (instance.promptState & 0x0F) == 0) instance.promptState = 1;
        instance.save();
    }

    /** Loads the stored session the first time; the visits it held count toward the fifth. */
    public void attach (Activity activity) {
        if (prefs != null) return;
        prefs = activity.getApplicationContext().getSharedPreferences("rate_session", 0);
        waitState = prefs.getInt("wait", 0);
        promptState = prefs.getInt("prompt", 0);
        nextPromptTime = prefs.getLong("next", -1);
        visits += prefs.getInt("visits", 0);
        if (visits >= 5 && (promptState & 0x0F) == 0) promptState = 1;
        save();
    }

    public void setWaitState (int type, int day) {
        waitState = (day << 4) | type;
        save();
    }

    public void setNextPromptTime (long seconds) {
        nextPromptTime = seconds;
        save();
    }

    public void save () {
        if (prefs != null)
            prefs.edit().putInt("wait", waitState).putInt("prompt", promptState)
                    .putLong("next", nextPromptTime).putInt("visits", visits).apply();
    }
}

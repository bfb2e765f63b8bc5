/*
 * Loads finished-game counters and fill statistics from the GAME_STATS preferences once into a
 * process-wide instance, and keeps one editor for all writes. saveFillStats persists only the play
 * count and the three fill values. setNextTime stores NEXT_TIME, which get never reads back.
 */
package stats;

import android.content.Context;
import android.content.SharedPreferences;

/** Finished-game counters and the rating/promotion schedule, kept in their own preferences. */
public class GameStats {
    /**
     * Built on the first get and reused afterwards, so the context passed on later calls is
     * ignored.
     */
    public static GameStats instance;

    public SharedPreferences.Editor editor;
    public boolean rateDone;
    public int completedGames;
    public int rateCount;
    public int nextRate;
    public int promoCount;
    public int nextPromo;
    public int playCount;
    public float bestFill;
    public float worstFill;
    public float totalFill;

    public static GameStats get(Context context) {
        if (instance == null) {
            GameStats s = new GameStats();
            SharedPreferences p = context.getApplicationContext().getSharedPreferences("GAME_STATS", Context.MODE_PRIVATE);
            s.editor = p.edit();
            s.rateDone = p.getBoolean("RATE_DONE", false);
            s.completedGames = p.getInt("COMP_GAMES", 0);
            s.rateCount = p.getInt("RATE_COUNT", 0);
            // Before anything is stored, the next rating is due at 3 and the next promotion at 1.
            s.nextRate = p.getInt("NEXT_RATE", 3);
            s.promoCount = p.getInt("PROMO_COUNT", 0);
            s.nextPromo = p.getInt("NEXT_PROMO", 1);
            s.playCount = p.getInt("PLAY_COUNT", 0);
            s.bestFill = p.getFloat("BEST_FILL", 0.0f);
            s.worstFill = p.getFloat("WORST_FILL", -1.0f);
            s.totalFill = p.getFloat("TOTAL_FILL", 0.0f);
            instance = s;
        }
        return instance;
    }

    public void saveFillStats() {
        // Only these four keys are written here; the rating and promotion counters changed in
        // memory are not saved by this method.
        editor.putInt("PLAY_COUNT", playCount);
        editor.putFloat("BEST_FILL", bestFill);
        editor.putFloat("WORST_FILL", worstFill);
        editor.putFloat("TOTAL_FILL", totalFill);
        editor.apply();
    }

    public void setNextTime(long time) {
        editor.putLong("NEXT_TIME", time).apply();
    }
}

/*
 * Plays levels in ScanwordPage through cell taps, on-screen keys and hardware key events, then
 * checks stored progress and the GameEndPage variants chosen by fill percentage. Pages are opened
 * with level and fill extras. The end-page counters in the "GAME_STATS" preferences build up
 * within one test, so the order of end pages in the last test decides the expected values.
 */
package com.solmevel.crucigrama_autodefinido;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.compat.ObjectWrapper;
import promo.PromoData;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import stats.GameStats;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {
    GlobalApp app = (GlobalApp) RuntimeEnvironment.getApplication();

    /**
     * Clears the GameStats and ObjectWrapper.windowInstance statics so each test builds them
     * again, then waits until the app's game data is ready.
     */
    @Before public void fresh() throws Exception {
        GameStats.instance = null;
        ObjectWrapper.windowInstance = null;
        SendProgressTest.waitFor(() -> app.gameState.ready);
    }

    ActivityController<ScanwordPage> open(int level) {
        return Robolectric.buildActivity(ScanwordPage.class,
                new Intent(app, ScanwordPage.class).putExtra("solmevel.levelToStart", level)).setup();
    }

    /**
     * Scans every keyboard row and clicks each key whose label starts with ch.
     */
    static void press(ScanwordPage p, char ch) {
        ViewGroup keys = p.findViewById(R.id.scanword_keys);
        for (int r = 0; r < keys.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) keys.getChildAt(r);
            for (int k = 0; k < row.getChildCount(); k++)
                if (((TextView) row.getChildAt(k)).getText().charAt(0) == ch) row.getChildAt(k).performClick();
        }
    }

    @Test public void levelPlayedToEndReachesEndScreen() {
        ScanwordPage p = open(0).get();
        // In solution a 0 marks a cell without a letter. The loop finds the first and last letter
        // cells and counts all letters.
        int first = -1, letters = 0, last = -1;
        for (int i = 0; i < p.solution.length; i++)
            if (p.solution[i] != 0) { letters++; last = i; if (first < 0) first = i; }
        p.cellViews[first].performClick();
        // The clue sits in the cell before the word's first letter: one cell back when dir is 0,
        // otherwise one row back (width cells).
        String clueCell = p.cellViews[first - (p.dir == 0 ? 1 : p.width)].getText().toString();
        assertTrue(clueCell.contains(p.clues[p.wordAt[p.dir][first]]));
        p.findViewById(R.id.scanword_help_button).performClick();
        assertTrue(p.help.isShown());
        // Reveal fills the selected first letter and closes the help panel.
        p.findViewById(R.id.scanword_reveal).performClick();
        assertFalse(p.help.isShown());
        assertEquals(String.valueOf(p.solution[first]), p.cellViews[first].getText().toString());
        // Types every letter strictly between first and last, so the level stays one letter short
        // and no end screen has started yet.
        for (int i = first + 1; i < last; i++) {
            if (p.solution[i] == 0) continue;
            p.cellViews[i].performClick();
            press(p, p.solution[i]);
        }
        assertNull(shadowOf(p).getNextStartedActivity());
        p.cellViews[last].performClick();
        char c = p.solution[last];
        // The last letter arrives as a hardware key. Letter keycodes are consecutive, so 'C' gives
        // KEYCODE_A + 2, which is KEYCODE_C.
        p.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A + (c - 'A')));
        Intent end = shadowOf(p).getNextStartedActivity();
        assertEquals(GameEndPage.class.getName(), end.getComponent().getClassName());
        // The revealed letter does not count as filled; with 20 letters this gives 100 * 19 / 20 =
        // 95.
        float fill = 100f * (letters - 1) / letters;
        assertEquals(fill, end.getFloatExtra("solmevel.fill_percent", -1), 0.001);
        // The solved level must be stored with state 2 and counted once in the settings.
        assertEquals(2, p.database.getState(0));
        assertEquals(1, settings.AppSettings.get(p).solvedCount);
        GameEndPage e = Robolectric.buildActivity(GameEndPage.class, end).setup().get();
        // The end page built from that intent must label this fill "Bueno".
        assertEquals("Bueno", ((TextView) e.findViewById(R.id.end_label)).getText().toString());
    }

    @Test public void halfDoneLevelIsRestored() {
        ActivityController<ScanwordPage> c = open(1);
        ScanwordPage p = c.get();
        int first = 0;
        while (p.solution[first] == 0) first++;
        p.cellViews[first].performClick();
        press(p, p.solution[first]);
        // Tearing the page down must save the typed letter: level 1 is stored with state 1, and a
        // reopened page shows the letter again.
        c.pause().stop().destroy();
        assertEquals(1, p.database.getState(1));
        p = open(1).get();
        assertEquals(String.valueOf(p.solution[first]), p.cellViews[first].getText().toString());
    }

    ActivityController<GameEndPage> end(float fill) {
        return Robolectric.buildActivity(GameEndPage.class,
                new Intent(app, GameEndPage.class).putExtra("solmevel.fill_percent", fill)).setup();
    }

    @Test public void endScreenVariantsAndCounters() {
        SharedPreferences prefs = app.getSharedPreferences("GAME_STATS", 0);
        GameEndPage e = end(95).get();
        // A fill of 95 gives type 1, "Excelente" and no promo button. Its three buttons lead to
        // StartPage, a share chooser and finishing.
        assertEquals(1, e.endScreenType);
        assertEquals("Excelente", e.getResultLabel());
        assertEquals(View.GONE, e.findViewById(R.id.promo_button).getVisibility());
        e.findViewById(R.id.end_button).performClick();
        assertEquals(StartPage.class.getName(), shadowOf(e).getNextStartedActivity().getComponent().getClassName());
        e.findViewById(R.id.end_bottom).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(e).getNextStartedActivity().getAction());
        e.findViewById(R.id.end_close).performClick();
        assertTrue(e.isFinishing());

        e = end(70).get();
        // A fill of 70 gives type 2, which shows the first catalogue entry and writes the promo
        // counters.
        assertEquals(2, e.endScreenType);
        assertEquals(PromoData.titles[0], ((TextView) e.findViewById(R.id.promo_title)).getText().toString());
        assertEquals(1, prefs.getInt("PROMO_COUNT", 0));
        assertEquals(9, prefs.getInt("NEXT_PROMO", 0));
        e.findViewById(R.id.promo_image).performClick();
        assertTrue(shadowOf(e).getNextStartedActivity().getDataString().contains(PromoData.packages[0]));

        // A fill of 30 only labels the level as completed.
        assertEquals("Nivel completado", end(30).get().getResultLabel());

        ActivityController<GameEndPage> c = end(50);
        e = c.get();
        // A fill of 50 gives type 3. By now four end pages have been opened, and 30 is the lowest
        // of the fills 95, 70, 30 and 50.
        assertEquals(3, e.endScreenType);
        assertEquals(1, prefs.getInt("RATE_COUNT", 0));
        assertEquals(12, prefs.getInt("NEXT_RATE", 0));
        assertEquals(4, prefs.getInt("COMP_GAMES", 0));
        assertEquals(30f, prefs.getFloat("WORST_FILL", 0), 0);
        // The rate button marks rating done and opens this package's store page. Pausing and
        // resuming then takes the player back to StartPage.
        e.findViewById(R.id.end_button).performClick();
        assertTrue(prefs.getBoolean("RATE_DONE", false));
        assertTrue(shadowOf(e).getNextStartedActivity().getDataString().contains("com.solmevel.crucigrama_autodefinido"));
        c.pause().resume();
        assertEquals(StartPage.class.getName(), shadowOf(e).getNextStartedActivity().getComponent().getClassName());
    }
}

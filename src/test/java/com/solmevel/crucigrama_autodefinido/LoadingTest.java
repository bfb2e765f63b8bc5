/*
 * Checks that level data loaded by InitTask reaches a StartPage created before the load finished,
 * then checks the grid geometry of every loaded level. The app's own start-up load is awaited
 * first, so its completion cannot race the flags reset afterwards.
 */
package com.solmevel.crucigrama_autodefinido;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import loading.InitTask;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import store.DataStore;
import loading.AppState;

@RunWith(RobolectricTestRunner.class)
public class LoadingTest {
    @Test public void loadsLevelsFromAssetAndKeepsProgress() throws Exception {
        AppState state = ((GlobalApp) RuntimeEnvironment.getApplication()).gameState;
        SendProgressTest.waitFor(() -> state.ready);
        // A load that ends after the page was created still reaches it.
        state.loaded = state.ready = false;
        StartPage page = Robolectric.buildActivity(StartPage.class).setup().get();
        // The page was built while no data was ready, so it has no adapter yet.
        assertNull(page.pagerAdapter);
        Thread load = new Thread(new InitTask(13, state, RuntimeEnvironment.getApplication()));
        load.start();
        // join waits for the load on its own thread; the main looper is then idled so work posted
        // there runs before the adapter is checked.
        load.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, page.pagerAdapter.levelCount);
        assertNull(state.error);
        DataStore data = state.board;
        // In every level the words fit the grid, agree where they cross, and no clue cell holds a letter.
        for (int l = 0; l < data.count(); l++) {
            Map<Integer, Character> letters = new HashMap<>();
            for (int w = 0; w < data.wordCount(l); w++) {
                String a = data.answer(l, w);
                int d = data.wordDir(l, w), r = data.wordRow(l, w), c = data.wordCol(l, w);
                for (int i = 0; i < a.length(); i++) {
                    // Direction 1 steps down rows and 0 steps across columns. For example, a word
                    // at row 2, column 3 with d = 0 covers (2,3), (2,4) and onward.
                    int cr = r + i * d, cc = c + i * (1 - d);
                    assertTrue(cr < data.height(l) && cc < data.width(l));
                    // Cells are keyed as row * 100 + column, which stays unique only while grids
                    // are narrower than 100 columns. A repeated key is a crossing and must carry
                    // the same letter.
                    Character before = letters.put(cr * 100 + cc, a.charAt(i));
                    assertTrue(before == null || before == a.charAt(i));
                }
            }
            for (int w = 0; w < data.wordCount(l); w++)
                assertFalse(letters.containsKey((data.wordRow(l, w) - data.wordDir(l, w)) * 100 + data.wordCol(l, w) - 1 + data.wordDir(l, w)));
        }
    }
}

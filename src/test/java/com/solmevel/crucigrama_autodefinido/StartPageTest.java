/*
 * Starts the page and checks that the level list has one row per dataStore entry, with more than
 * one entry. Tapping the second row must start ScanwordPage with level index 1 under
 * solmevel.levelToStart. The test then saves a state for that level and checks that the row text
 * goes from Nuevo to Empezado after a pause and resume.
 */
package com.solmevel.crucigrama_autodefinido;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartPageTest {
    @Test
    public void startListsAssetLevelsAndOpensTappedOne() throws Exception {
        ActivityController<StartPage> controller = SendProgressTest.start();
        StartPage page = controller.get();
        RecyclerView list = page.findViewById(R.id.start_level_list);
        assertTrue(page.dataStore.count() > 1);
        assertEquals(page.dataStore.count(), list.getAdapter().getItemCount());

        // Child 1 is the second row, index 1, which is why its label reads Nivel 2.
        list.getChildAt(1).performClick();
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(ScanwordPage.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("solmevel.levelToStart", -1));

        // Coming back, the opened level shows the state saved meanwhile.
        assertEquals("Nivel 2\nNuevo", ((TextView) list.getChildAt(1)).getText().toString());
        // The saved state shows only after pause, resume and a main-looper idle, not straight
        // after the save.
        page.gameStateDatabase.save(1, null, 1);
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Nivel 2\nEmpezado", ((TextView) list.getChildAt(1)).getText().toString());
    }
}

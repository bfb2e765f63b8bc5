/*
 * Drives the drawer of a running StartPage entry by entry and checks what each tap starts or
 * shows. Where a tap starts a page, the test builds that page from the captured intent and follows
 * into it. Each test gets its page from SendProgressTest.start and keeps the controller in a
 * field, so later steps can drive the same activity's lifecycle. Every tap is followed by idling
 * the main looper, so posted drawer and dialog work has run before anything is asserted.
 */
package com.solmevel.crucigrama_autodefinido;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.solmevel.crucigrama_autodefinido.about_settings.AboutPageV2;
import com.solmevel.crucigrama_autodefinido.layouts.TopLogoMenuLayout;
import dialogs.SendProgressDialog;
import promo.PromoData;
import com.solmevel.crucigrama_autodefinido.tablet.AboutPageV2Tablet;
import com.solmevel.crucigrama_autodefinido.tablet.OtherAppsPageTablet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import settings.AppSettings;

/** Each drawer entry of the running start page, tapped as a user taps it. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /**
     * Set by each start call; a second call replaces it with the newer activity's controller.
     */
    ActivityController<StartPage> controller;

    StartPage start() throws Exception {
        controller = SendProgressTest.start();
        return controller.get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the drawer with the header's menu button, taps the entry; returns the started intent. */
    static Intent tap(StartPage page, int entry) {
        page.headerLayout.menuButton.performClick();
        idle();
        page.findViewById(entry).performClick();
        idle();
        // Pops the next recorded started intent, or null when the tap started no activity; callers
        // that ignore the result still consume it.
        return shadowOf(page).getNextStartedActivity();
    }

    static View dialogButton(StartPage page, String tag, int id) {
        // Throws when no fragment has the tag, so call it only after the tap that shows the
        // dialog.
        return ((DialogFragment) page.getSupportFragmentManager().findFragmentByTag(tag)).requireView().findViewById(id);
    }

    @Test public void rateContactShareAndSendProgress() throws Exception {
        StartPage page = start();
        // Rating opens this package's store page through a market URI.
        assertEquals("market://details?id=" + page.getPackageName(), tap(page, R.id.menu_rate_me).getDataString());

        // Contact goes through a chooser wrapping a SENDTO intent whose data is the mailto address
        // from resources.
        Intent mail = tap(page, R.id.menu_contact_us).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + page.getString(R.string.contact_email), mail.getDataString());

        Intent share = tap(page, R.id.menu_share);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The share text is read from the intent inside the chooser and must end with the store
        // link to this package.
        String text = ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.endsWith("details?id=" + page.getPackageName()));

        tap(page, R.id.menu_send_progress);
        // Sending progress starts no activity; it shows a dialog under the tag "SendProgress".
        assertTrue(page.getSupportFragmentManager().findFragmentByTag("SendProgress") instanceof SendProgressDialog);
    }

    @Test public void otherGamesListsCatalogueOpensTappedAppAndGoesBack() throws Exception {
        Intent intent = tap(start(), R.id.menu_other_games);
        assertEquals(OtherAppsPage.class.getName(), intent.getComponent().getClassName());
        // Builds the page from the captured intent, since Robolectric records started activities
        // without launching them.
        OtherAppsPage other = Robolectric.buildActivity(OtherAppsPage.class, intent).setup().get();
        RecyclerView list = other.findViewById(R.id.other_apps_list);
        assertEquals(PromoData.titles.length, list.getAdapter().getItemCount());
        // Index 1 picks the second catalogue entry, whose title and package must match PromoData
        // at the same index.
        View item = list.getChildAt(1);
        assertEquals(PromoData.titles[1], ((TextView) item.findViewById(R.id.other_app_title)).getText().toString());
        item.performClick();
        assertEquals("market://details?id=" + PromoData.packages[1], shadowOf(other).getNextStartedActivity().getDataString());
        ((TopLogoMenuLayout) other.findViewById(R.id.other_apps_header)).actionButton.performClick();
        assertTrue(other.isFinishing());
    }

    @Test public void darkThemeRecreatesPagesDark() throws Exception {
        StartPage page = start();
        tap(page, R.id.menu_to_dark_theme);
        // The tap stores theme value 2, and the activity read back from the controller must report
        // the dark mode for its theme.
        assertEquals(2, AppSettings.get(page).theme);
        assertEquals(2, theme.ThemeHelper.getThemeMode(controller.get().getTheme()));
        // A page built afterwards picks up the stored theme, which shows in the divider color of
        // its list.
        OtherAppsPage other = Robolectric.buildActivity(OtherAppsPage.class).setup().get();
        RecyclerView list = other.findViewById(R.id.other_apps_list);
        GradientDrawable divider = (GradientDrawable) ((DividerItemDecoration) list.getItemDecorationAt(0)).getDrawable();
        assertEquals(0xFF4A4F57, divider.getColor().getDefaultColor());
    }

    @Test public void clearProgressAsksThenShowsEveryLevelNew() throws Exception {
        StartPage page = start();
        // Marks level 0 with state 2 so the dialog's effect can be seen.
        page.gameStateDatabase.save(0, null, 2);
        tap(page, R.id.menu_clear_progress);
        // Answering "no" must leave the stored state as it was.
        dialogButton(page, "ClearProgress", R.id.dialog_no).performClick();
        assertEquals(2, page.gameStateDatabase.getState(0));
        tap(page, R.id.menu_clear_progress);
        dialogButton(page, "ClearProgress", R.id.dialog_yes).performClick();
        // The clear runs on the main looper, so it is idled before the state and list are read;
        // the first item must then read as a new level.
        idle();
        assertEquals(0, page.gameStateDatabase.getState(0));
        RecyclerView list = page.findViewById(R.id.start_level_list);
        assertEquals("Nivel 1\nNuevo", ((TextView) list.getChildAt(0)).getText().toString());
    }

    @Test public void aboutShowsNameAndVersionAndGoesBack() throws Exception {
        Intent intent = tap(start(), R.id.menu_about_game);
        AboutPageV2 about = Robolectric.buildActivity(AboutPageV2.class, intent).setup().get();
        // The version label is read from the about page built with the captured intent.
        assertEquals("Versión 1.0", ((TextView) about.findViewById(R.id.about_version)).getText().toString());
        ((TopLogoMenuLayout) about.findViewById(R.id.about_header)).actionButton.performClick();
        assertTrue(about.isFinishing());
    }

    @Test @Config(qualifiers = "sw600dp")
    public void autorotateOnTabletForcesPhoneLayoutAndRestarts() throws Exception {
        StartPage page = start();
        // With the sw600dp qualifier the page runs as a tablet: the autorotate entry is shown and
        // the drawer opens the tablet variants of the other pages.
        assertEquals(View.VISIBLE, page.findViewById(R.id.menu_autorotate).getVisibility());
        assertEquals(OtherAppsPageTablet.class.getName(), tap(page, R.id.menu_other_games).getComponent().getClassName());
        assertEquals(AboutPageV2Tablet.class.getName(), tap(page, R.id.menu_about_game).getComponent().getClassName());
        tap(page, R.id.menu_autorotate);
        // Cycling the activity through saveInstanceState and back after the autorotate tap must
        // leave no "RotSettings" dialog.
        controller.pause().stop().saveInstanceState(new Bundle()).start().resume();
        idle();
        assertNull(page.getSupportFragmentManager().findFragmentByTag("RotSettings"));

        tap(page, R.id.menu_autorotate);
        dialogButton(page, "RotSettings", R.id.autorotate_switch).performClick();
        // Flipping the switch and confirming stores forcePhoneLayout, finishes this page and
        // starts a new StartPage.
        dialogButton(page, "RotSettings", R.id.dialog_yes).performClick();
        assertTrue(AppSettings.get(page).forcePhoneLayout);
        assertTrue(page.isFinishing());
        // Built from that intent, the new page must be in phone mode, locked to portrait, with 3
        // columns in the level grid.
        StartPage phone = Robolectric.buildActivity(StartPage.class, shadowOf(page).getNextStartedActivity()).setup().get();
        assertFalse(phone.isTablet);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, phone.getRequestedOrientation());
        assertEquals(3, ((GridLayoutManager) ((RecyclerView) phone.findViewById(R.id.start_level_list)).getLayoutManager()).getSpanCount());
    }

    @Test @Config(qualifiers = "w320dp-h170dp")
    public void pauseSavesListPositionAndListComesBackToIt() throws Exception {
        StartPage page = start();
        RecyclerView list = page.findViewById(R.id.start_level_list);
        // Scrolling to the last item moves the first visible position above 0, which is the value
        // pausing must store.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
        int first = ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
        assertTrue(first > 0);
        controller.pause();
        // Pausing alone must write the position into AppSettings.
        assertEquals(first, AppSettings.get(page).listPosition);
        // A fresh start reads it back: the same first item shows, and its top edge measured from
        // the padding equals the stored offset.
        StartPage again = start();
        RecyclerView back = again.findViewById(R.id.start_level_list);
        assertEquals(first, ((LinearLayoutManager) back.getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals(AppSettings.get(page).listOffset, back.getChildAt(0).getTop() - back.getPaddingTop());
    }
}

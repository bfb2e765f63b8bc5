/*
 * Routes a start-page button tap to a StartPage handler picked by the index fixed at construction.
 * Indices 2 to 10 each map to one drawer action, and every other index, including 0 and 1, opens
 * the drawer.
 */
package menu;

import android.view.View;

import com.solmevel.crucigrama_autodefinido.StartPage;

/** The start page's header (0, 1) and drawer (2 to 10) buttons, routed to its handlers. */
public class MenuClickListener implements View.OnClickListener {
    public final StartPage page;
    public final int index;

    public MenuClickListener(StartPage page, int index) {
        this.page = page;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 2: page.OnRateMe(v); break;
            case 3: page.OnContactUs(v); break;
            case 4: page.OnShareApp(v); break;
            case 5: page.OnOpenOtherApps(v); break;
            case 6: page.OnToggleDarkTheme(v); break;
            case 7: page.OnClearProgress(v); break;
            case 8: page.OnSendProgress(v); break;
            case 9: page.OnOpenAboutGame(v); break;
            case 10: page.OnOpenAutorotateDialog(v); break;
            // Any index outside 2 to 10 lands here, so a new drawer button needs its own case or
            // it will only open the drawer.
            default: page.OpenDrawer(v);
        }
    }
}

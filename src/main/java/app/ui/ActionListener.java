package app.ui;

import android.app.Activity;
import android.view.View;

import links.AppActions;

import recycler.OtherAppsAdapter;

/**
 * Click listener of the other-apps page: kind 8 closes the page, kind 9 opens the tapped app's store page.
 */
public final class ActionListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 8:
                ((Activity) target).finish();
                return;
            case 9:
                AppActions.rateApp(((OtherAppsAdapter) target).context, (String) view.getTag());
                return;
        }
    }
}

/*
 * Adapts a ClickHandler to Android's click listener: the action index fixed at construction picks
 * which one handler method each click calls.
 */
package app.ui;

import android.view.View;

/**
 * Forwards view clicks to the ClickHandler method selected by the action index.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final ClickHandler handler;
    public final int          action;

    public ClickDispatcher(ClickHandler handler, int action) {
        this.action = action;
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        // Index 3 and any unlisted value, such as 7, reach onOverflowClick.
        switch (action) {
            case 0:
                // Refresh takes no view, so the clicked view is dropped.
                handler.onRefresh();
                return;
            case 1:
                handler.onPrimaryClick(view);
                return;
            case 2:
                handler.onSecondaryClick(view);
                return;
            case 3:
            default:
                handler.onOverflowClick(view);
        }
    }
}

/*
 * Callbacks for clicks and switch toggles; ClickDispatcher picks among its four click methods by
 * action index.
 */
package app.ui;

import android.view.View;
import android.widget.CompoundButton;

/**
 * Delegate interface for buttons and switches.
 */
public interface ClickHandler {
    void onPrimaryClick(View view);
    void onRefresh();
    void onSecondaryClick(View view);
    void onCheckedChanged(CompoundButton buttonView, boolean isChecked);
    void onOverflowClick(View view);
}

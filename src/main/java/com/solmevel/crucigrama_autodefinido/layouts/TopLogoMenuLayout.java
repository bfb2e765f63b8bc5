/*
 * Top bar that tints itself with the theme's primary colour at construction, then, after
 * inflation, fills itself with the shared header layout only if the XML gave it no children. The
 * three button fields are looked up afterwards.
 */
package com.solmevel.crucigrama_autodefinido.layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.solmevel.crucigrama_autodefinido.R;

/** The top bar: its XML children, or else logo, title and a back action; buttons are null where absent. */
public class TopLogoMenuLayout extends LinearLayout {
    public View logoButton;
    public View menuButton;
    public View actionButton;

    public TopLogoMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        TypedValue v = new TypedValue();
        // With reference resolving on, v.data holds the colour value the attribute points to.
        context.getTheme().resolveAttribute(R.attr.colorPrimary, v, true);
        setBackgroundColor(v.data);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Default content only when the XML gave none, so a page's own children are kept.
        if (getChildCount() == 0) inflate(getContext(), R.layout.top_header, this);
        logoButton = findViewById(R.id.top_logo);
        menuButton = findViewById(R.id.top_menu);
        actionButton = findViewById(R.id.top_action);
    }
}

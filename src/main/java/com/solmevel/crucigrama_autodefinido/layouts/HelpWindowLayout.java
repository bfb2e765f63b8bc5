package com.solmevel.crucigrama_autodefinido.layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The play screen's help panel; hidden until opened, its buttons call the page's handlers. */
public class HelpWindowLayout extends LinearLayout {
    public HelpWindowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

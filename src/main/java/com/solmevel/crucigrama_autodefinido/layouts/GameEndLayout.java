/*
 * The end screen's root view. After inflation it keeps the three promotion views; show then fills
 * the result label, picks the main and bottom button texts and shows or hides the promotion parts
 * by mode, loading the rate picture and question only in mode 2.
 */
package com.solmevel.crucigrama_autodefinido.layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmevel.crucigrama_autodefinido.R;

/** Root of the end screen; show() sets the result label and the variant: 1 plain, 2 rate request, 3 promotion. */
public class GameEndLayout extends LinearLayout {
    public ImageView promoImage;
    public TextView promoTitle;
    public TextView promoButton;

    public GameEndLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Looked up once after inflation; show needs them, so it must run after this.
        promoImage = findViewById(R.id.promo_image);
        promoTitle = findViewById(R.id.promo_title);
        promoButton = findViewById(R.id.promo_button);
    }

    public void show(String label, int mode) {
        ((TextView) findViewById(R.id.end_label)).setText(label);
        ((TextView) findViewById(R.id.end_button)).setText(mode == 2 ? R.string.end_rate : R.string.end_continue);
        ((TextView) findViewById(R.id.end_bottom)).setText(mode == 2 ? R.string.end_home : R.string.end_contact);
        // Mode 1 hides every promotion view; mode 2 shows image and title but not the button; mode
        // 3 shows all three.
        promoImage.setVisibility(mode == 1 ? GONE : VISIBLE);
        promoTitle.setVisibility(mode == 1 ? GONE : VISIBLE);
        promoButton.setVisibility(mode == 3 ? VISIBLE : GONE);
        // Only mode 2 sets the image and title here; mode 3 keeps whatever they already hold.
        if (mode == 2) {
            promoImage.setImageResource(R.drawable.game_end_rate);
            promoTitle.setText(R.string.end_rate_ask);
        }
    }
}

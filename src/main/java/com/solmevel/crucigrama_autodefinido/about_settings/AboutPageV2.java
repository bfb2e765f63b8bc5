/*
 * Shows the about page: after the theme is chosen, ThemeHelper.applyTheme sets the about layout
 * and background attribute, the title gets the typeface held by AppHelper for this context, and
 * the version line is filled from the installed package's versionName. The header's action button
 * gets an ActionListener of kind 8, which finishes this page. onResume hands the theme value from
 * onCreate back to ThemeHelper.themeChanged.
 */
package com.solmevel.crucigrama_autodefinido.about_settings;

import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.ActionListener;

import com.solmevel.crucigrama_autodefinido.R;
import com.solmevel.crucigrama_autodefinido.layouts.TopLogoMenuLayout;

import settings.AppHelper;

import theme.ThemeHelper;

/**
 * About page: the app's name and version; the header's action button goes back.
 */
public class AboutPageV2 extends AppCompatActivity {
    /**
     * Replaced in onCreate before any read.
     */
    public int pageId = -13331;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        pageId = ThemeHelper.currentTheme(this, false);
        super.onCreate(savedInstanceState);
        ThemeHelper.applyTheme(this, R.layout.about, R.attr.swOtherAppsBackgroundColor, 1);

        ((TextView) findViewById(R.id.about_title)).setTypeface((Typeface) AppHelper.forContext(this).typeface);
        try {
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.about_version)).setText(getString(R.string.txtVersion, version));
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is looked up, so the checked exception is rethrown unchecked
            // rather than handled.
            throw new IllegalStateException(e);
        }

        ((TopLogoMenuLayout) findViewById(R.id.about_header)).actionButton.setOnClickListener(new ActionListener(8, this));
    }

    @Override
    public void onResume() {
        super.onResume();
        ThemeHelper.themeChanged(pageId, this);
    }
}

/*
 * Shows a screen that lists other apps in a horizontal RecyclerView, with a custom title font, a
 * night-mode divider and a header action button. The orientation and theme ID are recorded at
 * creation. A later orientation change restarts the activity through AppActions, and on resume the
 * saved theme ID is passed to ThemeHelper.themeChanged. Both pause and resume stamp PageTimes.
 */
package com.solmevel.crucigrama_autodefinido;

import theme.ThemeHelper;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ActionListener;

import com.solmevel.crucigrama_autodefinido.layouts.TopLogoMenuLayout;
import timing.PageTimes;

import androidx.appcompat.app.AppCompatActivity;

import androidx.recyclerview.widget.DividerItemDecoration;

import links.AppActions;

import util.Utils;

import settings.AppHelper;


import recycler.OtherAppsAdapter;

public class OtherAppsPage extends AppCompatActivity {

    public int pageId = -13331; // Informa sobre ID de pantalla
    /**
     * Placeholder until onCreate stores the real orientation, which onConfigurationChanged then
     * compares against.
     */
    public int orientation = -123;

    // ----------------------
    // USER ACTIONS
    // ----------------------

    // Cerrar activity
    public void OnGoBack(View view) {
        finish();
    }

    // ------------------------
    // KERNEL FUNCTIONS
    // ------------------------

    @Override
    public final void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);

        // Cambió la orientación, reestablecer vista.
        if(orientation != Utils.getOrientation(this)) {
            // Only an actual orientation change restarts the page; other configuration changes
            // delivered here leave the current views as they are.
            AppActions.restart(this);
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // PROCESAR ID DE PAGINA
        pageId = ThemeHelper.currentTheme(this, false);

        // PROCESAR ID DE ORIENTACIÓN
        orientation = Utils.getOrientation(this);

        // Inicializar pantalla
        super.onCreate(savedInstanceState);

        ThemeHelper.applyTheme(this, R.layout.other_apps, R.attr.swOtherAppsBackgroundColor, 1);

        // ------ Fuente del título
        final TextView titleTextView = (TextView) findViewById(R.id.other_apps_text);
        final AppHelper fm  = AppHelper.forContext(this);
        final Typeface font = (Typeface) fm.typeface;
        titleTextView.setTypeface(font);

        // ------ rcv ------

        // control del recyclerview
        final RecyclerView rcv = (RecyclerView) findViewById(R.id.other_apps_list);
        // Items run left to right in one scrolling row, and the divider below uses the same
        // HORIZONTAL orientation to match.
        rcv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        final OtherAppsAdapter adapter = new OtherAppsAdapter();
        // The adapter gets its listener and context before it is attached to the list.
        adapter.listener = new ActionListener(9, adapter);
        adapter.context = this;
        rcv.setAdapter(adapter);

        // ---- recycler view separadores
        final DividerItemDecoration divider = new DividerItemDecoration(rcv.getContext(), RecyclerView.HORIZONTAL);

        // Separador para modo nocturno
        if (ThemeHelper.getThemeMode(getTheme()) == 2) {
            final Drawable dr = getResources().getDrawable(R.drawable.list_divider_night);
            // A missing night divider fails at once here instead of passing null to setDrawable.
            if (dr == null) {
                throw new IllegalArgumentException("Drawable cannot be null.");
            }
            divider.setDrawable(dr);
        }

        // Agregar separador
        rcv.addItemDecoration(divider);

        // ----- FIN: rcv --------------------------------

        final TopLogoMenuLayout controller = (TopLogoMenuLayout) findViewById(R.id.other_apps_header);
        final ActionListener headerListener = new ActionListener(8, this);
        final View actionButton = controller.actionButton;
        // The header may have no action button, and in that case no click handler is attached.
        if (actionButton != null) {
            actionButton.setOnClickListener(headerListener);
        }

    }

    @Override
    public final void onPause() {
        super.onPause();
        PageTimes.stamp();
    }

    @Override
    public final void onResume() {
        super.onResume();
        PageTimes.stamp();

        // Receives the theme ID that onCreate captured before super.onCreate ran.
        ThemeHelper.themeChanged(pageId, this);
    }

}

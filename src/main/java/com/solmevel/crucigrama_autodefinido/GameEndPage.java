package com.solmevel.crucigrama_autodefinido;

import theme.ThemeHelper;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.solmevel.crucigrama_autodefinido.layouts.GameEndLayout;
import timing.PageTimes;

import androidx.appcompat.app.AppCompatActivity;

import app.compat.ObjectWrapper;

import links.AppActions;

import util.Utils;

import rating.RateSchedule;

import stats.GameStats;


import promo.PromoData;

import stats.GameLevels;

/**
 * End-of-game screen. It records the finished game in the stats, then shows one of three variants
 * in endScreenType: 3 asks for a rating, 2 promotes another app, 1 is plain.
 */
public class GameEndPage extends AppCompatActivity {

    public int pageId = -13331; // Informa sobre ID de pantalla
    public int endScreenType = 1; // Informa sobre el tipo de mensaje de final de juego (1: normal, 2: promoción, 3: calificar)
    public float fillPercent = 100.0f;

    public GameEndPage activity = null;
    public boolean actionOpened = false;

    public String promoPackage = "";

    // -------------------
    // ACTIONS (buttons)
    // -------------------

    public void ContinueToStartPage(View view) {
        // Iniciar Pantalla principal
        Intent intent = new Intent(this, StartPage.class);
        // CLEAR_TOP with SINGLE_TOP reuses a StartPage already in the task and drops the
        // activities above it, so Back does not return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    public void ContactUs(View view) {
        AppActions.contactUs(this);
    }

    // ------------------------
    // CLICK HANDLERS
    // ------------------------

    public void OnClickOnEndScreenButton(View view) {
        // Ir a página principal
        if (endScreenType == 1 || endScreenType == 2) {
            ContinueToStartPage(null);
        }

        // Calificar Aplicación
        else if (endScreenType == 3) {
            DoRateMe(null);
        }

    }

    public void OnClickGameEndBottomText(View view) {
        // Contactanos
        if (endScreenType == 1 || endScreenType == 2) {
            ContactUs(null);
        }

        // Ir a página principal
        else if (endScreenType == 3) {
            ContinueToStartPage(null);
        }

    }

    /**
     * Type 1 has no image action, so a click there does nothing.
     */
    public void GameEndImageClick(View view) {
        // Image link
        if (endScreenType == 2) {
            OpenPromoApp(null);
        }

        else if (endScreenType == 3) {
            DoRateMe(null);
        }

    }

    // ------------------------

    public void CloseGameEndWindow(View view) {
        onBackPressed();
    }

    public void OnOpenShareDialog(View view) {
        // Stays null until onCreate runs, and then sharing does nothing.
        Context app = activity;
        if (app != null) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, "\"Crucigrama — Autodefinido\" Descárgalo gratis => http://play.google.com/store/apps/details?id=com.solmevel.crucigrama_autodefinido");
            app.startActivity(Intent.createChooser(share, "Compartir App"));
        }
    }

    // ----------------------
    // PROMO APP (button)
    // ----------------------

    // Abrir otra aplicación para promociones
    public void OpenPromoApp(View view) {
        // Set before leaving so that onResume sends the user to the start page on return.
        actionOpened = true;
        AppActions.rateApp(this, promoPackage);
    }

    // ----------------------
    // RATE ME (button)
    // ----------------------

    // Marca la calificación como hecha y abre la página de la App en Google Play
    public void DoRateMe(View view) {
        actionOpened = true;
         GameStats App = (GameStats) ObjectWrapper.getCompatHelper(this).target;
         App.rateDone = true;
         SharedPreferences.Editor editor = App.editor;
         editor.putBoolean("RATE_DONE", true);
         editor.apply();
         // Stores the current time plus the rating interval, not a game count.
         App.setNextTime(Utils.currentTime() + RateSchedule.rateInterval());

         // Redirección a página de la App en Google Play
         AppActions.rateApp(this, "com.solmevel.crucigrama_autodefinido");
    }

    // ------------------------
    // KERNEL FUNCTIONS
    // ------------------------

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // PROCESAR ID DE PAGINA
        pageId = ThemeHelper.currentTheme(this, false);

        // Inicializar pantalla
        super.onCreate(savedInstanceState);

        GameStats App = GameStats.get(this);
        activity = this;

        // Recuperar progreso
        Intent intent = getIntent();
        // When the extra is missing, the game counts as 100% filled.
        fillPercent = intent.getFloatExtra("solmevel.fill_percent", 100.0f);

        // Actualiza las estadisticas; a page recreated after a configuration change shows the
        // same variant and counts nothing again.
        boolean restored = savedInstanceState != null;
        if (!restored) {
            App.playCount++;
            App.bestFill = Math.max(App.bestFill, fillPercent);
            // A negative worstFill means no game has been recorded yet, so the first result seeds it.
            if (App.worstFill < 0.0f) {
                App.worstFill = fillPercent;
            } else {
                App.worstFill = Math.min(App.worstFill, fillPercent);
            }
            App.totalFill += fillPercent;
            App.saveFillStats();
            App.completedGames++;
            SharedPreferences.Editor editor = App.editor;
            editor.putInt("COMP_GAMES", App.completedGames);
            editor.apply();
        }

        // Actualiza el valor que pertenece a los estados del motivo de finalización del juego
        actionOpened = false;

        // The layout must be set before findViewById can find game_end_root.
        ThemeHelper.applyTheme(this, R.layout.game_end_layout, R.attr.swRegularGameEndBackground, 2);
        final GameEndLayout layout = (GameEndLayout) findViewById(R.id.game_end_root);

        GameStats stats = (GameStats) ObjectWrapper.getCompatHelper(this).target;
        int completed = stats.completedGames;
        // Rating comes before promotion. Both need completed to be strictly greater than the
        // stored threshold.
        if (restored) {
            endScreenType = savedInstanceState.getInt("solmevel.end_type", 1);
        } else if (!stats.rateDone && completed > stats.nextRate) {
            endScreenType = 3;
        } else if (completed > stats.nextPromo) {
            endScreenType = 2;
        } else {
            endScreenType = 1;
        }

        // ------------------------------------------------------
        // Oportunidad de ver otra App / Preguntar para calificar
        // ------------------------------------------------------

        // Pregunta para calificar la appp
        if (endScreenType == 3) {
            if (!restored) {
                GameStats counter = GameStats.get(this);
                counter.rateCount++;
                SharedPreferences.Editor rateEditor = counter.editor;
                rateEditor.putInt("RATE_COUNT", counter.rateCount);
                rateEditor.apply();

                // Próxima solicitud de calificación: cada vez más espaciada
                GameStats next = (GameStats) ObjectWrapper.getCompatHelper(this).target;
                int rateCount = next.rateCount;
                // The gap grows with each request: 4, 8, 16, then 25 games. For example, rateCount 2
                // with 20 completed games gives nextRate 36.
                next.nextRate = (rateCount == 0 ? 4 : rateCount == 1 ? 8 : rateCount == 2 ? 16 : 25) + next.completedGames;
                SharedPreferences.Editor nextEditor = next.editor;
                nextEditor.putInt("NEXT_RATE", next.nextRate);
                nextEditor.apply();
            }

            layout.show(getResultLabel(), 2);
            // Returning here skips the plain screen shown at the end.
            return;
        }
        // Promoción de otra appp
        else if (endScreenType == 2) {
            GameStats counter = GameStats.get(this);
            // promoCount keeps the value from before the increment, so the first promotion shows
            // entry 0; a recreated page was already counted and shows the same entry.
            int promoCount = counter.promoCount - (restored ? 1 : 0);
            if (!restored) {
                counter.promoCount = promoCount + 1;
                SharedPreferences.Editor promoEditor = counter.editor;
                promoEditor.putInt("PROMO_COUNT", counter.promoCount);
                promoEditor.apply();

                // Próxima promoción
                GameStats next = (GameStats) ObjectWrapper.getCompatHelper(this).target;
                int delay = 7;
                if (next.promoCount != 0) {
                    // After each full pass through the titles the gap is 10 games instead of 7. For
                    // example, with 3 titles, counts 3 and 6 wait 10.
                    if (next.promoCount % PromoData.titles.length == 0) {
                        delay = 10;
                    }
                }
                next.nextPromo = delay + next.completedGames;
                SharedPreferences.Editor nextEditor = next.editor;
                nextEditor.putInt("NEXT_PROMO", next.nextPromo);
                nextEditor.apply();
            }

            String[] titles = PromoData.titles;
            // packages and images use the same index, so they need at least as many entries as
            // titles.
            int idx = promoCount % titles.length;
            promoPackage = PromoData.packages[idx];
            layout.show(getResultLabel(), 3);
            layout.promoImage.setImageResource(PromoData.images[idx]);
            layout.promoTitle.setText(titles[idx]);
            layout.promoButton.setText(R.string.txtOurOtherGame);
            return;
        }

        // Derecho siguiente pantalla
        layout.show(getResultLabel(), 1);

    }

    /**
     * The highest threshold is checked first, and reaching a threshold exactly counts.
     */
    public final String getResultLabel() {
        // Mensaje de nivel logrado dentro del juego
        return (fillPercent >= GameLevels.excellentThreshold)? "Excelente" :
                (fillPercent >= GameLevels.goodThreshold)? "Bueno" : "Nivel completado";
    }

    //////////////////////////////////////////////////////////////

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("solmevel.end_type", endScreenType);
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

        // Al regresar de otra App
        if(actionOpened) { // Inicio simple
            ContinueToStartPage(null);
            return;
        }

        ThemeHelper.themeChanged(pageId, this);
    }

}

/*
 * Creates one AppState for the process, starting with no board, clues or progress, not loaded, not
 * ready and no error, then clears those fields again in onCreate before starting an InitTask on a
 * new thread to fill it, so loading does not block startup.
 */
package com.solmevel.crucigrama_autodefinido;

import android.app.Application;

import loading.InitTask;

import loading.AppState;

public class GlobalApp extends Application {

    public final AppState gameState;

    public GlobalApp() {
        AppState state = new AppState();
        state.callback = null;
        state.status = 0;
        state.board = null;
        state.clues = null;
        state.progress = null;
        state.loaded = false;
        state.ready = false;
        state.error = null;
        gameState = state;
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // Reiniciar el estado de carga
        AppState gameState = this.gameState;
        gameState.board = null;
        gameState.clues = null;
        gameState.progress = null;
        gameState.loaded = false;
        gameState.ready  = false;
        gameState.error = null;

        // Cargar datos en un hilo aparte
        new Thread(new InitTask(13, gameState, this)).start();

    }

}

package loading;

import android.window.SplashScreen;
import android.window.SplashScreenView;

import androidx.emoji2.text.t_2;

/** Keeps the system splash screen until the helper has delivered the load. */
public class SplashExitListener implements SplashScreen.OnExitAnimationListener {
    public final t_2 helper;

    public SplashExitListener(LoadingActivity activity, t_2 helper) {
        this.helper = helper;
    }

    @Override
    public void onSplashScreenExit(SplashScreenView view) {
        helper.splash = view::remove;
        helper.b();
    }
}

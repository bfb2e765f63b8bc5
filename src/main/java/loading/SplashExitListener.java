package loading;

import android.window.SplashScreen;
import android.window.SplashScreenView;

/** Keeps the system splash screen until the helper has delivered the load. */
public class SplashExitListener implements SplashScreen.OnExitAnimationListener {
    public final LoadHandler helper;

    public SplashExitListener(LoadingActivity activity, LoadHandler helper) {
        this.helper = helper;
    }

    @Override
    public void onSplashScreenExit(SplashScreenView view) {
        helper.splash = view::remove;
        helper.deliver();
    }
}

package loading;

import android.view.View;

import com.solmevel.crucigrama_autodefinido.GlobalApp;

/** Hands the load to its activity once the levels and the database are there; hides the content and keeps the splash till then. */
public final class LoadHandler {
    public final int contentId;
    public final int needLoaded;
    public final int needReady;
    public LoadingActivity activity;
    public AppState state;
    public Runnable splash;
    public boolean delivered;

    public LoadHandler(int contentId, int needLoaded, int needReady) {
        this.contentId = contentId;
        this.needLoaded = needLoaded;
        this.needReady = needReady;
    }

    public void attach(LoadingActivity activity, GlobalApp app) {
        this.activity = activity;
        this.state = app.gameState;
        View content = activity.getHostActivity().findViewById(contentId);
        if (content != null) content.setVisibility(View.INVISIBLE);
        // InitTask posts deliver() if it ends after this.
        state.callback = this;
        deliver();
    }

    public void deliver() {
        // A page already destroyed (recreated meanwhile) takes no late delivery.
        if (!delivered && state != null && !activity.getHostActivity().isDestroyed()
                && (needLoaded == 0 || state.loaded) && (needReady == 0 || state.ready)) {
            delivered = true;
            View content = activity.getHostActivity().findViewById(contentId);
            if (content != null) content.setVisibility(View.VISIBLE);
            activity.onLoaded(new LoadResult(state));
        }
        if (delivered && splash != null) {
            splash.run();
            splash = null;
        }
    }
}

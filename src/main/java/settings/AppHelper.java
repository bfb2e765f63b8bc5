package settings;

import android.content.Context;
import android.graphics.Typeface;
import android.os.RemoteException;

import com.solmevel.crucigrama_autodefinido.StartPage;

import referrer.ReferrerClient;

/** Kind 5: StartPage's install-referrer setup listener. Kind 0 (forContext): holds the app's font. */
public class AppHelper {
    public static AppHelper instance;

    public final int kind;
    public final ReferrerClient client;
    public final AppSettings settings;
    public Object typeface;

    public AppHelper(ReferrerClient client, AppSettings settings, StartPage page, int kind) {
        this.client = client;
        this.settings = settings;
        this.kind = kind;
    }

    public static AppHelper forContext(Context context) {
        if (instance == null) {
            instance = new AppHelper(null, null, null, 0);
            instance.typeface = Typeface.createFromAsset(context.getAssets(), "fonts/app_font.ttf");
        }
        return instance;
    }

    public void onSetupFinished(int code) {
        // 0 ok: organic (or no) referrer is source 1, any other 2; 2 and 4 settle it as 4 (unknown);
        // 1 and 3 leave it 0 for a later resume.
        int source = 0;
        if (code == 0) {
            try {
                String referrer = client.getInstallReferrer().getInstallReferrer();
                source = referrer == null || referrer.contains("utm_medium=organic") ? 1 : 2;
            } catch (RemoteException ignored) {}
            client.endConnection();
        }
        else if (code == 2 || code == 4) source = 4;
        if (source != 0) {
            settings.userSource = source;
            settings.editor.putInt("USER_SRC", source).apply();
        }
    }
}

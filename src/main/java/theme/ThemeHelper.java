package theme;

import android.app.Activity;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.ViewGroup;

import com.solmevel.crucigrama_autodefinido.R;

import settings.AppSettings;

/** The light (APP_THM 1) and dark (2) app themes, taken from the setting. */
public final class ThemeHelper {
    /** Sets the theme of the setting; called before super.onCreate. */
    public static int currentTheme(Activity activity, boolean unused) {
        int theme = AppSettings.get(activity).theme;
        activity.setTheme(theme == 2 ? R.style.AppTheme_Dark : R.style.AppTheme);
        return theme;
    }

    /** Recreates the page when the setting differs from the one it was made with. */
    public static boolean themeChanged(int value, Activity activity) {
        if (value == AppSettings.get(activity).theme) return false;
        activity.recreate();
        return true;
    }

    /** Sets the layout; mode 1 paints the root with the attr's colour, mode 2 with its drawable. */
    public static void applyTheme(Activity activity, int layoutId, int bgAttr, int mode) {
        activity.setContentView(layoutId);
        TypedValue v = new TypedValue();
        activity.getTheme().resolveAttribute(bgAttr, v, true);
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (mode == 1) content.getChildAt(0).setBackgroundColor(v.data);
        else content.getChildAt(0).setBackgroundResource(v.resourceId);
    }

    public static int getThemeMode(Resources.Theme theme) {
        TypedValue v = new TypedValue();
        theme.resolveAttribute(R.attr.swThemeMode, v, true);
        return v.data;
    }
}

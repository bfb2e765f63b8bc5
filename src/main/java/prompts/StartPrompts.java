/*
 * Builds the rating prompt inside the start page's ConstraintLayout and shows toast notices for
 * failed loads. showRatePrompt inflates the prompt, wires its three answers to RateSession
 * updates, adds it to the root and hands it to the PromptBackCallback, whose handleOnBackPressed
 * removes it. The callback's enabled flag is what marks a prompt as showing.
 */
package prompts;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import clock.Clock;
import com.solmevel.crucigrama_autodefinido.R;
import links.AppActions;
import rating.RateSession;

/** The start page's rating prompt (inside its layout) and its load notices. */
public final class StartPrompts {
    /** Shows prompt 1 (first ask) or 2 (asked again); Back or any answer closes it. */
    public static void showRatePrompt (Activity activity, PromptBackCallback back, ConstraintLayout root, int type, Object unused) {
        // While the callback is enabled a prompt is already on screen, so a second call adds no
        // duplicate.
        if (back.isEnabled()) return;
        final RateSession session = RateSession.instance;
        View view = LayoutInflater.from(activity).inflate(R.layout.rate_prompt, root, false);
        ((TextView) view.findViewById(R.id.rate_text)).setText(type == 1 ? R.string.rate_ask_first : R.string.rate_ask_again);
        view.findViewById(R.id.rate_yes).setOnClickListener(v -> {
            // Yes marks the prompt done (2) and saves before closing and leaving for the store
            // page.
            session.promptState = 2;
            session.save();
            back.handleOnBackPressed();
            AppActions.rateApp(activity, activity.getPackageName());
        });
        view.findViewById(R.id.rate_later).setOnClickListener(v -> {
            session.setWaitState(1, 0);
            // Later waits three days: 3 * 24 * 3600 = 259200 seconds after now.
            session.setNextPromptTime(Clock.nowSeconds() + 3 * 24 * 3600L);
            back.handleOnBackPressed();
        });
        view.findViewById(R.id.rate_no).setOnClickListener(v -> {
            // Declining stores the day number since the epoch above the 4 type bits, so day 19000
            // becomes (19000 << 4) | 2.
            session.setWaitState(2, (int) (System.currentTimeMillis() / (86400 * 1000)));
            back.handleOnBackPressed();
        });
        root.addView(view);
        back.prompt = view;
        back.setEnabled(true);
    }

    /** Notice 1: the application state is missing; 2: there are no levels. */
    public static void showLoadNotice (int code, Activity activity) {
        Toast.makeText(activity, code == 1 ? R.string.notice_no_state : R.string.notice_no_levels, Toast.LENGTH_LONG).show();
    }
}

package prompts;

import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;

/** The start page's Back handler; kind 1 closes the in-layout prompt while it shows. */
public final class PromptBackCallback extends OnBackPressedCallback {
    public final int kind;
    public View prompt;

    public PromptBackCallback (int kind, Object owner) {
        super(false);
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed () {
        switch (kind) {
            case 1:
                ((ViewGroup) prompt.getParent()).removeView(prompt);
                prompt = null;
                setEnabled(false);
        }
    }
}

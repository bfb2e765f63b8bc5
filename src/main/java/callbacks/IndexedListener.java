package callbacks;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * kind 21 and 22: Remote Config steps that drop the result of storing the defaults or of a fetch;
 * kind 24: pads the drawer menu clear of the system bars
 */
public class IndexedListener implements OnApplyWindowInsetsListener, SuccessContinuation {
    public final int kind;

    public IndexedListener(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(bars.left, bars.top, view.getPaddingRight(), bars.bottom);
        return insets;
    }

    @Override
    public Task then(Object unused) {
        return Tasks.forResult(null);
    }
}

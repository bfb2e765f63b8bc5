// Stands in for androidx.core's SoftwareKeyboardControllerCompat.Impl20 (newer than the served core), merged by kind
package keyboard;

import android.view.View;

public class SoftwareKeyboardControllerImpl20 {
    public final int kind;

    public SoftwareKeyboardControllerImpl20(int kind, View view) {
        this.kind = kind;
    }
}

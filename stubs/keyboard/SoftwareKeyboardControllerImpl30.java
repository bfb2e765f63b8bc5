// Stands in for androidx.core's SoftwareKeyboardControllerCompat.Impl30 (newer than the served core), merged by kind
package keyboard;

import android.view.View;

public class SoftwareKeyboardControllerImpl30 {
    public final int kind;
    public View c;

    public SoftwareKeyboardControllerImpl30(int kind, View view) {
        this.kind = kind;
    }
}

// Stands in for androidx.core's SoftwareKeyboardControllerCompat.Impl30 (newer than the served core), merged by kind
package k0;

import android.view.View;

public class w_2 {
    public final int kind;
    public View c;

    public w_2(int kind, View view) {
        this.kind = kind;
    }
}

// Stands in for androidx.core's SoftwareKeyboardControllerCompat.Impl20 (newer than the served core), merged by kind
package app.util;

import android.view.View;

public class l_2 {
    public final int kind;

    public l_2(int kind, View view) {
        this.kind = kind;
    }
}

// Stands in for appcompat's ViewUtils private statics: lookup done (a) and View.computeFitSystemWindows (b)
package l;

import java.lang.reflect.Method;

public class f3_2 {
    public static boolean a;
    public static Method b;
}

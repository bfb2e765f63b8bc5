/*
 * A page that LoadHandler waits on; onLoaded receives the finished load.
 */
package loading;

import base.BaseActivity;

public interface LoadingActivity {
    void onLoaded(LoadResult result);

    BaseActivity getHostActivity();
}

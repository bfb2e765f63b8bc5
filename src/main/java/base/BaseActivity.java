/*
 * Base for pages that give their layout through getLayoutId; onCreate sets it as the content view
 * right after the platform's own setup, and two helpers return the support fragment manager and
 * the back-press dispatcher.
 */
package base;

import android.os.Bundle;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

/** The app's page base: sets getLayoutId()'s layout in onCreate. */
public abstract class BaseActivity extends AppCompatActivity {
    public abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLayoutId runs inside onCreate, before a subclass's own onCreate code, so it must not
        // depend on fields that code sets.
        setContentView(getLayoutId());
    }

    public FragmentManager fragmentManager() {
        return getSupportFragmentManager();
    }

    public OnBackPressedDispatcher backDispatcher() {
        return getOnBackPressedDispatcher();
    }
}

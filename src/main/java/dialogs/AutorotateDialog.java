/*
 * Lets tablet users choose between the rotating tablet layout and the portrait phone layout. The
 * switch starts from the stored setting and only changes the pending forcePhone field; yes
 * compares it with the stored value and, only when they differ, saves FORCE_PHONE and restarts the
 * host page, while no just closes. host must be set before the view is built.
 */
package dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.fragment.app.DialogFragment;

import app.ui.ClickDispatcher;
import app.ui.ClickHandler;

import com.solmevel.crucigrama_autodefinido.R;
import com.solmevel.crucigrama_autodefinido.StartPage;

import links.AppActions;

import settings.AppSettings;

/**
 * Tablet choice between the rotating tablet layout and the portrait phone layout; a change restarts the app.
 */
public class AutorotateDialog extends DialogFragment implements ClickHandler, CompoundButton.OnCheckedChangeListener {
    public StartPage host;
    /**
     * Pending choice; true means the phone layout, i.e. the switch is off.
     */
    public boolean forcePhone;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_autorotate, container, false);
        // AppSettings is read through host, so host must already be assigned.
        forcePhone = AppSettings.get(host).forcePhoneLayout;
        CompoundButton rotate = view.findViewById(R.id.autorotate_switch);
        // The switch shows rotation, the opposite of forcePhone.
        rotate.setChecked(!forcePhone);
        rotate.setOnCheckedChangeListener(this);
        view.findViewById(R.id.dialog_yes).setOnClickListener(new ClickDispatcher(this, 1));
        view.findViewById(R.id.dialog_no).setOnClickListener(new ClickDispatcher(this, 2));
        return view;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        forcePhone = !isChecked;
    }

    @Override
    public void onPrimaryClick(View view) {
        AppSettings settings = AppSettings.get(host);
        // Closed first; the restart, if any, follows.
        dismiss();
        // Unchanged choices save nothing and keep the page running.
        if (settings.forcePhoneLayout != forcePhone) {
            settings.forcePhoneLayout = forcePhone;
            settings.editor.putBoolean("FORCE_PHONE", forcePhone).apply();
            // Finishes the host and starts it again with its own intent, so the new layout choice
            // applies.
            AppActions.restart(host);
        }
    }

    @Override
    public void onSecondaryClick(View view) {
        dismiss();
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onOverflowClick(View view) {
    }
}

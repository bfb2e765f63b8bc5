/*
 * Confirms sending progress. When tabletLayout is set before the view is built, the dialog is at
 * least half the screen's pixel width. Yes opens ProgressPage, which does the sending, and then
 * closes the dialog; no only closes it.
 */
package dialogs;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.fragment.app.DialogFragment;

import app.ui.ClickDispatcher;
import app.ui.ClickHandler;

import com.solmevel.crucigrama_autodefinido.R;
import com.solmevel.crucigrama_autodefinido.send_progress.ProgressPage;

/**
 * Asks before sending the progress; on yes the send page opens. On tablets the dialog takes half
 * the screen's width.
 */
public class SendProgressDialog extends DialogFragment implements ClickHandler {
    public boolean tabletLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_send_progress, container, false);
        // E.g. a 1600 px wide screen gives a minimum width of 800 px.
        if (tabletLayout) view.setMinimumWidth(getResources().getDisplayMetrics().widthPixels / 2);
        view.findViewById(R.id.dialog_yes).setOnClickListener(new ClickDispatcher(this, 1));
        view.findViewById(R.id.dialog_no).setOnClickListener(new ClickDispatcher(this, 2));
        return view;
    }

    @Override
    public void onPrimaryClick(View view) {
        // requireContext throws if the dialog is no longer attached; the page is started before
        // dismiss runs.
        startActivity(new Intent(requireContext(), ProgressPage.class));
        dismiss();
    }

    @Override
    public void onSecondaryClick(View view) {
        dismiss();
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

    @Override
    public void onOverflowClick(View view) {
    }
}

/*
 * Confirms clearing all saved progress. On yes it empties the host's game-state database and tells
 * the level list's adapter that its data changed so every tile redraws as new; on no it just
 * closes. host must be set, and its level list fragment must have built its view, since
 * levelAdapter is assigned there.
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

/**
 * Asks before clearing the saved progress; on yes every level is new again.
 */
public class ClearProgressDialog extends DialogFragment implements ClickHandler {
    public StartPage host;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_clear_progress, container, false);
        view.findViewById(R.id.dialog_yes).setOnClickListener(new ClickDispatcher(this, 1));
        view.findViewById(R.id.dialog_no).setOnClickListener(new ClickDispatcher(this, 2));
        return view;
    }

    @Override
    public void onPrimaryClick(View view) {
        // Deletes every level row, so each level reads back as state 0.
        host.gameStateDatabase.clear();
        // Redraw after clearing; without it the grid keeps showing old states until rebound.
        host.pagerAdapter.levelsFragment.levelAdapter.notifyDataSetChanged();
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

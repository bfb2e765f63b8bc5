/*
 * The level grid tab. onCreateView builds a grid of five columns on tablets or three on phones,
 * fills it with an ItemAdapter for levelCount levels, and scrolls to the list position and offset
 * kept in AppSettings. levelCount must be set before the view is created, and the host must be
 * StartPage.
 */
package levels;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solmevel.crucigrama_autodefinido.R;
import com.solmevel.crucigrama_autodefinido.StartPage;

import recycler.ItemAdapter;
import settings.AppSettings;

/** The level grid tab; it comes back to the position saved by StartPage.onPause. */
public class LevelListFragment extends Fragment {
    /**
     * Read only when the view is built, so later changes need a new view or adapter.
     */
    public int levelCount;
    public ItemAdapter levelAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.level_list, container, false);
        RecyclerView list = view.findViewById(R.id.start_level_list);
        // Tablets show five levels per row, phones three.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), ((StartPage) getActivity()).isTablet ? 5 : 3);
        list.setLayoutManager(layoutManager);
        levelAdapter = new ItemAdapter((StartPage) getActivity(), levelCount);
        list.setAdapter(levelAdapter);
        AppSettings settings = AppSettings.get(getContext());
        // The position is an item index and the offset is in pixels from the top.
        layoutManager.scrollToPositionWithOffset(settings.listPosition, settings.listOffset);
        return view;
    }
}

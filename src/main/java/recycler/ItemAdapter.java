/*
 * Binds one tile for each level from 0 to count - 1. StartPage's game-state database gives each
 * level a state, and that state picks both the tile colour from STATE_COLORS and the label from
 * the level_states array. A tap calls StartPage.openScanword with the holder's current position.
 */
package recycler;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solmevel.crucigrama_autodefinido.R;
import com.solmevel.crucigrama_autodefinido.StartPage;

/** The level grid: one tile per level, coloured and labelled by its saved state; a tap opens the level. */
public class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Indexed directly by getState's result, so states must be 0 to 2; a larger value throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] STATE_COLORS = {R.color.level_new, R.color.level_started, R.color.level_solved};

    public final StartPage page;
    public final int count;

    public ItemAdapter(StartPage page, int count) {
        this.page = page;
        this.count = count;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.level_item, parent, false)) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView tile = (TextView) holder.itemView;
        int state = page.gameStateDatabase.getState(position);
        Resources res = tile.getResources();
        // Labels are 1-based, so position 0 is shown as level 1.
        tile.setText(res.getString(R.string.level_item, position + 1, res.getStringArray(R.array.level_states)[state]));
        // The gap is inside the tile, so the offset StartPage saves restores exactly.
        tile.setBackground(new InsetDrawable(new ColorDrawable(res.getColor(STATE_COLORS[state])), res.getDimensionPixelSize(R.dimen.level_gap)));
        // The position is read at tap time, not at bind time, so it follows the holder if the item
        // moves later.
        tile.setOnClickListener(v -> page.openScanword(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return count;
    }
}

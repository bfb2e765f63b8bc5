/*
 * Shows every game in PromoData as an image-and-title item, with the count taken from the titles
 * array. The images and packages arrays must therefore be at least as long as titles. A single
 * listener serves all items and tells them apart by the package stored as each view's tag.
 */
package recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solmevel.crucigrama_autodefinido.R;

import promo.PromoData;

/**
 * Lists the apps of the PromoData catalogue; each item view has the app's package as tag.
 */
public class OtherAppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public View.OnClickListener listener;
    public Context context;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.other_apps_item, parent, false);
        // The listener is read when the view is created, so it must be set before the list lays
        // out; views made earlier keep whatever value it had then.
        item.setOnClickListener(listener);
        return new RecyclerView.ViewHolder(item) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ImageView) holder.itemView.findViewById(R.id.other_app_image)).setImageResource(PromoData.images[position]);
        ((TextView) holder.itemView.findViewById(R.id.other_app_title)).setText(PromoData.titles[position]);
        // The tag is rebound for each position, so a recycled view carries the package of the game
        // it now shows.
        holder.itemView.setTag(PromoData.packages[position]);
    }

    @Override
    public int getItemCount() {
        return PromoData.titles.length;
    }
}

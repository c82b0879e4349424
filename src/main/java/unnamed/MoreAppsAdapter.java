/*
 * Supplies the cells of the more-apps RecyclerView: onCreateViewHolder inflates a cell into a
 * plain holder, and onBindViewHolder loads the app's image into it and attaches a click listener
 * for that position. The context and item list are public fields because MoreAppClickListener
 * reads them when a cell is tapped.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velvanor.hinditextonphotos.R;

import java.util.ArrayList;

/**
 * Binds each MoreAppItem to a more_app_items cell of the grid; a tap opens its store page.
 */
public class MoreAppsAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<MoreAppItem> items;

    public MoreAppsAdapter(Context context, ArrayList<MoreAppItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the cell to its parent itself; the
        // parent is still passed so that the layout params from the cell's XML apply.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.more_app_items, parent, false);
        return new MoreAppViewHolder(v);
    }

    public class MoreAppViewHolder extends RecyclerView.ViewHolder {
        public MoreAppViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ImageView image = holder.itemView.findViewById(R.id.image);
        // The loading drawable shows until Glide finishes, and into() on a recycled view replaces
        // that view's earlier request, so the cell shows the image for its current position.
        Glide.with(context).load(items.get(position).getImageUrl()).placeholder(R.drawable.loading).into(image);
        // A new listener is made on every bind, so a recycled cell always carries its current
        // position.
        holder.itemView.setOnClickListener(new MoreAppClickListener(this, position));
    }
}

/*
 * Shows trending items as images, each row with a download button. onCreateViewHolder inflates the
 * row layout into a holder that keeps both image views. onBindViewHolder loads the item's image
 * URL with Glide and attaches click listeners that receive this adapter and the row position.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.velvanor.hinditextonphotos.R;

import java.util.ArrayList;

public class TrendingAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<TrendingItem> items;

    @Override
    public int getItemCount() {
        // Reads the list given to the constructor, which is kept by reference, not copied.
        return items.size();
    }

    public TrendingAdapter(Context context, ArrayList<TrendingItem> items) {
        this.items = items;
        this.context = context;
    }

    public class TrendingViewHolder extends RecyclerView.ViewHolder {

        public ImageView image,downloadButton;

        public TrendingViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            downloadButton = itemView.findViewById(R.id.download);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.trending_items,parent,false);
        return new TrendingViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final TrendingViewHolder viewHolder = (TrendingViewHolder) holder;
        // Skipping the memory cache makes every bind load from the disk cache or the network, with
        // the loading drawable shown until then.
        Glide.with(context).load(items.get(position).getImageUrl()).placeholder(R.drawable.loading).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).skipMemoryCache(true).into(viewHolder.image);
        Log.w("msg","pkg_name---------"+items.get(position).getPackageName());
        // Listeners are set again on every bind, so a recycled holder never keeps an earlier row's
        // position.
        viewHolder.image.setOnClickListener(new ImageClickListener(this, position));
        viewHolder.downloadButton.setOnClickListener(new DownloadClickListener(this, position));
    }
}

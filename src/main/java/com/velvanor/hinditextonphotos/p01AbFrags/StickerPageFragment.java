/*
 * Shows one sticker category as a three-column grid and reports taps to the host activity.
 * newInstance stores the category in the arguments bundle, and onCreateView reads it back into
 * category before it builds the grid. Each cell opens its asset path from the StickerLists list
 * for that category. A tap sends the cell's position and the category to the activity, which must
 * implement StickerSelectListener.
 */
package com.velvanor.hinditextonphotos.p01AbFrags;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import unnamed.StickerLists;
import unnamed.StickerSelectListener;

/**
 * One sticker category's page: a grid of its stickers; a tap tells the activity which one.
 */
public class StickerPageFragment extends Fragment implements AdapterView.OnItemClickListener {
    public int category;

    /**
     * Create the fragment through this method, not the constructor: the category travels in the
     * arguments, so a fragment the system recreates still knows its category.
     */
    public static StickerPageFragment newInstance(int category) {
        StickerPageFragment fragment = new StickerPageFragment();
        Bundle args = new Bundle();
        args.putInt("category", category);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        category = getArguments().getInt("category");
        GridView grid = new GridView(getActivity());
        grid.setNumColumns(3);
        grid.setAdapter(new StickerGridAdapter(StickerLists.forCategory(category)));
        grid.setOnItemClickListener(this);
        return grid;
    }

    // One cell per sticker: the asset's image.
    public class StickerGridAdapter extends ArrayAdapter<String> {
        public StickerGridAdapter(List<String> paths) {
            super(getActivity(), 0, paths);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is ignored, so every call builds a new ImageView and decodes the asset
            // again.
            ImageView image = new ImageView(getContext());
            image.setAdjustViewBounds(true);
            try {
                InputStream in = getContext().getAssets().open(getItem(position));
                image.setImageDrawable(Drawable.createFromStream(in, null));
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return image;
        }
    }

    /**
     * The position is an index into this category's StickerLists list. The cast throws
     * ClassCastException if the host activity does not implement StickerSelectListener.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ((StickerSelectListener) getActivity()).onStickerSelected(position, category);
    }
}

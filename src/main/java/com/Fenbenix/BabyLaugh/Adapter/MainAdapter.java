/*
 * Adapts a list of tile positions to image views, so the home grid and the favourites grid share
 * one picture table. Each item, and each item id, is the tile position itself, not the row index,
 * so click handlers read the position straight from the adapter. The one-argument constructor
 * fills the list with every position; the two-argument one uses the caller's list as given.
 */
package com.Fenbenix.BabyLaugh.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.Fenbenix.BabyLaugh.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows sound tiles by their pictures. Each item is a tile position, 0 to 29, the same position
 * that HomeActivity's click handler knows.
 */
public class MainAdapter extends BaseAdapter {

    /**
     * The picture of each tile, by position. PlaySoundActivity shows the same one for "pic".
     */
    public static final int[] images = {
            R.drawable.tile0, R.drawable.tile1, R.drawable.tile2, R.drawable.tile3, R.drawable.tile4,
            R.drawable.tile5, R.drawable.tile6, R.drawable.tile7, R.drawable.tile8, R.drawable.tile9,
            R.drawable.tile10, R.drawable.tile11, R.drawable.tile12, R.drawable.tile13, R.drawable.tile14,
            R.drawable.tile15, R.drawable.tile16, R.drawable.tile17, R.drawable.tile18, R.drawable.tile19,
            R.drawable.tile20, R.drawable.tile21, R.drawable.tile22, R.drawable.tile23, R.drawable.tile24,
            R.drawable.tile25, R.drawable.tile26, R.drawable.tile27, R.drawable.tile28, R.drawable.tile29};

    private final Context context;
    private final List<Integer> positions;

    /**
     * Every tile, for the home grid.
     */
    public MainAdapter(Context context) {
        // this() must come first, so it passes an empty list and fills it afterwards with 0 to
        // images.length - 1, thirty items.
        this(context, new ArrayList<Integer>());
        for (int position = 0; position < images.length; position++) {
            positions.add(position);
        }
    }

    /**
     * Only the given tile positions, for the favourites.
     */
    public MainAdapter(Context context, List<Integer> positions) {
        this.context = context;
        // Stored as given, not copied; MyFavouriteActivity builds a new list and a new adapter on
        // each resume rather than changing this one.
        this.positions = positions;
    }

    @Override
    public int getCount() {
        return positions.size();
    }

    @Override
    public Integer getItem(int i) {
        return positions.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id equals the tile position: for favourites [1, 6], row 1 has id 6.
        return positions.get(i);
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        // Recycled views come from this method, so they are always ImageViews and the cast holds.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(context);
            // Padding is set only on creation; recycled views keep it.
            imageView.setPadding(8, 8, 8, 8);
        }
        // Each stored position must be a valid index into images, 0 to 29.
        imageView.setImageResource(images[positions.get(i)]);
        return imageView;
    }
}

/*
 * Backs the grid with MainActivity.wallpapers, read on every call rather than copied.
 * setWallpapers replaces that array and calls notifyDataSetChanged, which is how the grid's
 * content changes. getView reuses recycled cell views through the ViewHolder tag. Each bind starts
 * an image load into the cell, with listeners that update the cell's progress bar.
 */
package com.soldetec.anime;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public class WallpaperGridAdapter extends BaseAdapter {
    final MainActivity activity;

    public WallpaperGridAdapter(MainActivity activity) {
        this.activity = activity;
    }

    public void setWallpapers(String[] urls) {
        activity.wallpapers = urls;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return activity.wallpapers.length;
    }

    @Override
    public Object getItem(int pos) {
        // No item object is exposed; callers use the position to index activity.wallpapers
        // directly.
        return null;
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup view) {
        ViewHolder holder;
        // Inflates only when the grid has no recycled view. Passing false for attachToRoot leaves
        // it to the grid to add the view.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.item_grid_image, view, false);
            holder = new ViewHolder(this);
            assert convertView != null;
            holder.thumbnail = convertView.findViewById(R.id.image);
            holder.progressBar = convertView.findViewById(R.id.progressBar);
            convertView.setTag(holder);
        } else {
            // The tag set when the view was first inflated gives back the same thumbnail and
            // progress bar.
            holder = (ViewHolder) convertView.getTag();
        }

        activity.imageLoader.displayImage(activity.wallpapers[pos], holder.thumbnail, activity.displayOptions, new GridImageListener(this, holder), new GridProgressListener(this, holder));
        return convertView;
    }
}

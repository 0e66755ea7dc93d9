/*
 * Caches one grid cell's thumbnail and progress bar, stored as the cell view's tag so recycled
 * views skip findViewById.
 */
package com.soldetec.anime;

import android.widget.ImageView;
import android.widget.ProgressBar;

class ViewHolder {
    ImageView thumbnail;
    ProgressBar progressBar;
    final WallpaperGridAdapter adapter;

    ViewHolder(WallpaperGridAdapter adapter) {
        this.adapter = adapter;
    }
}

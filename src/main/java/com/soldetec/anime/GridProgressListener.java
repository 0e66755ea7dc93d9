/*
 * Turns image download progress into a 0–100 value on the grid cell's progress bar.
 */
package com.soldetec.anime;

import android.view.View;

class GridProgressListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener {
    final ViewHolder holder;
    final WallpaperGridAdapter adapter;

    GridProgressListener(WallpaperGridAdapter adapter, ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onProgressUpdate(String uri, View view, int current, int total) {
        // Float math avoids integer truncation: current 512 of total 2048 gives 25.0, so 25.
        holder.progressBar.setProgress(Math.round(100.0f * current / total));
    }
}

/*
 * Drives one grid cell's progress bar through an image load. On start it resets the bar to 0 and
 * shows it. Success or failure hides it again. GridProgressListener fills in the percentage in
 * between.
 */
package com.soldetec.anime;

import android.graphics.Bitmap;
import android.view.View;

class GridImageListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
    final ViewHolder holder;
    final WallpaperGridAdapter adapter;

    GridImageListener(WallpaperGridAdapter adapter, ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onLoadingStarted(String uri, View view) {
        holder.progressBar.setProgress(0);
        holder.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingComplete(String uri, View view, Bitmap bitmap) {
        holder.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingFailed(String uri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
        holder.progressBar.setVisibility(View.GONE);
    }
}

package com.soldetec.anime;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Drives the cell's progress bar. It resets to 0 and shows when loading starts, and hides on both
 * success and failure.
 */
class GridImageListener extends com.a.a.b.f.c {
    final ViewHolder holder;
    final WallpaperGridAdapter adapter;

    GridImageListener(WallpaperGridAdapter adapter, ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void a(String uri, View view) {
        holder.progressBar.setProgress(0);
        holder.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void a(String uri, View view, Bitmap bitmap) {
        holder.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void a(String uri, View view, com.a.a.b.a.b failReason) {
        holder.progressBar.setVisibility(View.GONE);
    }
}

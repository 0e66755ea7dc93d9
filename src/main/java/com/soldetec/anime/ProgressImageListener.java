/*
 * Shows a pager page's spinner while its image loads and hides it when loading completes. On
 * failure it maps the failure type to a short message, shows it as a Toast, and then hides the
 * spinner. The Toast uses the adapter's activity as context because this listener keeps none of
 * its own.
 */
package com.soldetec.anime;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

class ProgressImageListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
    final ProgressBar progressBar;
    final WallpaperPagerAdapter adapter;

    ProgressImageListener(WallpaperPagerAdapter adapter, ProgressBar progressBar) {
        this.adapter = adapter;
        this.progressBar = progressBar;
    }

    @Override
    public void onLoadingStarted(String uri, View view) {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingComplete(String uri, View view, Bitmap bitmap) {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingFailed(String uri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
        // Each of the five FailType values gets its own message. The variable starts null only
        // because Java needs it assigned before use.
        String message = null;
        switch (failReason.getType()) {
            case IO_ERROR:
                message = "Input/Output error";
                break;
            case DECODING_ERROR:
                message = "Image can't be decoded";
                break;
            case NETWORK_DENIED:
                message = "Downloads are denied";
                break;
            case OUT_OF_MEMORY:
                message = "Out Of Memory error";
                break;
            case UNKNOWN:
                message = "Unknown error";
                break;
        }
        // adapter.activity provides the Context that Toast needs.
        Toast.makeText(adapter.activity, message, Toast.LENGTH_SHORT).show();
        progressBar.setVisibility(View.GONE);
    }
}

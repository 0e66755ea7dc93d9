/*
 * Receives the bitmap that ImagePagerActivity.setWallpaper asks the image loader for and makes it
 * the device wallpaper; only onLoadingComplete is overridden, so failed loads do nothing here.
 */
package com.soldetec.anime;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import java.io.IOException;

/**
 * Makes the loaded image the device wallpaper.
 */
class WallpaperLoadListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
    final ImagePagerActivity activity;

    WallpaperLoadListener(ImagePagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingComplete(String uri, View view, Bitmap bitmap) {
        try {
            WallpaperManager.getInstance(activity).setBitmap(bitmap);
        } catch (IOException e) {
            // A failed set is only logged.
            Log.e("Wallpaper", "Can't set " + uri, e);
        }
    }
}

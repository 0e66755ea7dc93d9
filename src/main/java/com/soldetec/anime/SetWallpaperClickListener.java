/*
 * Applies the pager's current item as the device wallpaper and confirms with a Snackbar. It then
 * shows the interstitial ad, but only when ads are enabled and one has finished loading.
 */
package com.soldetec.anime;

import android.support.design.widget.Snackbar;
import android.view.View;

class SetWallpaperClickListener implements View.OnClickListener {
    final ImagePagerActivity activity;

    SetWallpaperClickListener(ImagePagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.setWallpaper(activity.pager.getCurrentItem());
        Snackbar.make(view, activity.getString(R.string.wallpaper_set), Snackbar.LENGTH_LONG)
                .setAction("Action", null).show();

        // The isLoaded check stops show from being called before an ad is fetched. With ads
        // disabled, no ad is shown at all.
        if (activity.adState.enabled && activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        }
    }
}

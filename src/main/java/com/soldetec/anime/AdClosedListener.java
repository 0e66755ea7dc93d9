/*
 * Forwards the ad library's close callback to ImagePagerActivity.reloadAd, so a closed ad triggers
 * a reload.
 */
package com.soldetec.anime;

import com.google.android.gms.ads.AdListener;

class AdClosedListener extends AdListener {
    final ImagePagerActivity activity;

    AdClosedListener(ImagePagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.reloadAd();
    }
}

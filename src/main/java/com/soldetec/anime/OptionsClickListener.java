/*
 * Forwards a click on its view to ImagePagerActivity.showOptions.
 */
package com.soldetec.anime;

import android.view.View;

class OptionsClickListener implements View.OnClickListener {
    final ImagePagerActivity activity;

    OptionsClickListener(ImagePagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showOptions();
    }
}

/*
 * Starts a download of the wallpaper currently shown in the pager. It shows a short Snackbar, then
 * runs a DownloadTask with the URL at the pager's current index.
 */
package com.soldetec.anime;

import android.content.Context;
import android.support.design.widget.Snackbar;
import android.view.View;

class DownloadClickListener implements View.OnClickListener {
    final ImagePagerActivity activity;
    final Context context;

    DownloadClickListener(ImagePagerActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        Snackbar.make(view, "Downloading...", Snackbar.LENGTH_SHORT)
                .setAction("Action", null).show();

        // The one-element array only fills execute's varargs. DownloadTask ignores it and uses the
        // URL passed to its constructor.
        new DownloadTask(activity, activity.urls[activity.pager.getCurrentItem()], context).execute(new String[]{""});
    }
}

/*
 * Adds the wallpaper shown in the pager to the favorites list. It reads the whole list through
 * activity.getFavorites, appends the current URL, and writes the full list back with
 * saveFavorites.
 */
package com.soldetec.anime;

import android.content.Context;
import android.support.design.widget.Snackbar;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class FavoriteClickListener implements View.OnClickListener {
    final ImagePagerActivity activity;
    final Context context;

    FavoriteClickListener(ImagePagerActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        String url = activity.urls[activity.pager.getCurrentItem()];
        String[] urlList = activity.getFavorites(context);
        // Duplicates are detected by exact string equality of URLs. An existing entry leaves the
        // stored list untouched.
        if (Arrays.asList(urlList).contains(url)) {
            Snackbar.make(view, "This wallpaper is already in your favorites.", Snackbar.LENGTH_LONG)
                    .setAction("Action", null).show();
        } else {
            List<String> list = new ArrayList<String>(Arrays.asList(urlList));
            list.add(url);
            // toArray with a zero-length array allocates a new array of the right size.
            urlList = list.toArray(new String[0]);
            activity.saveFavorites(urlList, context);
            Snackbar.make(view, "Wallpaper added to favorites.", Snackbar.LENGTH_LONG)
                    .setAction("Action", null).show();
        }
    }
}

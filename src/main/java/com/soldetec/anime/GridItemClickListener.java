/*
 * Opens the tapped cell by passing its position to MainActivity.openWallpaper. That position
 * indexes activity.wallpapers, as in the grid adapter.
 */
package com.soldetec.anime;

import android.view.View;
import android.widget.AdapterView;

class GridItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;

    GridItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
        activity.openWallpaper(pos);
    }
}

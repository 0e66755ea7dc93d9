/*
 * Changes which wallpaper list MainActivity's grid shows, or opens this app's store page,
 * depending on the drawer item chosen. Grid changes go through gridAdapter.setWallpapers. That
 * call also writes activity.wallpapers and tells the grid to redraw, so the adapter always reads
 * the list just chosen. Identifiers outside 1 to 4 do nothing.
 */
package com.soldetec.anime;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.Snackbar;
import android.view.View;

import com.mikepenz.materialdrawer.Drawer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Dispatches on drawerItem.getIdentifier(). 1 shows all wallpapers, 2 shows favorites, and 3 or 4 open this
 * app's store listing.
 */
class DrawerItemClickListener implements Drawer.OnDrawerItemClickListener {
    final MainActivity activity;
    final Context context;

    DrawerItemClickListener(MainActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public boolean onItemClick(View view, int pos, com.mikepenz.materialdrawer.model.interfaces.IDrawerItem drawerItem) {
        if (drawerItem.getIdentifier() == 1) {
            // Builds a fresh array from allUrls, so the array the grid shows is not the source
            // array itself.
            List<String> list = new ArrayList<String>(Arrays.asList(activity.wallpaperSource.allUrls));
            String[] urls = list.toArray(new String[list.size()]);
            activity.wallpapers = urls;
            activity.gridAdapter.setWallpapers(urls);
        }

        if (drawerItem.getIdentifier() == 2) {
            String[] urls = activity.getFavorites(context);
            // An empty favorites list leaves the current grid unchanged and only shows a message.
            if (urls.length > 0) {
                activity.wallpapers = urls;
                activity.gridAdapter.setWallpapers(urls);
            } else {
                Snackbar.make(view, "No favorites found.", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        }

        if (drawerItem.getIdentifier() == 3 || drawerItem.getIdentifier() == 4) {
            String dataPackage = activity.getPackageName();

            // Tries the market: scheme first. If no installed app handles it,
            // ActivityNotFoundException falls back to the web store page for the same package.
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + dataPackage)));
            } catch (android.content.ActivityNotFoundException anfe) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + dataPackage)));
            }
        }
        // False reports the click as not consumed, so the drawer applies its default handling
        // after every item.
        return false;
    }
}

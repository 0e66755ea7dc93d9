package com.soldetec.anime;

import android.support.design.widget.Snackbar;

import com.google.gson.JsonElement;

import org.json.JSONArray;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Takes the hello reply: keeps its cookie, its ads flag and its wallpaper URLs, then shows a copy
 * of the URLs in the grid. A reply without wallpapers leaves the grid empty.
 */
class WallpaperSource implements Callback<JsonElement> {
    final MainActivity activity;
    String[] allUrls = new String[0];

    WallpaperSource(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(JsonElement reply, Response response) {
        ApiClient client = new ApiClient();
        String feed = reply.toString();
        ApiClient.cookie = client.getJsonString(feed, "cookie");
        activity.adState.enabled = "true".equals(client.getJsonString(feed, "ads"));
        JSONArray wallpapers = client.getJsonArray(feed, "wallpapers");
        if (wallpapers != null) {
            allUrls = new String[wallpapers.length()];
            for (int i = 0; i < allUrls.length; i++) {
                allUrls[i] = wallpapers.optString(i);
            }
        }
        activity.gridAdapter.setWallpapers(allUrls.clone());
    }

    @Override
    public void failure(RetrofitError error) {
        Snackbar.make(activity.findViewById(R.id.grid), R.string.load_failed, Snackbar.LENGTH_LONG).show();
    }
}

/*
 * Downloads one image off the UI thread and saves it. doInBackground opens the constructor's URL
 * and decodes a Bitmap, yielding null on any exception or undecodable data. onPostExecute then
 * runs on the UI thread. It shows an error Snackbar for null, or saves the bitmap through
 * ImagePagerActivity.saveBitmap under a random 8-character name. The raw AsyncTask type is why
 * results are cast.
 */
package com.soldetec.anime;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.support.design.widget.Snackbar;
import android.util.Log;

import java.io.InputStream;
import java.net.URL;

class DownloadTask extends AsyncTask {
    final ImagePagerActivity activity;
    String url;
    Context context;

    public DownloadTask(ImagePagerActivity activity, String url, Context context) {
        this.activity = activity;
        this.url = url;
        this.context = context;
    }

    protected Bitmap downloadBitmap(String... url) {
        Bitmap bitmap = null;
        // The varargs parameter is ignored in favour of this.url. Try-with-resources closes the
        // stream even when decoding throws.
        try (InputStream input = new URL(this.url).openStream()) {
            bitmap = BitmapFactory.decodeStream(input);
        } catch (Exception e) {
            Log.e("Error", "Exceptioon : " + e.getMessage());
            e.printStackTrace();
        }
        return bitmap;
    }

    protected void handleBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            Log.e("Effectivement", "NULL BMP");
            Snackbar.make(activity.findViewById(R.id.frame_container), "There was an error downloading this wallpaper.", Snackbar.LENGTH_LONG)
                    .setAction("Action", null).show();
        } else {
            ImagePagerActivity.saveBitmap(activity, bitmap, ImagePagerActivity.randomString(8));
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // The cast works because execute received a String[], which becomes this params array.
        return downloadBitmap((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        handleBitmap((Bitmap) result);
    }
}

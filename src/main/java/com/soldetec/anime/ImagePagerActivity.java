/*
 * Pages through the wallpaper URLs passed in the intent and lets the user set, save or favorite
 * the current one. onCreate reads the "urls", "pos" and "ads" extras that
 * MainActivity.openWallpaper puts in, hands the pager and the four buttons to listener objects
 * built with this activity, and asks for a first interstitial ad. Favorites live as one
 * newline-joined string under "urls" in the "favorites" preferences, read and written by the two
 * static helpers that MainActivity also reaches. saveBitmap writes a JPEG to the public Pictures
 * folder, and randomString makes short random names.
 */
package com.soldetec.anime;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.Snackbar;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.SecureRandom;

/**
 * Pages through the wallpapers that MainActivity hands over, starting at the tapped one. Options
 * shows the buttons that set, download or favorite the current page.
 */
public class ImagePagerActivity extends AppCompatActivity {
    /**
     * The 62 letters and digits randomString draws from, so a length of 8 gives 62^8 possible
     * names.
     */
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();
    /**
     * Filled from the "ads" extra, which counts as false when the intent lacks it.
     */
    final AdState adState = new AdState();
    String[] urls;
    ViewPager pager;
    ImageView imageView;
    DisplayImageOptions displayOptions;
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_pager);
        // Must be set before the adapter is built, and setWallpaper indexes into it.
        urls = getIntent().getStringArrayExtra("urls");
        adState.enabled = getIntent().getBooleanExtra("ads", false);
        // Inits the shared ImageLoader if needed, so loading works even when MainActivity's
        // onCreate has not run in this process.
        displayOptions = MainActivity.setUpImageLoader(this);
        pager = findViewById(R.id.pager);
        pager.setAdapter(new WallpaperPagerAdapter(this, urls));
        // Comes after setAdapter so the page exists; a missing "pos" opens page 0.
        pager.setCurrentItem(getIntent().getIntExtra("pos", 0));
        // Added after the jump to the start page, so this listener is not told of that jump.
        pager.addOnPageChangeListener(new PageChangeListener(this));
        findViewById(R.id.options).setOnClickListener(new OptionsClickListener(this));
        findViewById(R.id.set_wallpaper).setOnClickListener(new SetWallpaperClickListener(this));
        findViewById(R.id.download).setOnClickListener(new DownloadClickListener(this, this));
        findViewById(R.id.favorite).setOnClickListener(new FavoriteClickListener(this, this));
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        // The listener is set before the first load below.
        interstitialAd.setAdListener(new AdClosedListener(this));
        reloadAd();
    }

    /**
     * Each call asks for a new interstitial with an empty request.
     */
    void reloadAd() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows the action buttons, or hides them when they show.
     */
    void showOptions() {
        View actions = findViewById(R.id.actions);
        // GONE rather than INVISIBLE, so hidden buttons take no space and report isShown() as
        // false.
        actions.setVisibility(actions.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    void setWallpaper(int pos) {
        // The bitmap arrives later through WallpaperLoadListener; a pos outside urls throws here.
        ImageLoader.getInstance().loadImage(urls[pos], displayOptions, new WallpaperLoadListener(this));
    }

    /**
     * The saved favorite URLs in the order they were added; none gives an empty array.
     */
    static String[] getFavorites(Context context) {
        String saved = context.getSharedPreferences("favorites", Context.MODE_PRIVATE).getString("urls", "");
        // Splitting "" would give one empty element, hence the check; "a\nb" gives {"a", "b"}.
        return saved.isEmpty() ? new String[0] : saved.split("\n");
    }

    static void saveFavorites(String[] urls, Context context) {
        // An empty array joins to "", which getFavorites reads back as no favorites.
        context.getSharedPreferences("favorites", Context.MODE_PRIVATE).edit()
                .putString("urls", TextUtils.join("\n", urls)).apply();
    }

    /**
     * Writes the bitmap as name.jpg into the Pictures folder and says so on the screen.
     */
    static void saveBitmap(Activity activity, Bitmap bitmap, String name) {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The result is not checked; if the folder can't be made, opening the file throws and
        // lands in the catch.
        folder.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(folder, name + ".jpg"))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            Snackbar.make(activity.findViewById(R.id.frame_container), R.string.wallpaper_saved, Snackbar.LENGTH_LONG).show();
        } catch (IOException e) {
            // A failed save is only logged, with no message on the screen.
            Log.e("Download", "Can't save " + name, e);
        }
    }

    /**
     * Each character is drawn on its own; a length of 0 gives "".
     */
    static String randomString(int length) {
        StringBuilder text = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            text.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return text.toString();
    }
}

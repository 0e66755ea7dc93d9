/*
 * Robolectric tests for the pager screen, run against the local wallpaper server that
 * MainActivityTest starts. Each test goes through open, which builds ImagePagerActivity from the
 * very intent MainActivity.openWallpaper sends, then clicks buttons and uses waitFor and
 * assertShows to wait for image loads and snackbars. Expected image widths and texts are those of
 * the served images and the app's strings.
 */
package com.soldetec.anime;

import static com.soldetec.anime.MainActivityTest.assertShows;
import static com.soldetec.anime.MainActivityTest.urls;
import static com.soldetec.anime.StartApp.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.IOException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ImagePagerActivityTest {
    @BeforeClass
    public static void startServer() throws IOException {
        // open sets up a MainActivity, which sends a hello, so the server must run for every test
        // here.
        MainActivityTest.startServer();
    }

    @AfterClass
    public static void stopServer() {
        MainActivityTest.stopServer();
    }

    /**
     * Opens the pager on pos of these wallpapers the way MainActivity does.
     */
    static ImagePagerActivity open(boolean ads, int pos, String... wallpapers) {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.wallpapers = wallpapers;
        main.adState.enabled = ads;
        main.openWallpaper(pos);
        // Building from the started intent makes the test use the same extras as the app.
        return Robolectric.buildActivity(ImagePagerActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void setWallpaperUsesCurrentPageAndReloadsShownAd() throws InterruptedException {
        ImagePagerActivity activity = open(true, 1, urls);
        int[] loads = {0};
        // Counts each load while still doing the ad's own load.
        activity.interstitialAd = new InterstitialAd(activity) {
            @Override
            public void loadAd(AdRequest request) {
                loads[0]++;
                super.loadAd(request);
            }
        };
        // The listener must sit on the counting ad; this reloadAd is load 1.
        activity.interstitialAd.setAdListener(new AdClosedListener(activity));
        activity.reloadAd();
        activity.findViewById(R.id.set_wallpaper).performClick();
        assertShows(activity, "Wallpaper set.");
        // So clicking Set wallpaper with ads on must cause exactly one more load.
        assertEquals(2, loads[0]);
        WallpaperManager wallpaper = WallpaperManager.getInstance(activity);
        waitFor(() -> shadowOf(wallpaper).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
        // 70 is the width expected of urls[1], the page opened, so setting another page would fail
        // here.
        assertEquals(70, shadowOf(wallpaper).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());
    }

    @Test
    public void downloadSavesImageOrReportsFailure() throws InterruptedException {
        // Page 1 names a file the server does not have, so it answers 404.
        ImagePagerActivity activity = open(false, 0, urls[0], urls[0] + ".missing");
        activity.findViewById(R.id.download).performClick();
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        waitFor(() -> pictures.list() != null && pictures.list().length > 0);
        // Eight letters or digits, as randomString(8) over CHARS yields, then .jpg.
        assertTrue(pictures.list()[0].matches("[A-Za-z0-9]{8}\\.jpg"));
        assertEquals(60, BitmapFactory.decodeFile(pictures.listFiles()[0].getPath()).getWidth());
        assertShows(activity, "Wallpaper saved.");

        // Turning to the missing image makes the pager's own load fail; the test expects this
        // toast text from that failure.
        activity.pager.setCurrentItem(1);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Input/Output error", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.download).performClick();
        // Downloading the page that failed to load must report an error instead of saving.
        assertShows(activity, "There was an error downloading this wallpaper.");
    }

    @Test
    public void favoriteIsAddedOnceInOrder() throws InterruptedException {
        ImagePagerActivity activity = open(false, 2, urls);
        activity.findViewById(R.id.favorite).performClick();
        assertShows(activity, "Wallpaper added to favorites.");
        activity.findViewById(R.id.favorite).performClick();
        // A URL already saved is refused, not added twice.
        assertShows(activity, "This wallpaper is already in your favorites.");
        activity.pager.setCurrentItem(0);
        activity.findViewById(R.id.favorite).performClick();
        // Favorites keep the order they were added in, not page order.
        assertArrayEquals(new String[]{urls[2], urls[0]}, ImagePagerActivity.getFavorites(activity));
    }

    @Test
    public void optionsShowAndHideActions() {
        ImagePagerActivity activity = open(false, 0, urls);
        View download = activity.findViewById(R.id.download);
        // The action buttons start hidden.
        assertFalse(download.isShown());
        activity.findViewById(R.id.options).performClick();
        assertTrue(download.isShown());
        activity.findViewById(R.id.options).performClick();
        assertFalse(download.isShown());
    }
}

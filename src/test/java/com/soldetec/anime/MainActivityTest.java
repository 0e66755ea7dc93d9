/*
 * Robolectric tests for the grid screen, its drawer and ApiClient's JSON helpers, run against
 * stubs/WallpaperServer.java in a separate JVM. startServer launches it once per class, reads the
 * address it prints and points the wallpapers.endpoint property there; urls lists the three image
 * URLs its hello reply should carry. launch and assertShows wait on the main looper through
 * StartApp.waitFor. ImagePagerActivityTest reuses startServer, stopServer, urls and assertShows.
 */
package com.soldetec.anime;

import static com.soldetec.anime.StartApp.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static Process server;
    static String[] urls;

    @BeforeClass
    public static void startServer() throws IOException {
        // Handing java a .java file runs it as a single-file source program; port 0 lets the
        // server pick a free port, and the relative paths need the project root as working
        // directory.
        server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/WallpaperServer.java", "0",
                "stubs/wallpapers").start();
        // The server prints its address only after it starts, so this readLine also waits until it
        // listens.
        String address = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
        System.setProperty("wallpapers.endpoint", address);
        // The server sorts image names, so the reply should hold these three in this order.
        urls = new String[]{address + "/wallpapers/1-red.png", address + "/wallpapers/2-green.png",
                address + "/wallpapers/3-blue.png"};
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    static MainActivity launch() throws InterruptedException {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // waitFor gives up quietly after ten seconds, and the assertions that follow then fail.
        waitFor(() -> activity.wallpapers.length > 0);
        return activity;
    }

    /**
     * Waits until the screen shows text, as a snackbar does.
     */
    static void assertShows(Activity activity, String text) throws InterruptedException {
        ArrayList<View> views = new ArrayList<>();
        waitFor(() -> {
            activity.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
            return !views.isEmpty();
        });
        // Fails with the text as message if no view ever showed it.
        assertFalse(text, views.isEmpty());
    }

    @Test
    public void helloFillsGridAndSendsCookieBack() throws InterruptedException {
        MainActivity activity = launch();
        String cookie = ApiClient.cookie;
        assertArrayEquals(urls, activity.wallpapers);
        assertTrue(activity.adState.enabled);
        View cell = ((GridView) activity.findViewById(R.id.grid)).getChildAt(2);
        ImageView thumbnail = cell.findViewById(R.id.image);
        waitFor(() -> thumbnail.getDrawable() != null);
        // 80 is the width expected of urls[2], the third cell's image.
        assertEquals(80, thumbnail.getDrawable().getIntrinsicWidth());
        // The cell's progress bar is hidden once its image has loaded.
        assertEquals(View.GONE, cell.findViewById(R.id.progressBar).getVisibility());

        launch();
        // The server echoes a Cookie header it receives and makes a new UUID otherwise, so an
        // unchanged cookie shows the client sent it back.
        assertEquals(cookie, ApiClient.cookie);

        // Nothing is expected to listen on port 1, which drives the failure path; setProperty
        // returns the old value, restored below.
        String endpoint = System.setProperty("wallpapers.endpoint", "http://127.0.0.1:1");
        assertShows(Robolectric.setupActivity(MainActivity.class), "The wallpapers could not be loaded.");
        System.setProperty("wallpapers.endpoint", endpoint);
    }

    @Test
    public void drawerShowsAllOrFavoritesAndOpensStore() throws InterruptedException {
        MainActivity activity = launch();
        RecyclerView items = StartApp.drawerItems(activity);
        // Emptying the grid first means the All item has to refill it.
        activity.gridAdapter.setWallpapers(new String[0]);
        items.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertArrayEquals(urls, activity.wallpapers);

        items.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertShows(activity, "No favorites found.");
        // With no favorites, the grid keeps what it showed.
        assertArrayEquals(urls, activity.wallpapers);
        ImagePagerActivity.saveFavorites(new String[]{urls[2], urls[0]}, activity);
        items.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The favorites item shows the saved URLs in their saved order.
        assertArrayEquals(new String[]{urls[2], urls[0]}, activity.wallpapers);

        items.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        // The rate item opens the store page for the app's package.
        assertEquals("market://details?id=com.soldetec.anime", store.getDataString());
    }

    @Test
    public void gridTapOpensPagerOnTappedWallpaper() throws InterruptedException {
        MainActivity activity = launch();
        GridView grid = activity.findViewById(R.id.grid);
        // Taps position 1, so the pager must open on urls[1].
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        ImagePagerActivity pager = Robolectric.buildActivity(ImagePagerActivity.class, intent).setup().get();
        assertEquals(urls[1], pager.urls[pager.pager.getCurrentItem()]);
        assertTrue(pager.adState.enabled);
    }

    @Test
    public void jsonRules() {
        ApiClient client = new ApiClient();
        assertEquals("a", client.getJsonString("{\"x\": \"a\"}", "x"));
        assertTrue(client.isValidJson("[\"a\"]"));
        // A top-level array has no keys, so both lookups give null.
        assertNull(client.getJsonString("[\"a\"]", "x"));
        assertNull(client.getJsonArray("[\"a\"]", "x"));
        assertNull(client.getJsonString("{}", "x"));
        // A key whose value is not an array gives null from getJsonArray.
        assertNull(client.getJsonArray("{\"x\": \"a\"}", "x"));
        assertFalse(client.isValidJson("not json"));
        // Text that is not JSON gives null rather than throwing.
        assertNull(client.getJsonString("not json", "x"));
    }
}

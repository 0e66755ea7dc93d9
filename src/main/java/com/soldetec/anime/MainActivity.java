/*
 * Builds the grid screen: the shared image loader, the grid adapter with its tap listener, a
 * four-item drawer, and a hello request whose reply goes to wallpaperSource. wallpapers starts
 * empty and is what openWallpaper hands to ImagePagerActivity, together with the tapped position
 * and the ads flag the reply set. setUpImageLoader is static so that ImagePagerActivity calls it
 * too, and whichever screen starts first inits the loader.
 */
package com.soldetec.anime;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.GridView;

import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.Locale;

/**
 * The wallpaper grid with its drawer. It says hello to the server, whose reply fills the grid.
 */
public class MainActivity extends AppCompatActivity {
    final WallpaperSource wallpaperSource = new WallpaperSource(this);
    final AdState adState = new AdState();
    /**
     * Empty rather than null, so openWallpaper works before any reply.
     */
    String[] wallpapers = new String[0];
    WallpaperGridAdapter gridAdapter;
    ImageLoader imageLoader;
    DisplayImageOptions displayOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        imageLoader = ImageLoader.getInstance();
        displayOptions = setUpImageLoader(this);
        gridAdapter = new WallpaperGridAdapter(this);
        GridView grid = findViewById(R.id.grid);
        grid.setAdapter(gridAdapter);
        grid.setOnItemClickListener(new GridItemClickListener(this));
        // The drawer's adapter positions 0 to 3 follow the order of these items.
        new DrawerBuilder().withActivity(this)
                .addDrawerItems(new PrimaryDrawerItem().withName(R.string.all_wallpapers).withIdentifier(1),
                        new PrimaryDrawerItem().withName(R.string.favorites).withIdentifier(2),
                        new PrimaryDrawerItem().withName(R.string.rate_app).withIdentifier(3),
                        new PrimaryDrawerItem().withName(R.string.update_app).withIdentifier(4))
                .withOnDrawerItemClickListener(new DrawerItemClickListener(this, this))
                .build();
        // Sent last, once gridAdapter exists for the reply to fill; getCountry() may be an empty
        // string.
        new ApiClient().api.sendHello(getPackageName(), Locale.getDefault().getCountry(), wallpaperSource);
    }

    /**
     * Sets up the shared image loader once, and returns display options that cache in memory and
     * on disk.
     */
    static DisplayImageOptions setUpImageLoader(Context context) {
        // The guard keeps the second screen from initing again; the application context keeps the
        // loader from holding an activity.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
        // A new options object on each call, with the same settings each time.
        return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
    }

    String[] getFavorites(Context context) {
        return ImagePagerActivity.getFavorites(context);
    }

    void openWallpaper(int pos) {
        // These extra names must match the ones ImagePagerActivity.onCreate reads.
        startActivity(new Intent(this, ImagePagerActivity.class).putExtra("urls", wallpapers)
                .putExtra("pos", pos).putExtra("ads", adState.enabled));
    }
}

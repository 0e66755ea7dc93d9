package com.soldetec.anime;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app for stubs/start: launches MainActivity under Robolectric, waits for the hello
 * reply and prints what the main screen shows. mvn test leaves it out, as it isn't named *Test.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws InterruptedException {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        waitFor(() -> ApiClient.cookie != null);
        RecyclerView drawer = drawerItems(activity);
        System.out.println("Drawer:");
        for (int i = 0; i < drawer.getChildCount(); i++) {
            System.out.println("  " + ((TextView) drawer.getChildAt(i).findViewById(R.id.material_drawer_name)).getText());
        }
        System.out.println("Grid (" + activity.gridAdapter.getCount() + " wallpapers):");
        for (String url : activity.wallpapers) {
            System.out.println("  " + url);
        }
    }

    static RecyclerView drawerItems(Activity activity) {
        ViewGroup slider = activity.findViewById(R.id.material_drawer_slider_layout);
        for (int i = 0; ; i++) {
            if (slider.getChildAt(i) instanceof RecyclerView) {
                return (RecyclerView) slider.getChildAt(i);
            }
        }
    }

    /**
     * Runs the main looper until done holds, for at most ten seconds.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}

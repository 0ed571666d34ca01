/*
 * Points three fragments' static list URLs at a local catalog server on a free port, then builds
 * the launcher activity and advances the main looper by hand while it waits. The waits run in
 * order: for the slider's list to fill, one more second of looper time, then for the first slide's
 * image. It then prints the visible state and saves a drawing of the decor view, and stops the
 * server whichever step throws.
 */
package start;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import catalog.CatalogServer;

import com.norvano.onlinegames.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.games.PopularFragment;
import app.games.SliderFragment;
import app.games.TwoPlayerFragment;
import app.resources.R;
import app.slider.SliderAdapter;

/**
 * Starts the app as a phone would, under Robolectric: the Application, then MainActivity from its
 * launcher intent, with the catalog stand-in serving stubs/catalog. Prints what the screen shows
 * and writes the window to target/start.png. Not one of the tests: run it with
 * {@code mvn -B test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        // Port 0 lets the system choose a free port, and base is built from the port actually
        // bound, so every URL below reaches this server.
        CatalogServer server = new CatalogServer(new File("stubs/catalog"), 0);
        try {
            // These statics have to hold the local addresses before the activity is built below,
            // so that no fragment is created while they still point elsewhere; nothing resets them
            // afterwards.
            PopularFragment.popularUrl = server.base + "/popular.json";
            TwoPlayerFragment.twoPlayerUrl = server.base + "/two_player.json";
            SliderFragment.sliderUrl = server.base + "/adslider.json";
            System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());

            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            // setup() runs create, start, postCreate, resume and visible, so on return the window
            // is attached and the first fragment is in the frame.
            MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
            Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
            // This assumes the first screen is the slider. Another fragment type throws
            // ClassCastException here, and an empty frame gives null, which then fails inside the
            // first wait.
            SliderFragment slider = (SliderFragment) screen;
            // The limit is 10 seconds of real time for the list fetched over HTTP. On timeout
            // nothing fails, and the run goes on with whatever has arrived.
            idleUntil(() -> !slider.sliders.isEmpty(), 10000);
            ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(1));
            idleUntil(() -> firstSlide(slider) != null, 5000);

            System.out.println("Toolbar: " + activity.toolbar.getTitle());
            System.out.println("Screen: " + screen.getClass().getSimpleName());
            System.out.println("Slides: " + slider.sliders.size() + ", dots: " + slider.dotsContainer.getChildCount());
            // The button row is found as the parent of one known button, and only its direct
            // Button children are printed.
            ViewGroup buttons = (ViewGroup) screen.requireView().findViewById(R.id.btnFreeGames).getParent();
            for (int i = 0; i < buttons.getChildCount(); i++) {
                if (buttons.getChildAt(i) instanceof Button) {
                    System.out.println("  " + ((Button) buttons.getChildAt(i)).getText());
                }
            }

            View window = activity.getWindow().getDecorView();
            // The size comes from the laid-out decor view; a zero width or height makes
            // createBitmap throw IllegalArgumentException.
            Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            // The pixels are real only because the class runs in NATIVE graphics mode.
            window.draw(new Canvas(picture));
            File png = new File("target/start.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // The quality argument is ignored for PNG, which is lossless.
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture of the window: " + png.getPath());
        } finally {
            // This runs even when a wait, cast or file write throws, so the port is released.
            server.stop();
        }
    }

    /** Idles the main looper in real time until done holds or millis have passed. */
    private static void idleUntil(BooleanSupplier done, long millis) throws InterruptedException {
        // The condition is tested before each round, so one that already holds returns at once. A
        // timeout simply returns, and the caller carries on.
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Each round runs 50 ms of looper time, then sleeps 50 ms of real time so worker
            // threads can post their results. With millis at 10000 that is at most about 200
            // rounds.
            ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    /** The drawable shown by the slider's first row, or null while Glide is still loading it. */
    private static Drawable firstSlide(SliderFragment slider) {
        RecyclerView.ViewHolder row = slider.sliderRecycler.findViewHolderForAdapterPosition(0);
        return row == null ? null : ((SliderAdapter.SliderViewHolder) row).image.getDrawable();
    }
}

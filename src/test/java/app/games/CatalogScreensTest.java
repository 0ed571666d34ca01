/*
 * Robolectric tests of the catalog screens against a local CatalogServer. Each test points the
 * fragments' static list URLs at the server, hosts a fragment, then drives the main looper until
 * the fetched answer has been handled. The tests check that fetched lists are shown, and shown
 * again from storage once the server is gone. They also check that entries without a url are
 * dropped, and that a failed fetch hides the progress bar. Answers that are not slide lists must
 * leave the slider unchanged, and a category button must swap its grid into the slider's frame.
 */
package app.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import catalog.CatalogServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import app.resources.R;

@RunWith(RobolectricTestRunner.class)
public class CatalogScreensTest {
    CatalogServer server;

    @Before
    public void startCatalog() throws Exception {
        // Serves the files under stubs/catalog; base is the address the fragments' URLs are built
        // on.
        server = new CatalogServer(new File("stubs/catalog"), 0);
        // The URLs are static fields that outlive a test, so they are reset here before every
        // test, undoing any test that pointed them elsewhere.
        PopularFragment.popularUrl = server.base + "/popular.json";
        TwoPlayerFragment.twoPlayerUrl = server.base + "/two_player.json";
        SliderFragment.sliderUrl = server.base + "/adslider.json";
    }

    @After
    public void stopCatalog() {
        server.stop();
    }

    /** Runs the main looper until the answer from the server has been handled. */
    static void await(BooleanSupplier done) {
        // A ten-second wall-clock limit keeps a fetch that never returns from hanging the run; the
        // final assert then fails it.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Runs whatever the fetch thread has posted to the main looper, such as the adapter
            // update.
            ShadowLooper.idleMainLooper();
            // SystemClock.sleep advances Robolectric's clock for delayed main-looper tasks, while
            // Thread.sleep gives the real fetch thread time to finish.
            SystemClock.sleep(20);
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        assertTrue(done.getAsBoolean());
    }

    static RecyclerView grid(Fragment fragment) {
        // Every catalog screen uses the id recyclerView for its grid.
        return fragment.requireView().findViewById(R.id.recyclerView);
    }

    static String title(RecyclerView grid, int position) {
        // Works only for positions that have been laid out, since findViewHolderForAdapterPosition
        // returns null for the others.
        return ((TextView) grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void popularListIsFetchedShownAndThenShownFromTheStore() {
        PopularFragment first = new PopularFragment();
        CategoryGridsTest.host(first);
        // The served popular list has four entries, so a count of four means the fetched list has
        // reached the adapter.
        await(() -> grid(first).getAdapter().getItemCount() == 4);
        // One more idle lets the layout pass bind the rows before their titles are read.
        ShadowLooper.idleMainLooper();
        assertEquals("Road Fight", title(grid(first), 0));
        assertEquals(View.GONE, first.requireView().findViewById(R.id.progressBar).getVisibility());

        // With the server gone, the second fragment can get its list only from what the first
        // fetch stored, and it must show it at once, with no await.
        server.stop();
        PopularFragment again = new PopularFragment();
        CategoryGridsTest.host(again);
        assertEquals(4, grid(again).getAdapter().getItemCount());
        assertEquals("Chess Grandmaster", title(grid(again), 1));
    }

    @Test
    public void anEntryWithoutAUrlIsSkippedOnceFetchedAndAgainOnceStored() throws Exception {
        File folder = Files.createTempDirectory("catalog").toFile();
        // Three entries where the middle one has no url. The screens should keep two, so Jump
        // jump, third in the file, moves to position 1.
        String list = "[{\"song\": \"Road Fight\", \"cover_image\": \"\", \"url\": \"https://trynowgames.com/game/road-fight\"},"
                + " {\"song\": \"Alfy\", \"cover_image\": \"\"},"
                + " {\"song\": \"Jump jump\", \"cover_image\": \"\", \"url\": \"https://trynowgames.com/game/jump-jump\"}]";
        Files.write(new File(folder, "popular.json").toPath(), list.getBytes());
        Files.write(new File(folder, "two_player.json").toPath(), list.getBytes());
        // A second server on the temporary folder. The After method stops only the first one, so
        // the test stops this one itself.
        CatalogServer partial = new CatalogServer(folder, 0);
        PopularFragment.popularUrl = partial.base + "/popular.json";
        TwoPlayerFragment.twoPlayerUrl = partial.base + "/two_player.json";
        PopularFragment popular = new PopularFragment();
        TwoPlayerFragment twoPlayer = new TwoPlayerFragment();
        CategoryGridsTest.host(popular);
        CategoryGridsTest.host(twoPlayer);
        // Both fragments fetch at the same time, so the wait covers both counts.
        await(() -> grid(popular).getAdapter().getItemCount() == 2 && grid(twoPlayer).getAdapter().getItemCount() == 2);
        partial.stop();

        // The partial server is stopped, so these new fragments read the stored lists, which must
        // also lack the entry without a url.
        for (Fragment again : new Fragment[] {new PopularFragment(), new TwoPlayerFragment()}) {
            CategoryGridsTest.host(again);
            assertEquals(2, grid(again).getAdapter().getItemCount());
            assertEquals("Jump jump", title(grid(again), 1));
        }
    }

    @Test
    public void aFailedTwoPlayerFetchLeavesTheListEmptyAndHidesTheProgress() {
        // Points the two-player list at missing.json, which the fetch is expected to fail on.
        TwoPlayerFragment.twoPlayerUrl = server.base + "/missing.json";
        TwoPlayerFragment fragment = new TwoPlayerFragment();
        CategoryGridsTest.host(fragment);
        ProgressBar progress = fragment.requireView().findViewById(R.id.progressBar);
        // The progress bar going away is the sign that the failure was handled, since no count
        // change follows it.
        await(() -> progress.getVisibility() == View.GONE);
        assertEquals(0, grid(fragment).getAdapter().getItemCount());
    }

    @Test
    public void sliderShowsTheServedSlidesWithOneDotEachAndAnAnswerThatIsNoSlideListChangesNothing() throws Exception {
        SliderFragment slider = new SliderFragment();
        CategoryGridsTest.host(slider);
        // The served slider list has three slides.
        await(() -> slider.sliders.size() == 3);
        // One indicator dot per slide.
        assertEquals(3, slider.dotsContainer.getChildCount());
        assertEquals(3, slider.sliderRecycler.getAdapter().getItemCount());

        File blocked = Files.createTempDirectory("blocked").toFile();
        // Three answers that are no slide list: an HTML page, a page with a doctype, and an empty
        // body.
        Files.write(new File(blocked, "adslider.json").toPath(), "<html><body>Are you a robot?</body></html>".getBytes());
        Files.write(new File(blocked, "doctype.json").toPath(), "<!DOCTYPE html><html><body>Busy</body></html>".getBytes());
        Files.write(new File(blocked, "empty.json").toPath(), new byte[0]);
        CatalogServer html = new CatalogServer(blocked, 0);
        AtomicReference<Throwable> crash = new AtomicReference<>();
        // The answer is handled off the test thread, so a crash there would not fail the test by
        // itself. A default handler records it instead, and finally restores the previous handler.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash.set(e));
        try {
            for (String answer : new String[] {"adslider.json", "doctype.json", "empty.json"}) {
                SliderFragment.sliderUrl = html.base + "/" + answer;
                // Fetches again on the same fragment, so its sliders, dots and adapter must keep
                // the three slides from before.
                slider.fetchSliders();
                // One real second for the background fetch, then an idle to run what it posted to
                // the main looper.
                Thread.sleep(1000);
                ShadowLooper.idleMainLooper();
                assertNull(answer, crash.get());
                assertEquals(3, slider.sliders.size());
                assertEquals(3, slider.dotsContainer.getChildCount());
            }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
            html.stop();
        }
    }

    @Test
    public void aCategoryButtonShowsItsGamesInTheSlidersPlace() {
        SliderFragment slider = new SliderFragment();
        FragmentActivity activity = CategoryGridsTest.host(slider);
        // The category button's click should put a new fragment into R.id.frame.
        slider.requireView().findViewById(R.id.btnGhosterGames).performClick();
        ShadowLooper.idleMainLooper();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.frame);
        assertTrue(shown instanceof AnimalGamesFragment);
        // The new fragment's view sits directly in the slider's root view, which is therefore the
        // frame container.
        assertEquals(slider.requireView(), shown.requireView().getParent());
    }
}

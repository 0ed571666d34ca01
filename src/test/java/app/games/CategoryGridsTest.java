/*
 * Robolectric tests run over every fixed game grid in GRIDS. Each grid is hosted in a real
 * activity, found by walking the view tree, and has one game's row tapped. The tests check the
 * three-column layout and that no URL holds a space. A tap must start a tab for the game's URL
 * pinned to one browser package, and without that browser any other browser must get the tab. With
 * no browser at all the user must get the no_browser toast. A failed interstitial load must be
 * retried after doubling delays capped at 64 seconds.
 */
package app.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAdListener;
import com.norvano.onlinegames.activity.AboutsActivity;
import com.norvano.onlinegames.adapter.GameitemAdapter;
import com.norvano.onlinegames.model.Games;
import com.norvano.onlinegames.model.Song;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import app.resources.R;

@RunWith(RobolectricTestRunner.class)
public class CategoryGridsTest {
    /**
     * Every fixed-list grid screen; a grid is covered by the three tests below only once it is
     * listed here.
     */
    static final List<Class<? extends Fragment>> GRIDS = Arrays.asList(
            AirGamesFragment.class, AnimalGamesFragment.class, GameListFragment.class, GameListFragment2.class,
            GameListFragment3.class, GameListFragment5.class, GameListFragment6.class, GameListFragment7.class,
            GamesFragment.class, GamesFragment2.class, GamesFragment3.class, GamesFragment4.class,
            GamesFragment5.class, PuzzleGamesFragment.class, RacingGamesFragment.class);

    /** Shows the fragment in a host activity, as MainActivity's content_frame would. */
    static FragmentActivity host(Fragment fragment) {
        // setup() takes the activity through create, start and resume, so the fragment is attached
        // to a resumed activity.
        FragmentActivity activity = Robolectric.buildActivity(AboutsActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, and android.R.id.content makes it the
        // activity's whole content.
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        // Runs the tasks the fragment posted while starting, such as the grid's first layout.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The grid: the RecyclerView of the fragment's layout that was given an adapter. */
    static RecyclerView list(View view) {
        // Depth-first, so the first RecyclerView that has an adapter wins; a view with no children
        // and no adapter ends its branch with null.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void eachGridListsItsGamesAndATapOpensTheGameInAChromeTab() throws Exception {
        for (Class<? extends Fragment> type : GRIDS) {
            // Each grid needs a public no-argument constructor, which the fragment manager also
            // requires.
            Fragment fragment = type.getDeclaredConstructor().newInstance();
            FragmentActivity activity = host(fragment);
            RecyclerView grid = list(fragment.requireView());
            assertEquals(type.getSimpleName(), 3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
            List<Games> games = ((GameitemAdapter) grid.getAdapter()).games;
            // At least four games, so row 2 is always there to tap.
            assertTrue(type.getSimpleName(), games.size() > 3);
            for (Games game : games) {
                // A space would make the address invalid for the tab; the URL itself is the
                // failure message.
                assertFalse(game.getUrl(), game.getUrl().contains(" "));
            }
            // Position 2 is the third cell of the first row of a three-column grid, so its view
            // holder has been laid out.
            View row = grid.findViewHolderForAdapterPosition(2).itemView;
            assertEquals(games.get(2).getTitle(), ((TextView) row.findViewById(R.id.title)).getText().toString());

            row.findViewById(R.id.image).performClick();
            // The tap starts the tab for a result, so the intent is read from the shadow
            // activity's started-for-result queue.
            Intent tab = shadowOf(activity).getNextStartedActivityForResult().intent;
            assertEquals(type.getSimpleName(), Uri.parse(games.get(2).getUrl()), tab.getData());
            // While that browser counts as present, the tab is pinned to its package.
            assertEquals("com.android.chrome", tab.getPackage());
            // This extra marks the intent as a custom tab session.
            assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
        }
    }

    @Test
    public void withoutChromeAnotherBrowserOpensTheGameAndWithoutAnyBrowserTheUserIsTold() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // checkActivities(true) makes starting an intent that no activity resolves throw
        // ActivityNotFoundException, as on a device, so the pinned package fails.
        shadowOf(app).checkActivities(true);
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        // Registers one browser activity that handles https views; once the package is cleared, it
        // is the only app that can take the tab.
        packages.addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        packages.addIntentFilterForActivity(browser, web);

        for (Class<? extends Fragment> type : GRIDS) {
            Fragment fragment = type.getDeclaredConstructor().newInstance();
            FragmentActivity activity = host(fragment);
            RecyclerView grid = list(fragment.requireView());
            Games game = ((GameitemAdapter) grid.getAdapter()).games.get(2);
            grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.image).performClick();
            // The tab still reaches the queue, now through the fallback.
            Intent tab = shadowOf(activity).getNextStartedActivityForResult().intent;
            assertEquals(type.getSimpleName(), Uri.parse(game.getUrl()), tab.getData());
            // A null package shows that BrowserFallback cleared the package before retrying.
            assertNull(type.getSimpleName(), tab.getPackage());
        }
        Song song = new Song("Road Fight", "", "https://trynowgames.com/game/road-fight");
        PopularFragment popular = new PopularFragment();
        FragmentActivity popularHost = host(popular);
        // The fetched-list screens open a Song through the same tab path.
        popular.onGameClick(song);
        assertEquals(Uri.parse(song.getUrl()), shadowOf(popularHost).getNextStartedActivityForResult().intent.getData());
        TwoPlayerFragment twoPlayer = new TwoPlayerFragment();
        FragmentActivity twoPlayerHost = host(twoPlayer);
        twoPlayer.onGameClick(song);
        assertEquals(Uri.parse(song.getUrl()), shadowOf(twoPlayerHost).getNextStartedActivityForResult().intent.getData());

        // With no browser left, the retry without a package fails as well.
        packages.removeActivity(browser);
        twoPlayer.onGameClick(song);
        // Nothing is started, and the toast shows the no_browser string.
        assertNull(shadowOf(twoPlayerHost).getNextStartedActivityForResult());
        assertEquals(app.getString(R.string.no_browser), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedInterstitialLoadIsRetriedAfterADoublingDelayOfAtMost64Seconds() throws Exception {
        // Expected delays in seconds for seven failures in a row: starting at 2, doubling each
        // time up to 64, then staying at 64.
        long[] seconds = {2, 4, 8, 16, 32, 64, 64};
        for (Class<? extends Fragment> type : GRIDS) {
            Fragment fragment = type.getDeclaredConstructor().newInstance();
            host(fragment);
            for (long delay : seconds) {
                // Read just before the failure, so the expected run time is now plus the delay.
                long now = SystemClock.uptimeMillis();
                ((MaxAdListener) fragment).onAdLoadFailed("YOUR_INTERSTITIAL_AD_UNIT_ID", null);
                // The retry must be the next task scheduled on the main looper, at exactly now
                // plus the delay.
                assertEquals(type.getSimpleName(), Duration.ofMillis(now + delay * 1000),
                        ShadowLooper.shadowMainLooper().getNextScheduledTaskTime());
                // Advances the looper clock by the delay so that the retry runs before the next
                // failure is reported.
                ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(delay));
            }
        }
    }
}

/*
 * Robolectric tests for GameListFragment4. The first test checks that the fragment's recycler view
 * lists every game, that a submitted query narrows the list to matching titles, and that an empty
 * query brings the full list back. The second test taps a row's image and checks that the game
 * opens in MWebActivity with its url.
 */
package app.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.norvano.onlinegames.activity.MWebActivity;
import com.norvano.onlinegames.model.Games;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.resources.R;

@RunWith(RobolectricTestRunner.class)
public class GameListFragment4Test {
    /**
     * Reads the title text of the row at position. findViewHolderForAdapterPosition gives null for
     * a row that is not laid out, so this works only for rows the recycler view has bound.
     */
    static String title(GameListFragment4 fragment, int position) {
        return ((TextView) fragment.recyclerView.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void listsAllGamesAndASubmittedQueryKeepsOnlyMatchingTitles() {
        GameListFragment4 fragment = new GameListFragment4();
        CategoryGridsTest.host(fragment);
        int all = fragment.games.size();
        assertTrue(all > 100);
        assertEquals(all, fragment.recyclerView.getAdapter().getItemCount());
        assertEquals(fragment.games.get(0).getTitle(), title(fragment, 0));
        for (Games game : fragment.games) {
            // The url itself is the failure message, so a failing run names the game with the
            // space.
            assertFalse(game.getUrl(), game.getUrl().contains(" "));
        }

        // The query is upper case while the loop below checks lower case, so matching must ignore
        // case. Idling the main looper lets any posted list update run before the count is read.
        fragment.onQueryTextSubmit("NINJA");
        ShadowLooper.idleMainLooper();
        int count = fragment.recyclerView.getAdapter().getItemCount();
        assertTrue(count > 0 && count < all);
        for (int i = 0; i < count; i++) {
            assertTrue(title(fragment, i).toLowerCase().contains("ninja"));
        }

        // No idle follows here, so clearing the query must restore the full list at once.
        fragment.onQueryTextSubmit("");
        assertEquals(all, fragment.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void aTapPlaysTheGameInMWebActivity() {
        GameListFragment4 fragment = new GameListFragment4();
        FragmentActivity activity = CategoryGridsTest.host(fragment);
        Games game = fragment.games.get(1);
        // The click goes to the row's image view. The started intent must name MWebActivity and
        // carry that game's url under the extra key url.
        fragment.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.image).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(new ComponentName(activity, MWebActivity.class), started.getComponent());
        assertEquals(game.getUrl(), started.getStringExtra("url"));
    }
}

/*
 * Binds the app's recycler adapters directly, without a RecyclerView. Each test checks the title
 * shown and the item handed to the click listener, and for GameitemAdapter also how a null list is
 * handled.
 */
package com.norvano.onlinegames.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.norvano.onlinegames.model.Games;
import com.norvano.onlinegames.model.Song;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import app.resources.R;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    /**
     * Themed with AppTheme so that item layouts using theme attributes can inflate.
     */
    final ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    final FrameLayout parent = new FrameLayout(context);
    /**
     * The second title ends with a space, and the first test expects it unchanged, so the adapter
     * must not trim titles.
     */
    final ArrayList<Games> games = new ArrayList<>(Arrays.asList(
            new Games("Alfy", "https://trynowgames.com/game/alfy-games", "", "", R.drawable.alfy),
            new Games("Jump jump ", "https://trynowgames.com/game/jump-jump", "", "", R.drawable.jump_jump)));
    /**
     * Holds the last item passed to a click listener. It is an array because lambdas can only
     * capture effectively final locals.
     */
    final Games[] clicked = new Games[1];

    /**
     * Creates a holder for view type 0 under parent and binds the item at position, as a
     * RecyclerView would.
     */
    static <H extends RecyclerView.ViewHolder> H bind(RecyclerView.Adapter<H> adapter, FrameLayout parent, int position) {
        H holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    static String title(RecyclerView.ViewHolder holder) {
        return ((TextView) holder.itemView.findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void gameitemAdapterShowsTitlesReportsTapsAndToleratesNull() {
        GameitemAdapter adapter = new GameitemAdapter(context, games, game -> clicked[0] = game);
        assertEquals(2, adapter.getItemCount());
        GameitemAdapter.GameitemViewHolder holder = bind(adapter, parent, 1);
        assertEquals("Jump jump ", title(holder));
        holder.image.performClick();
        assertSame(games.get(1), clicked[0]);
        // A null list gives a count of zero instead of failing.
        assertEquals(0, new GameitemAdapter(context, null, game -> { }).getItemCount());
    }

    @Test
    public void atmAdapterShowsTitlesAndReportsTaps() {
        // AtmAdapter takes the list before the context, the reverse of GameitemAdapter.
        AtmAdapter adapter = new AtmAdapter(games, context, game -> clicked[0] = game);
        AtmAdapter.AtmViewHolder holder = bind(adapter, parent, 0);
        assertEquals("Alfy", title(holder));
        holder.image.performClick();
        assertSame(games.get(0), clicked[0]);
    }

    @Test
    public void songAdapterShowsTitles() {
        Song song = new Song("Road Fight", "http://127.0.0.1:1/road_fight.png", "https://trynowgames.com/game/road-fight");
        Adapter adapter = new Adapter(context, Arrays.asList(song), s -> { });
        // Only the bound title is checked here; the song's image and play url are not.
        assertEquals("Road Fight", title(bind(adapter, parent, 0)));
    }
}

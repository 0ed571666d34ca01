/*
 * Backs a game grid with a filterable view of a fixed game list: the superclass shows and binds
 * the working list games, and allGames keeps every game so that each filter starts from the full
 * set rather than from the last result.
 */
package app.adapters;

import android.app.Activity;
import android.content.Intent;

import com.norvano.onlinegames.activity.MWebActivity;
import com.norvano.onlinegames.adapter.GameitemAdapter;
import com.norvano.onlinegames.model.Games;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Shows every game in GameitemAdapter's rows, or those that the last filter kept. A tap on a
 * game's image plays it in MWebActivity, started from the given activity with the game's URL as
 * "url".
 */
public class GamesAdapter extends GameitemAdapter {
    public final ArrayList<Games> allGames;

    public GamesAdapter(ArrayList<Games> games, Activity activity) {
        // The superclass gets a copy, so filter can clear and refill it without touching allGames,
        // which stays the caller's own list.
        super(activity, new ArrayList<>(games), game ->
                activity.startActivity(new Intent(activity, MWebActivity.class).putExtra("url", game.getUrl())));
        allGames = games;
    }

    /** Keeps the games whose title holds the query, ignoring case; an empty query keeps them all. */
    public void filter(String query) {
        // Locale.ROOT makes the match the same whatever the device locale. An empty query is
        // contained in every title, so all games stay; a null query throws.
        String wanted = query.toLowerCase(Locale.ROOT);
        games.clear();
        for (Games game : allGames) {
            if (game.getTitle().toLowerCase(Locale.ROOT).contains(wanted)) games.add(game);
        }
        notifyDataSetChanged();
    }
}

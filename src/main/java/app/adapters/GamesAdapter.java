package app.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvano.onlinegames.activity.MWebActivity;
import com.norvano.onlinegames.model.Games;

import app.resources.R;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Shows every game in item_game rows, or those that the last filter kept. A tap on a game's image
 * plays it in MWebActivity, started from the given activity with the game's URL as "url".
 */
public class GamesAdapter extends RecyclerView.Adapter<GamesAdapter.GamesViewHolder> {
    public final ArrayList<Games> games;
    public final ArrayList<Games> shown;
    public final Activity activity;

    public GamesAdapter(ArrayList<Games> games, Activity activity) {
        this.games = games;
        this.shown = new ArrayList<>(games);
        this.activity = activity;
    }

    /** Keeps the games whose title holds the query, ignoring case; an empty query keeps them all. */
    public void filter(String query) {
        String wanted = query.toLowerCase(Locale.ROOT);
        shown.clear();
        for (Games game : games) {
            if (game.getTitle().toLowerCase(Locale.ROOT).contains(wanted)) shown.add(game);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GamesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game, parent, false);
        return new GamesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GamesViewHolder holder, int position) {
        Games game = shown.get(position);
        holder.image.setImageResource(game.getImageResourse());
        holder.title.setText(game.getTitle());
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, MWebActivity.class).putExtra("url", game.getUrl()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    public static class GamesViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final ImageView image;

        public GamesViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
        }
    }
}

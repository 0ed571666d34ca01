/*
 * Renders item_game rows with a drawable image and a title, and passes image taps to a
 * GameClickListener. Unlike the other adapters, it accepts a null list: getItemCount then reports
 * zero, and onBindViewHolder returns before touching the holder when the list is null or empty.
 */
package com.norvano.onlinegames.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvano.onlinegames.model.Games;

import app.resources.R;

import java.util.ArrayList;

public class GameitemAdapter extends RecyclerView.Adapter<GameitemAdapter.GameitemViewHolder>{


    public ArrayList<Games> games;
    public Context context;
    public GameClickListener clickListener;

    public GameitemAdapter(Context context,ArrayList<Games> games,GameClickListener clickListener) {

        this.context = context;
        this.games = games;
        this.clickListener = clickListener;


    }

    @NonNull
    @Override
    public GameitemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game, parent, false);
        return new GameitemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GameitemViewHolder holder, int position) {
        // When either guard returns, the holder keeps whatever image, title and listener it had
        // from its last bind.
        if (games == null) return;
        if (games.isEmpty()) return;
        Games game = games.get(position);
        // The id from getImageResource is applied at once, with no loading step or placeholder.
        holder.image.setImageResource(game.getImageResource());
        holder.title.setText(game.getTitle());

        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the game captured at bind time, so a recycled holder always reports its
                // latest item.
                clickListener.onGameClick(game);


            }
        });
    }


    @Override
    public int getItemCount() {
        // Reporting zero items for a null list means RecyclerView never asks to bind a row.
        if (games == null) return 0;
        return games.size();
    }

    public class GameitemViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView image;

        public GameitemViewHolder(@NonNull View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);

        }
    }

    public interface GameClickListener {
        void onGameClick(Games game);
    }

}

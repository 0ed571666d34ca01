/*
 * Binds a list of Games to item_game rows, setting each row's image from a drawable resource along
 * with its title. Taps on the image are forwarded to a GameClickListener. Only the image view gets
 * a click listener, so taps elsewhere on the row do nothing here. The list reference passed to the
 * constructor is used directly for both getItemCount and binding.
 */
package com.norvano.onlinegames.adapter;

import android.app.Activity;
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

public class AtmAdapter extends RecyclerView.Adapter<AtmAdapter.AtmViewHolder> {
    public Context context;
    public Activity activity;
    public GameClickListener clickListener;
    public ArrayList<Games> games;
    public boolean enabled = true;


    public AtmAdapter(ArrayList<Games> games,Context context,GameClickListener clickListener) {
        this.games = games;
        this.context = context;
        this.clickListener = clickListener;


    }

    @NonNull
    @Override
    public AtmViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context and passes false so the view is not attached yet,
        // because RecyclerView attaches holder views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game, parent, false);
        return new AtmViewHolder(view);
    }



    @Override
    public void onBindViewHolder(@NonNull AtmViewHolder holder, int position) {
        Games game = games.get(position);
        // getImageResource must return a drawable resource id. It is applied synchronously, with
        // no loading step.
        holder.image.setImageResource(game.getImageResource());
        holder.title.setText(game.getTitle());

        // Set again on every bind, so after recycling the tap reports the game now bound to this
        // row.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onGameClick(game);


            }
        });
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    public class AtmViewHolder extends RecyclerView.ViewHolder {
        public TextView title, subtitle;
        public ImageView image, icon;

        public AtmViewHolder(@NonNull View itemView) {
            super(itemView);

            // Looks up the image and title once per holder so that each later bind can reuse them.
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);

        }
    }

    /**
     * Implemented by the host screen to react to a tapped game. This is its own type, separate
     * from the listener with the same signature in GameitemAdapter.
     */
    public interface GameClickListener {
        void onGameClick(Games game);
    }






}

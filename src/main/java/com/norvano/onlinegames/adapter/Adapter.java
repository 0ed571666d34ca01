/*
 * Shows a list of Song items as item_song rows, each with the song's title and a cover image
 * loaded through Glide, and passes row taps to a GameClickListener. The adapter keeps the list
 * reference it was given rather than a copy, so getItemCount and binding follow later changes to
 * that list. RecyclerView only picks up those changes after a notify call.
 */
package com.norvano.onlinegames.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvano.onlinegames.model.Song;
import com.google.android.material.imageview.ShapeableImageView;

import app.resources.R;

import java.util.List;
import com.bumptech.glide.Glide;

public class Adapter extends RecyclerView.Adapter<Adapter.AdapterViewHolder> {
    public final LayoutInflater inflater;
    public GameClickListener clickListener;
    public final List<Song> songs;

    public Adapter(Context context, List<Song> songs, GameClickListener clickListener) {
        inflater = LayoutInflater.from(context);
        this.songs = songs;
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterViewHolder holder, int position) {
        Song song = songs.get(position);
        holder.title.setText(song.getTitle());
            // Glide.with(itemView) ties the request to that view, and default_cover is shown until
            // the cover loads. This keeps a recycled row from briefly showing the previous song's
            // cover.
            Glide.with(holder.itemView).load(song.getCoverImage()).placeholder(R.drawable.default_cover).into(holder.coverImage);

                // The listener is replaced on every bind, so a recycled row reports the song it
                // shows now and not the one it was first bound to.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickListener.onGameClick(song);

                    }
                });


    }

    @NonNull
    @Override
    public AdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_song, parent, false);
        return new AdapterViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    public static class AdapterViewHolder extends RecyclerView.ViewHolder {
        public final ShapeableImageView coverImage;
        public final TextView title;

        /**
         * Looks up both views once per holder, so binding doesn't search the view tree again.
         */
        public AdapterViewHolder(@NonNull View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
        }
    }

    public interface GameClickListener {
        void onGameClick(Song song);
    }
}

/*
 * Binds a list of SliderItem to full-size image pages. Each row is an ImageView built in code,
 * with no layout file, and binding loads that slide's imageUrl into it. Positions map straight to
 * list indices.
 */
package app.slider;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Shows each slide's image, loaded with Glide, one slide across the whole row. The list is held by
 * reference, so changes to it need a matching notify call.
 */
public class SliderAdapter extends RecyclerView.Adapter<SliderAdapter.SliderViewHolder> {
    public final Context context;
    public final List<SliderItem> sliders;

    public SliderAdapter(Context context, List<SliderItem> sliders) {
        this.context = context;
        this.sliders = sliders;
    }

    @NonNull
    @Override
    public SliderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView image = new ImageView(context);
        // MATCH_PARENT in both directions makes each page fill the RecyclerView, so one slide
        // takes the whole visible area.
        image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // CENTER_CROP fills the page and crops the overflow instead of leaving empty bars.
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new SliderViewHolder(image);
    }

    @Override
    public void onBindViewHolder(@NonNull SliderViewHolder holder, int position) {
        // Glide.with(context) ties the request to that context's lifecycle, and loading into a
        // recycled view replaces its earlier request, so a fast scroll does not leave a stale
        // image.
        Glide.with(context).load(sliders.get(position).imageUrl).into(holder.image);
    }

    @Override
    public int getItemCount() {
        // Read from the shared list on each call, so the count follows whatever the list holds
        // now.
        return sliders.size();
    }

    public static class SliderViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public SliderViewHolder(@NonNull ImageView image) {
            super(image);
            this.image = image;
        }
    }
}

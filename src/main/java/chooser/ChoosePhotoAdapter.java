/*
 * Shows each FaceItem's path as a Glide-loaded thumbnail and keeps the single selected position
 * itself. On a tap it moves the highlight from the old row to the tapped one, repaints both, then
 * tells the listener, if one is set, which item and position were picked.
 */
package chooser;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.devcraft.aiphotoeditor.R;

import java.util.List;

import model.FaceItem;

/** The photo grid of an album in the animation's photo picker; a tap picks that one photo. */
public final class ChoosePhotoAdapter extends RecyclerView.Adapter<ChoosePhotoAdapter.PhotoHolder> {
    public interface Listener {
        void onItemSelected(FaceItem item, int position);
    }

    static final class PhotoHolder extends RecyclerView.ViewHolder {
        final ImageView photo;

        PhotoHolder(View itemView) {
            super(itemView);
            photo = itemView.findViewById(R.id.ivPhoto);
        }
    }

    private final Context context;
    private final List<FaceItem> photos;
    /**
     * -1 means no photo is highlighted yet.
     */
    private int selectedPosition = -1;
    public Listener listener;

    public ChoosePhotoAdapter(Context context, List<FaceItem> photos) {
        this.context = context;
        this.photos = photos;
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    @NonNull
    @Override
    public PhotoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PhotoHolder holder = new PhotoHolder(LayoutInflater.from(context).inflate(R.layout.item_photo_new, parent, false));
        holder.itemView.setOnClickListener(v -> {
            // Read at tap time because the holder is recycled; -1 for a pending or removed row is
            // ignored, as is a stale index past the list's end.
            int position = holder.getAdapterPosition();
            if (position < 0 || position >= photos.size()) return;
            int old = selectedPosition;
            selectedPosition = position;
            notifyItemChanged(old);
            notifyItemChanged(position);
            // listener is a public field that may still be null; the highlight moves either way.
            if (listener != null) listener.onItemSelected(photos.get(position), position);
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoHolder holder, int position) {
        Glide.with(context).load(photos.get(position).path).placeholder(R.drawable.placeholder)
                .override(300, 300).into(holder.photo);
        // Both branches set a colour, so a recycled view never keeps a stale highlight.
        holder.itemView.setBackgroundColor(position == selectedPosition ? Color.parseColor("#FF9B0A") : Color.TRANSPARENT);
    }
}

package ui.adapter;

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

import java.util.ArrayList;
import java.util.List;

import enhance.EnhanceVersion;
import model.FaceItem;

/**
 * The photo grid of the main screens. An item with an empty path is the camera tile. At most one
 * photo is picked (FaceItem.selected); a tap goes to listener. Loading a list or switching the
 * style (version) starts with nothing picked.
 */
public final class FaceAdapter extends RecyclerView.Adapter<FaceAdapter.FaceHolder> {
    public interface ItemClickListener {
        void onItemClick(FaceItem item, int position);
    }

    /** A listener that only wants the tapped photo. */
    public interface OnPhotoChooseListener extends ItemClickListener {
        void onPhotoChoose(FaceItem item);

        @Override
        default void onItemClick(FaceItem item, int position) {
            onPhotoChoose(item);
        }
    }

    public static final class FaceHolder extends RecyclerView.ViewHolder {
        final ImageView photo;

        FaceHolder(View itemView) {
            super(itemView);
            photo = itemView.findViewById(R.id.ivPhoto);
        }
    }

    private final LayoutInflater inflater;
    public final List<FaceItem> items = new ArrayList<>();
    public ItemClickListener listener;

    public FaceAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    public void setItems(List<FaceItem> photos) {
        items.clear();
        items.addAll(photos);
        setSelectedPosition(-1);
    }

    public void setData(Context context, List<FaceItem> photos, EnhanceVersion version) {
        setItems(photos);
    }

    public void setup(Context context, List<FaceItem> photos, EnhanceVersion version) {
        setItems(photos);
    }

    public void setImages(Context context, List<FaceItem> photos, EnhanceVersion version) {
        setItems(photos);
    }

    /** Shows photos: with append they go after the current ones, else they replace them. */
    public void submit(List<FaceItem> photos, boolean append, EnhanceVersion version) {
        if (append) {
            List<FaceItem> all = new ArrayList<>(items);
            all.addAll(photos);
            setItems(all);
        } else {
            setItems(photos);
        }
    }

    public void setVersion(Context context, EnhanceVersion version) {
        setSelectedPosition(-1);
    }

    /** Adds a photo not in the list yet: at the top when atTop, else at the end. */
    public void addItem(FaceItem photo, boolean atTop, EnhanceVersion version) {
        for (FaceItem item : items) {
            if (item.path.equals(photo.path)) return;
        }
        int position = atTop ? 0 : items.size();
        items.add(position, photo);
        notifyItemInserted(position);
    }

    public void addPhoto(FaceItem photo, boolean atTop, EnhanceVersion version) {
        addItem(photo, atTop, version);
    }

    /** Picks the photo at position; -1 (or any position outside the list) picks none. */
    public void setSelectedPosition(int position) {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).selected = i == position;
        }
        notifyDataSetChanged();
    }

    public void select(int position) {
        setSelectedPosition(position);
    }

    public void selectItem(int position) {
        setSelectedPosition(position);
    }

    public void clearSelection() {
        setSelectedPosition(-1);
    }

    /** The photo at position, or null outside the list. */
    public FaceItem getImageByPos(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public FaceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FaceHolder holder = new FaceHolder(inflater.inflate(R.layout.item_photo_new, parent, false));
        holder.itemView.setOnClickListener(new ItemPositionClickListener(this, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull FaceHolder holder, int position) {
        FaceItem item = items.get(position);
        if (item.path.isEmpty()) {
            Glide.with(holder.photo).load(R.drawable.ic_take_picture).into(holder.photo);
        } else {
            Glide.with(holder.photo).load(item.path).placeholder(R.drawable.placeholder)
                    .override(300, 300).into(holder.photo);
        }
        // The picked photo gets a coloured frame (the item's padding shows the background).
        holder.itemView.setBackgroundColor(item.selected ? Color.parseColor("#FF9B0A") : Color.TRANSPARENT);
    }
}

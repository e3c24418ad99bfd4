/*
 * Builds its rows once, in the constructor, by wrapping each style that StyleCatalog reports
 * visible, and shows each row as an image, a name, an optional PRO badge and a frame highlighted
 * for the selected row. A tap only reports the row's position and version; selectVersion moves the
 * highlight and repaints both the old row and the new one. The purchase flag is read at bind time.
 */
package app.ui.style;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.devcraft.aiphotoeditor.R;

import java.util.ArrayList;

import app.analytics.StyleCatalog;
import app.purchase.AppPurchaseManager;
import enhance.EnhanceVersion;
import items.ItemVersionEnhance;
import model.EnhanceVersionWrapper;

/**
 * The row of styles (the catalog's visible ones) to enhance a photo with. A tap goes to the
 * listener, which decides about the selection; PRO badges show until the user has purchased.
 */
public final class StyleListAdapter extends RecyclerView.Adapter<StyleListAdapter.StyleHolder> {
    public interface OnStyleSelectedListener {
        void onItemSelected(int position, EnhanceVersion version);
    }

    static final class StyleHolder extends RecyclerView.ViewHolder {
        final View frame;
        final ImageView image;
        final TextView pro;
        final TextView name;

        StyleHolder(View itemView) {
            super(itemView);
            frame = itemView.findViewById(R.id.fr_style);
            image = itemView.findViewById(R.id.img_style);
            pro = itemView.findViewById(R.id.tv_style_pro);
            name = itemView.findViewById(R.id.tv_style_name);
        }
    }

    private final Context context;
    private final OnStyleSelectedListener listener;
    public final ArrayList<EnhanceVersionWrapper> items = new ArrayList<>();
    /**
     * NO_POSITION (-1) matches no row, so nothing is highlighted until selectVersion finds one.
     */
    public int selectedPosition = RecyclerView.NO_POSITION;

    public StyleListAdapter(Context context, OnStyleSelectedListener listener) {
        this.context = context;
        this.listener = listener;
        for (ItemVersionEnhance style : StyleCatalog.INSTANCE.getVisibleStyles(context)) {
            items.add(new EnhanceVersionWrapper(style));
        }
    }

    /** The row of a version, or null when the list does not show it. */
    public EnhanceVersionWrapper getItem(EnhanceVersion version) {
        for (EnhanceVersionWrapper item : items) {
            // Reference comparison; the first row holding that version wins.
            if (item.version == version) return item;
        }
        return null;
    }

    /** Marks the row of version as the selected one. */
    public void selectVersion(EnhanceVersion version) {
        int old = selectedPosition;
        // A version not in the list gives a null row, and indexOf(null) is -1 since the
        // constructor adds no null rows, so the highlight is cleared. Example: moving from row 2
        // to row 5 repaints rows 2 and 5.
        selectedPosition = items.indexOf(getItem(version));
        notifyItemChanged(old);
        notifyItemChanged(selectedPosition);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public StyleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        StyleHolder holder = new StyleHolder(LayoutInflater.from(context).inflate(R.layout.item_style, parent, false));
        holder.itemView.setOnClickListener(v -> {
            // The holder is recycled across positions, so the position is read at tap time; it is
            // -1 while the row is being removed or not yet laid out, and the check below skips
            // that case.
            int position = holder.getAdapterPosition();
            if (position >= 0 && position < items.size()) {
                listener.onItemSelected(position, items.get(position).version);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull StyleHolder holder, int position) {
        ItemVersionEnhance style = items.get(position).style;
        holder.image.setImageResource(style.image);
        holder.name.setText(style.name);
        // isPurchased is read on every bind, so after a purchase only rebound rows drop the badge.
        holder.pro.setVisibility(style.isPro && !AppPurchaseManager.getInstance().isPurchased ? View.VISIBLE : View.GONE);
        // The null branch is needed because a recycled view may still carry the highlight from the
        // row it last showed.
        holder.frame.setBackground(position == selectedPosition
                ? ContextCompat.getDrawable(context, R.drawable.background_img_clicked) : null);
    }
}

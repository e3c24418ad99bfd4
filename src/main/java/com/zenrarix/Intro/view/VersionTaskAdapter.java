package com.zenrarix.Intro.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.devcraft.aiphotoeditor.R;

import java.util.ArrayList;
import java.util.List;

import app.analytics.StyleCatalog;
import app.purchase.AppPurchaseManager;
import app.ui.adapter.VersionEnhanceAdapter;
import enhance.EnhanceVersion;
import entity.EnhanceTask;
import items.ItemVersionEnhance;

/**
 * The old result screen's row of versions (the catalog's visible styles), one EnhanceTask each; a
 * tap goes to the listener, PRO badges show until the user has purchased.
 */
public final class VersionTaskAdapter extends RecyclerView.Adapter<VersionTaskAdapter.Holder> {
    static final class Holder extends RecyclerView.ViewHolder {
        final View frame;
        final TextView name;
        final View pro;

        Holder(View itemView) {
            super(itemView);
            frame = itemView.findViewById(R.id.ll_version_enhance);
            name = itemView.findViewById(R.id.tv_enhance_name);
            pro = itemView.findViewById(R.id.fr_pro);
        }
    }

    private final Context context;
    private final VersionEnhanceAdapter.VersionSelectListener listener;
    public final ArrayList<EnhanceTask> items = new ArrayList<>();
    /** The same rows, as the version listener reads them. */
    public final List<EnhanceTask> versions = items;
    public int selectedPosition = RecyclerView.NO_POSITION;

    public VersionTaskAdapter(Context context, VersionEnhanceAdapter.VersionSelectListener listener) {
        this.context = context;
        this.listener = listener;
        for (ItemVersionEnhance style : StyleCatalog.INSTANCE.getVisibleStyles(context)) {
            items.add(new EnhanceTask(style));
        }
    }

    /** The row of version, or null when the list does not show it. */
    public EnhanceTask task(EnhanceVersion version) {
        for (EnhanceTask task : items) {
            if (task.version == version) return task;
        }
        return null;
    }

    /** The version of the row showing version, or null when the list does not show it. */
    public EnhanceVersion getItem(EnhanceVersion version) {
        EnhanceTask task = task(version);
        return task == null ? null : task.version;
    }

    /** Marks the row of version as the selected one. */
    public void selectVersion(EnhanceVersion version) {
        int old = selectedPosition;
        selectedPosition = items.indexOf(task(version));
        notifyItemChanged(old);
        notifyItemChanged(selectedPosition);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Holder holder = new Holder(LayoutInflater.from(context).inflate(R.layout.item_select_version_enhance, parent, false));
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (position >= 0 && position < items.size()) {
                listener.onVersionSelected(position, items.get(position).version);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ItemVersionEnhance style = items.get(position).style;
        holder.name.setText(style.name);
        holder.pro.setVisibility(style.isPro && !AppPurchaseManager.getInstance().isPurchased ? View.VISIBLE : View.INVISIBLE);
        holder.frame.setBackground(ContextCompat.getDrawable(context,
                position == selectedPosition ? R.drawable.backtabs : R.drawable.bg_item_enhance_no_selected));
    }
}

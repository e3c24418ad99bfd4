/*
 * RecyclerView adapter for a LanguageItem list showing a flag, a name and a radio button per row,
 * with one row checked at a time. Clicking the row or its radio goes through the two click
 * listener classes, which update selectedPosition, rebind the rows and pass the chosen language
 * on.
 */
package ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.devcraft.aiphotoeditor.R;

import java.util.ArrayList;

import model.LanguageItem;

public final class LanguageAdapter extends RecyclerView.Adapter {

    public LayoutInflater inflater;
    public ArrayList<LanguageItem> languages;
    /**
     * -1 means no row is checked; any valid position checks exactly that row on bind.
     */
    public int selectedPosition = -1;
    public LanguageListener listener;


    public LanguageAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    public int getItemCount() {
        return this.languages == null ? 0 : this.languages.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LanguageAdapter.LanguageHolder lholder = (LanguageAdapter.LanguageHolder)holder;
        LanguageItem item = this.languages.get(position);
        Glide.with(lholder.itemView.getContext()).load(item.flag).into(lholder.flag);
        lholder.title.setText(item.name);
        // The checked state is recomputed on every bind, so recycled holders never keep a stale
        // check.
        lholder.radio.setChecked(position == this.selectedPosition);
        // New listeners are made on each bind; they read the holder's current position at click
        // time rather than this bind's position.
        lholder.itemView.setOnClickListener(new LanguageRowClickListener(this, lholder));
        lholder.radio.setOnClickListener(new LanguageRadioClickListener(this, lholder));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = this.inflater.inflate(R.layout.item_language, parent, false);
        return new LanguageHolder(itemView);
    }

    public final class LanguageHolder extends RecyclerView.ViewHolder{
        public RadioButton radio;

        public ImageView flag;

       public TextView title;

        public LanguageHolder(View itemView) {
            super(itemView);
            radio = itemView.findViewById(R.id.btnradio_language);
            flag = itemView.findViewById(R.id.img_flag);
            title = itemView.findViewById(R.id.txt_title);
        }
    }

    public interface LanguageListener {
        void onItemClicked(LanguageItem languageItem);
    }
}

/*
 * RecyclerView adapter that inflates item_feature_focus rows for a FeatureItem list, clears their
 * texts, paints the try-now label with a two-colour gradient and attaches a click listener to each
 * row image. The list and listener are public fields set after construction; until features is
 * assigned the adapter reports zero items.
 */
package ui.adapter;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.devcraft.aiphotoeditor.R;

import java.util.ArrayList;

import model.FeatureItem;

public final class FeatureFocusAdapter extends RecyclerView.Adapter {

    public LayoutInflater inflater;
    public ArrayList<FeatureItem> features;
    public FeatureListener listener;

    public FeatureFocusAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
    }


    @Override
    public int getItemCount()
    {
        return features == null ? 0 : features.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        FeatureFocusHolder fholder = ((FeatureFocusHolder)holder);
        FeatureItem item = features.get(position);

        Glide.with(fholder.itemView.getContext())
            .load(0).into(fholder.image);

        // Both texts are set to null, which a TextView shows as empty, so recycled rows keep no
        // earlier text.
        fholder.name.setText(null);
        fholder.description.setText(null);

        // The gradient spans from the text origin to its measured width and text height; a label
        // 120 px wide at 40 px size gets a diagonal from (0,0) to (120,40), with CLAMP holding the
        // end colours beyond it.
        Shader text = new LinearGradient(
            0, 0,
            fholder.tryNow.getPaint().measureText(fholder.tryNow.getText().toString()),
            fholder.tryNow.getTextSize(),

            new int[]{
                Color.parseColor("#FF421D"),
                Color.parseColor("#FF9B0A")

            },
            new float[]{0, 1}, Shader.TileMode.CLAMP);

        // Setting the shader on the label's Paint tints its glyphs with the gradient instead of a
        // flat colour.
        fholder.tryNow.getPaint().setShader(text);

        // A fresh listener per bind captures this adapter and holder.
        fholder.image.setOnClickListener(new FeatureFocusClickListener(this,fholder));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View itemView = inflater.inflate(R.layout.item_feature_focus,parent,false);
        return new FeatureFocusHolder(itemView);
    }

    public final class FeatureFocusHolder extends RecyclerView.ViewHolder
    {
        public ImageView image;
        public TextView description;
        public TextView name;
        public TextView tryNow;

        public FeatureFocusHolder(@NonNull View itemView)
        {
            super(itemView);
            image = itemView.findViewById(R.id.img_feature_focus);
            description = itemView.findViewById(R.id.txt_description);
            name = itemView.findViewById(R.id.txt_name);
            tryNow = itemView.findViewById(R.id.txt_try_now);
        }

    }

    public interface FeatureListener {}
}

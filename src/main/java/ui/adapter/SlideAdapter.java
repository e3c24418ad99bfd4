/*
 * RecyclerView adapter that inflates item_feature_slide rows for a FeatureItem list, clears their
 * name and description, paints the try-now label with a two-colour gradient and wires both the
 * label and the whole row to open the feature. The list and listener are public fields set after
 * construction; with no list the adapter has no items.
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

import com.devcraft.aiphotoeditor.R;
import com.mobiai.views.beforeafter.BeforeAfterSlider;

import java.util.ArrayList;

import model.FeatureItem;

public final class SlideAdapter extends RecyclerView.Adapter {

    public LayoutInflater inflater;
    public ArrayList<FeatureItem> features;
    public SlideAdapter.SlideListener listener;
    public SlideAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    public int getItemCount() {
        return this.features == null ? 0 : this.features.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SlideAdapter.SlideHolder sholder = (SlideAdapter.SlideHolder)holder;
        FeatureItem item = this.features.get(position);
        // Texts are cleared to empty on each bind so recycled rows carry nothing over.
        sholder.name.setText(null);
        sholder.description.setText(null);
        // The shader runs from (0,0) to the label's measured width and text size; colours past
        // those ends are held by CLAMP.
        Shader shader = new LinearGradient(0.0F, 0.0F, sholder.tryNow.getPaint().measureText(sholder.tryNow.getText().toString()), sholder.tryNow.getTextSize(), new int[]{Color.parseColor("#FF421D"), Color.parseColor("#FF9B0A")}, new float[]{0.0F, 1.0F}, Shader.TileMode.CLAMP);
        sholder.tryNow.getPaint().setShader(shader);
        // Label and row get separate listeners, but both call openFeatureWithAd for the item at
        // the holder's position at click time.
        sholder.tryNow.setOnClickListener(new SlideTryClickListener(this, sholder));
        sholder.itemView.setOnClickListener(new SlideItemClickListener(this, sholder));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = this.inflater.inflate(R.layout.item_feature_slide, parent, false);
        return new SlideHolder(itemView);
    }

    /**
     * Holds the three text views that onBindViewHolder sets up.
     */
    public final class SlideHolder extends RecyclerView.ViewHolder{
        public TextView description;
        public TextView name;
        public TextView tryNow;

        public SlideHolder(@NonNull View itemView)
        {
            super(itemView);
           BeforeAfterSlider before = itemView.findViewById(R.id.before_after);
            this.description = itemView.findViewById(R.id.txt_description);
            this.name = itemView.findViewById(R.id.txt_name);
            this.tryNow = itemView.findViewById(R.id.txt_try_now);
            ImageView image = itemView.findViewById(R.id.img_feature_focus);
        }


    }
    public  interface SlideListener {}
}

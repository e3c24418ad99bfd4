/*
 * Row click handler that looks up the FeatureItem at the holder's current position and hands it to
 * the adapter's listener, cast to NewMainActivity, via openFeatureWithAd.
 */
package ui.adapter;

import android.view.View;

import com.branovex.belbenor.newmain.NewMainActivity;

import model.FeatureItem;

public final class SlideItemClickListener implements View.OnClickListener {
    public final SlideAdapter adapter;
    public final SlideAdapter.SlideHolder holder;

    public SlideItemClickListener(SlideAdapter adapter, SlideAdapter.SlideHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // Position is read at click time so moved rows resolve to their current item.
        FeatureItem item = adapter.features.get(holder.getAdapterPosition());
        ((NewMainActivity) adapter.listener).openFeatureWithAd(item);
    }
}

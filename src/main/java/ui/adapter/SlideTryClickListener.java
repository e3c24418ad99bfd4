/*
 * Try-now label click handler following the same path as the row handler, giving the FeatureItem
 * at the holder's current position to NewMainActivity.openFeatureWithAd.
 */
package ui.adapter;

import android.view.View;

import com.branovex.belbenor.newmain.NewMainActivity;

import model.FeatureItem;

public final class SlideTryClickListener implements View.OnClickListener {
    public final SlideAdapter adapter;
    public final SlideAdapter.SlideHolder holder;

    public SlideTryClickListener(SlideAdapter adapter, SlideAdapter.SlideHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // A listener that is not a NewMainActivity makes the cast below throw ClassCastException.
        FeatureItem item = adapter.features.get(holder.getAdapterPosition());
        ((NewMainActivity) adapter.listener).openFeatureWithAd(item);
    }
}

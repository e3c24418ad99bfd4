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

    /**
     * The position is read at click time, so it matches the current list. listener must be a
     * NewMainActivity or the cast throws.
     */
    @Override
    public final void onClick(View v) {
        SlideAdapter slideAdapter = this.adapter;
        SlideAdapter.SlideListener listener = slideAdapter.listener;
        FeatureItem i = (FeatureItem) slideAdapter.features.get(this.holder.getAdapterPosition());
        ((NewMainActivity) listener).openFeatureWithAd(i);
    }
}

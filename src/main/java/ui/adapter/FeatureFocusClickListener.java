/*
 * Handles a tap on a feature card: it looks up the card's feature in the adapter and has the
 * adapter's listener, which must be a NewMainActivity, open that feature through
 * openFeatureWithAd.
 */
package ui.adapter;

import android.view.View;

import com.branovex.belbenor.newmain.NewMainActivity;

import model.FeatureItem;

public final class FeatureFocusClickListener implements View.OnClickListener {
    public final FeatureFocusAdapter adapter;
    public final FeatureFocusAdapter.FeatureFocusHolder holder;

    public FeatureFocusClickListener(FeatureFocusAdapter adapter, FeatureFocusAdapter.FeatureFocusHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // The position is read at tap time rather than bind time, so it still matches the right
        // feature after items were added or removed since the card was bound.
        FeatureItem item = adapter.features.get(holder.getAdapterPosition());
        ((NewMainActivity) adapter.listener).openFeatureWithAd(item);
    }
}

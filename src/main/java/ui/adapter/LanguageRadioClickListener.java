/*
 * Handles a tap on a language row's radio button by marking that row selected, rebinding every row
 * and passing the chosen LanguageItem to the listener.
 */
package ui.adapter;

import android.view.View;

import com.zenrarix.Intro.view.LanguageActivity;

import model.LanguageItem;

public final class LanguageRadioClickListener implements View.OnClickListener
{
    public final LanguageAdapter adapter;
    public final LanguageAdapter.LanguageHolder holder;

    public LanguageRadioClickListener(LanguageAdapter adapter, LanguageAdapter.LanguageHolder holder)
    {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View it)
    {
        this.adapter.selectedPosition = this.holder.getAdapterPosition();
        LanguageAdapter languageAdapter = this.adapter;
        // Rebinding the whole list clears the check on the previously selected row.
        languageAdapter.notifyItemRangeChanged(0, languageAdapter.languages.size());
        LanguageAdapter clickedAdapter = this.adapter;
        LanguageAdapter.LanguageListener listener = clickedAdapter.listener;
        // The listener is then cast to LanguageActivity, so any other listener type throws
        // ClassCastException.
        LanguageItem language = (LanguageItem)clickedAdapter.languages.get(this.holder.getAdapterPosition());
        ((LanguageActivity)listener).onItemClicked(language);
    }
}

/*
 * Handles a tap anywhere on a language row with the same steps as the radio handler: record the
 * row as selected, rebind all rows and report the chosen LanguageItem.
 */
package ui.adapter;

import android.view.View;

import com.zenrarix.Intro.view.LanguageActivity;

import model.LanguageItem;

public final class LanguageRowClickListener implements View.OnClickListener
{
    public final LanguageAdapter adapter;
    public final LanguageAdapter.LanguageHolder holder;

    public LanguageRowClickListener(LanguageAdapter adapter, LanguageAdapter.LanguageHolder holder)
    {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View it)
    {
        this.adapter.selectedPosition = this.holder.getAdapterPosition();
        LanguageAdapter languageAdapter = this.adapter;
        // Notifying the full range lets onBindViewHolder uncheck the old row and check the new
        // one.
        languageAdapter.notifyItemRangeChanged(0, languageAdapter.languages.size());
        LanguageAdapter clickedAdapter = this.adapter;
        LanguageAdapter.LanguageListener listener = clickedAdapter.listener;
        // onItemClicked is reached through a LanguageActivity cast, which requires the listener to
        // be one.
        LanguageItem language = (LanguageItem)clickedAdapter.languages.get(this.holder.getAdapterPosition());
        ((LanguageActivity)listener).onItemClicked(language);
    }
}

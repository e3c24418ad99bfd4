/*
 * A horizontal list whose adapter exists only after setItems runs, so stickerAdapter must not be
 * read before that call.
 */
package com.zenrarix.Intro.canvas

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.theme.ThemeAdapter
import app.theme.ThemeListener

class CanvasView(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs) {

    lateinit var stickerAdapter: ThemeAdapter

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    fun setItems(listener: ThemeListener) {
        stickerAdapter = ThemeAdapter(listener)
        // Position 0 is selected before the adapter is attached, so the first item appears
        // selected.
        stickerAdapter.setSelectedPosition(0)
        adapter = stickerAdapter
    }
}

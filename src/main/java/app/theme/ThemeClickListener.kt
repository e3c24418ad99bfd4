package app.theme

import android.view.View

/** Click on a canvas row: selects that row and hands its entry to the adapter's listener. */
class ThemeClickListener(
    private val colorTheme: ThemeAdapter.ColorTheme,
    private val adapter: ThemeAdapter,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.setSelectedPosition(position)
        adapter.listener.onThemeSelected(colorTheme)
    }
}

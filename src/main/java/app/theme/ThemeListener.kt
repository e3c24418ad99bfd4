/*
 * Receives the chosen ColorTheme entry and new horizontal and vertical scales.
 */
package app.theme

interface ThemeListener {
    fun onThemeSelected(colorTheme: ThemeAdapter.ColorTheme)

    fun onScaleChanged(scaleX: Float, scaleY: Float)
}

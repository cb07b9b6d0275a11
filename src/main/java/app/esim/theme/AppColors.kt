package app.esim.theme

import androidx.compose.ui.graphics.Color

/**
 * The base colours that EsimColorDefaults spreads over the 45 palette slots: near-black text in
 * falling strengths on white (the screens that read them draw on Theme.App's light window and
 * sheets), white text on filled colours, and one opaque and one ~14% tint per signal colour
 * (accent sky blue, link blue, success green, critical red, caution orange), dark enough to read
 * on white. The app's palette in com.velrato.core.ui_compose.styles (Palette.kt) is the dark
 * counterpart (pale blue-white on black).
 */
object AppColors {
    @get:JvmName("getPrimary") val primary = Color(0xFF1B1E26)
    @get:JvmName("getSecondary") val secondary = Color(0xA31B1E26)
    @get:JvmName("getDisabled") val disabled = Color(0x661B1E26)
    @get:JvmName("getBorder") val border = Color(0x241B1E26)
    @get:JvmName("getBackgroundSecondary") val backgroundSecondary = Color(0x171B1E26)
    @get:JvmName("getSheet") val sheet = Color(0x0F1B1E26)
    @get:JvmName("getBackground") val background = Color(0xFFFFFFFF)
    @get:JvmName("getOnColor") val onColor = Color(0xFFFFFFFF)
    @get:JvmName("getOnColorDisabled") val onColorDisabled = Color(0x5CFFFFFF)
    @get:JvmName("getBlackSubdued") val blackSubdued = Color(0x1F000000)
    @get:JvmName("getAccent") val accent = Color(0xFF0B7FB8)
    @get:JvmName("getAccentSubdued") val accentSubdued = Color(0x240B7FB8)
    @get:JvmName("getLink") val link = Color(0xFF2253F5)
    @get:JvmName("getSuccess") val success = Color(0xFF1F9D48)
    @get:JvmName("getSuccessSubdued") val successSubdued = Color(0x241F9D48)
    @get:JvmName("getCritical") val critical = Color(0xFFFF0000)
    @get:JvmName("getCriticalSubdued") val criticalSubdued = Color(0x24FF0000)
    @get:JvmName("getCaution") val caution = Color(0xFFC76B00)
    @get:JvmName("getCautionSubdued") val cautionSubdued = Color(0x24C76B00)
}

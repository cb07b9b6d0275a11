package app.esim.theme

import androidx.compose.ui.graphics.Color

/**
 * The base colours that EsimColorDefaults spreads over the 45 palette slots: a dark theme, pale
 * blue-white text in falling strengths on black, and one opaque and one ~14% tint per signal colour
 * (accent sky blue, link blue, success green, critical red, caution orange). The values are the
 * ones of the app's palette in com.velrato.core.ui_compose.styles (Palette.kt).
 */
object AppColors {
    @get:JvmName("getPrimary") val primary = Color(0xFFEDF0FA)
    @get:JvmName("getSecondary") val secondary = Color(0xA3EDF0FA)
    @get:JvmName("getDisabled") val disabled = Color(0x66EDF0FA)
    @get:JvmName("getBorder") val border = Color(0x24EDF0FA)
    @get:JvmName("getBackgroundSecondary") val backgroundSecondary = Color(0x17EDF0FA)
    @get:JvmName("getSheet") val sheet = Color(0x0FEDF0FA)
    @get:JvmName("getBackground") val background = Color(0xFF000000)
    @get:JvmName("getOnColor") val onColor = Color(0xFF000000)
    @get:JvmName("getOnColorDisabled") val onColorDisabled = Color(0x5C000000)
    @get:JvmName("getBlackSubdued") val blackSubdued = Color(0x1F000000)
    @get:JvmName("getAccent") val accent = Color(0xFF54C7FC)
    @get:JvmName("getAccentSubdued") val accentSubdued = Color(0x2454C7FC)
    @get:JvmName("getLink") val link = Color(0xFF2253F5)
    @get:JvmName("getSuccess") val success = Color(0xFF30D158)
    @get:JvmName("getSuccessSubdued") val successSubdued = Color(0x2430D158)
    @get:JvmName("getCritical") val critical = Color(0xFFFF0000)
    @get:JvmName("getCriticalSubdued") val criticalSubdued = Color(0x24FF0000)
    @get:JvmName("getCaution") val caution = Color(0xFFFF9F0A)
    @get:JvmName("getCautionSubdued") val cautionSubdued = Color(0x24FF9F0A)
}

package com.velrato.core.ui_compose.styles

import androidx.compose.ui.graphics.Color

// =============================================================================
//  BLACK TONES
// =============================================================================

/** Black at ~12% alpha */
val subtleOverlay = Color(0x1F000000)

/** Black at ~36% alpha */
val strongOverlay = Color(0x5C000000)

/** Fully opaque black */
val opaqueBlack = Color(0xFF000000)

// =============================================================================
//  PALE BLUE-WHITE TONES
// =============================================================================

/** Pale blue-white at ~6% alpha */
val faintWhite = Color(0x0FEDF0FA)

/** Pale blue-white at ~9% alpha */
val softWhite = Color(0x17EDF0FA)

/** Pale blue-white at ~14% alpha */
val mediumWhite = Color(0x24EDF0FA)

/** Pale blue-white at 40% alpha */
val brightWhite = Color(0x66EDF0FA)

/** Pale blue-white at ~64% alpha */
val mutedBlue = Color(0xA3EDF0FA)

/** Opaque pale blue-white */
val paleBlue = Color(0xFFEDF0FA)

// =============================================================================
//  ACCENTS
// =============================================================================

/** Sky blue at ~14% alpha */
val tintedGlass = Color(0x2454C7FC)

/** Opaque sky blue */
val neonBlue = Color(0xFF54C7FC)

/** Green at ~14% alpha */
val greenGlass = Color(0x2430D158)

/** Opaque green */
val green = Color(0xFF30D158)

/** Blue at ~9% alpha */
val faintGlass = Color(0x172253F5)

/** Opaque blue */
val navyBlue = Color(0xFF2253F5)

/** Opaque dark blue: the middle feature chip of the get-started preview; no value is known, so a darker shade of navyBlue
 * that stays apart from the navyBlue and neonBlue chips beside it. */
val deepBlue = Color(0xFF1A3BB0)

/** Red at ~14% alpha */
val redGlass = Color(0x24FF0000)

/** Opaque red */
val pureRed = Color(0xFFFF0000)

/** Orange at ~14% alpha */
val warmGlass = Color(0x24FF9F0A)

/** Opaque orange */
val amber = Color(0xFFFF9F0A)

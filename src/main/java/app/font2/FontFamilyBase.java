/*
 * Empty abstract base that DefaultFontFamily and NamedFontFamily extend.
 */
package app.font2;

public abstract class FontFamilyBase extends androidx.compose.ui.text.font.e_2 {
}

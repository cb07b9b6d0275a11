/*
 * Pairs a title and a subtitle, both TextLayoutResult, in one holder.
 */
package app.lambdas2

import androidx.compose.ui.text.TextLayoutResult

public class TitleSubtitle(@JvmField public val title: TextLayoutResult, @JvmField public val subtitle: TextLayoutResult)

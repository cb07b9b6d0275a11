/*
 * Pairs a title and a subtitle, both d0_2, in one holder.
 */
package app.lambdas2

import l1.d0_2

public class TitleSubtitle(@JvmField public val title: d0_2, @JvmField public val subtitle: d0_2)

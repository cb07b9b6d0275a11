/*
 * Range check for a nullable Int: null gives true, and 5 against 1..3 gives false.
 */
package com.renbero.msdk.core.utils.extensions

fun Int?.inRangeOrTrue(range: IntRange): Boolean =
    this?.let { this in range } ?: true

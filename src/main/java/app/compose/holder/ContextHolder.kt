/*
 * Wraps an Android Context in a holder class that exposes it read-only.
 */
package app.compose.holder

import android.content.Context

internal class ContextHolder(
    val context: Context
)

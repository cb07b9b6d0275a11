package app.callbacks2

import androidx.compose.ui.Modifier

/**
 * Empty node returned by [ScrollBehavior.createNode] by default.
 */
class DefaultScrollNode: Modifier.Node()

package app.compose.holder

import com.velrato.app.Hilt_App

/**
 * Holds the application instance and only exposes it, adding no behavior.
 */
internal class ContextHolder(
    val context: Hilt_App
)

package app.compose.holder

import app.di3.InjectableApplication

/**
 * Holds the application instance and only exposes it, adding no behavior.
 */
internal class ContextHolder(
    val context: InjectableApplication
)

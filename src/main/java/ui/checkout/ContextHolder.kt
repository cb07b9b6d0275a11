package ui.checkout

import app.di3.InjectableApplication

/**
 * Wraps the application so view models can reach its resources and strings.
 */
class ContextHolder(val context: InjectableApplication)

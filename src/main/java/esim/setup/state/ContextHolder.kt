package esim.setup.state

import app.di3.InjectableApplication

/**
 * Holds the injectable application so it can be passed as one value.
 */
class ContextHolder(
    val context: InjectableApplication
)

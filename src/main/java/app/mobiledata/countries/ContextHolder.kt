package app.mobiledata.countries

import app.di3.InjectableApplication

/**
 * Gives the view model the application context needed to resolve flag resources.
 */
class ContextHolder(
    val context: InjectableApplication,
)

package app.reactivate

import app.common.contract.ResourceProvider
import app.di3.InjectableApplication

/**
 * Groups the injectable application and resource provider handed to screen code.
 */
internal class ScreenEnvironment(
    val context: InjectableApplication,
    val resources: ResourceProvider
)

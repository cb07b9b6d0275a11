/*
 * Bundles the application context and a resource provider for one screen.
 */
package app.reactivate

import app.common.contract.ResourceProvider
import android.app.Application

internal class ScreenEnvironment(
    val context: Application,
    val resources: ResourceProvider
)

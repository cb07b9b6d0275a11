/*
 * Finds the first bundle, in list order, whose duration equals the code, or null if none does.
 */
package app.crosssell

import app.model3.EsimBundleEntry

internal fun List<EsimBundleEntry>.findBundleById(bundleCode: Int) =
    firstOrNull { it.duration == bundleCode }

/*
 * Fetches a string resource, applying format arguments only when some are given.
 */
package app.plans

import app.common.contract.ResourceProvider

class ResourceFormatter(private val resources: ResourceProvider) {
    fun formatString(resId: Int, vararg args: Any): String {
        return if (args.isEmpty()) resources.getString(resId) else resources.getFormattedString(resId, *args)
    }
}

/*
 * Wraps a ResourceProvider to resolve plural and plain or formatted string resources by id.
 */
package app.plan.details

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import app.common.contract.ResourceProvider
import android.app.Application

class LocalizedStrings(
    val context: Application,
    val resources: ResourceProvider
) {

    fun getQuantityString(@PluralsRes resId: Int, quantity: Int, vararg args: Any): String =
        resources.getQuantityString(resId, quantity, *args)

    fun formatString(@StringRes resId: Int, vararg args: Any): String =
        if (args.isEmpty()) {
            resources.getString(resId)
        } else {
            resources.getFormattedString(resId, *args)
        }
}

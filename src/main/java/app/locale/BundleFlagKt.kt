package app.locale

import android.content.Context
import app.model3.EsimBundleEntry

/**
 * Extension: resolve flag resource for a bundle entry, dispatching by bundle type ordinal.
 */
fun EsimBundleEntry.resolveFlagRes(context: Context): Int =
    when (this.resolveBundleType().ordinal) {
        // Ordinal 0 resolves by drawable name lookup; 1 and 2 use the fixed region table, and any
        // other ordinal throws.
        0 ->
            FlagResources.getFlagResId(context, this.isoName2)
        1,
        2 ->
            FlagResources.getFlagForRegion(this.isoName2)
        else -> throw NoWhenBranchMatchedException()
    }

/*
 * Picks a flag drawable for a bundle: Local bundles use the country lookup, which needs a context,
 * and every other type uses the region lookup keyed only by isoName2.
 */
package com.velrato.rep_plans

import android.content.Context
import com.velrato.core_resources.FlagCountryMapper
import com.velrato.rep_plans.domain.EsimBundle
import com.velrato.rep_plans.domain.EsimBundleType

fun EsimBundle.getFlagResId(context: Context): Int = when(bundleType) {
    EsimBundleType.Local -> FlagCountryMapper.getFlagResId(context, isoName2)
    // The other two bundle types both use the region flag lookup
    else -> FlagCountryMapper.getRegionFlagResId(isoName2)
}

/*
 * Models rows of the global plans list: either a section title from a string resource, or one
 * global plan.
 */
package com.velrato.feature_buy_mobile_data.global_plans.data

import androidx.annotation.StringRes
import com.velrato.rep_plans.domain.BundleGlobal

sealed class GlobalBundleUI {
    data class TitleUI(@StringRes val textId: Int): GlobalBundleUI()
    data class GlobalPlanUI(val bundle: BundleGlobal): GlobalBundleUI()
}

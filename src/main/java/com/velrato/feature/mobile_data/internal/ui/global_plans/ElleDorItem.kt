/*
 * Row types for the global plans list, section titles and plan cards, both built by
 * ElleDorViewModel.buildItems.
 */
package com.velrato.feature.mobile_data.internal.ui.global_plans

import app.crypto.GlobalPlanCardUi

sealed interface ElleDorItem {
    data class PlanCard(val state: GlobalPlanCardUi = GlobalPlanCardUi()) : ElleDorItem
    data class SectionTitle(val text: String = "") : ElleDorItem
}

/*
 * Draws a pill-shaped two-way switch in Compose: an accent-bordered Row holds one equal-width Box
 * per ActiveExpiredSegmentView.Tab entry, and the box whose tab equals selected gets the accent
 * fill and textOnColor text. Selection stays with the caller: a tap only calls onSelect, so the
 * highlight moves only after the caller passes a new selected.
 */
package com.velrato.feature.second_phone.sp_main.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.velrato.core.ui_compose.styles.AppColors
import com.velrato.core.ui_compose.styles.EsimTextStyles
import com.velrato.core_resources.widgets.ActiveExpiredSegmentView

/**
 * The active/expired switch of the numbers list: two equal segments, the [selected] one filled
 * with the accent colour; a tap reports its tab through [onSelect].
 */
@Composable
fun SegmentViewPowerStar(
    modifier: Modifier,
    activeTitle: String,
    expiredTitle: String,
    onSelect: (ActiveExpiredSegmentView.Tab) -> Unit,
    selected: ActiveExpiredSegmentView.Tab
) {
    val colors = AppColors.LocalAppColors.current
    // Used for the border only; each segment fills its own 16.dp-rounded shape inside the 2.dp
    // inset.
    val shape = RoundedCornerShape(20.dp)
    Row(
        modifier = modifier.border(1.dp, colors.accent, shape).padding(2.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // Segments follow the enum's declaration order; any tab other than ACTIVE is labelled with
        // expiredTitle.
        ActiveExpiredSegmentView.Tab.entries.forEach { tab ->
            val isSelected = tab == selected
            Box(
                modifier = Modifier
                    .weight(1f)
                    .background(if (isSelected) colors.accent else Color.Transparent, RoundedCornerShape(16.dp))
                    .clickable { onSelect(tab) }
                    .padding(vertical = 8.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = if (tab == ActiveExpiredSegmentView.Tab.ACTIVE) activeTitle else expiredTitle,
                    color = if (isSelected) colors.textOnColor else colors.textSecondary,
                    style = EsimTextStyles.LocalTextStyles.current.medium14
                )
            }
        }
    }
}

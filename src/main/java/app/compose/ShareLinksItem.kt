/*
 * Defines a lazy-list item that shows a centered header and then a list of sharing options, each
 * drawn by StateHolder.OptionRow. It is a composable lambda value with a LazyItemScope receiver,
 * so it can be passed straight to a LazyColumn item call.
 */
package app.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.esim.theme.EsimColorDefaults
import app.esim.theme.Typography

/**
 * The outer 20dp horizontal padding applies to everything below, so the header ends up 30dp from
 * each edge after its own 10dp.
 */
internal val ShareLinksItem: @Composable LazyItemScope.() -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Centered alignment matters only when the header wraps, since the column already centers
        // the text block.
        Text(
            text = stringResource(R.string.zinsar_feature_plan_details_share_links_header),
            modifier = Modifier.padding(horizontal = 10.dp),
            color = EsimColorDefaults.localColors.current.textPrimary,
            textAlign = TextAlign.Center,
            style = Typography.localTextStyles.current.semibold34,
        )
        // The two chained paddings add up: 24dp above, and 16dp on each side on top of the outer
        // 20dp, so option rows sit 36dp from each edge with 12dp between them.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Each call passes a numeric resource id and a title string resource; the calls' order
            // is the on-screen order, top to bottom.
            StateHolder.OptionRow(
                2131231684,
                R.string.zinsar_feature_plan_details_share_phone_qr_title,
            )
            StateHolder.OptionRow(
                2131231726,
                R.string.zinsar_feature_plan_details_share_phone_email_title,
            )
            StateHolder.OptionRow(
                2131231688,
                R.string.zinsar_feature_plan_details_share_phone_download_title,
            )
            StateHolder.OptionRow(
                2131231742,
                R.string.zinsar_feature_plan_details_share_phone_sms_title,
            )
            StateHolder.OptionRow(
                2131231743,
                R.string.zinsar_feature_plan_details_share_phone_forward_title,
            )
            // This last option uses the manually-installed title; it is placed after the forward
            // option.
            StateHolder.OptionRow(
                2131231659,
                R.string.zinsar_feature_plan_details_share_phone_manually_installed,
            )
        }
    }
}

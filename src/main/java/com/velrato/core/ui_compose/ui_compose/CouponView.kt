/*
 * Builds two coupon rows for a form. DiscountPercentText places an icon, a label and a percentage.
 * CouponView holds no state of its own: the caller passes in the coupon text and the flags and
 * receives every user action through the three callbacks. The caller must write those changes back
 * into its own state for the view to update.
 */
package com.velrato.core.ui_compose.ui_compose

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.velrato.core.ui_compose.styles.AppColors
import com.velrato.core.ui_compose.styles.EsimTextStyles

/**
 * Takes the percent as a plain integer and formats it here. There is no range check, so 0 or
 * values above 100 are shown as given.
 */
@Composable
fun DiscountPercentText(
    percent: Int,
){
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically){
        // The background is applied before the padding, so the fill with 6dp rounded corners
        // covers the icon plus 6dp on each side and 12dp above and below.
        Image(
            modifier = Modifier
                .background(AppColors.LocalAppColors.current.iconBackground, RoundedCornerShape(6.dp))
                .padding(horizontal = 6.dp, vertical = 12.dp),
            painter = painterResource(id = R.drawable.ic_percent),
            contentDescription = null
        )
        Text(
            modifier = Modifier.padding(start = 8.dp),
            text = stringResource(id = R.string.discount),
            color = AppColors.LocalAppColors.current.textPrimary,
            style = EsimTextStyles.LocalTextStyles.current.regular16
        )
        // The weighted spacer takes all leftover width. This pushes the value text to the end of
        // the row while the icon and label stay at the start.
        Spacer(modifier = Modifier.weight(1f))
        // The percent sign is added here and the result fills the argument of the discount_value
        // format, so 15 becomes "15%" inside that resource string.
        Text(
            modifier = Modifier.padding(start = 8.dp),
            text = stringResource(id = R.string.discount_value,"$percent%"),
            color = AppColors.LocalAppColors.current.textPrimary,
            style = EsimTextStyles.LocalTextStyles.current.regular16
        )
    }
}

@Composable
fun CouponView(
    modifier: Modifier = Modifier,
    @StringRes titleRes: Int = R.string.promo_code,
    @StringRes labelRes: Int = R.string.discount,
    @StringRes placeholderRes: Int = R.string.enter_promo_code,
    coupon: String,
    isSelected: Boolean = false,
    isLoading: Boolean = false,
    isError: Boolean = false,
    isEnabled: Boolean = true,
    @StringRes supportingTextRes: Int = R.string.invalid_coupon,
    onCouponChange: (String) -> Unit,
    onSelectorClicked: () -> Unit,
    onApplyClick: () -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title takes weight 1f, so it fills the free width and wraps before it reaches the
        // selector icon, which keeps its own size at the end.
        Row(verticalAlignment = Alignment.CenterVertically){
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 8.dp),
                text = stringResource(id = titleRes),
                color = AppColors.LocalAppColors.current.textPrimary,
                style = EsimTextStyles.LocalTextStyles.current.regular16
            )

            // Clicking the icon toggles nothing here. The caller must flip isSelected in
            // onSelectorClicked for the field below to show or hide.
            SelectorIcon(onClick = onSelectorClicked, selected = isSelected)
        }
        if (isSelected){
            Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                // The apply button is always requested with the shared apply label. Its click goes
                // straight to onApplyClick without the coupon text, so the caller reads the value
                // from its own state.
                CustomTextInput(padding = Modifier.padding(top = 12.dp),
                    label = stringResource(id = labelRes),
                    value = coupon,
                    onValueChange = onCouponChange,
                    placeholder = stringResource(id = placeholderRes),
                    isError = isError,
                    supportingText = stringResource(id = supportingTextRes),
                    editableTextField = isEnabled,
                    isLoading = isLoading,
                    showButtonFlag = true,
                    buttonText = stringResource(id = R.string.apply),
                    onButtonClick = onApplyClick
                )
            }
        }
        }


}

/*
 * Renders the coupon area of a screen: when the state holds an applied coupon it shows a compact
 * summary row, and otherwise a titled checkbox that expands an entry field. These composables keep
 * no state of their own. Every change goes back through the callbacks, so the caller must pass in
 * the new CouponInputState for the UI to update. The entry field shows the error text, and marks
 * itself as in error, whenever errorText is non-null.
 */
package app.coupon

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.esim.theme.EsimThemeAccessors
import app.esim.theme.EsimColorDefaults
import app.esim.theme.Typography
import app.indicator.CheckBox
import app.ui.compose2.LabeledTextField

@Composable
fun CouponSection(
    state: CouponInputState,
    onToggle: () -> Unit,
    onCodeChange: (String) -> Unit,
    onApply: () -> Unit,
    modifier: Modifier = Modifier,
    checked: Boolean = true,
    onChangeCoupon: () -> Unit,
    titleRes: Int,
    onDone: () -> Unit = {},
) {
    Column(modifier = modifier.fillMaxWidth()) {
        val applied = state.applied
        // An applied coupon takes priority over the input form, so it hides the field even when
        // isOpened is true; checked and onChangeCoupon are only used on this branch.
        if (applied != null) {
            CouponSummary(
                appliedCoupon = applied,
                checked = checked,
                onClick = onChangeCoupon,
            )
        } else {
            // titleRes has no default in CouponSection, so CouponInputSection's default title
            // never applies through this path.
            CouponInputSection(
                state = state,
                onToggle = onToggle,
                onCodeChange = onCodeChange,
                onApply = onApply,
                titleRes = titleRes,
                onDone = onDone,
            )
        }
    }
}

@Composable
fun CouponInputSection(
    state: CouponInputState,
    onToggle: () -> Unit,
    onCodeChange: (String) -> Unit,
    onApply: () -> Unit,
    modifier: Modifier = Modifier,
    titleRes: Int = R.string.have_coupon_code,
    onDone: () -> Unit = {},
) {
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(titleRes),
                style = Typography.localTextStyles.current.body,
                color = EsimColorDefaults.localColors.current.primary,
                modifier = Modifier.weight(1f).padding(end = 8.dp),
            )
            // The checkbox shows isOpened and calls onToggle without passing the new value, so the
            // caller flips the flag, for example with toggleOpened.
            CheckBox(state.isOpened, onCheckedChange = onToggle)
        }

        // The field is only composed while open, and closing it does not clear code, so reopening
        // shows the earlier text.
        if (state.isOpened) {
            Box(modifier = Modifier.fillMaxWidth()) {
                // The error flag follows errorText, so withCode and withLoading clear it. The
                // trailing arguments are passed by position and must keep LabeledTextField's
                // parameter order.
                LabeledTextField(
                    modifier = Modifier.padding(top = 14.dp),
                    header = stringResource(R.string.promo_code),
                    value = state.code,
                    onValueChange = onCodeChange,
                    label = stringResource(R.string.coupon_enter_code),
                    isError = state.errorText != null,
                    state.errorText,
                    false,
                    state.isLoading,
                    true,
                    stringResource(R.string.coupon_apply),
                    onApply,
                    { onDone() },
                )
            }
        }
    }
}

@Composable
fun CouponSummary(
    appliedCoupon: AppliedCouponUiState,
    checked: Boolean,
    onClick: () -> Unit,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        modifier = Modifier.fillMaxWidth(),
    ) {
        // The icon has a null contentDescription. Its minimum width, fixed height and padding draw
        // a rounded badge behind the coupon glyph.
        Icon(
            painter = painterResource(id = R.drawable.ic_coupon),
            contentDescription = null,
            modifier =
                Modifier
                    .widthIn(min = 44.dp)
                    .height(32.dp)
                    .background(EsimThemeAccessors.colors.bgSecondary, RoundedCornerShape(8.dp))
                    .padding(horizontal = 6.dp, vertical = 12.dp),
            tint = EsimThemeAccessors.colors.textPrimary,
        )
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
        ) {
            Text(
                text = stringResource(R.string.promo_code),
                style = EsimThemeAccessors.typography.caption,
                color = EsimThemeAccessors.colors.textSecondary,
            )
            Text(
                text = appliedCoupon.code,
                style = EsimThemeAccessors.typography.body,
                color = EsimThemeAccessors.colors.primary,
            )
        }
        // displayLabel sits between the code column and the checkbox and takes only its natural
        // width, because the column carries the weight.
        Text(
            text = appliedCoupon.displayLabel,
            style = EsimThemeAccessors.typography.body,
            color = EsimThemeAccessors.colors.primary,
        )
        // Tapping the checkbox calls onClick, which is onChangeCoupon from CouponSection, whatever
        // the checked value is, so the caller decides what changing the coupon means.
        CheckBox(checked, onCheckedChange = onClick)
    }
}

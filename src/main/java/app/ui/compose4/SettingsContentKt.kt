/*
 * Draws a security settings screen over a background: a top bar with a back action, a logo, a pin
 * lock toggle row and, when the state allows it, a biometric toggle row. Each control sends its
 * SecuritySettingsAction through onAction. Each row is a custom Layout that gives the text the
 * width left beside the switch, pushes both down by a top offset and centres the switch vertically
 * on the text.
 */
package app.ui.compose4

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.indicator.ToggleSwitch
import app.pinlock.PinLockUiState
import backgrounds.ScreenBackground
import app.ui.compose5.legacyStatusBarPadding
import uikit.nonScaled
import app.ui.compose5.rememberDebouncedAction
import app.ui.search.Logo
import theme.LocalAppTypography
import theme.LocalColors
import widgets.TopBar
import widgets.TopBarHeight
import com.velrato.feature_security.presentation.settings.SecuritySettingsAction
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Plain float sizes turned into dp where they are used; minHeight and iconSize end up as the rows'
 * top offsets, and topSpacing as the switch's end padding.
 */
val contentPadding = 20f
val minHeight = 60f
val iconSize = 36f
val smallSpacing = 4f
val topSpacing = 22f

@Composable
fun SettingsContent(
    uiState: PinLockUiState,
    onAction: (SecuritySettingsAction) -> Unit,
    modifier: Modifier,
    statusBarInset: Int
) {
    // Only the pin toggle goes through rememberDebouncedAction, while the biometric toggle calls
    // onAction directly.
    val onPinLockClick = rememberDebouncedAction { onAction(SecuritySettingsAction.PinToggleClick.INSTANCE) }

    Box(modifier = modifier.fillMaxSize()) {
        // Drawn first inside the Box, so it sits behind the column and takes the Box's size.
        ScreenBackground(Modifier.matchParentSize())
        Column(
            modifier = Modifier.fillMaxSize().legacyStatusBarPadding(statusBarInset, TopBarHeight.value),
        ) {
            TopBar(
                titleRes = R.string.settings_title, onBackClick = { onAction(SecuritySettingsAction.BackClick.INSTANCE) }
            )
            Box(Modifier.fillMaxWidth()) {
                Logo()
                Column(
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    SettingsItem(
                        title = stringResource(R.string.pin_lock),
                        enabled = uiState.isPinLockActive,
                        onClick = onPinLockClick,
                        minHeight = minHeight.dp
                    )
                    // The biometric row appears only when the state marks it visible, and it uses
                    // a 36 dp top offset against the pin row's 60 dp.
                    if (uiState.isBiometricVisible) {
                        SettingsItem(
                            title = stringResource(R.string.biometric_login),
                            enabled = uiState.isBiometricLoginActive,
                            onClick = { onAction(SecuritySettingsAction.BiometricToggleClick.INSTANCE) },
                            minHeight = iconSize.dp
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun SettingsItem(
    title: String, enabled: Boolean, onClick: () -> Unit, minHeight: Dp
) {
    val density = LocalDensity.current
    val baseStyle = LocalAppTypography.current.body
    // Keyed on the base style and density, so the adjusted style is rebuilt only when either of
    // them changes.
    val textStyle = remember(baseStyle, density) {
        nonScaled(
            baseStyle.copy(fontFamily = androidx.compose.ui.text.font.FontFamily.Default, letterSpacing = 0.sp),
            density
        )
    }
    // The text takes the width left beside the switch; the switch is centred on the text.
    val measurePolicy = remember {
        MeasurePolicy { measurables, constraints ->
            val width = constraints.maxWidth
            // The switch is measured first with zero minimums so it keeps its own size;
            // measurables follow the content order, text first and switch second.
            val switchPlaceable = measurables[1].measure(constraints.copy(minWidth = 0, minHeight = 0))
            // With a 300 px limit and an 80 px switch the text gets 220 px, and the floor keeps it
            // at 0 when the switch is wider than the limit.
            val textWidth = (width - switchPlaceable.width).coerceAtLeast(0)
            val textPlaceable = measurables[0].measure(
                constraints.copy(minWidth = textWidth, maxWidth = textWidth, minHeight = 0)
            )
            val textTop = minHeight.roundToPx()
            // Example: text 50 px high, switch 30 px high and a 60 px top offset give switchTop =
            // (20 / 2) + 60 = 70.
            val switchTop = ((textPlaceable.height - switchPlaceable.height) / 2f).roundToInt() + textTop
            // The height reaches whichever bottom edge is further down; in the example that is
            // max(50 + 60, 30 + 70) = 110.
            layout(
                width,
                max(textPlaceable.height + textTop, switchPlaceable.height + switchTop),
                placementBlock = PlaceChildrenLambda(textPlaceable, textTop, switchPlaceable, textWidth, switchTop)
            )
        }
    }
    Layout(
        content = {
            Text(
                text = title,
                modifier = Modifier.padding(
                    start = contentPadding.dp,
                    end = smallSpacing.dp,
                ),
                color = LocalColors.current.textPrimary,
                style = textStyle
            )
            ToggleSwitch(
                checked = enabled,
                onToggle = onClick,
                modifier = Modifier.padding(end = topSpacing.dp)
            )
        },
        modifier = Modifier.fillMaxWidth(),
        measurePolicy = measurePolicy
    )
}

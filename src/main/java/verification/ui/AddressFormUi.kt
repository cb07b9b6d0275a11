package verification.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.verification.model.FieldDescriptor
import app.textinput2.AppTypography
import app.textinput2.FormFieldFactory
import app.textinput2.VerificationStepPage
import app.ui.compose5.drawDrawable
import app.ui.compose5.rememberDebouncedAction
import app.ui.compose5.rememberDrawable
import app.units.TextUnitUtils
import app.verification.ui.AddressUiState
import com.velrato.feature_verification.verification_process.create_address.CreateAddressAction
import com.velrato.feature_verification.verification_process.create_address.VerificationCreateAddressContract.AddressField

/**
 * `topPadding`, `buttonTopPadding` and `iconStartPadding` all alias `horizontalPadding`. Changing
 * it moves all four.
 */
object AddressFormUi {
    val horizontalPadding = 20.dp
    val topPadding = horizontalPadding
    val bottomPadding = 40.dp
    val paddingLarge = 4.dp
    val buttonTopPadding = topPadding
    val iconStartPadding = buttonTopPadding

    @Composable
    fun AddressField(
        fieldType: AddressField,
        labelRes: Int,
        hintRes: Int,
        value: String,
        onChange: (CreateAddressAction) -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = false,
    ) {
        val label = stringResource(labelRes)
        val hint = stringResource(hintRes)

        // The field's key is the enum constant's name.
        val descriptor = FieldDescriptor(
            key = fieldType.name,
            label = label,
            hint = hint,
            value = value
        )

        FormFieldFactory(
            descriptor,
            remember(onChange) { AddressFieldChangeAction(onChange, fieldType) },
            modifier,
            enabled,
        )
    }

    // Text with a toggleable icon whose image and checked state follow [enabled].
    @Composable
    fun NextButton(
        enabled: Boolean,
        onClick: () -> Unit,
        modifier: Modifier,
    ) {
        val buttonText = stringResource(2131887018)
        // The icon follows `enabled`. A null drawable gives a 0×0 box below.
        val arrowIcon = rememberDrawable(if (enabled) 2131231249 else 2131231250)
        val density = LocalDensity.current
        // Converts the drawable's pixel size to dp, so the box matches the image at the current
        // density.
        val width = with(density) { (arrowIcon?.intrinsicWidth ?: 0).toDp() }
        val height = with(density) { (arrowIcon?.intrinsicHeight ?: 0).toDp() }
        Row(
            modifier = modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val style = AppTypography.textStyle(AppTypography.primaryFont, TextUnitUtils.textSize(16))
            Text(
                text = buttonText,
                modifier = Modifier.weight(1f),
                color = colorResource(2131100642),
                style = style,
            )

            Box(
                modifier = Modifier.padding(start = iconStartPadding)
                    .size(width, height)
                    .toggleable(value = enabled, role = Role.Checkbox, onValueChange = { onClick() })
                    .semantics { contentDescription = buttonText }
                    .drawDrawable(arrowIcon)
            )
        }
    }

    /**
     * Covers the `onAction` cast passed to `StepContentLambda`.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun CreateAddressPage(
        uiState: AddressUiState,
        onAction: (CreateAddressAction) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        val onSubmit = rememberDebouncedAction({ onAction(CreateAddressAction.Submit) })
        VerificationStepPage(
            { SubmitSectionLambda(uiState, onSubmit)() },
            horizontalPadding,
            PaddingValues(top = topPadding, bottom = bottomPadding),
        ) {
            // The cast relies on erased function types. Mode 0 picks the address form, and this
            // scope goes in as the unused argument.
            StepContentLambda(uiState, onAction as (Any?) -> Unit, 0)(this)
        }
    }
}

/*
 * Builds the address step of verification in Compose. CreateAddressPage puts AddressFields inside
 * a VerificationStepPage whose bottom slot is SubmitSection. Every input reports through the one
 * onAction callback as a CreateAddressAction, so these functions keep no form state and redraw
 * from each new AddressUiState. Field edits become OnFieldChange through AddressFieldChangeAction,
 * the toggle sends OnMayContactClick, and Continue sends OnContinueClick through
 * rememberDebouncedAction.
 */
package verification.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.verification.model.FieldDescriptor
import app.textinput2.VerificationStepPage
import app.ui.compose5.rememberDebouncedAction
import app.ui.compose5.rememberDrawable
import composeutils.drawDrawable
import formui.LabeledTextField
import formui.TitleFont
import formui.appTextStyle
import theme.LocalAppColors
import units.fixedSp
import app.verification.ui.AddressUiState
import com.velrato.feature_verification.verification_process.create_address.CreateAddressAction
import com.velrato.feature_verification.verification_process.create_address.VerificationCreateAddressContract.AddressField

object AddressFormUi {
    /**
     * The padding values below all alias this 20 dp value. Changing it also moves the top padding,
     * the toggle's top gap and the icon's start gap.
     */
    val horizontalPadding = 20.dp
    val topPadding = horizontalPadding
    val bottomPadding = 40.dp
    val paddingLarge = 4.dp
    val buttonTopPadding = topPadding
    val iconStartPadding = buttonTopPadding

    /**
     * Draws one labelled input. Its descriptor carries fieldType.name as the code, the resolved
     * label and hint, and the current value, with no description. The change adapter is remembered
     * with only onChange as its key, so it keeps the field it was first built with until onChange
     * changes.
     */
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

        val descriptor = FieldDescriptor(
            code = fieldType.name,
            name = label,
            description = null,
            placeholder = hint,
            value = value
        )

        // enabled marks the form's last field: its keyboard action is Done.
        LabeledTextField(
            fields = descriptor,
            onValueChange = remember(onChange) { AddressFieldChangeAction(onChange, fieldType) },
            isFocused = false,
            bigHint = false,
            modifier = modifier,
            isLast = enabled,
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
        val arrowIcon = rememberDrawable(if (enabled) 2131231249 else 2131231250)
        val density = LocalDensity.current
        // The icon box takes the drawable's intrinsic pixel size converted to dp. While the
        // drawable is null, both sizes are 0 dp and only the start padding takes space.
        val width = with(density) { (arrowIcon?.intrinsicWidth ?: 0).toDp() }
        val height = with(density) { (arrowIcon?.intrinsicHeight ?: 0).toDp() }
        Row(
            modifier = modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val style = appTextStyle(TitleFont, fixedSp(16))
            // Weight 1 gives the text all the width the icon leaves, which pushes the icon to the
            // row's end.
            Text(
                text = buttonText,
                modifier = Modifier.weight(1f),
                color = LocalAppColors.current.textPrimary,
                style = style,
            )

            // A click calls onClick and ignores the new value that toggleable offers. The checked
            // look only changes when the caller passes a different enabled. The button text
            // doubles as the icon's accessibility description.
            Box(
                modifier = Modifier.padding(start = iconStartPadding)
                    .size(width, height)
                    .toggleable(value = enabled, role = Role.Checkbox, onValueChange = { onClick() })
                    .semantics { contentDescription = buttonText }
                    .drawDrawable(arrowIcon)
            )
        }
    }

    /** The address form: the five fields, then the may-contact toggle where the number's country has it. */
    @Composable
    fun AddressFields(uiState: AddressUiState, onAction: (CreateAddressAction) -> Unit) {
        // CustomerName uses one resource id for both label and hint and keeps the default
        // modifier, so only the later fields get paddingLarge above them.
        AddressField(AddressField.CustomerName, 2131887017, 2131887017, uiState.customerName, onAction)
        AddressField(AddressField.Address, 2131886993, 2131887015, uiState.address, onAction, Modifier.padding(top = paddingLarge), false)
        AddressField(AddressField.City, 2131886995, 2131887016, uiState.city, onAction, Modifier.padding(top = paddingLarge), false)
        AddressField(AddressField.Region, 2131887021, 2131887022, uiState.region, onAction, Modifier.padding(top = paddingLarge), false)
        // Postal code is the only field passed `enabled` = true (the last field).
        AddressField(AddressField.PostalCode, 2131887019, 2131887020, uiState.postalCode, onAction, Modifier.padding(top = paddingLarge), true)
        // The toggle appears only when `showMayContact` is set; its checked look follows `mayContact`.
        if (uiState.showMayContact) {
            // The wrapper is remembered per onAction so NextButton keeps the same onClick across
            // recompositions.
            val onToggle = remember(onAction) { { onAction(CreateAddressAction.OnMayContactClick) } }
            NextButton(uiState.mayContact, onToggle, Modifier.padding(top = buttonTopPadding))
        }
    }

    /** The page's bottom bar: Continue, enabled once every field is filled; a spinner while the address is sent. */
    @Composable
    fun SubmitSection(uiState: AddressUiState, onSubmit: () -> Unit) {
        // While isLoading is true, a 24 dp spinner replaces the button, so Continue cannot be
        // pressed.
        Box(Modifier.fillMaxWidth().padding(horizontal = horizontalPadding), contentAlignment = Alignment.Center) {
            if (uiState.isLoading) {
                CircularProgressIndicator(Modifier.size(24.dp))
            } else {
                TextButton(onClick = onSubmit, enabled = uiState.isContinueEnabled) {
                    Text(stringResource(com.velrato.feature_verification.R.string.continue_button), style = appTextStyle(TitleFont, fixedSp(16)))
                }
            }
        }
    }

    @Composable
    fun CreateAddressPage(
        uiState: AddressUiState,
        onAction: (CreateAddressAction) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // SubmitSection calls this wrapper, never onAction directly, so every Continue click goes
        // through rememberDebouncedAction before OnContinueClick is sent.
        val onSubmit = rememberDebouncedAction({ onAction(CreateAddressAction.OnContinueClick) })
        // The positional arguments are the bottom slot, the horizontal padding, and content
        // padding of topPadding above and bottomPadding below. The trailing lambda supplies the
        // form body.
        VerificationStepPage(
            { SubmitSection(uiState, onSubmit) },
            horizontalPadding,
            PaddingValues(top = topPadding, bottom = bottomPadding),
        ) {
            AddressFields(uiState, onAction)
        }
    }
}

/*
 * Shows complete fields as a key-value table, labelling each with its localized name or, when the
 * name is null, its default label.
 */
package payment.fields

import androidx.compose.runtime.Composable
import com.renbero.msdk.core.domain.entities.completefield.CompleteField
import app.payment.helpers.LocalizedStrings
import menu.drawKeyValueTable
import theme.ColorDefaults
import app.theme.TypographyDefaults

@Composable
fun CompleteFieldsContent(completeFields: List<CompleteField>) {
    // associate keeps the last value for duplicate keys, so two fields with the same label produce
    // one row.
    val table = completeFields.associate { item ->
        val name = item.name
        val key = if (name != null) LocalizedStrings.getLocalizedString(name) else item.defaultLabel
        key to item.value
    }

    drawKeyValueTable(
        map = table,
        keyTextStyle = TypographyDefaults.LocalTypography.current.s14Light.value.copy(color = ColorDefaults.LocalColors.current.disabledUncheckedThumbColor.value),
        valueTextStyle = TypographyDefaults.LocalTypography.current.s14Normal,
        lineHeight = 15,
    )
}

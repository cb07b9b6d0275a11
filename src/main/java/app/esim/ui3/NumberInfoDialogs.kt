/*
 * Holds two composables: a support contact card whose button runs the caller's onClick, and a
 * number info dialog that wraps EsimScrimDialogContent in an EsimScrimDialog. The dialog forwards
 * its texts and callbacks to the content unchanged.
 */
package app.esim.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.dp
import app.esim.theme.EsimColorDefaults
import app.esim.theme.Typography
import app.esim.ui3.EsimScrimDialog
import app.ui.compose5.dashedRoundedBorder

/**
 * topPadding is a plain Float that is turned into dp; it defaults to 24 dp of space above the
 * card.
 */
@Composable
fun ContactRow(
    topPadding: Float = 24f,
    onClick: () -> Unit
) {
    val colors = EsimColorDefaults.localColors.current
    val typography = Typography.localTextStyles.current
    // Clip comes first so that the background and the border stay inside the 16 dp rounded
    // corners. The final 16 dp padding only insets the texts and leaves the border at the card
    // edge.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = topPadding.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(colors.bgSecondary)
            .dashedRoundedBorder(
                cornerRadius = 16.dp,
                intervals = floatArrayOf(26f, 26f),
                borderColor = colors.borderPrimary
            )
            .padding(16.dp)
    ) {
        // The support texts are HTML formatted resources.
        val title = AnnotatedString.fromHtml(stringResource(R.string.edu_no_support_desc_2, "support@mail.example"))
        // Both texts format their resource with the same support address, and both are parsed from
        // HTML on every recomposition.
        Text(
            text = remember(title) { title },
            color = colors.textAccent,
            style = typography.longTextRegular13
        )
        val description = AnnotatedString.fromHtml(stringResource(R.string.edu_no_support_desc_1, "support@mail.example"))
        Text(
            text = remember(description) { description },
            color = colors.textPrimary,
            style = typography.longTextRegular13,
            modifier = Modifier
                .padding(top = 8.dp)
        )
        // Clipping before clickable keeps the press feedback inside the 8 dp rounded shape, and
        // the last padding lies inside the touch area.
        Text(
            text = stringResource(R.string.edu_no_support_contact_button).uppercase(),
            color = colors.textPrimary,
            style = typography.bold13,
            modifier = Modifier
                .padding(top = 16.dp)
                .background(colors.bgSecondary, RoundedCornerShape(8.dp))
                .clip(RoundedCornerShape(8.dp))
                .clickable(onClick = onClick)
                .padding(horizontal = 12.dp, vertical = 11.5f.dp)
        )
    }
}

/**
 * Only onDismiss reaches EsimScrimDialog; the other three arguments go to the content alone.
 */
@Composable
fun NumberInfoDialog(
    numberTypeText: String,
    countryNameText: String,
    onAddEmailClicked: () -> Unit,
    onDismiss: () -> Unit
) = EsimScrimDialog(onDismiss = onDismiss) {
    EsimScrimDialogContent(
        onDismiss = onDismiss,
        onAddEmailClicked = onAddEmailClicked,
        numberTypeText = numberTypeText,
        countryNameText = countryNameText
    )
}

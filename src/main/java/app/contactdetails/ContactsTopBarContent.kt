/*
 * Draws the screen title as one white line that fills the width and is cut with an ellipsis when
 * it is too long.
 */
package app.contactdetails

import I.M0_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.contacts.ui2.withLetterSpacing
import app.esim.theme.Typography

/**
 * Top bar title for Contacts screen.
 */
@Composable
internal fun M0_2.ContactsTopBarContent() {
    // The style starts from the theme's bold28 but sets the size to 32sp and adds 0.01em letter
    // spacing. The start padding is horizontalPadding and the end padding is spacingSmall.
    Text(
        text = stringResource(R.string.settings_contact_screen_title),
        modifier = Modifier
            .a(true)
            .fillMaxWidth()
            .padding(start = horizontalPadding, end = spacingSmall),
        color = colorResource(id = R.color.white),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = Typography.localTextStyles.current.bold28.copy(fontSize = 32.sp).withLetterSpacing(letterSpacing = 0.01.em),
    )
}

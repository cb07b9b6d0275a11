package contactsui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.esim.theme.EsimColorDefaults
import app.esim.theme.Typography

/** The contacts screens' side padding. */
val ContactsHorizontalPadding: Dp = 16.dp

/** The space between the top bar and the list. */
val ContactsContentTopPadding: Dp = 8.dp

private val ContactsTopBarHeight = 56.dp

/** The contacts screen's column: the whole screen below the status bar. */
fun contactsColumnModifier(): Modifier = Modifier.fillMaxSize().statusBarsPadding()

/** The contacts top bar: the [navigation] button at the start, then the [content] (the title) filling the row. */
@Composable
fun ContactsTopBar(navigation: @Composable () -> Unit, content: @Composable RowScope.() -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().height(ContactsTopBarHeight).padding(end = ContactsHorizontalPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        navigation()
        Spacer(Modifier.width(4.dp))
        content()
    }
}

/** The back arrow of the top bar. */
@Composable
fun BackButton(onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = null,
            tint = EsimColorDefaults.localColors.current.iconPrimary,
        )
    }
}

/** The line under the top bar. */
@Composable
fun ContactsTopBarDivider() {
    HorizontalDivider(thickness = 1.dp, color = EsimColorDefaults.localColors.current.borderPrimary)
}

/** The top bar's title: one line in the title style, taking the rest of the row. */
@Composable
fun RowScope.labelInScope(text: AnnotatedString) {
    Text(
        text = text,
        modifier = Modifier.weight(1f),
        color = EsimColorDefaults.localColors.current.textPrimary,
        style = Typography.localTextStyles.current.title,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}

fun textStyleWithWeight(style: TextStyle, weight: FontWeight): TextStyle = style.copy(fontWeight = weight)

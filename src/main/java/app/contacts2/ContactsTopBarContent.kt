package app.contacts2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import contactsui.labelInScope

// Title slot of the contacts top bar.
fun ContactsTopBarContent(annotatedTitle: AnnotatedString): @Composable RowScope.() -> Unit = {
    labelInScope(annotatedTitle)
}

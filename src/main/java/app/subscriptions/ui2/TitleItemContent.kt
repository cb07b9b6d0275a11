/*
 * Draws a section header inside a lazy list item, using the resource string in secondary color and
 * small regular type.
 */
package app.subscriptions.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.esim.theme.EsimColorDefaults
import app.esim.theme.Typography
import com.velrato.feature.manage_subscriptions.internal.ui.manage_subscriptions.ui.mediumSpacing

@Composable
fun LazyItemScope.TitleItemContent(titleResId: Int) {
    // Kotlin's `uppercase()` ignores the device locale, and the `mediumSpacing` bottom padding
    // separates the header from the items below it.
    Text(
        text = stringResource(titleResId).uppercase(),
        color = EsimColorDefaults.localColors.current.textSecondary,
        style = Typography.localTextStyles.current.regular13,
        modifier = Modifier.padding(bottom = mediumSpacing)
    )
}

/*
 * Shows the checkout title as a list header, centered and in the theme's semibold 28 style.
 */
package app.checkbox

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.esim.theme.EsimColorDefaults
import app.esim.theme.Typography

@Composable
internal fun LazyItemScope.HeaderItemContent() {
    Text(
        stringResource(R.string.checkout_title),
        modifier = Modifier
            .padding(top = 21.dp)
            .padding(horizontal = 20.dp + 10.dp),
        color = EsimColorDefaults.localColors.current.textPrimary,
        textAlign = TextAlign.Center,
        style = Typography.localTextStyles.current.semibold28,
    )
}

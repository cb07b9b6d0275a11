/*
 * Shows a single "Sign in" text, in the theme's accent colour, as trailing top-bar content.
 */
package app.ui.search

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.esim.theme.EsimColorDefaults

@Composable
fun RowScope.SignInBarContent() = Text(
    "Sign in",
    color = EsimColorDefaults.localColors.current.textAccent
)

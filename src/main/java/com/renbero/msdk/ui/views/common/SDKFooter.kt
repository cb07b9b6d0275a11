/*
 * The footer shown under the SDK's screens: the theme's logo, centred in a full-width row.
 */
package com.renbero.msdk.ui.views.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.renbero.msdk.ui.theme.SDKTheme

@Composable
fun SDKFooter(modifier: Modifier = Modifier) {
    // Full width with centred arrangement keeps the logo in the middle of the row, whatever the
    // logo's own width.
    Row(modifier = modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
        // The height is fixed at 20 dp and the width follows the image's aspect ratio. A null
        // contentDescription marks the logo as decorative, so accessibility services skip it.
        Image(
            painter = painterResource(SDKTheme.images.logo),
            contentDescription = null,
            modifier = Modifier.height(20.dp)
        )
    }
}

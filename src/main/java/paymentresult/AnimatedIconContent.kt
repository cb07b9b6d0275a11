/*
 * Draws one image centered across the full width, taking its drawable resource id from the
 * unchecked thumb icon of the current switch dimensions; the AnimatedVisibilityScope receiver
 * means it can only be called inside an animated visibility block.
 */
package paymentresult

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.theme.LocalSwitchDimens

@Composable
fun AnimatedVisibilityScope.AnimatedIconContent() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painterResource(LocalSwitchDimens.current.uncheckedThumbIconRes.value),
            contentDescription = null
        )
    }
}

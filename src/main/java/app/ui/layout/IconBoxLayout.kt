/*
 * Draws a fixed check background image that fills a box, then draws the caller's content on top of
 * it.
 */
package app.ui.layout

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

@Composable
fun IconBox(modifier: Modifier, content: @Composable BoxScope.() -> Unit) {
    Box(modifier = modifier) {
        // The image fills the box and scales to its width; since it is emitted first, it sits
        // beneath the content.
        Image(
            painter = painterResource(R.drawable.ic_check_background),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillWidth
        )

        content()
    }
}

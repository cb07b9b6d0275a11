package widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.velrato.app.R

/**
 * The header strip drawn behind a screen's tab row at the top of its pager: the header background
 * image across the full width, as the call-history tabs draw it in the same place.
 */
@Composable
fun TabsHeader(modifier: Modifier) {
    Image(
        painter = painterResource(R.drawable.history_header_background),
        contentDescription = null,
        modifier = modifier.fillMaxWidth(),
        contentScale = ContentScale.FillWidth,
    )
}

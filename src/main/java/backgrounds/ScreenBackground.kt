package backgrounds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.esim.theme.EsimColorDefaults

/** A screen's background, in the palette's background colour, over the area [modifier] gives it. */
@Composable
fun ScreenBackground(modifier: Modifier = Modifier) {
    Box(modifier.background(EsimColorDefaults.localColors.current.bgPrimary))
}

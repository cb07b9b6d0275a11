package widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.esim.theme.EsimColorDefaults
import app.esim.theme.Typography
import com.velrato.app.R
import uikit.drawableBackground as kitDrawableBackground

/** The height of a screen's top bar. */
val TopBarHeight: Dp = 56.dp

/** A screen's top bar: the back arrow, then the title of [titleRes] in one line. */
@Composable
fun TopBar(titleRes: Int, onBackClick: () -> Unit) {
    val colors = EsimColorDefaults.localColors.current
    Row(
        modifier = Modifier.fillMaxWidth().height(TopBarHeight).padding(end = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = onBackClick) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = colors.iconPrimary)
        }
        Text(
            text = stringResource(titleRes),
            color = colors.textPrimary,
            style = Typography.localTextStyles.current.title,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/** The drawable of [resId] stretched behind the element's content (the ui kit's). */
fun Modifier.drawableBackground(resId: Int): Modifier = kitDrawableBackground(resId)

/** The click wrapper that lets one click through per interval (the ui kit's). */
@Composable
fun rememberClickAction(onClick: () -> Unit): () -> Unit = uikit.rememberClickAction(onClick)

/** The drawable of [id] as an icon, at its own size, tinted when [tint] is given (app.ui.compose5's). */
@Composable
fun drawResourceImage(id: Int, modifier: Modifier = Modifier, tint: Color? = null) {
    app.ui.compose5.drawTintedResourceImage(id, modifier, tint)
}

/** The PIN screens' header image (the lock), centred at the top of the area under the top bar. */
@Composable
fun HeaderIcon() {
    Box(Modifier.fillMaxWidth().padding(top = 24.dp), contentAlignment = Alignment.TopCenter) {
        Image(painter = painterResource(R.drawable.security_header_icon), contentDescription = null)
    }
}

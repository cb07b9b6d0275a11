/*
 * Draws a full-screen column that centres a title, a secondary subtitle and a button, and hands
 * the button's click to the caller's onOpenStoreClick. Texts come from string resources, and their
 * styles and colours are read from the Typography and EsimColorDefaults locals during composition.
 */
package feature.storeredirect

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.ui.compose5.BrushPalette
import app.esim.theme.EsimColorDefaults
import app.esim.theme.Typography
import app.button.AccentWhiteButton

/**
 * Карточка с заголовком, пояснением и кнопкой перехода в магазин.
 */
@Composable
fun StoreRedirectCard(
  onOpenStoreClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // The caller's modifier is applied first. The background is added before systemBarsPadding, so
  // the brush also fills behind the system bars while the content is inset by them plus 24dp
  // vertically.
  Column(
    modifier = modifier.fillMaxSize().background(brush = BrushPalette.surfaceBrush).systemBarsPadding().padding(vertical = 24.dp),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // The 24dp horizontal padding keeps the centred lines away from the screen edges. The button
    // gets no such padding here.
    Text(
      text = stringResource(R.string.esim_store_redirect_title),
      style = Typography.localTextStyles.current.title,
      color = EsimColorDefaults.localColors.current.textPrimary,
      textAlign = TextAlign.Center,
      modifier = Modifier.padding(horizontal = 24.dp),
    )
    Spacer(Modifier.height(12.dp))
    Text(
      text = stringResource(R.string.esim_store_redirect_subtitle),
      style = Typography.localTextStyles.current.body,
      color = EsimColorDefaults.localColors.current.textSecondary,
      textAlign = TextAlign.Center,
      modifier = Modifier.padding(horizontal = 24.dp),
    )
    // This 32dp gap is wider than the 12dp gap between the two texts, which sets the button apart
    // from them.
    Spacer(Modifier.height(32.dp))
    AccentWhiteButton(
      text = stringResource(R.string.esim_store_redirect_button),
      onClick = onOpenStoreClick,
    )
  }
}

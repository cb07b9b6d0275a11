package app.ui.placeholder

import androidx.compose.runtime.Composable
import app.esim.theme.ThemeHost
import com.velrato.feature.mobile_data.internal.ui.price_comparison.PriceComparisonScreen

class StatusPlaceholder: HiltScreenFragment() {

  override fun isDraggable(): Boolean = true

  @Composable
  override fun content() {
    // The price comparison content in the app theme (active colours and text styles).
    ThemeHost.ThemedContent(true) {
      PriceComparisonScreen()
    }
  }
}

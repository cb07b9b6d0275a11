package app.ui.placeholder

import androidx.compose.runtime.Composable
import app.ui.theme.ThemedContent

class StatusPlaceholder: HiltScreenFragment() {

  override val isDraggable: Boolean = true

  @Composable
  override fun content() {
    // System bars are themed together with the price comparison content.
    ThemedContent(setSystemBars = true) { theme ->
      PriceComparisonComposables().priceComparisonContent()
    }
  }
}

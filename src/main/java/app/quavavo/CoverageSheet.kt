/*
 * Draws one plan card in Compose: a header with a flag image, the title and a coverage link, a row
 * of three value labels, a row of selectable duration tiles, an optional bonus threshold row and a
 * bordered buy button. CoverageSheet holds no state of its own. Everything it shows comes from
 * UnlimitedPlanCardUiState, and every tap goes back through a callback, so the caller must supply
 * new state before a selection or tooltip changes on screen. DurationItem draws each entry of
 * state.durations, and PlanCardShape keeps the clip and border outlines the same.
 */
package app.quavavo

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.esim.theme.EsimColorDefaults
import app.esim.theme.Typography
import app.ui.compose5.CornerArcShape
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder

// Shared by the card, the duration items and the buy button.
val PlanCardShape = RoundedCornerShape(12.dp)

/**
 * One duration tile with its value above its unit. Selection is read from state.isSelected and
 * only changes the look. A selected tile gets the subdued accent background and a 1dp accent
 * border, and any other tile gets the primary background with no border.
 */
@Composable
private fun DurationItem(
    state: UnlimitedDurationUiState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
  val bg =
      if (state.isSelected) EsimColorDefaults.localColors.current.bgAccentSubdued else EsimColorDefaults.localColors.current.bgPrimary
  // The clip comes before the background, so the rectangular background is cut to the rounded
  // corners. The clip also comes before clickable, so the ripple stays inside the shape. Padding
  // comes last, so the padded area still takes taps.
  Column(
      modifier =
          modifier
              .clip(PlanCardShape)
              .background(bg, RectangleShape)
              .then(
                  if (state.isSelected) {
                    // The border uses the same PlanCardShape as the clip, so the outline follows
                    // the rounded edge.
                    Modifier.border(
                        1.dp, EsimColorDefaults.localColors.current.bgAccent, PlanCardShape)
                  } else {
                    // An empty Modifier leaves the chain unchanged for an unselected tile.
                    Modifier
                  })
              .clickable(onClick = onClick)
              .padding(horizontal = 8.dp, vertical = 12.dp),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally) {
        // maxLines = 1 with no overflow setting, so a value too wide for the tile is cut off
        // rather than wrapped.
        Text(
            text = state.value,
            color = EsimColorDefaults.localColors.current.textPrimary,
            maxLines = 1,
            style = Typography.localTextStyles.current.regular14)
        Text(
            text = state.unit,
            color = EsimColorDefaults.localColors.current.textSecondary,
            maxLines = 1,
            style = Typography.localTextStyles.current.regular12)
      }
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun CoverageSheet(
    state: UnlimitedPlanCardUiState,
    onDurationClick: (UnlimitedDurationUiState) -> Unit,
    onBuyClick: () -> Unit,
    onCoverageClick: () -> Unit,
    showBonusTooltip: Boolean,
    onBonusInfoClick: () -> Unit,
    onDismissTooltip: () -> Unit,
    modifier: Modifier = Modifier
) {
  // The two padding calls add up: 8dp on each side, 20dp on top and 8dp at the bottom. Inner rows
  // add their own 16dp sides, which puts their content 24dp from the card edge. The buy box has no
  // side padding, so it sits only 8dp in.
  Column(
      modifier =
          modifier
              .fillMaxWidth()
              .clip(PlanCardShape)
              .background(colorResource(R.color.bg_secondary), RectangleShape)
              .padding(horizontal = 8.dp)
              .padding(top = 20.dp, bottom = 8.dp),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically) {
              // The same placeholder drawable is shown while the image loads and when loading
              // fails.
              GlideImage(
                  model = state.imageUrl,
                  contentDescription = null,
                  modifier = Modifier.size(40.dp, 30.dp).clip(CornerArcShape()),
                  contentScale = ContentScale.Crop,
                  loading = placeholder(R.drawable.flag_placeholder),
                  failure = placeholder(R.drawable.flag_placeholder))
              // weight(1f) gives the title all width left between the flag and the coverage link.
              // The link keeps its natural width, and a long title wraps to two lines and then
              // ends with an ellipsis.
              Text(
                  text = state.title,
                  color = colorResource(R.color.text_primary),
                  overflow = TextOverflow.Ellipsis,
                  maxLines = 2,
                  style = Typography.localTextStyles.current.medium18,
                  modifier = Modifier.weight(1f).padding(horizontal = 8.dp))
              // Only this icon-and-label pair is clickable, and tapping it calls onCoverageClick.
              Row(
                  modifier = Modifier.clickable(onClick = onCoverageClick),
                  horizontalArrangement = Arrangement.spacedBy(4.dp),
                  verticalAlignment = Alignment.CenterVertically) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_coverage),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(colorResource(R.color.accent_primary)))
                    Text(
                        text = stringResource(id = R.string.bundle_available_countries).uppercase(),
                        color = colorResource(R.color.accent_primary),
                        style = Typography.localTextStyles.current.regular12)
                  }
            }

        // IntrinsicSize.Min sets the row's height to its children's minimum intrinsic height,
        // which gives the children a bounded height to fill.
        Row(
            modifier =
                Modifier.padding(horizontal = 16.dp)
                    .padding(top = 20.dp)
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min),
            verticalAlignment = Alignment.Top) {
              // All three labels have weight 1f, so they share the width left after the dividers
              // equally. For example, 300dp left gives each label 100dp.
              ValueLabel(
                  value = state.size,
                  unit = stringResource(id = R.string.capital_data),
                  modifier = Modifier.weight(1f))
              ValueDivider()
              ValueLabel(
                  value = state.duration,
                  unit = stringResource(id = R.string.bundle_capital_duration),
                  modifier = Modifier.weight(1f))
              ValueDivider()
              ValueLabel(
                  value = state.formattedPrice,
                  unit = stringResource(id = R.string.capital_price),
                  modifier = Modifier.weight(1f))
            }

        HorizontalDivider(
            modifier = Modifier.padding(horizontal = 16.dp).padding(top = 12.dp),
            thickness = 0.dp,
            color = colorResource(R.color.bg_secondary))

        Text(
            text = stringResource(id = R.string.tapPlanForMoreData).uppercase(),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(top = 12.dp),
            color = EsimColorDefaults.localColors.current.textSecondary,
            textAlign = TextAlign.Center,
            style = Typography.localTextStyles.current.regular13)

        Row(
            modifier = Modifier.padding(horizontal = 16.dp).padding(top = 8.dp).fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top) {
              // Each tile has weight 1f, so all tiles get equal width. For example, 4 durations in
              // 280dp with three 4dp gaps give (280 − 12) / 4 = 67dp each. An empty list still
              // leaves the row with its 8dp top padding.
              for (duration in state.durations) {
                DurationItem(
                    state = duration,
                    onClick = { onDurationClick(duration) },
                    modifier = Modifier.weight(1f))
              }
            }

        HorizontalDivider(
            modifier = Modifier.padding(horizontal = 16.dp).padding(top = 12.dp),
            thickness = 0.dp,
            color = colorResource(R.color.bg_secondary))

        // The bonus row is drawn only when bonusRow is non-null. A missing formattedBonusThreshold
        // becomes an empty string. Tooltip visibility is read from showBonusTooltip, so
        // onDismissTooltip must lead the caller to change that flag.
        state.bonusRow?.let { s ->
          app.bonus.progress.ThresholdInfo(
              status = s,
              text = state.formattedBonusThreshold ?: "",
              showTooltip = showBonusTooltip,
              onInfoClick = onBonusInfoClick,
              onDismiss = onDismissTooltip,
              modifier = Modifier.padding(top = 12.dp))
        }

        // The buy button is 48dp high and spans the column's content width. The clip comes before
        // clickable, so the ripple keeps the rounded corners of the border.
        Box(
            modifier =
                Modifier.fillMaxWidth()
                    .padding(top = 16.dp)
                    .height(48.dp)
                    .clip(PlanCardShape)
                    .border(1.dp, EsimColorDefaults.localColors.current.borderPrimary, PlanCardShape)
                    .clickable(onClick = onBuyClick),
            contentAlignment = Alignment.Center) {
              // The button text is state.priceLabel, separate from the formattedPrice shown in the
              // value row.
              Text(
                  text = state.priceLabel,
                  color = EsimColorDefaults.localColors.current.textPrimary,
                  style = Typography.localTextStyles.current.medium16)
            }
      }
}

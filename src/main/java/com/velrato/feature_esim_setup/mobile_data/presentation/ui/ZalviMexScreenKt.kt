/*
 * Renders one page of the plan carousel from a ProductState: a plan card, a pending offer card, a
 * centred loader or a retry view. ZalviMexContent picks the branch and passes each caller callback
 * down to the composable that fires it. PlanCard stacks the plan image, a gradient action panel
 * (PlanActions), an optional badge, a sideways tag label and an optional countdown strip tucked
 * under the card. PendingPlanCard shows an offer with its own countdown. Both countdowns come from
 * rememberCountdown, which keeps a ticking millisecond state keyed by the end time and formats it
 * as hours, minutes and seconds.
 */
@file:JvmName("ZalviMexScreenKt")

package com.velrato.feature_esim_setup.mobile_data.presentation.ui

import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.core.net.toUri
import click.rememberDebouncedClick
import com.velrato.core.ui.compose.animation.EsimLoaderAnimation
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import kotlinx.coroutines.delay
import retry.RetryView
import theme.AppTypography
import theme.LocalAppColors
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * PlanCard uses this card size; PendingPlanCard uses the slightly larger compact pair below. The
 * layout offsets in PlanCard depend on cardWidth, so changing it moves the side tag as well.
 */
private val cardWidth = 260.dp
private val cardHeight = 420.dp
private val compactWidth = 264.dp
private val compactHeight = 432.dp
private val sectionGap = 48.dp
private val smallSpacing = 8.dp
/**
 * Despite its name this is a clip shape, not padding: only the bottom corners are rounded, and
 * PlanCountdownRow uses it for both its clip and its border.
 */
private val contentPadding = RoundedCornerShape(bottomEnd = 25.dp, bottomStart = 25.dp)
private val overlapOffset = 28.dp
private val loaderSize = 32.dp
private val iconSpacing = 20.dp
private val horizontalPadding = 24.dp
/**
 * An alias of horizontalPadding (24dp), so SectionTitle's width and its text padding change
 * together with it.
 */
private val textSpacing = horizontalPadding
private val iconPadding = 25.dp
private val footerHeight = 87.dp
private val bottomInset = textSpacing
/**
 * Drawn behind PlanActions. It fades from transparent at the top to an opaque dark tone at the
 * bottom, so the white text stays readable over any plan image.
 */
private val gradientBrush = Brush.verticalGradient(
    colors = listOf(
        Color(0x00020512),
        Color(0xFF020513)
    )
)

/**
 * Maps each state to a composable and routes the callbacks. onProfileClick fires on a tap anywhere
 * on the plan card. onMoreClick fires from the button in the card's action panel. Both receive the
 * plan id. onSeeCoverageClick receives the offer id from the pending card's action row. Every
 * branch gets the same modifier.
 */
@Composable
fun ZalviMexContent(
    page: ProductState,
    onProfileClick: (String) -> Unit,
    onMoreClick: (String) -> Unit,
    onSeeCoverageClick: (Int) -> Unit,
    onRetryClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Used as a statement, so a state without a branch here would render nothing rather than fail.
    when (page) {
        is ProductState.PlanState -> {
            PlanCard(
                state = page.plan,
                onAction = onProfileClick,
                onPlanClick = onMoreClick,
                modifier = modifier
            )
        }

        is ProductState.OfferState -> PendingPlanCard(
            offerId = page.offerId,
            plan = page.card,
            onSelect = onSeeCoverageClick,
            modifier = modifier
        )
        ProductState.LoadingState -> {
            LoadingState(
                modifier = modifier
            )
        }
        ProductState.ErrorState -> {
            RetryAction(onRetryClick, modifier = modifier)
        }
    }

}

/**
 * When both flags are set, the info banner wins because it is checked first. When neither is set,
 * nothing is emitted and the panel ends at the row above. The bottom-rounded shape matches the
 * clip of PlanActions, so the banner fills the panel's rounded bottom.
 */
@Composable
private fun PlanStatusBanner(
    state: AuthResult2
) {
    val shape = RoundedCornerShape(bottomEnd = iconPadding, bottomStart = iconPadding)
    if (state.showInfoBanner) {
        StatusMessage(
            text = stringResource(2131886375),
            textColor = colorResource(2131100652),
            backgroundColor = colorResource(2131100653),
            icon = 2131231749,
            iconTint = null,
            shape = shape
        )
    } else if (state.showAlertBanner) {
        StatusMessage(
            text = stringResource(2131886372),
            textColor = colorResource(2131100632),
            backgroundColor = colorResource(2131100638),
            icon = 2131231649,
            iconTint = colorResource(2131100632),
            shape = shape
        )
    }
}

@Composable
private fun LoadingState(
    modifier: Modifier = Modifier
) {
    // Fills the page and centres a fixed 32dp loader, so the pager height does not jump while data
    // loads.
    Box(
        modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        EsimLoaderAnimation(
            modifier = Modifier.size(loaderSize)
        )
    }
}

@Composable
private fun RetryAction(
    onRetryClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // Retrying is left to the caller: this only forwards the tap.
        RetryView(onRetryClick = onRetryClick)
    }
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun PlanCard(
    state: AuthResult2,
    onAction: (String) -> Unit,
    onPlanClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Each lambda is remembered with the callback and state as keys. It is rebuilt whenever either
    // changes, so a tap always reports the id of the plan currently shown, not an earlier one.
    val onCardClick = rememberDebouncedClick(remember(onAction, state) { { onAction(state.id) } })
    val onMoreClick = rememberDebouncedClick(remember(onPlanClick, state) { { onPlanClick(state.id) } })
    Box(
        modifier = modifier
            .fillMaxSize()
            .clickable(onClick = onCardClick)
    ) {
        // End padding of cardWidth plus 24dp moves the tag's centre 142dp left of the page centre.
        // The 24dp-wide tag then spans from 154dp to 130dp left of centre, so it sits flush
        // against the card's left edge at 130dp. The 56dp bottom padding lifts it by 28dp.
        SectionTitle(
            title = state.tag,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(end = cardWidth + horizontalPadding)
                .padding(bottom = sectionGap + smallSpacing)
        )
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .width(cardWidth)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Center
        ) {
            // Non-filling weight plus heightIn lets the card shrink on short screens but never
            // grow past 420dp. The footer image below keeps its 48dp in either case.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f, fill = false)
                    .heightIn(max = cardHeight),
                // The countdown block slides up under the bottom edge of the card
                verticalArrangement = Arrangement.spacedBy(-overlapOffset)
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .then(androidx.compose.ui.f_2())
                ) {
                    // A failed or pending load shows the same local drawable, so the card never
                    // appears blank.
                    GlideImage(
                        model = state.imageUrl,
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize().clip(PlanCardShape()),
                        contentScale = ContentScale.Crop,
                        loading = placeholder(2131232009),
                        failure = placeholder(2131232009)
                    )
                    // Gets the debounced onMoreClick, so the panel's button and the card tap call
                    // different callbacks.
                    PlanActions(
                        state = state,
                        onAction = onMoreClick,
                        modifier = Modifier.align(Alignment.BottomCenter)
                    )
                    // Drawn last, so the badge sits above both the image and the action panel.
                    if (state.showBadge) {
                        EmptyState(modifier = Modifier.align(Alignment.TopStart))
                    }
                }

                // With no countdownEnd the strip is left out entirely. The negative spacing then
                // has nothing to overlap.
                state.countdownEnd?.let { time ->
                    PlanCountdownRow(time, state.countdownTitle, state.showCountdown)
                }
            }

            // Shown under every plan card. Its bottom padding of 8dp leaves 40dp of the 48dp for
            // the stretched drawable.
            Image(
                painter = painterResource(id = 2131231253),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(sectionGap)
                    .padding(bottom = smallSpacing),
                contentScale = ContentScale.FillBounds
            )
        }
    }
}

@Composable
private fun PlanCountdownRow(
    endTime: Long,
    title: String,
    showCountdown: Boolean
) {
    // rememberCountdown keeps ticking even when showCountdown is false.
    val countdown = rememberCountdown(endTime)
    // The strip is hidden only when a countdown is wanted and has already expired. With
    // showCountdown false, the title and icon stay visible whatever the time.
    if (showCountdown && countdown == null) {
        return
    }
    // The 32dp top padding clears the 28dp by which the card overlaps this strip, so the title is
    // not covered.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(contentPadding)
            .background(LocalAppColors.current.cardBackground)
            .border(1.dp, LocalAppColors.current.cardBorder, contentPadding)
            .padding(start = 20.dp, top = 32.dp, end = 20.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text(
            text = title,
            color = LocalAppColors.current.textPrimary,
            style = AppTypography.Local.current.body
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This re-check is needed for smart casting. After the early return, countdown can
            // only be null here if showCountdown is false.
            if (showCountdown && countdown != null) {
                Text(
                    text = countdown,
                    color = LocalAppColors.current.textPrimary,
                    style = AppTypography.Local.current.label
                )
            }
            // The weighted spacer pushes the icon to the right edge, whether or not the timer text
            // is present.
            Spacer(modifier = Modifier.weight(1f))
            Image(
                painter = painterResource(id = 2131231671),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                colorFilter = ColorFilter.tint(LocalAppColors.current.iconTint)
            )
        }
    }
}


/**
 * Draws one centred line of icon plus text. Long text is cut with an ellipsis, so the banner
 * height stays fixed.
 */
@Composable
private fun StatusMessage(
    text: String,
    textColor: Color,
    backgroundColor: Color,
    icon: Int,
    iconTint: Color? = null,
    shape: RoundedCornerShape
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .background(backgroundColor)
            .padding(horizontal = 12.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.size(14.dp),
            colorFilter = iconTint?.let { ColorFilter.tint(it) }
        )
        Spacer(modifier = Modifier.width(2.dp))
        Text(
            text = text,
            color = textColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTypography.Local.current.status
        )
    }
}

/**
 * A 48dp rounded square with a centred 16dp icon. The whole square is the tap target, and the tap
 * goes straight to onClose with no debounce of its own.
 */
@Composable
private fun CloseButton(
    onClose: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .size(48.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(colorResource(2131100646))
            .clickable(onClick = onClose),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(id = 2131232047),
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
    }
}

/**
 * Draws a small label badge over a 60dp radial glow. Despite its name it is shown only when
 * showBadge is set.
 */
@Composable
private fun EmptyState(
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier.padding(20.dp),
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .size(60.dp)
                .alpha(0.8f)
                .background(Brush.radialGradient(listOf(Color(0xFF4CAF50), Color.Transparent)))
        )
        // This inner box is sized by the text, 30dp high with 6dp side padding. matchParentSize
        // stretches the tinted background drawable to exactly that size.
        Box(
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(id = 2131231824),
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.FillBounds,
                colorFilter = ColorFilter.tint(colorResource(2131100638))
            )
            Text(
                text = stringResource(2131886368).uppercase(Locale.ROOT),
                modifier = Modifier
                    .height(30.dp)
                    .padding(horizontal = 6.dp),
                color = colorResource(2131100642),
                style = AppTypography.Local.current.label
            )
        }
    }
}

@Composable
private fun SectionTitle(
    title: String?,
    modifier: Modifier = Modifier
) {
    // When the title is null or empty the tag is only made invisible, not removed. It still takes
    // its space, so the card does not shift between plans with and without tags.
    Box(
        modifier = modifier
            .alpha(if (!title.isNullOrEmpty()) 1f else 0f)
            .width(horizontalPadding)
            .clip(RoundedCornerShape(topStart = 8.dp, bottomStart = 8.dp))
            .background(Color(0xFFEA7A6E)),
        contentAlignment = Alignment.Center
    ) {
        // A null title becomes an empty string so that uppercase can run. Alpha already hides that
        // case.
        Text(
            text = (title ?: "").uppercase(Locale.ROOT),
            color = colorResource(2131100729),
            style = AppTypography.Local.current.tag,
            maxLines = 1,
            modifier = Modifier
                .layout { measurable, constraints ->
                    // Lays the label out sideways so it runs along the card edge
                    val placeable = measurable.measure(
                        constraints.copy(
                            minWidth = constraints.minHeight,
                            maxWidth = constraints.maxHeight,
                            minHeight = constraints.minWidth,
                            maxHeight = constraints.maxWidth
                        )
                    )
                    // The reported size swaps the measured width and height. For text measured as
                    // 100 by 20, the layout is 20 wide and 100 tall. Placing at x = (20 − 100) / 2
                    // = −40 and y = (100 − 20) / 2 = 40 centres the unrotated text on that box.
                    // The layer then rotates it about its centre to fill the box upright.
                    layout(placeable.height, placeable.width) {
                        placeable.placeWithLayer(
                            x = (placeable.height - placeable.width) / 2,
                            y = (placeable.width - placeable.height) / 2
                        ) {
                            // Negative degrees turn the text counter-clockwise, so it reads from
                            // bottom to top.
                            rotationZ = -90f
                        }
                    }
                }
                .padding(horizontal = textSpacing)
        )
    }
}

/**
 * The gradient panel pinned to the bottom of the plan image. The text column takes the remaining
 * width next to the button, and the status banner closes the panel.
 */
@Composable
private fun PlanActions(
    state: AuthResult2,
    onAction: () -> Unit,
    modifier: Modifier = Modifier
) {
    val textColor = colorResource(2131100642)
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(bottomEnd = iconPadding, bottomStart = iconPadding))
            .background(gradientBrush)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = iconSpacing)
                .padding(top = 20.dp, bottom = 15.dp),
            verticalAlignment = Alignment.Bottom
        ) {
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 4.dp)
            ) {
                Text(
                    text = stringResource(2131886377).uppercase(Locale.ROOT),
                    color = textColor,
                    style = AppTypography.Local.current.subtitle
                )

                // Read once so the null check below smart-casts. The footer appears only when help
                // text exists, whatever helpUrl holds.
                val linkText = state.helpText
                // Either an activation pill or the plain status line is shown, never both. Each
                // branch adds its own 4dp spacer.
                if (state.activationRequired) {
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = stringResource(2131886387),
                        modifier = Modifier
                            .clip(RoundedCornerShape(12.dp))
                            .background(Color(0xFF3D1A1A))
                            .padding(horizontal = 6.dp, vertical = 2.dp),
                        color = colorResource(2131100641),
                        style = AppTypography.Local.current.subtitle
                    )
                } else {
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = state.status,
                        color = textColor,
                        style = AppTypography.Local.current.body
                    )
                }

                Spacer(modifier = Modifier.height(12.dp))
                Text(
                    text = stringResource(2131886367).uppercase(Locale.ROOT),
                    color = textColor,
                    style = AppTypography.Local.current.subtitle
                )

                // Limited to two lines, so long technical text cannot push the panel over the
                // image.
                Text(
                    text = state.technicalInfo,
                    color = textColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = AppTypography.Local.current.details
                )

                if (linkText != null) {
                    // A missing URL is passed as an empty string, and any resulting launch failure
                    // is caught in HelpLinkFooter.
                    HelpLinkFooter(link = state.helpUrl ?: "", text = linkText)
                }
            }
            // onAction here is PlanCard's debounced onMoreClick, which reports the plan id.
            CloseButton(onClose = onAction)
        }
        PlanStatusBanner(state)
    }
}

/**
 * Emits its spacers and texts straight into the caller's layout with no container of its own. It
 * relies on being called inside PlanActions' Column to stack vertically.
 */
@Composable
private fun HelpLinkFooter(
    link: String,
    text: String
) {
    val context = LocalContext.current
    val textColor = colorResource(2131100642)
    Spacer(modifier = Modifier.height(12.dp))
    Text(
        text = stringResource(2131886509).uppercase(Locale.ROOT),
        color = textColor,
        style = AppTypography.Local.current.body.copy(letterSpacing = 0.05.em)
    )
    Spacer(modifier = Modifier.height(2.dp))
    // Remembered with context and link as keys, so the handler always opens the current link.
    val onLinkClick = remember(context, link) {
        {
            // startActivity throws when no app can handle ACTION_VIEW for the URI. Catching every
            // Exception turns such a tap into a no-op instead of a crash.
            try {
                val intent = Intent(Intent.ACTION_VIEW, link.toUri())
                context.startActivity(intent)
            } catch (e: Exception) {
                // No app is able to open the link
            }
        }
    }
    Text(
        text = text,
        modifier = Modifier.clickable(onClick = onLinkClick),
        color = textColor,
        style = AppTypography.Local.current.subtitle
    )
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun PendingPlanCard(
    offerId: Int,
    plan: PlanCardUiState,
    onSelect: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // Keyed on offerId and onSelect, so the remembered lambda always sends the id of the offer
    // shown.
    val onClick = rememberDebouncedClick(remember(offerId, onSelect) { { onSelect(offerId) } })
    val textColor = colorResource(2131100642)
    // Started at the top, since the timer block below appears only while this is non-null.
    val countdown = rememberCountdown(plan.endTime)
    Box(
        modifier = modifier.fillMaxSize()
    ) {
        // Centred at a fixed 264dp width, independent of the side-tag geometry that PlanCard uses.
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .width(compactWidth)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Center
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f, fill = false)
                    .heightIn(max = compactHeight)
            ) {
                val imageShape = PlanCardShape()
                GlideImage(
                    model = plan.imageUrl,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize().clip(imageShape),
                    contentScale = ContentScale.Crop,
                    loading = placeholder(2131231211),
                    failure = placeholder(2131231211)
                )
                // The same drawable used as Glide's placeholder is also drawn over the loaded
                // image, clipped with the same shape.
                Image(
                    painter = painterResource(id = 2131231211),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize().clip(imageShape),
                    contentScale = ContentScale.Crop
                )

                // After expiry rememberCountdown returns null, so the whole timer block disappears
                // rather than showing zeros.
                if (countdown != null) {
                    Column(
                        modifier = Modifier
                            .align(Alignment.TopStart)
                            .padding(20.dp)
                    ) {
                        Text(
                            text = stringResource(2131886374).uppercase(Locale.ROOT),
                            modifier = Modifier.fillMaxWidth(0.7f),
                            color = textColor,
                            style = AppTypography.Local.current.overline.copy(letterSpacing = 0.05.em)
                        )
                        Spacer(modifier = Modifier.height(6.dp))
                        Box(
                            modifier = Modifier
                                .size(90.dp, 24.dp)
                                .clip(RoundedCornerShape(4.dp))
                                .background(Color(0xFFFF2851)),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = countdown,
                                color = textColor,
                                style = AppTypography.Local.current.timer
                            )
                        }
                    }
                }

                // Anchored to the bottom of the image box, so the title and action row stay in
                // place whether or not the timer shows.
                Column(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .fillMaxWidth()
                        .padding(bottom = 20.dp)
                ) {
                    Text(
                        text = plan.title,
                        modifier = Modifier.padding(horizontal = 20.dp),
                        color = textColor,
                        style = AppTypography.Local.current.headline
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = plan.subtitle,
                        modifier = Modifier.padding(horizontal = 20.dp),
                        color = colorResource(2131100729),
                        style = AppTypography.Local.current.description.copy(fontWeight = FontWeight.k)
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                    // Only this row is clickable, unlike PlanCard where the whole page reacts to
                    // taps.
                    Row(
                        modifier = Modifier
                            .padding(start = 20.dp)
                            .clickable(onClick = onClick),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(id = 2131231212),
                            contentDescription = null,
                            colorFilter = ColorFilter.tint(colorResource(2131100636))
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Text(
                            text = stringResource(2131886477).uppercase(Locale.ROOT),
                            color = colorResource(2131100636),
                            style = AppTypography.Local.current.body
                        )
                    }
                }
            }

            // The width is fixed at 261dp instead of filling, so it is 3dp narrower than the 264dp
            // card above it.
            Image(
                painter = painterResource(id = 2131231253),
                contentDescription = null,
                modifier = Modifier
                    .width(261.dp)
                    .height(sectionGap)
                    .padding(bottom = smallSpacing),
                contentScale = ContentScale.FillBounds
            )
        }
    }
}

/**
 * Returns the time left until [endTime] as "HH : MM : SS", or null once it has run out.
 */
@Composable
private fun rememberCountdown(endTime: Long): String? {
    // Keyed on endTime: a new end time resets the value at once, rather than waiting for the next
    // tick. An end time already in the past gives a negative value, so the first call returns
    // null.
    val remaining = remember(endTime) { mutableLongStateOf(endTime - System.currentTimeMillis()) }
    // The effect restarts with the key, so only one loop runs per end time. The loop stops once
    // the time left reaches zero or less, and the last value written then yields null.
    LaunchedEffect(endTime) {
        while (remaining.longValue > 0L) {
            // The value is recomputed from the clock on each tick rather than decremented, so a
            // delayed tick cannot make the display drift.
            delay(1000L)
            remaining.longValue = endTime - System.currentTimeMillis()
        }
    }
    if (remaining.longValue <= 0L) return null
    // Partial seconds are truncated. For example, 3,725,900 ms gives 3725 s, which is 62 minutes,
    // split into 1 hour and 2 minutes with 5 seconds left over: "01 : 02 : 05".
    val totalSeconds = TimeUnit.MILLISECONDS.toSeconds(remaining.longValue)
    val minutes = totalSeconds / 60
    // Hours are not wrapped at 24. 90,000 s becomes 25 hours and shows as "25 : 00 : 00".
    val hours = minutes / 60
    val remMinutes = minutes % 60
    val seconds = totalSeconds % 60
    // %02d only pads to two digits, so 100 or more hours prints three digits.
    return String.format("%02d : %02d : %02d", hours, remMinutes, seconds)
}

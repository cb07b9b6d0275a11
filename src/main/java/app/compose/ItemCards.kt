/*
 * Draws a plan purchase card: a header with image and title, three tappable detail rows, optional
 * extra and coupon rows, then a total row whose price changes when a coupon is applied. The card
 * composable builds each detail line through the shared info-row composable, passing a callback so
 * the row becomes tappable and shows an arrow. All colors and text styles are read from the
 * theme's composition locals, so both composables must run inside that theme. The coupon state
 * switches the card between a plain price and a struck-through base price beside the coupon price.
 */
package app.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.coupon.AppliedCouponUiState
import app.plan.details.PlanPaywallItemUiState
import app.esim.theme.EsimColorDefaults
import app.esim.theme.Typography
import app.ui.shape.ImageClipShape
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage

/**
 * Holds no state; it only groups the two composables, so they can be called from anywhere in the
 * module.
 */
internal object ItemCards {

    /**
     * Coupon display depends on two inputs: a non-null amountState adds the coupon-code row and
     * strikes through the base price, while couponInfo, when non-null, replaces the large price
     * text.
     */
    @OptIn(ExperimentalGlideComposeApi::class)
    @Composable
    fun renderItemCard(
        state: PlanPaywallItemUiState,
        amountState: AppliedCouponUiState?,
        couponInfo: String?,
        onEdit: () -> Unit,
        onShare: () -> Unit,
        onDelete: () -> Unit,
        modifier: Modifier,
    ) {
        val price = state.price
        val shape = RoundedCornerShape(20.dp)
        // Background and gradient border use the same 20dp rounded shape so the fill and outline
        // follow the same corners; padding comes last, so it insets the content 16dp inside the
        // border rather than shrinking the border.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(EsimColorDefaults.localColors.current.surface, shape)
                .border(1.dp, Brush.horizontalGradient(listOf(Color.Green, Color(0xFF0856E3))), shape)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The 4dp bottom padding adds to the column's 12dp spacing, giving 16dp between the
            // header and the first detail row.
            Row(
                modifier = Modifier.padding(bottom = 4.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // The light gray background is applied after the clip, so it fills only the
                // clipped 40x26dp area and shows wherever a Fit image leaves the box uncovered;
                // cropImage picks Crop to fill it completely instead.
                GlideImage(
                    model = state.image,
                    contentDescription = null,
                    modifier = Modifier
                        .size(40.dp, 26.dp)
                        .clip(ImageClipShape())
                        .background(Color.LightGray, RectangleShape),
                    contentScale = if (state.cropImage) ContentScale.Crop else ContentScale.Fit,
                )
                // Weight 1 gives the title all the width left after the 40dp image, so long titles
                // wrap instead of pushing the image out.
                Text(
                    text = state.title,
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 8.dp),
                    color = EsimColorDefaults.localColors.current.textPrimary,
                    style = Typography.localTextStyles.current.titleMedium,
                )
            }
            // Each of these three rows gets a callback, so each is clickable and shows the
            // trailing arrow.
            renderInfoRow(stringResource(2131886358), state.topDetail, onClick = onDelete)
            renderInfoRow(stringResource(2131886507), state.middleDetail, onClick = onShare)
            renderInfoRow(stringResource(2131886477), state.bottomDetail, onClick = onEdit)
            // Copying the property into a local lets the null check smart-cast it to a non-null
            // String for the Text below.
            val extraDetail = state.extraDetail
            if (extraDetail != null) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Weight 1 on the label pushes the icon and value to the card's end edge.
                    Text(
                        text = stringResource(2131886460),
                        modifier = Modifier.weight(1f),
                        color = EsimColorDefaults.localColors.current.textPrimary,
                        style = Typography.localTextStyles.current.body,
                    )
                    // The icon is cropped into a 20dp circle, so non-square artwork fills the
                    // circle instead of leaving gaps.
                    Image(
                        painter = painterResource(state.extraIcon),
                        contentDescription = null,
                        modifier = Modifier
                            .size(20.dp)
                            .clip(CircleShape),
                        contentScale = ContentScale.Crop,
                    )
                    Text(
                        text = extraDetail,
                        color = EsimColorDefaults.localColors.current.textPrimary,
                        style = Typography.localTextStyles.current.bodyBold,
                    )
                }
            }
            // No callback is passed, so the coupon row has no arrow and ignores taps; its value is
            // drawn in the accent color to set it apart.
            if (amountState != null) {
                renderInfoRow(
                    stringResource(2131886865),
                    amountState.code,
                    EsimColorDefaults.localColors.current.accent,
                )
            }
            // Hairline keeps the divider one physical pixel thick on any screen density.
            HorizontalDivider(
                thickness = Dp.Hairline,
                color = EsimColorDefaults.localColors.current.divider,
            )
            // Bottom alignment lines up the small struck-through price and the large price along
            // their lower edges.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Bottom,
            ) {
                Text(
                    text = stringResource(2131886762),
                    modifier = Modifier.weight(1f),
                    color = EsimColorDefaults.localColors.current.textPrimary,
                    style = Typography.localTextStyles.current.body,
                )
                // With a coupon applied the base price is shown struck through.
                if (amountState != null) {
                    Text(
                        text = price,
                        modifier = Modifier.padding(end = 8.dp),
                        color = EsimColorDefaults.localColors.current.textSecondary,
                        style = Typography.localTextStyles.current.caption.copy(
                            textDecoration = TextDecoration.LineThrough,
                        ),
                    )
                }
                // With couponInfo "8.00" and price "10.00", this shows 8.00 next to the
                // struck-through 10.00; with couponInfo null it falls back to the plain price.
                Text(
                    text = couponInfo ?: price,
                    color = EsimColorDefaults.localColors.current.textPrimary,
                    style = Typography.localTextStyles.current.titleLarge,
                )
            }
        }
    }

    /**
     * Lays out one label-value line; valueColor's default is read from the theme when the call
     * omits it, and a non-null onClick makes the value tappable and adds an arrow.
     */
    @Composable
    fun renderInfoRow(
        title: String,
        value: String,
        valueColor: Color = EsimColorDefaults.localColors.current.textPrimary,
        onClick: (() -> Unit)? = null,
    ) {
        // The 24dp minimum height equals the arrow's size, so rows with and without an arrow are
        // the same height.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 24.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = EsimColorDefaults.localColors.current.textPrimary,
                style = Typography.localTextStyles.current.body,
            )
            // Only the value and its arrow form the tap target; the title to the left is not
            // clickable.
            Row(
                modifier = Modifier.clickable { onClick?.invoke() },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = value,
                    color = valueColor,
                    style = Typography.localTextStyles.current.bodyBold,
                )
                // The arrow only appears for rows that react to clicks.
                if (onClick != null) {
                    Image(
                        painter = painterResource(2131231609),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                    )
                }
            }
        }
    }
}

/*
 * Packs three unrelated lambdas into one Function3 and picks the body by `variant`. Variant 0 is a
 * composable body that renders a BundleCard and skips work when its inputs are unchanged. Variant
 * 1 is a layout measure block that measures a child with horizontal insets and reports a narrower
 * width. Every other value is a composable body that draws a full-size translucent spacer with a
 * click handler.
 */
package animation

import ui.checkout.BundleCardUiState
import ui.color.ColorValue
import app.ui.compose3.SizeModifiers
import ui.motion.Spacers
import ui.surface.Backgrounds
import ui.surface.Clickables

import callbacks.ActionLambda
import dimens.Dimens
import kotlin.jvm.functions.Function3
import interaction.InteractionSource
import placement.PlacementAction
import remembering.InteractionSources
import sizing.SizeConstraints
import sizing.offsetConstraints
import uilayout.MeasurableNode
import visibility.VisibilityScope

import androidx.compose.runtime.Composer
import androidx.compose.ui.layout.MeasureScope

import kotlin.Unit

class CardAnimation(val variant: Int) : Function3<Any?, Any?, Any?, Any?> {
	override fun invoke(
		p1: Any?,
		p2: Any?,
		p3: Any?
	): Any? {
		return when (variant) {
			0 -> {
				val card = p1 as BundleCardUiState
				val composer = p2 as Composer
				var changed = p3 as Int
				// When bits 1–2 are clear the caller did not say whether `card` changed, so the
				// composer is asked: 4 means changed, 2 means unchanged.
				if ((changed and 6) == 0) {
					changed = changed or (if (composer.changed(card)) 4 else 2)
				}
				if (composer.t(changed and 1, (changed and 0x13) != 18)) {
					// Only the bits for `card` (mask 0xe) are passed on.
					BundleCard(card, composer, changed and 0xe)
				} else {
					composer.skipToGroupEnd()
				}
				Unit
			}
			1 -> {
				val scope = p1 as MeasureScope
				val measurable = p2 as MeasurableNode
				val constraints = p3 as SizeConstraints
				val inset = with(scope) { Dimens.edgePadding.roundToPx() }
				val value = constraints.value
				// The inset applies to both sides, so with edgePadding at 16px the total is 32px.
				val horizontalInset = inset * 2
				val placeable = measurable.measure(offsetConstraints(value, horizontalInset, 0))
				val height = placeable.height
				// The reported width drops both insets; for example, a 400px placeable with a 32px
				// total gives a 368px layout.
				scope.layout(
					placeable.width - horizontalInset,
					height,
					placementBlock = PlacementAction(inset, 1, placeable)
				)
			}
			else -> {
				p1 as VisibilityScope
				val composer = p2 as Composer
				p3 as Int
				// Fills all available space with the base color at 40% alpha.
				val modifier = Backgrounds.background(
					SizeModifiers.fillMax,
					ColorValue.withAlpha(ColorValue.base, 0.4f),
					androidx.compose.ui.graphics.h_2.a
				)
				val remembered = composer.rememberedValue()
				// On first composition no value is stored yet, so a new interaction source is
				// created.
				val interactionSource = (if (remembered === Composer.Empty) InteractionSources.create(composer) else remembered) as InteractionSource
				// Remembered slots are read in call order, so this read must stay after the
				// interaction-source read.
				var onClick = composer.rememberedValue()
				if (onClick === Composer.Empty) {
					onClick = ActionLambda(1)
					// Storing the lambda means later recompositions reuse the same click handler
					// instance.
					composer.updateRememberedValue(onClick)
				}
				Spacers.spacer(
					0,
					composer,
					Clickables.clickable(modifier, interactionSource, null, false, null, null, onClick as () -> Unit, 28)
				)
				Unit
			}
		}
	}
}

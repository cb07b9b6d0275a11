package app.call.layout

import androidx.compose.ui.layout.Placeable
import com.velrato.feature_second_phone_call.calls.presentation.ui.centerOffset
import com.velrato.feature_second_phone_call.calls.presentation.ui.contentPadding

class CallLayoutPlacer(
	private val topPlaceable: Placeable?,
	private val width: Int,
	private val topY: Int,
	private val secondPlaceable: Placeable,
	private val secondY: Int,
	private val thirdPlaceable: Placeable,
	private val thirdY: Int,
	private val fourthPlaceable: Placeable?,
	private val fifthPlaceable: Placeable?,
	private val fifthY: Int,
	private val sixthPlaceable: Placeable?,
	private val sixthY: Int,
	private val seventhPlaceable: Placeable?,
	private val seventhY: Int,
	private val eighthPlaceable: Placeable?,
	private val eighthY: Int,
	private val ninthPlaceable: Placeable?,
	private val ninthGap: Int,
	private val tenthPlaceable: Placeable?,
	private val bottomPlaceable: Placeable?,
) : (Placeable.PlacementScope) -> Unit {

	/**
	 * Null placeables are skipped. The second and third are always placed.
	 */
	override fun invoke(scope: Placeable.PlacementScope): Unit = with(scope) {
		if (topPlaceable != null) {
			topPlaceable.placeRelative(
				0.centerOffset(width, topPlaceable.width),
				topY,
			)
		}

		secondPlaceable.placeRelative(
			0.centerOffset(width, secondPlaceable.width),
			secondY,
		)

		// `thirdY` sets the third's vertical position and is also the base for the fourth's
		// vertical offset.
		thirdPlaceable.placeRelative(
			0.centerOffset(width, thirdPlaceable.width),
			thirdY,
		)

		if (fourthPlaceable != null) {
			// x comes from `contentPadding`. y is measured against the third's height, which keeps
			// the fourth aligned with the third.
			val x = contentPadding.roundToPx()
			val y = thirdY.centerOffset(thirdPlaceable.height, fourthPlaceable.height)

			fourthPlaceable.placeRelative(
				x,
				y,
			)
		}

		if (fifthPlaceable != null) {
			val x = 0.centerOffset(width, fifthPlaceable.width)
			fifthPlaceable.placeRelative(
				x,
				fifthY,
			)
		}

		if (sixthPlaceable != null) {
			val x = 0.centerOffset(width, sixthPlaceable.width)
			sixthPlaceable.placeRelative(
				x,
				sixthY,
			)
		}

		// Placed at x 0, not centred.
		if (seventhPlaceable != null) {
			seventhPlaceable.placeRelative(
				0,
				seventhY,
			)
		}

		if (eighthPlaceable != null) {
			eighthPlaceable.placeRelative(
				0.centerOffset(width, eighthPlaceable.width),
				eighthY,
			)
		}

		// The right edge sits `ninthGap` from the right border. For example, width 400, gap 16 and
		// child width 48 give x 336. The vertical value is `eighthY`, the same as the eighth.
		if (ninthPlaceable != null) {
			ninthPlaceable.placeRelative(
				width - ninthGap - ninthPlaceable.width,
				eighthY,
			)
		}

		// x is `ninthGap`, measured from the left border, and y is again `eighthY`.
		if (tenthPlaceable != null) {
			tenthPlaceable.placeRelative(
				ninthGap,
				eighthY,
			)
		}

		// Same x rule as the ninth: `ninthGap` in from the right border.
		if (bottomPlaceable != null) {
			bottomPlaceable.placeRelative(
				width - ninthGap - bottomPlaceable.width,
				eighthY,
			)
		}
	}
}

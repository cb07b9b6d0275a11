package app.call.layout

import androidx.compose.ui.layout.Placeable
import com.velrato.feature_second_phone_call.calls.presentation.ui.centerOffset
import com.velrato.feature_second_phone_call.calls.presentation.ui.contentPadding

class CallLayoutPlacer(
	private val topPlaceable: Placeable?,
	private val width: Int,
	private val topGap: Int,
	private val secondPlaceable: Placeable,
	private val secondGap: Int,
	private val thirdPlaceable: Placeable,
	private val fourthGab: Int,
	private val fourthPlaceable: Placeable?,
	private val fifthPlaceable: Placeable?,
	private val fifthGap: Int,
	private val sixthPlaceable: Placeable?,
	private val sixthGap: Int,
	private val seventhPlaceable: Placeable?,
	private val seventhGap: Int,
	private val eighthPlaceable: Placeable?,
	private val eighthGap: Int,
	private val ninthPlaceable: Placeable?,
	private val ninthGap: Int,
	private val tenthPlaceable: Placeable?,
	private val bottomPlaceable: Placeable?,
) : (Placeable.PlacementScope) -> Unit {

	/**
	 * Null placeables are skipped. The second and third are always placed.
	 */
	override fun invoke(scope: Placeable.PlacementScope) {
		if (topPlaceable != null) {
			scope.w(
				topPlaceable,
				centerOffset(0, width, topPlaceable.width),
				topGap,
			)
		}

		scope.w(
			secondPlaceable,
			centerOffset(0, width, secondPlaceable.width),
			secondGap,
		)

		// `fourthGab` sets the third's vertical position and is also the base for the fourth's
		// vertical offset.
		scope.w(
			thirdPlaceable,
			centerOffset(0, width, thirdPlaceable.width),
			fourthGab,
		)

		if (fourthPlaceable != null) {
			// x comes from `contentPadding`. y is measured against the third's height, which keeps
			// the fourth aligned with the third.
			val x = scope.t0(contentPadding)
			val y = centerOffset(fourthGab, thirdPlaceable.height, fourthPlaceable.height)

			scope.w(
				fourthPlaceable,
				x,
				y,
			)
		}

		if (fifthPlaceable != null) {
			val x = centerOffset(0, width, fifthPlaceable.width)
			scope.w(
				fifthPlaceable,
				x,
				fifthGap,
			)
		}

		if (sixthPlaceable != null) {
			val x = centerOffset(0, width, sixthPlaceable.width)
			scope.w(
				sixthPlaceable,
				x,
				sixthGap,
			)
		}

		// Placed at x 0, not centred.
		if (seventhPlaceable != null) {
			scope.w(
				seventhPlaceable,
				0,
				seventhGap,
			)
		}

		if (eighthPlaceable != null) {
			scope.w(
				eighthPlaceable,
				centerOffset(0, width, eighthPlaceable.width),
				eighthGap,
			)
		}

		// The right edge sits `ninthGap` from the right border. For example, width 400, gap 16 and
		// child width 48 give x 336. The vertical value is `eighthGap`, the same as the eighth.
		if (ninthPlaceable != null) {
			scope.w(
				ninthPlaceable,
				width - ninthGap - ninthPlaceable.width,
				eighthGap,
			)
		}

		// x is `ninthGap`, measured from the left border, and y is again `eighthGap`.
		if (tenthPlaceable != null) {
			scope.w(
				tenthPlaceable,
				ninthGap,
				eighthGap,
			)
		}

		// Same x rule as the ninth: `ninthGap` in from the right border.
		if (bottomPlaceable != null) {
			scope.w(
				bottomPlaceable,
				width - ninthGap - bottomPlaceable.width,
				eighthGap,
			)
		}
	}
}

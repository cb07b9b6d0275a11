/*
 * Kind 0 reduces a packed drag offset to a single-axis float for dragBy; any other kind passes a
 * string to an address-field callback.
 */
package app.lambdas3

import androidx.compose.foundation.gestures.DraggableNode
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.f_2
import com.velrato.second_phone_verification.meldarex.data.AddressField
import geometry.OffsetMath

class DispatchLambda(val kind: Int, val first: Any, val second: Any) : (Any?) -> Any? {
	override fun invoke(p1: Any?): Any? = when (kind) {
		0 -> (first as OnboardingPanelKt).dragBy(
			OffsetMath.times(
				(p1 as f_2.b_2).a,
				if ((second as DraggableNode).Z) -1f else 1f
			).let {
				// The packed offset keeps x in the high 32 bits and y in the low 32 bits, so
				// vertical takes the low half.
				if ((second as DraggableNode).K == Orientation.Vertical)
					(it and 0xffffffffL).toInt()
				else
					(it shr 32).toInt()
			}.let { Float.fromBits(it) }
		)

		else -> (first as (AddressField, String) -> Unit).invoke(second as AddressField, p1 as String)
	}
}

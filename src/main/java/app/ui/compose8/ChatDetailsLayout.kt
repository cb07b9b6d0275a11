/*
 * Measure lambda that casts its arguments to a MeasureScope, Measurable and Constraints. It
 * measures the child against constraints built from ChatDetailsContentKt.contentWidth. It then
 * passes the resulting values, with a ViewModelInitializer wrapping the measured result, to
 * MeasureScope.p1.
 */
package app.ui.compose8

import androidx.compose.ui.layout.MeasureScope
import app.core.ViewModelInitializer
import kotlin.jvm.functions.Function3
import app.layout.Measurable
import androidx.compose.ui.unit.Constraints
import app.units2.ConstraintsKt
import com.velrato.feature_second_phone_chats.details.presentation.ui.ChatDetailsContentKt

class ChatDetailsLayout : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val measureScope = p1 as MeasureScope
        val measurable = p2 as Measurable
        val constraints = p3 as Constraints
        val screenMaxWidth = ChatDetailsContentKt.contentWidth
        // Measures with a fixed width, then clamps the layout width to the incoming max width
        val size =
            measurable.measure(
                ConstraintsKt.create(
                    measureScope.t0(screenMaxWidth),
                    measureScope.t0(screenMaxWidth),
                    0,
                    0,
                    12
                )
            )
        // The first value is the smaller of size.a and the incoming maxWidth, so 400 and 360 give
        // 360, while size.b passes through unchanged.
        return MeasureScope.p1(
            measureScope,
            minOf(
                size.a,
                Constraints.maxWidth(constraints.value)
            ),
            size.b,
            ViewModelInitializer(size, 2)
        )
    }
}

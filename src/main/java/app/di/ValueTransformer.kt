/*
 * Holds stateless transforms chosen by dispatchIndex: a serializer lookup by class, state copies
 * for the call, mobile-data and call-history screens, a conditional log, a fixed transition value,
 * a new ImageView, a chat item key and a text length.
 */
package app.di

import android.content.Context
import android.widget.ImageView
import app.animation.NavTransition
import app.call.ui.CallUiState
import app.chat.list.ChatItemUiState
import app.logging.Logger
import app.platform.isInterface
import app.serialization2.PolymorphicDescriptorSerializer
import app.serialization2.SerializerLookup
import app.text.TextHolder
import com.velrato.feature_esim_setup.mobile_data.presentation.UiState
import com.renbero.msdk.core.di.CommonInjector
import kotlin.reflect.KClass
import org.kodein.di.DI

class ValueTransformer(@JvmField val dispatchIndex: Int) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? = when (dispatchIndex) {
        0 -> CommonInjector.x(receiver as DI.b_2)
        1 -> {
            val kClass = receiver as KClass<*>
            // An explicitly found serializer wins. Without one, an interface gets a polymorphic
            // serializer and any other class gets null.
            SerializerLookup.serializerOrNull(kClass) ?: if (kClass.isInterface()) PolymorphicDescriptorSerializer(kClass) else null
        }
        2 -> (receiver as CallUiState).copy(isKeypadShown = false, isAudioOutputShown = true)
        3 -> {
            // Logs only when the receiver is false, and true does nothing.
            if (!(receiver as Boolean)) Logger.i("Melbevex push handling without the service failed")
            Unit
        }
        4 -> NavTransition.None
        // Each call builds a new ImageView. adjustViewBounds keeps the image's aspect ratio, and
        // CENTER_CROP fills the bounds by cropping overflow.
        5 -> ImageView((receiver as Context)).apply {
            adjustViewBounds = true
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        6 -> (receiver as ChatItemUiState).key
        7 -> (receiver as UiState).copy(isLoading = false)
        // Returns the text's character count, for example 5 for "hello".
        8 -> (receiver as TextHolder).text.length
        else -> (receiver as app.callhistory.UiState).copy(isLoading = false, isError = true)
    }
}

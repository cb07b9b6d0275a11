/*
 * Handles one callback argument per call with a branch chosen by dispatchIndex and one captured
 * object. The branches write a selection into a state holder, show a toast, recompute whether
 * verification can be submitted, forward a drag offset, load an image into a view, or report a
 * failure. Branches with side effects return Unit, and the verification branch returns a new state
 * copy.
 */
package app.di

import android.widget.ImageView
import android.widget.Toast
import app.events.ErrorEvent
import app.geometry.OffsetMath
import R.SelectionCallbacks
import app.selection.SelectionValue
import app.state.MutableState
import com.velrato.feature_security.presentation.SecuritySettingsFragment
import com.bumptech.glide.Glide
import com.renbero.msdk.core.di.CommonInjector
import io.ktor.client.HttpClient
import kodein.support.ContextBinding
import ui.checkout.BundleCardUiState
import ui.verification.RequirementUiState
import ui.verification.VerificationUiState

class BoundCallbackHandler(@JvmField val captured: Any?, @JvmField val dispatchIndex: Int) : (Any?) -> Any? {

    // The second captured value is accepted but not kept.
    constructor(dispatchIndex: Int, captured: Any?, secondCaptured: Any?) : this(captured, dispatchIndex)

    override fun invoke(receiver: Any?): Any? = when (dispatchIndex) {
        0 -> CommonInjector.z(captured as CommonInjector, receiver as ContextBinding)
        1 -> {
            (captured as MutableState<SelectionValue>).setValue(receiver as SelectionValue)
            Unit
        }
        // Duration 0 is Toast.LENGTH_SHORT, and the branch returns the Unit from show().
        2 -> Toast.makeText((captured as SecuritySettingsFragment).X(), receiver as String, 0).show()
        3 -> {
            val list = captured as ArrayList<RequirementUiState>
            val state = receiver as VerificationUiState
            // Submitting needs every requirement uploaded and every field of each selected document filled in.
            when {
                // This case is needed because all() on an empty list is true and would otherwise
                // enable submit with nothing to submit.
                list.isEmpty() -> state.copy(requirements = list, isSubmitEnabled = false)
                // Documents that are not selected are skipped whatever their fields hold, and a
                // single space counts as filled. For example, an uploaded requirement whose
                // selected document has one field "" gives false.
                list.all { req ->
                    req.uploadedFile != null &&
                        req.documents.all { doc ->
                            !doc.isSelected || doc.fields.all { it.value.isNotEmpty() }
                        }
                } -> state.copy(requirements = list, isSubmitEnabled = true)
                else -> state.copy(requirements = list, isSubmitEnabled = false)
            }
        }
        4 -> {
            (captured as SelectionCallbacks).onDrag((receiver as OffsetMath).value, androidx.compose.foundation.text.selection.c_2.a_2.a)
            Unit
        }
        5 -> {
            val card = captured as BundleCardUiState
            val view = receiver as ImageView
            // Glide.with(view) ties the request to the view's lifecycle, and the image goes into
            // the same view that was passed in.
            Glide.with(view).load(card.imageUrl).into(view)
            Unit
        }
        else -> {
            val client = captured as HttpClient
            // A null throwable means nothing is reported; otherwise only ErrorEvent.FAILURE is
            // passed on, not the throwable itself.
            if ((receiver as Throwable?) != null) client.i.a(ErrorEvent.FAILURE)
            Unit
        }
    }
}

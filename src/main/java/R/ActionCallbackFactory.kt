/*
 * Packs many small callbacks into one Function0: the constructor fixes a target and a kind, and
 * invoke casts the target to the type that kind expects and runs that branch. Several branches
 * forward a fixed action to a fragment's view model, while others dismiss, open a link, return the
 * target, or set up a file-backed store. A target of the wrong type for its kind fails with
 * ClassCastException when invoke runs, not when the object is built.
 */
package R

import androidx.datastore.core.c_2
import androidx.datastore.core.e_2
import androidx.lifecycle.N_2
import androidx.lifecycle.b0_2
import app.locale.openUrl
import app.secondphone.choose.ChooseByAction
import app.ui3.CancelAwareDialog
import callbacks.IndexedCallback
import com.velrato.feature.second_phone.api.ui.choose_by.SecondPhoneChooseByFragment
import com.velrato.feature.second_phone.api.ui.number_info.SecondPhoneNumberInfoFragment
import com.velrato.feature.second_phone.api.ui.phone_details.SecondPhoneDetailsFragment
import com.velrato.feature.second_phone.internal.ui.number_info.NumberInfoAction
import com.velrato.feature_support.presentation.SupportEvent
import com.velrato.feature_support.presentation.SupportFragment
import popup.ScopeKey
import specs.DeserializerSpecsBuilder

/**
 * Runs one of several callbacks, chosen by [kind], against [target].
 */
internal class ActionCallbackFactory(private val target: Any, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            // Kind 0 does no work and returns the target itself after the cast.
            0 -> return target as DeserializerSpecsBuilder
            1 -> {
                (target as Function0<*>).invoke()
                return Unit
            }

            2 -> {
                val receiver = target as SupportFragment
                receiver.viewModelLazy.value.handleAction(SupportEvent.OnScreenShown)
                return Unit
            }

            3 -> return N_2.c(target as b0_2)

            4 -> {
                (target as ScopeKey<*>).dismiss()
                // Unlike the branches that return Unit, dismissal reports true to the caller.
                return true
            }

            5 -> {
                val receiver = target as com.velrato.feature.second_phone.api.ui.choose_by.SecondPhoneChooseByFragment
                receiver.getChooseByViewModel().handleAction(ChooseByAction.OnFilterApplyClick)
                return Unit
            }

            6 -> {
                val receiver = target as c_2<Any?>
                // The canonical file resolves relative segments and symlinks, so two paths that
                // name the same file collide in the check below.
                val file = receiver.a.c().canonicalFile
                // Only one DataStore may be active for a given file at a time.
                synchronized(u2.k_2.e) {
                    val canonicalPath = file.absolutePath
                    val currentFiles = u2.k_2.d
                    // The test and the add run under one lock, so two threads cannot both find the
                    // path free; a duplicate path throws IllegalStateException through error().
                    if (!currentFiles.contains(canonicalPath)) currentFiles.add(canonicalPath) else error(
                        "There are multiple DataStores active for the same file: " + "$canonicalPath. You should either maintain your DataStore as a singleton or confirm " + "that there is no two DataStore's active on the same file (by confirming that the scope is " + "cancelled).",
                    )
                }
                // The store is built only after its path was registered, so a duplicate that
                // throws above leaves no store created.
                return e_2(file, receiver.a.a, receiver.a.b(file), IndexedCallback(file, 3))
            }

            7 -> {
                val receiver = target as com.velrato.feature.second_phone.api.ui.number_info.SecondPhoneNumberInfoFragment
                receiver.getViewModel().handleAction(NumberInfoAction.OnBackClick)
                return Unit
            }

            8 -> {
                val receiver = target as com.velrato.feature.second_phone.api.ui.phone_details.SecondPhoneDetailsFragment
                // The link comes from a string resource, and requireActivity throws if the
                // fragment is not attached to an activity.
                openUrl(receiver.requireActivity(), receiver.getString(2131887486), 28)
                return Unit
            }

            else -> {
                // Every kind not matched above lands here, including negative values and values
                // above 8.
                return CancelAwareDialog.invokeSuperCancel(target as CancelAwareDialog)
            }
        }
    }
}

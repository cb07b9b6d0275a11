/*
 * Bundles several one-argument lambdas, each capturing one value as source, into one function type
 * selected by kind. Most kinds cast source and p1 to the types they expect and return a copied UI
 * state or Unit, or delegate to a static helper; a type mismatch throws ClassCastException. Kind 0
 * fills the descriptor builder of PricingRaw, and kind 1 applies a new value to the state held by
 * source.
 */
package app.serialization2

import Pk.a_2
import R.x0_2
import androidx.compose.foundation.text.HandleState
import app.auth.verification.showError
import app.model3.BonusArrivalEntry
import app.model3.UserStatusEntry
import app.secondphone.home.UiState as SpHomeUiState
import app.secondphone.home2.BottomBarItemUiState
import app.userheader.UiState
import com.velrato.feature.second_phone.internal.ui.home.SecondPhoneHomeScreenContract.SpHomeTab
import com.velrato.feature.second_phone.internal.ui.home.SecondPhoneHomeScreenViewModel
import com.velrato.feature.second_phone.internal.ui.main.SecondPhoneEvent
import com.velrato.feature_auth.presentation.verification.VerificationCodeFragment
import com.velrato.feature_esim_setup.mobile_data.presentation.MobileDataUiState
import io.customer.messaginginapp.ModuleMessagingInApp
import io.customer.messaginginapp.gist.presentation.SseLifecycleManager
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import l0.U0_2
import l1.i0_2
import q1.C_2

/** Runs one of several small lambdas over [source], selected by [kind]. */
@OptIn(InternalSerializationApi::class)
class SwitchFunction1(val source: Any?, val kind: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {

                source as PricingRaw
                p1 as ClassSerialDescriptorBuilder
                // Uses the same layout as the polymorphic descriptor: a String "type" element,
                // then a contextual "value" element whose own elements come from
                // SealedBuilderFunction1 kind 0. A base class named Plan gives
                // "kotlinx.serialization.Sealed<Plan>".
                p1.run {
                    element("type", String.serializer().descriptor)
                    val elementDescriptor = buildSerialDescriptor(
                        "kotlinx.serialization.Sealed<${source.baseClass.simpleName}>",
                        SerialKind.CONTEXTUAL,
                        builder = SealedBuilderFunction1(source, 0) as ClassSerialDescriptorBuilder.() -> Unit
                    )
                    element("value", elementDescriptor)
                    annotations = source.classAnnotations
                }
                return Unit
            }

            1 -> {
                source as x0_2
                val flagState = source.t
                val newValue = p1 as C_2

                // A changed text resets the handle state and clears one of the two flags
                if (newValue.a.b != source.j?.b) {
                    
                    (source.k as U0_2<Any?>).value = HandleState.None
                    // Exactly one flag is cleared: t when it is true, otherwise s.
                    if ((flagState as U0_2<Any?>).value as Boolean) {
                        flagState.value = false
                    } else {
                        (source.s as U0_2<Any?>).value = false
                    }

                }

                // After any reset, f and e both receive i0_2.b, then u gets the new value and b is
                // invalidated. This happens on every call, whether or not the compared values
                // differed.
                val emptyRange = i0_2.b
                source.f(emptyRange)
                source.e(emptyRange)
                source.u.invoke(newValue)
                source.b.invalidate()
                return Unit
            }

            2 -> {
                source as UserStatusEntry
                p1 as UiState
                // Stores the captured entry as the selected preset; all other fields are kept.
                return p1.copy(
                    selectedPresetDate = source,
                )
            }

            3 -> {
                source as VerificationCodeFragment
                p1 as String
                // The string argument is shown as the error message on the captured fragment.
                source.showError(errorMessage = p1)
                return Unit
            }

            4 -> {

                source as SecondPhoneHomeScreenViewModel
                p1 as SpHomeUiState
                // Replaces bottomBarItems with five entries in a fixed order: History, Keyboard,
                // Contacts, Messages, Settings. Titles are resolved through resProvider at each
                // call, and the other fields of the state are kept.
                return p1.run {
                    copy(
                        bottomBarItems = listOf(
                            BottomBarItemUiState(
                                tab = SpHomeTab.History,
                                title = source.resProvider.getString(2131886768),
                                iconRes = 2131231207
                            ),
                            BottomBarItemUiState(
                                tab = SpHomeTab.Keyboard,
                                title = source.resProvider.getString(2131886769),
                                iconRes = 2131231205
                            ),
                            BottomBarItemUiState(
                                tab = SpHomeTab.Contacts,
                                title = source.resProvider.getString(2131886767),
                                iconRes = 2131231203
                            ),
                            BottomBarItemUiState(
                                tab = SpHomeTab.Messages,
                                title = source.resProvider.getString(2131886770),
                                iconRes = 2131231194
                            ),
                            BottomBarItemUiState(
                                tab = SpHomeTab.Settings,
                                title = source.resProvider.getString(2131886879),
                                iconRes = 2131231072
                            ),
                        )
                    )
                }
            }

            5 -> {
                // A null Boolean is passed through unchanged to the helper.
                return SseLifecycleManager.f(source as SseLifecycleManager, p1 as Boolean?)
            }

            6 -> {
                source as Function1<Any?, Any?>
                p1 as String
                // Wraps the string in an OnPhoneClick event and hands it to the captured callback.
                source.invoke(SecondPhoneEvent.OnPhoneClick(p1))
                return Unit
            }

            7 -> {
                source as BonusArrivalEntry?
                p1 as MobileDataUiState
                // hasBonusArrival is true exactly when an entry was captured, that is, when source
                // is not null.
                return p1.copy(
                    hasBonusArrival = source != null,
                )
            }

            else -> {
                // Every kind outside 0 to 7 delegates to ModuleMessagingInApp.a with the captured
                // module.
                return ModuleMessagingInApp.a(
                    source as ModuleMessagingInApp,
                    p1 as a_2.c_2,
                )
            }
        }

    }

}

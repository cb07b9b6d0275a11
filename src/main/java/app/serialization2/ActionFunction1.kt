/*
 * Bundles state-update and builder lambdas, each capturing one value as source, into one function
 * type chosen by kind. Most kinds cast source and p1 to the types they expect and return a copied
 * or rebuilt state, so a mismatch throws ClassCastException. Kind 0 fills a descriptor builder,
 * and the fallback only clears a loading flag.
 */
package app.serialization2

import app.bonus.BonusState
import focus.ContactEditController
import app.secondphone.home.UiState as SpHomeUiState
import ui.unlock.SecurityUnlockUiState
import app.userheader.UiState
import com.velrato.core.user_header.presentation.UserHeaderViewModel
import com.velrato.feature.second_phone.internal.ui.home.SecondPhoneHomeEvent
import com.velrato.feature_esim_setup.mobile_data.presentation.MobileDataMainViewModel
import com.velrato.feature_esim_setup.mobile_data.presentation.MobileDataUiState
import com.velrato.feature_security.presentation.unlock.SecurityUnlockViewModel
import io.ktor.client.statement.HttpResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

/** Runs one of several small lambdas over [source], selected by [kind]. */
@OptIn(InternalSerializationApi::class)
class ActionFunction1(val source: Any?, val kind: Int) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                source as PolymorphicDescriptorSerializer<*>
                p1 as ClassSerialDescriptorBuilder
                // Builds the body used by DescriptorFactory kind 0: a String "type" element, then
                // a contextual "value" element. A base class named Shape gives the name
                // "kotlinx.serialization.Polymorphic<Shape>".
                p1.run {
                    element("type", String.serializer().descriptor)
                    element(
                        "value",
                        buildSerialDescriptor(
                            serialName = "kotlinx.serialization.Polymorphic<${source.baseClass.simpleName}>",
                            kind = SerialKind.CONTEXTUAL
                        )
                    )
                    // Annotations are read when this runs, which is on the serializer's first
                    // descriptor access.
                    annotations = source.classAnnotations
                }

                return Unit

            }

            1 -> {
                source as SecurityUnlockViewModel
                p1 as SecurityUnlockUiState
                // Biometrics count as enabled only when both flags are true; all other fields are
                // kept.
                return p1.copy(
                    isBiometricEnabled = source.biometricLoginEnabled && source.biometricPromptVisible,
                )

            }

            2 -> {
                source as UserHeaderViewModel
                p1 as UiState
                return source.reduceState(
                    p1,
                    source.navigator.session.isLoggedIn()
                )
            }

            3 -> {

                source as SecondPhoneHomeEvent.Show
                p1 as SpHomeUiState

                return p1.copy(
                    selectedTab = 

                    source.tab
                )
            }

            4 -> {
                p1 as HttpResponse
                // The response is not read; the captured value is returned unchanged.
                return source
            }

            5 -> {
                source as MobileDataMainViewModel
                p1 as MobileDataUiState
                return source.buildUiState(p1)
            }

            6 -> {
                source as BonusState
                p1 as BonusState
                // Only achievements comes from p1; every other field is taken from the captured
                // state.
                return source.copy(
                    achievements = p1.achievements,
                )
            }

            else -> {
                // p1 is not used; this kind returns Unit.
                source as ContactEditController
                source.setLoading(false)
                return Unit
            }
        }
    }

}

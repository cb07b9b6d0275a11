/*
 * Composes the contact edit form inside a box: an outer column holding an inner column with the
 * avatar, the name fields, the phone list, a help row and an optional delete button. Text, phone
 * and focus events are all wrapped around the one onSearchChange handler and remembered in the
 * composer. Layout nodes are emitted by hand through ComposeUiNode setters, so the order of
 * composer calls matters: each node is started, configured and closed in a fixed sequence.
 */
package contacts.ui

import C.D0_2
import D.p_2
import H0.o_2
import I.R0_2
import I.v_2
import I.x0_2
import I.x_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.node.ComposeUiNode
import app.contacts.ui2.WidgetsKt
import app.core.LambdaWrapperFunction1
import contact.fragment.UiState
import forms.TextChangeForwarder
import kotlin.jvm.functions.Function3
import inputs.TextInputForwarder
import l0.c1_2
import l0.j_2
import phones.PhoneChangeForwarder

/**
 * The fields hold the padding, the state to show, the shared event handler, the controller
 * captured by the phone focus callback, and the two click actions.
 */
class ContactsBoxContent(
    @JvmField val sidePadding: Float,
    @JvmField val state: UiState,
    @JvmField val onSearchChange: Function1<*, *>,
    @JvmField val controller: o_2,
    @JvmField val onHelpClick: Function0<*>,
    @JvmField val onActionClick: Function0<*>,
) : Function3 {
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        val boxScope = o1 as v_2
        val composer = o2 as Composer
        var changed = o3 as Int
        // When bits 1-2 of changed are clear, they are filled with 4 or 2 from
        // composer.X(boxScope) before the check below.
        if ((changed and 6) == 0) {
            changed = changed or if (composer.X(boxScope)) 4 else 2
        }
        // Content is emitted only when t returns true; otherwise O is called instead, and the
        // second argument is false only for changed & 0x13 == 18.
        if (composer.t(changed and 1, (changed and 0x13) != 18)) {
            val maxWidth = boxScope.d()
            // The padding is also subtracted from the width below and used as the outer column's
            // bottom padding: with a width of 360 and padding 24 the form gets 336, and a padding
            // wider than the box gives 0.
            val bottomPadding = sidePadding
            // Width left for the form: the available width minus the padding, never below zero
            val contentWidth = (kotlin.ranges.f_2.a(z1.g_2(maxWidth - bottomPadding), z1.g_2(0f)) as z1.g_2).a
            val columnModifier = x0_2.j(D0_2.b(R0_2.c, D0_2.a(composer)), 0f, 0f, 0f, bottomPadding, 7)
            val columnPolicy = x_2.a(I.c_2.c, C0.b_2.a_2.m, composer, 0)
            val columnHash = composer.o().hashCode()
            val columnLocals = composer.q()
            val columnMaterialized = ComposedModifierKt.c(composer, columnModifier)
            val constructor = ComposeUiNode.Companion.b
            // If composer.l() is null, j_2.b() is called and NullPointerException is thrown before
            // any node is started; the inner node has the same guard.
            if (composer.l() == null) {
                j_2.b()
                throw NullPointerException()
            }
            composer.J()
            // composer.h() picks N(constructor) or r(), so each node is started one way only; the
            // setter calls that follow run in the same order for the inner node.
            if (composer.h()) {
                composer.N(constructor)
            } else {
                composer.r()
            }
            val setMeasurePolicy = ComposeUiNode.Companion.g
            c1_2.c(composer, columnPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.Companion.f
            c1_2.c(composer, columnLocals, setLocals)
            val setHash = ComposeUiNode.Companion.j
            c1_2.c(composer, columnHash, setHash)
            val onNodeApplied = ComposeUiNode.Companion.k
            c1_2.b(composer, onNodeApplied)
            val setModifier = ComposeUiNode.Companion.d
            c1_2.c(composer, columnMaterialized, setModifier)

            val modifier = androidx.compose.ui.d_2.a_2.a
            val widthModifier = R0_2.e(R0_2.c(modifier, 1f), contentWidth, 0f, 2)
            val horizontalPadding = WidgetsKt.horizontalPadding
            val innerModifier = x0_2.j(
                widthModifier,
                horizontalPadding,
                0f,
                horizontalPadding,
                ContactForm.contentBottomPadding,
                2,
            )
            val innerPolicy = x_2.a(I.c_2.e, C0.b_2.a_2.n, composer, 54)
            val innerHash = composer.o().hashCode()
            val innerLocals = composer.q()
            val innerMaterialized = ComposedModifierKt.c(composer, innerModifier)
            if (composer.l() == null) {
                j_2.b()
                throw NullPointerException()
            }
            composer.J()
            if (composer.h()) {
                composer.N(constructor)
            } else {
                composer.r()
            }
            c1_2.c(composer, innerPolicy, setMeasurePolicy)
            c1_2.c(composer, innerLocals, setLocals)
            // The inner node's hash step goes through p_2.a, which gets the composer twice with
            // setHash and onNodeApplied, in place of separate c1_2 calls.
            p_2.a(innerHash, composer, setHash, composer, onNodeApplied)
            c1_2.c(composer, innerMaterialized, setModifier)

            val uiState = state
            val avatar = uiState.avatar
            // The second argument is true when the avatar string is empty.
            WidgetsKt.Avatar(
                avatar,
                avatar.isEmpty(),
                x0_2.j(modifier, 0f, ContactForm.avatarTopPadding, 0f, 0f, 13),
                composer,
                384,
            )

            // Each name field reads its label and hint from string resources and wraps the shared
            // handler in its own forwarder class.
            val firstNameLabel = h1.f_2.b(2131886282, composer)
            val firstNameHint = h1.f_2.b(2131886283, composer)
            val firstName = uiState.firstName
            val onEvent = onSearchChange
            // Remembered callbacks are recreated only when the event handler changes
            val firstNameChanged = composer.X(onEvent)
            var firstNameCallback = composer.D()
            val empty = Composer.Companion.Empty
            if (firstNameChanged || firstNameCallback === empty) {
                firstNameCallback = TextChangeForwarder(onEvent, 1)
                composer.u(firstNameCallback)
            }
            ContactForm.NameField(
                firstNameLabel,
                firstNameHint,
                firstName,
                firstNameCallback as Function1<*, *>,
                6,
                x0_2.j(modifier, 0f, ContactForm.firstNameTopPadding, 0f, 0f, 13),
                composer,
                221184,
            )

            val lastNameLabel = h1.f_2.b(2131886284, composer)
            val lastNameHint = h1.f_2.b(2131886285, composer)
            val lastName = uiState.lastName
            val lastNameChanged = composer.X(onEvent)
            var lastNameCallback = composer.D()
            if (lastNameChanged || lastNameCallback === empty) {
                lastNameCallback = TextInputForwarder(onEvent, 1)
                composer.u(lastNameCallback)
            }
            // The fifth argument is 7 instead of 6 only when the phone list is empty, so the
            // last-name field differs from the first-name field just in that case.
            ContactForm.NameField(
                lastNameLabel,
                lastNameHint,
                lastName,
                lastNameCallback as Function1<*, *>,
                if (uiState.phones.isEmpty()) 7 else 6,
                x0_2.j(modifier, 0f, ContactForm.lastNameTopPadding, 0f, 0f, 13),
                composer,
                196608,
            )

            val spacing = ContactForm.sectionSpacing
            ContactForm.SectionDivider(6, composer, x0_2.j(modifier, 0f, spacing, 0f, 0f, 13))
            val phones = uiState.phones
            val phoneEventChanged = composer.X(onEvent)
            var phoneCallback = composer.D()
            if (phoneEventChanged || phoneCallback === empty) {
                phoneCallback = PhoneChangeForwarder(onEvent, 2)
                composer.u(phoneCallback)
            }
            val onPhoneChange = phoneCallback as Function2<*, *, *>
            val focusController = controller
            // Using or instead of || runs both F and X on every composition, so the number of
            // composer calls never varies; a new controller or a new handler rebuilds the focus
            // callback.
            val focusChanged = composer.F(focusController) or composer.X(onEvent)
            var focusCallback = composer.D()
            if (focusChanged || focusCallback === empty) {
                focusCallback = LambdaWrapperFunction1(3, focusController, onEvent)
                composer.u(focusCallback)
            }
            ContactForm.PhoneList(
                phones,
                onPhoneChange,
                focusCallback as Function1<*, *>,
                x0_2.j(modifier, 0f, spacing, 0f, ContactForm.phoneListBottomPadding, 5),
                composer,
                3072,
            )
            ContactForm.HelpRow(onHelpClick, composer, 0)
            ContactForm.SectionDivider(6, composer, x0_2.j(modifier, 0f, spacing, 0f, 0f, 13))
            // Each branch calls Y with its own integer and then S, even when nothing is drawn, so
            // keep that pair in both branches when editing.
            if (uiState.isDeleteVisible) {
                composer.Y(386943808)
                val deleteText = h1.f_2.b(2131886280, composer)
                val deleteColor = h1.a_2.a(2131100641, composer)
                val buttonModifier = x0_2.j(modifier, 0f, spacing, 0f, 0f, 13)
                WidgetsKt.ActionButton(deleteText, onActionClick, buttonModifier, deleteColor, false, composer, 384, 16)
                composer.S()
            } else {
                composer.Y(387279755)
                composer.S()
            }
            // One w() call follows for each of the two nodes started above.
            composer.w()
            composer.w()
        } else {
            composer.O()
        }
        return Unit
    }
}

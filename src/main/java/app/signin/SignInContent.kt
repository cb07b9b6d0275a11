/*
 * Emits the sign-in screen body directly through the Compose runtime API, as the content lambda of
 * a BoxWithConstraints. invoke first folds the scope's change state into the changed bits, then
 * either runs the body or skips the whole group. A run opens three nested layout nodes in turn: an
 * outer column, a content column and a fields column. It fills them with the top bar, title, two
 * text inputs, primary button, OrDivider, social buttons and a clickable footer text, then closes
 * them innermost first. Strings come from resource ids, styles and colours from the AppTypography
 * and AppColors locals, and every event goes to a constructor callback.
 */
package app.signin

import C.C_2
import C.D0_2
import C0.b_2
import D.p_2
import G.i_2
import I.R0_2
import I.U0_2
import I.c_2
import I.g0_2
import I.x0_2
import I.x_2
import J.a_2
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import authui.OrDivider
import authui.SocialSignInButtons
import buttons.EventForwarder
import buttons.PrimaryButton
import com.velrato.feature_auth.presentation.signin.SignInContract.FieldState
import com.velrato.feature_auth.presentation.signin.SignInHorizontalPadding
import h0.c2_2
import h1.f_2
import inputs.TextInput
import interaction.InteractionSources
import app.runtime.ComposerSetters
import l0.j_2
import theme.AppColors
import theme.AppTypography
import app.ui.search.EsimTopBar
import v0.e_2
import app.items.g_2

/**
 * Holds the state to show and the callbacks that events go to. invoke reads them on every run, so
 * showing a different SignInUiState needs a new instance.
 */
internal class SignInContent(
    @JvmField val onBackClick: () -> Unit,
    @JvmField val onEmailChange: () -> Unit,
    @JvmField val onPasswordChange: () -> Unit,
    @JvmField val onSignInClick: () -> Unit,
    @JvmField val onForgotPasswordClick: () -> Unit,
    @JvmField val onCreateAccountClick: () -> Unit,
    @JvmField val state: SignInUiState,
    @JvmField val onEmailFocusChange: (Boolean) -> Unit,
    @JvmField val onPasswordVisibilityChange: (Boolean) -> Unit,
    @JvmField val onDialogDismiss: (Boolean) -> Unit,
    @JvmField val onRetryClick: () -> Unit
) : (BoxWithConstraintsScope, Composer, Int) -> Unit {
    override fun invoke(scope: BoxWithConstraintsScope, composer: Composer, changed: Int) {
        var dirty = changed
        // When bits 6 are clear, the scope's bits are set from composer.changed(scope): 4 if it returns
        // true, else 2, before the check on the 0x13 bits.
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.changed(scope)) 4 else 2
        }
        // Bit arithmetic: the body may be skipped only when dirty and 0x13 equals 18, as with
        // dirty = 0x12. With dirty = 2 the masked value is 2, so shouldExecute is told parameters
        // changed and runs the body.
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            val maxExtent = scope.d()
            val scrollModifier = D0_2.b(R0_2.c, D0_2.a(composer))
            val verticalArrangement = c_2.c
            val startAlignment = b_2.a_2.m

            // Scrollable outer column node
            val outerPolicy = x_2.a(verticalArrangement, startAlignment, composer, 0)
            val outerKeyHash = composer.compositeKeyHashCode.hashCode()
            val outerLocals = composer.currentCompositionLocalMap
            val outerModifier = ComposedModifierKt.c(composer, scrollModifier)
            val nodeFactory = ComposeUiNode.Constructor
            // Each of the three node blocks repeats this sequence. It runs the applier check, then
            // startReusableNode, then createNode with nodeFactory on first insertion, or useNode
            // to reuse the existing node on recomposition.
            if (composer.applier == null) {
                j_2.b()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            // The setters run in a fixed order: measure policy, composition locals, key hash with
            // applyNode, then the modifier. The two inner nodes reuse these setter objects.
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            ComposerSetters.set(composer, outerPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            ComposerSetters.set(composer, outerLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            ComposerSetters.set(composer, outerKeyHash, setKeyHash)
            val applyNode = ComposeUiNode.Companion.k
            c1_2.b(composer, applyNode)
            val setModifier = ComposeUiNode.SetModifier
            ComposerSetters.set(composer, outerModifier, setModifier)

            // Content column sized by the box constraints
            val modifier = Modifier
            val contentModifier = R0_2.e(R0_2.c(modifier, 1.0f), maxExtent, 0.0f, 2)
            val contentPolicy = x_2.a(verticalArrangement, startAlignment, composer, 0)
            val contentKeyHash = composer.compositeKeyHashCode.hashCode()
            val contentLocals = composer.currentCompositionLocalMap
            val materializedContent = ComposedModifierKt.c(composer, contentModifier)
            if (composer.applier == null) {
                j_2.b()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            ComposerSetters.set(composer, contentPolicy, setMeasurePolicy)
            ComposerSetters.set(composer, contentLocals, setLocals)
            // For the inner nodes, the key hash, its setter and applyNode are passed together to
            // p_2.a, instead of the two separate calls used for the outer node.
            p_2.a(contentKeyHash, composer, setKeyHash, composer, applyNode)
            ComposerSetters.set(composer, materializedContent, setModifier)

            val smallGap = 8f
            val topBarModifier = x0_2.j(modifier, 0.0f, smallGap, 0.0f, 0.0f, 13)
            // The trailing content wraps EsimTopBarContent with onCreateAccountClick, so the
            // TopBarTitle inside the bar calls that callback; onBackClick goes to EsimTopBar
            // itself.
            val topBarActions = e_2.b(977017329, EsimTopBarContent(onCreateAccountClick), composer)
            EsimTopBar(
                topBarModifier, null, null, onBackClick, 0, null, null, 20, 0, false, 0.0f, topBarActions,
                composer, 113246214, 48, 1654
            )

            // The same resource id is used again for the button text, so title and button read the
            // same string.
            val title = f_2.b(2131886137, composer)
            val typographyLocal = AppTypography.local
            val titleStyle = composer.consume(typographyLocal).headlineStyle
            val colorsLocal = AppColors.local
            val titleColor = composer.consume(colorsLocal).textPrimary
            // One padding value shared by the title, the fields column, the social buttons and the
            // footer.
            val horizontalPadding = SignInHorizontalPadding
            val mediumGap = 16f
            c2_2.c(
                title, x0_2.g(modifier, horizontalPadding, mediumGap), titleColor, 0L, 0L, null, 0L, 0, false, 0, 0,
                titleStyle, composer, 48, 0, 131064
            )

            // Form fields column
            val fieldsModifier = x0_2.h(R0_2.c(modifier, 1.0f), horizontalPadding, 0.0f, 2)
            val fieldsPolicy = x_2.a(c_2.g(12f), startAlignment, composer, 6)
            val fieldsKeyHash = composer.compositeKeyHashCode.hashCode()
            val fieldsLocals = composer.currentCompositionLocalMap
            val materializedFields = ComposedModifierKt.c(composer, fieldsModifier)
            if (composer.applier == null) {
                j_2.b()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            ComposerSetters.set(composer, fieldsPolicy, setMeasurePolicy)
            ComposerSetters.set(composer, fieldsLocals, setLocals)
            p_2.a(fieldsKeyHash, composer, setKeyHash, composer, applyNode)
            ComposerSetters.set(composer, materializedFields, setModifier)

            val emailLabel = f_2.b(2131886113, composer)
            val emailPlaceholder = f_2.b(2131886114, composer)
            val state = this.state
            val email = state.email
            val isLoading = state.isLoading
            val emailFieldState = state.emailFieldState
            val error = FieldState.Error
            // Worked cases: Error gives isEmailError true and isEmailValid false, Success gives
            // the reverse, and None gives both false. The password input never gets a valid flag.
            val isEmailError = emailFieldState == error
            val isEmailValid = emailFieldState == FieldState.Success
            val isFormEnabled = !isLoading
            // Both remembered handlers wrap this same callback, tagged 0 for the email input and 1
            // for the password input.
            val eventHandler = onPasswordVisibilityChange
            // Remembered handlers are recreated only when the event callback changes
            val emailHandlerChanged = composer.changed(eventHandler)
            // changed, rememberedValue and updateRememberedValue use slots by call order. These
            // calls must therefore run in the same sequence on every composition; skipping or
            // reordering one would pair a handler with another call's slot.
            var emailHandler = composer.rememberedValue()
            val empty = Composer.Companion.a
            // A new forwarder is built on first composition, when the slot holds empty, or when
            // eventHandler is a different instance. Otherwise the stored one is reused, which
            // keeps TextInput's argument stable.
            if (emailHandlerChanged || emailHandler == empty) {
                emailHandler = SignInEventForwarder(eventHandler, 0)
                composer.updateRememberedValue(emailHandler)
            }
            TextInput(
                null, emailLabel, email, onEmailFocusChange, emailPlaceholder, false, isEmailError, isEmailValid,
                isFormEnabled, false, false, null, null, emailHandler as Function1<*, *>, composer, 0, 0, 15521
            )

            val passwordLabel = f_2.b(2131886128, composer)
            val passwordPlaceholder = f_2.b(2131886129, composer)
            val password = state.password
            val isPasswordError = state.passwordFieldState == error
            val passwordHandlerChanged = composer.changed(eventHandler)
            var passwordHandler = composer.rememberedValue()
            if (passwordHandlerChanged || passwordHandler == empty) {
                passwordHandler = EventForwarder(eventHandler, 1)
                composer.updateRememberedValue(passwordHandler)
            }
            TextInput(
                null, passwordLabel, password, onDialogDismiss, passwordPlaceholder, true, isPasswordError, false,
                isFormEnabled, false, false, null, null, passwordHandler as Function1<*, *>, composer, 196608, 0,
                15745
            )

            U0_2.a(composer, R0_2.d(modifier, smallGap))
            val buttonText = f_2.b(2131886137, composer)
            // Example: btnEnabled = true with isLoading = true gives buttonEnabled = false while
            // buttonLoading stays true, so the button is passed as both loading and disabled.
            val buttonEnabled = state.btnEnabled && !isLoading
            val buttonLoading = state.isLoading
            PrimaryButton(
                buttonText, false, 0.0f, R0_2.c(modifier, 1.0f), null, 0L, buttonLoading, buttonEnabled, 0L, null,
                onRetryClick, composer, 3072, 0, 822
            )
            // Closes the fields column. The two endNode calls at the end close the content column
            // and then the outer column, matching the three startReusableNode calls in reverse.
            composer.endNode()

            val largeGap = 24f
            U0_2.a(composer, R0_2.d(modifier, largeGap))
            OrDivider(0, composer, null)
            U0_2.a(composer, R0_2.d(modifier, mediumGap))
            val socialModifier = x0_2.h(modifier, horizontalPadding, 0.0f, 2)
            SocialSignInButtons(onEmailChange, onPasswordChange, onSignInClick, socialModifier, composer, 3072)
            if (!(1.0f > 0.0)) {
                a_2.a("invalid weight; must be greater than zero")
            }
            U0_2.a(composer, g0_2(1.0f, true))

            val footerText = f_2.b(2131886121, composer)
            val footerStyle = composer.consume(typographyLocal).linkStyle
            val footerColor = composer.consume(colorsLocal).textSecondary
            val footerModifier = x0_2.j(
                x0_2.h(R0_2.c(modifier, 1.0f), horizontalPadding, 0.0f, 2), 0.0f, largeGap, 0.0f, 34f, 5
            )
            val footerClick = onForgotPasswordClick
            // Reuses the interaction source remembered for the footer; InteractionSources.create
            // is called only while the slot holds empty.
            val rememberedSource = composer.rememberedValue()
            val interactionSource =
                (if (rememberedSource == empty) InteractionSources.create(composer) else rememberedSource) as i_2
            c2_2.c(
                footerText, C_2.b(footerModifier, interactionSource, null, false, null, null, footerClick, 28),
                footerColor, 0L, 0L, g_2(3), 0L, 0, false, 0, 0, footerStyle, composer, 0, 0, 130040
            )
            composer.endNode()
            composer.endNode()
        } else {
            // Skipping leaves the previously emitted nodes in place, so neither the state nor any
            // callback is read on this path.
            composer.skipToGroupEnd()
        }
    }
}

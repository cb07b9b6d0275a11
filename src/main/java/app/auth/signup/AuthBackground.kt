package app.auth.signup

import C.D0_2
import D.p_2
import I.R0_2
import I.U0_2
import I.o1_2
import I.x0_2
import I.x_2
import androidx.compose.runtime.a_2
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.node.ComposeUiNode
import app.auth.components.AlternativeSignIn
import app.auth.components.TermsAndPrivacy
import app.theme.AppColorPalette
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.button.PrimaryBtn
import app.ui.field.PrimaryTextField
import app.ui.text.annotatedWithColor
import app.ui.search.EsimTopBar
import com.velrato.feature_auth.presentation.signup.SignUpContract.FieldState
import com.velrato.feature_auth.presentation.signup.SignUpDimens
import emailfield.EmailFieldLambdas
import h0.c2_2
import l0.c1_2
import namefield.NameFieldLambdas
import passwordfield.PasswordFieldLambdas

/**
 * Column body of the sign-up screen. Top to bottom: top bar, title, a nested column with name,
 * email and password fields and the button, then alternative sign-in, terms and footer.
 */
class AuthBackground(
    private val onBackClick: Function0<Unit>,
    private val onTermsClick: Function0<Unit>,
    private val onPrivacyClick: Function0<Unit>,
    private val onLoginClick: Function0<Unit>,
    private val onSubmitClick: Function0<Unit>,
    private val state: SignUpState,
    private val onNameChanged: Function1<String, Unit>,
    private val onFieldChanged: Function1<String, Unit>,
    private val onEmailChanged: Function1<String, Unit>,
    private val onPasswordChanged: Function1<String, Unit>,
    private val onForgotPasswordClick: Function0<Unit>,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(columnScope: Any?, composerArg: Any?, startRestartGroup: Any?): Any? {
        val composer = composerArg as a_2
        val changed = startRestartGroup as Int

        // Only bits 0 and 4 of changed are read. For example, changed = 16 gives (16 and 0x11) ==
        // 16, so the second argument is false.
        if (composer.t(changed and 1, (changed and 0x11) != 16)) {
            val columnModifier = D0_2.b(o1_2.c(R0_2.c), D0_2.a(composer))
            val startAlignment = C0.b_2.a_2.m
            val columnPolicy = x_2.a(I.c_2.c, startAlignment, composer, 0)
            val columnKeyHash = composer.o().hashCode()
            val columnLocals = composer.q()
            val materializedColumn = ComposedModifierKt.c(composer, columnModifier)
            val constructor = ComposeUiNode.Companion.b
            // Emit the outer column node
            if (composer.l() == null) {
                l0.j_2.b()
                throw NullPointerException()
            }
            composer.J()
            if (composer.h()) {
                composer.N(constructor)
            } else {
                composer.r()
            }
            val setMeasurePolicy = ComposeUiNode.Companion.g
            c1_2.c(composer, columnPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.Companion.f
            c1_2.c(composer, columnLocals, setLocals)
            val setKeyHash = ComposeUiNode.Companion.j
            c1_2.c(composer, columnKeyHash, setKeyHash)
            val nodeInit = ComposeUiNode.Companion.k
            c1_2.b(composer, nodeInit)
            val setModifier = ComposeUiNode.Companion.d
            c1_2.c(composer, materializedColumn, setModifier)

            // Back btn
            val modifierCompanion = androidx.compose.ui.d_2.a_2.a
            val smallSpacing = 8f
            val topBarModifier = x0_2.j(modifierCompanion, 0.0f, smallSpacing, 0.0f, 0.0f, 13)
            // The trailing slot comes from FieldValueCallback mode 0, which shows ActionText wired
            // to onSubmitClick.
            val topBarActions = v0.e_2.b(-446823962, FieldValueCallback(onSubmitClick, 0), composer)
            EsimTopBar(
                topBarModifier, null, null, onBackClick, 0, null, null, 20, 0, false, 0.0f,
                topBarActions, composer, 113246214, 48, 1654
            )

            // Title
            val title = h1.f_2.b(2131886138, composer)
            val titleStyle = (composer.M(AppTypography.Local) as AppTypography.Styles).title
            val titleColor = (composer.M(AppColors.Local) as AppColorPalette).textPrimary
            val horizontalPadding = SignUpDimens.horizontalPadding
            // The same 16 is reused for the title padding, the spacer after AlternativeSignIn and
            // the footer padding.
            val verticalPadding = 16f
            c2_2.c(
                title, x0_2.g(modifierCompanion, horizontalPadding, verticalPadding), titleColor,
                0L, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 48, 0, 131064
            )

            // Emit the fields column node
            val fieldsModifier = x0_2.h(R0_2.c(modifierCompanion, 1.0f), horizontalPadding, 0.0f, 2)
            val fieldsPolicy = x_2.a(I.c_2.g(12f), startAlignment, composer, 6)
            val fieldsKeyHash = composer.o().hashCode()
            val fieldsLocals = composer.q()
            val materializedFields = ComposedModifierKt.c(composer, fieldsModifier)
            if (composer.l() == null) {
                l0.j_2.b()
                throw NullPointerException()
            }
            composer.J()
            if (composer.h()) {
                composer.N(constructor)
            } else {
                composer.r()
            }
            c1_2.c(composer, fieldsPolicy, setMeasurePolicy)
            c1_2.c(composer, fieldsLocals, setLocals)
            // This passes the key-hash and init setters to p_2.a, where the outer column makes two
            // separate c1_2 calls.
            p_2.a(fieldsKeyHash, composer, setKeyHash, composer, nodeInit)
            c1_2.c(composer, materializedFields, setModifier)

            // Name
            val nameLabel = h1.f_2.b(2131886119, composer)
            val namePlaceholder = h1.f_2.b(2131886119, composer)
            val isLoading = state.isLoading
            val nameFieldState = state.nameFieldState
            val errorState = FieldState.Error
            val nameError = nameFieldState == errorState
            val successState = FieldState.Success
            val nameSuccess = nameFieldState == successState
            // While loading, every field is disabled and the button is off, whatever btnEnabled
            // says.
            val fieldsEnabled = !isLoading
            val fieldCallback = onFieldChanged
            val emptyValue = a_2.a_3.a
            val nameCallbackChanged = composer.X(fieldCallback)
            var nameCallback = composer.D()
            // A new NameFieldLambdas is built only when composer.X reports fieldCallback as
            // changed, or the stored value is emptyValue. Otherwise the value from composer.D() is
            // passed on.
            if (nameCallbackChanged || nameCallback === emptyValue) {
                nameCallback = NameFieldLambdas(fieldCallback, 1)
                composer.u(nameCallback)
            }
            PrimaryTextField(
                null, nameLabel, state.name, onNameChanged, namePlaceholder, false, nameError, nameSuccess,
                fieldsEnabled, false, false, null, null, nameCallback as Function1<*, *>, composer, 0, 0, 15521
            )

            // Email
            val emailLabel = h1.f_2.b(2131886113, composer)
            val emailPlaceholder = h1.f_2.b(2131886114, composer)
            val email = state.email
            val emailFieldState = state.emailFieldState
            val emailError = emailFieldState == errorState
            val emailSuccess = emailFieldState == successState
            val emailCallbackChanged = composer.X(fieldCallback)
            var emailCallback = composer.D()
            if (emailCallbackChanged || emailCallback === emptyValue) {
                // Name, email and password all wrap the same onFieldChanged. They use modes 1, 2
                // and 1 of their own wrapper classes.
                emailCallback = EmailFieldLambdas(fieldCallback, 2)
                composer.u(emailCallback)
            }
            PrimaryTextField(
                null, emailLabel, email, onEmailChanged, emailPlaceholder, false, emailError, emailSuccess,
                fieldsEnabled, false, false, null, null, emailCallback as Function1<*, *>, composer, 0, 0, 15521
            )

            // Password
            val passwordLabel = h1.f_2.b(2131886128, composer)
            val passwordPlaceholder = h1.f_2.b(2131886129, composer)
            val password = state.password
            // The password field gets no success flag; false is passed where name and email pass
            // theirs.
            val passwordError = state.passwordFieldState == errorState
            val passwordCallbackChanged = composer.X(fieldCallback)
            var passwordCallback = composer.D()
            if (passwordCallbackChanged || passwordCallback === emptyValue) {
                passwordCallback = PasswordFieldLambdas(fieldCallback, 1)
                composer.u(passwordCallback)
            }
            PrimaryTextField(
                null, passwordLabel, password, onPasswordChanged, passwordPlaceholder, true, passwordError, false,
                fieldsEnabled, false, false, null, null, passwordCallback as Function1<*, *>, composer, 196608, 0,
                15745
            )

            // Sign up btn
            U0_2.a(composer, R0_2.d(modifierCompanion, smallSpacing))
            val buttonText = h1.f_2.b(2131886138, composer)
            val buttonEnabled = state.btnEnabled && !isLoading
            val buttonLoading = state.isLoading
            PrimaryBtn(
                buttonText, false, 0.0f, R0_2.c(modifierCompanion, 1.0f), null, 0L, buttonLoading, buttonEnabled,
                0L, null, onForgotPasswordClick, composer, 3072, 0, 822
            )
            composer.w()

            // Suggestion
            val sectionSpacing = 24f
            // A spacing of 24 goes above AlternativeSignIn and again below the terms.
            U0_2.a(composer, R0_2.d(modifierCompanion, sectionSpacing))
            AlternativeSignIn(0, composer, null)
            U0_2.a(composer, R0_2.d(modifierCompanion, verticalPadding))

            // Terms
            val termsModifier = x0_2.h(modifierCompanion, horizontalPadding, 0.0f, 2)
            TermsAndPrivacy(onTermsClick, onPrivacyClick, onLoginClick, termsModifier, composer, 3072)
            U0_2.a(composer, R0_2.d(modifierCompanion, sectionSpacing))

            // Footer
            val footer = h1.f_2.b(2131886140, composer)
            // The footer text is annotated with the accent colour. The text colour passed below is
            // textSecondary.
            val footerText = annotatedWithColor((composer.M(AppColors.Local) as AppColorPalette).accent, footer)
            val footerStyle = (composer.M(AppTypography.Local) as AppTypography.Styles).footnote
            val footerColor = (composer.M(AppColors.Local) as AppColorPalette).textSecondary
            c2_2.d(
                footerText, x0_2.g(R0_2.c(modifierCompanion, 1.0f), horizontalPadding, verticalPadding), footerColor,
                0L, 0L, w1.g_2(3), 0L, 0, false, 0, 0, null, null, footerStyle, composer, 48, 0, 261112
            )
            composer.w()
        }
        else {
            composer.O()
        }
        // Unit is returned on both branches.
        return Unit
    }
}

/*
 * One Composer callback class serving three screens, chosen by kind: 0 renders SettingsScreen with
 * a list and a remembered ActionLambda, 1 renders CountryList, and any other value renders
 * ContactActionDialogContent inside ThemeHost.ThemedContent. The three fields are typed Object and
 * cast differently in each branch, so a caller must pair kind with values of matching types or the
 * casts fail at invoke time.
 */
package app.chooseby;

import app.esim.ui2.SettingsScreenKt;

import app.ui.compose3.ComposeModifierFactory;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.compose5.HtmlTextUtils;

import app.ui.compose8.ActionLambda;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.esim.theme.ThemeHost;

import com.velrato.feature_second_phone_contacts.presentation.common.ContactActionDialogContent;
import com.velrato.feature_second_phone_contacts.presentation.common.ContactActionDialogFragment;

import app.ui.country.CountryListKt;

import androidx.compose.ui.res.StringResources_androidKt;

import text.AnnotatedText;

import composables.ComposableLambdaFactory;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContactsDialogLambda implements Function2 {
    public final int kind;
    public final Object contacts;
    public final Object callback;
    public final Object dialog;

    /**
     * This typed constructor ignores its kind argument and stores 1, so instances built through it
     * always render CountryList with the given list, callback and Modifier.
     */
    public ContactsDialogLambda(List contacts, Function1 callback, Modifier modifier, int kind) {
        this.kind = 1;
        this.contacts = contacts;
        this.callback = callback;
        this.dialog = modifier;
    }

    /**
     * Generic form: dialog holds a Function0 for kind 0, a Modifier for kind 1 and a
     * ContactActionDialogFragment otherwise.
     */
    public ContactsDialogLambda(Object contacts, Object callback, Object dialog, int kind) {
        this.kind = kind;
        this.contacts = contacts;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override public Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) p1;
                    int changed = ((Integer) p2).intValue();
                    // Bit 0 and whether the low two bits differ from 2 go to composer.t; when it
                    // returns false the body is skipped and only composer.skipToGroupEnd() runs.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        Modifier modifier = ComposeModifierFactory.modify(Modifier.Companion.a);
                        AnnotatedText title = HtmlTextUtils.toAnnotated(StringResources_androidKt.stringResource(2131886611, composer, 0), null);
                        AnnotatedText subtitle = HtmlTextUtils.toAnnotatedDefault(StringResources_androidKt.stringResource(2131886610, composer, 0));
                        // Checked before reading the remembered slot so a new callback replaces
                        // the cached wrapper.
                        boolean callbackChanged = composer.changed(this.callback);
                        Function1 function1 = (Function1) this.callback;
                        Object remembered = composer.rememberedValue();
                        // The ActionLambda is rebuilt only when callback changed or the slot
                        // equals Composer.Companion.a; otherwise SettingsScreen receives the same
                        // instance across recompositions.
                        if (callbackChanged || remembered == Composer.Companion.a) {
                            remembered = new ActionLambda(function1, 1);
                            composer.updateRememberedValue((Object) remembered);
                        }
                        // In this branch contacts must be a List and dialog a Function0, and the
                        // final flags argument is fixed at 0.
                        SettingsScreenKt.SettingsScreen(title, (List) this.contacts, (Function2) remembered, (Function0) this.dialog, modifier, subtitle, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }

            case 1:
                {
                    Composer composer = (Composer) p1;
                    ((Integer) p2).intValue();
                    // The flags are computed from the constant 1, ignoring the incoming Integer.
                    int updatedChangedFlags_ = RecomposeScopeImplKt.updateChangedFlags(1);
                    CountryListKt.CountryList((List) this.contacts, (Function1) this.callback, (Modifier) this.dialog, composer, updatedChangedFlags_);
                    return Unit.INSTANCE;
                }

            default:
                {
                    Composer composer = (Composer) p1;
                    int changed = ((Integer) p2).intValue();
                    // The same skip test as kind 0 applies, so this branch renders only when
                    // shouldExecute returns true.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // In this branch contacts must be an AnnotatedText, callback an ArrayList
                        // and dialog a ContactActionDialogFragment; they are bundled into one
                        // ContactActionDialogContent and wrapped by rememberLambda under a fixed
                        // key.
                        ThemeHost.ThemedContent(true, (Function2) ComposableLambdaFactory.rememberLambda((-361802576), new ContactActionDialogContent((AnnotatedText) this.contacts, (ArrayList) this.callback, (ContactActionDialogFragment) this.dialog), composer), composer, 54);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}

/*
 * Content lambda over one untyped target whose kind picks the composable to draw: the contacts
 * footer, description text, security settings content, a caption text, the bundle checkout sheet,
 * or the contacts list screen. Each branch casts the target, so its type must match the kind. Kind
 * 3 and the default first pass the changed bits to the composer's t() and draw only when it
 * returns true, calling O() otherwise; the other kinds call straight through.
 */
package contacts.lambdas;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.serialization2.ActionTypeContent;
import app.serialization2.PaymentRepository;

import app.terms.ui.InfoScreenKt;

import app.esim.theme.EsimColorDefaults;
import app.esim.theme.EsimColors;
import app.esim.theme.Typography;

import app.ui.compose3.ColorScheme;
import app.ui.compose3.SizeModifiers;
import app.ui.compose3.PaddingModifiers;

import app.ui.text.TextAppearance;
import app.ui.text.TextComposables;

import androidx.compose.runtime.Composer;

import com.velrato.feature.payment.api.ui.bundle_checkout.BundleCheckoutSheet;
import com.velrato.feature_second_phone_contacts.presentation.app_contacts.AppContactsViewModel;
import com.velrato.feature_second_phone_contacts.presentation.contacts_list.ContactsListFragment;
import com.velrato.feature_second_phone_contacts.presentation.contacts_list.ContactsSearchViewModel;
import com.velrato.feature_second_phone_contacts.presentation.contacts_list.ui.ContactsListScreenKt;
import com.velrato.feature_second_phone_contacts.presentation.phone_contacts.PhoneContactsViewModel;
import com.velrato.feature_security.presentation.SecuritySettingsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FragmentContent implements Function2 {
    public final int kind;
    public final Object target;
    /**
     * Both constructors only set kind and target; here kind is the second int.
     */
    public FragmentContent(int i, int i2, Object obj) {
        this.kind = i2;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        Object value = this.target;
        switch (this.kind) {
            case 0:
                int intValue = ((Integer) changed).intValue();
                ContactsScreenKt.ContactsFooter(RecomposeScopeImplKt.updateChangedFlags(7), (Composer) composer, (androidx.compose.ui.Modifier) value);
                return Unit.INSTANCE;
            case 1:
                int intValue2 = ((Integer) changed).intValue();
                // Kind 1 casts the target to a Function0 for DescriptionText.
                InfoScreenKt.DescriptionText((Function0) value, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                int intValue3 = ((Integer) changed).intValue();
                ((SecuritySettingsFragment) value).content(RecomposeScopeImplKt.updateChangedFlags(1), (Composer) composer);
                return Unit.INSTANCE;
            case 3:
                Composer textComposer = (Composer) composer;
                int intValue4 = ((Integer) changed).intValue();
                // t() gets bit 0 of changed and whether bits 0 and 1 differ from 2: changed 2
                // passes (0, false) and changed 3 passes (1, true).
                if (textComposer.t(intValue4 & 1, (intValue4 & 3) != 2)) {
                    androidx.compose.ui.Modifier modifier = PaddingModifiers.paddingEachSideDefault(androidx.compose.ui.Modifier.Companion, 8, 0.0f, 0.0f, 0.0f, 14);
                    // Style and color are read through M() from Typography.localStyles and
                    // EsimColorDefaults.localColors, taking caption and textPrimary.
                    TextAppearance style = ((Typography.TextStyles) textComposer.M(Typography.localStyles)).caption;
                    // Kind 3 requires the target to be the String to show.
                    TextComposables.text((String) value, modifier, ((EsimColors) textComposer.M(EsimColorDefaults.localColors)).textPrimary, 0L, 0L, null, 0L, 0, false, 0, 0, style, textComposer, 48, 0, 131064);
                } else {
                    textComposer.O();
                }
                return Unit.INSTANCE;
            case 4:
                int intValue5 = ((Integer) changed).intValue();
                ((BundleCheckoutSheet) value).sheetContent(RecomposeScopeImplKt.updateChangedFlags(1), (Composer) composer);
                return Unit.INSTANCE;
            default:
                Composer listComposer = (Composer) composer;
                int intValue6 = ((Integer) changed).intValue();
                if (listComposer.t(intValue6 & 1, (intValue6 & 3) != 2)) {
                    // The three view models are read from the fragment's holders through
                    // getValue() on every draw that reaches this branch.
                    ColorScheme colorScheme = SizeModifiers.scheme;
                    ContactsListFragment fragment = (ContactsListFragment) value;
                    ContactsSearchViewModel searchViewModel = (ContactsSearchViewModel) fragment.searchViewModel.getValue();
                    AppContactsViewModel appContactsViewModel = (AppContactsViewModel) fragment.appContactsViewModel.getValue();
                    PhoneContactsViewModel phoneContactsViewModel = (PhoneContactsViewModel) fragment.phoneContactsViewModel.getValue();
                    boolean fragmentChanged = listComposer.F(fragment);
                    Object remembered = listComposer.D();
                    Object empty = Composer.Companion.a;
                    // A new ActionTypeContent(fragment, 5) is built and handed to u() only when
                    // F(fragment) is true or D() yields Composer.Companion.a; otherwise the object
                    // from D() is reused.
                    if (fragmentChanged || remembered == empty) {
                        remembered = new ActionTypeContent(fragment, 5);
                        listComposer.u(remembered);
                    }
                    Function0 function0 = (Function0) remembered;
                    boolean fragmentChanged2 = listComposer.F(fragment);
                    Object remembered2 = listComposer.D();
                    // The second callback goes through the same test, built as
                    // PaymentRepository(fragment, 6), and the two blocks run in this fixed order.
                    if (fragmentChanged2 || remembered2 == empty) {
                        remembered2 = new PaymentRepository(fragment, 6);
                        listComposer.u(remembered2);
                    }
                    // Both objects are cast to Function0 and passed with the three view models,
                    // SizeModifiers.scheme and the fixed flags 197184.
                    ContactsListScreenKt.ContactsListScreen(searchViewModel, appContactsViewModel, phoneContactsViewModel, function0, (Function0) remembered2, colorScheme, listComposer, 197184);
                } else {
                    listComposer.O();
                }
                return Unit.INSTANCE;
        }
    }

    public FragmentContent(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}

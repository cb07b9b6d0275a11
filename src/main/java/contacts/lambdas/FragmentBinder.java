/*
 * Content lambda over one untyped target. Kind 0 draws ContactsHeader with the target as its
 * modifier; any other kind draws the content of a ContactsListFragment target.
 */
package contacts.lambdas;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import com.velrato.feature_second_phone_contacts.presentation.contacts_list.ContactsListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FragmentBinder implements Function2 {
    public final int kind;
    public final Object target;
    /**
     * The second int sets kind, which fixes the type the target must have for invoke's cast.
     */
    public FragmentBinder(int i, int i2, Object obj) {
        this.kind = i2;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        Object value = this.target;
        switch (this.kind) {
            case 0:
                int intValue = ((Integer) changed).intValue();
                // ContactsHeader takes the fixed updateChangedFlags(7) first and the target
                // modifier last.
                ContactsScreenKt.ContactsHeader(RecomposeScopeImplKt.updateChangedFlags(7), (Composer) composer, (androidx.compose.ui.Modifier) value);
                return Unit.INSTANCE;
            default:
                int intValue2 = ((Integer) changed).intValue();
                ((ContactsListFragment) value).content(RecomposeScopeImplKt.updateChangedFlags(1), (Composer) composer);
                return Unit.INSTANCE;
        }
    }
}

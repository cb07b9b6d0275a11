/*
 * Re-invokes ContactsScreenKt.ContactsSheet with an AnnotatedText, an item list, a per-item
 * callback, an action callback and a modifier held in final fields. The same ArrayList object is
 * passed on every invocation, so changes made to it after construction are seen by later calls.
 */
package app.contacts.ui2;

import java.util.ArrayList;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import richtext.AnnotatedText;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContactListLambda implements Function2 {
    public final AnnotatedText annotatedText;
    public final ArrayList items;
    public final Function1 onItem;
    public final Function0 onAction;
    public final Modifier modifier;
    /**
     * Passed as the last argument of ContactsSheet, after the flags built from 1, in the position
     * the other holders here use for their defaults mask.
     */
    public final int i;

    public ContactListLambda(AnnotatedText annotatedText, ArrayList items, Function1 onItem, Function0 onAction, Modifier modifier, int i) {
        this.annotatedText = annotatedText;
        this.items = items;
        this.onItem = onItem;
        this.onAction = onAction;
        this.modifier = modifier;
        this.i = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        ContactsScreenKt.ContactsSheet(this.annotatedText, this.items, this.onItem, this.onAction, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1), this.i);
        return Unit.INSTANCE;
    }
}

/*
 * Redraws the contacts screen from a captured state, a back handler, header and footer lambdas,
 * and a modifier. On each call the captured mask has its lowest bit set and goes through
 * updateChangedFlags before it is passed to the screen.
 */
package app.compose.contacts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import app.contacts.bridge.ContactsUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentComposableLambda implements Function2 {
    public final /* synthetic */ ContactsUiState contentState;
    public final /* synthetic */ Function1 onBack;
    public final /* synthetic */ ComposableLambdaImpl header;
    public final /* synthetic */ ComposableLambdaImpl footer;
    public final /* synthetic */ Modifier modifier;
    /**
     * This is the flags value given at creation. It is never changed; each invocation derives new
     * flags from it.
     */
    public final /* synthetic */ int mask;

    public ContentComposableLambda(ContactsUiState contentState, Function1 onBack, ComposableLambdaImpl header, ComposableLambdaImpl footer, Modifier modifier, int mask) {
        this.contentState = contentState;
        this.onBack = onBack;
        this.header = header;
        this.footer = footer;
        this.modifier = modifier;
        this.mask = mask;
    }
    @Override
    public final Object invoke(Object value, Object value1) {
        Composer composer = (Composer) value;
        ((Integer) value1).intValue();
        // The Int argument is ignored. For example, a mask of 4 becomes 5 before
        // updateChangedFlags.
        ContactsScreenKt.ContactsScreen(this.contentState, this.onBack, this.header, this.footer, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.mask | 1));
        return Unit.INSTANCE;
    }
}

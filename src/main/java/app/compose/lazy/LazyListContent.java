/*
 * Function2 that stores every argument of ListItemComponent.render and, when invoked with a
 * composer and an Integer, calls render again with those same values. The constructor takes its
 * arguments in a different order from both the fields and render, matching them by type, so a
 * change to render's signature needs all three orders checked.
 */
package app.compose.lazy;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;

import align.Alignment;

import app.callbacks2.ScrollBehavior;
import app.lambdas3.VerticalArrangement;
import app.ui.compose3.Arrangement;
import app.ui.compose3.ContactsFilter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class LazyListContent implements Function2 {
    public final androidx.compose.ui.d_2 modifier;
    public final LazyListState state;
    public final ContactsFilter flingBehavior;
    public final int startIndex;
    public final boolean reverseLayout;
    public final Arrangement.VerticalArrangement2 itemProvider;
    public final Alignment.Horizontal contentPadding;
    public final VerticalArrangement verticalArrangement;
    public final boolean clipToPadding;
    public final ScrollBehavior horizontalAlignment;
    public final Function1 onLayout;
    public final int defaultFlags;

    /**
     * Parameters land in fields by type, not by name: horizontal goes to contentPadding,
     * scrollBehavior to horizontalAlignment, verticalArrangement2 to itemProvider and
     * contactsFilter to flingBehavior.
     */
    public LazyListContent(int startIndex, int defaultFlags, ScrollBehavior scrollBehavior, Alignment.Horizontal horizontal, VerticalArrangement verticalArrangement, Arrangement.VerticalArrangement2 verticalArrangement2, ContactsFilter contactsFilter, LazyListState lazyListState, androidx.compose.ui.d_2 modifier, Function1 function1, boolean reverseLayout, boolean clipToPadding) {
        this.modifier = modifier;
        this.state = lazyListState;
        this.flingBehavior = contactsFilter;
        this.reverseLayout = reverseLayout;
        this.itemProvider = verticalArrangement2;
        this.contentPadding = horizontal;
        this.verticalArrangement = verticalArrangement;
        this.clipToPadding = clipToPadding;
        this.horizontalAlignment = scrollBehavior;
        this.onLayout = function1;
        this.startIndex = startIndex;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).getClass();
        // startIndex is ORed with 1 before updateChangedFlags, so 6 becomes 7 while an odd value
        // stays as it is.
        ListItemComponent.render(RecomposeScopeImplKt.updateChangedFlags(this.startIndex | 1), this.defaultFlags, this.horizontalAlignment, this.contentPadding, this.verticalArrangement, this.itemProvider, this.flingBehavior, this.state, composer, this.modifier, this.onLayout, this.reverseLayout, this.clipToPadding);
        return Unit.INSTANCE;
    }
}

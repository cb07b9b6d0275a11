/*
 * Runs one of three bodies chosen by the id fixed at construction. Id 0 scans a composition's
 * table for the argument and returns a ContentState. Id 1 passes a selection state's index to a
 * callback. Any other id delegates to InlineInAppMessageViewController.c. The meaning of receiver
 * and argument depends on id, and the casts fail when they do not match.
 */
package inspection;

import app.dordeno.ui.DordeNoSelectUiState;

import io.customer.messaginginapp.ui.controller.InlineInAppMessageViewController;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import l0.G0_2;

public final class MultiTaskRunnable implements Function0 {
    // Selects which body invoke() runs.
    public final int id;
    public final Object receiver;
    public final Object argument;

    public MultiTaskRunnable(int i, Object obj, Object obj2) {
        this.id = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int id = this.id;
        Object argument = this.argument;
        Object receiver = this.receiver;
        switch (id) {
            case 0: {
                // Finds the first group whose node, or slot whose value, is the argument
                // (directly or wrapped in a G0_2), then builds the state from that place.
                androidx.compose.runtime.d_2 composition = ((AuthStatus) receiver).composition;
                o0.j_2 table = composition.c;
                // The reader is opened here and must be closed with c(), which the finally block
                // does even if the scan throws.
                o0.i_2 reader = table.q();
                int group = 0;
                ContentFooterLambda location = null;
                try {
                    // table.b bounds the scan, so groups are visited in index order from 0.
                    int groupCount = table.b;
                    // The label lets a slot match leave both the slot loop and the group loop at
                    // once.
                    search:
                    while (group < groupCount) {
                        // Only groups for which l returns true have their node compared.
                        if (reader.l(group)) {
                            Object node = reader.n(group);
                            G0_2 holder = node instanceof G0_2 ? (G0_2) node : null;
                            // Matching is by identity (==), not equals, and a G0_2 wrapper is
                            // unwrapped with a() before comparing.
                            if (node == argument || (holder != null ? holder.a() : null) == argument) {
                                // A null slot index records that the match is the group's node
                                // itself.
                                location = new ContentFooterLambda(group, null);
                                break;
                            }
                        }
                        int[] groups = reader.b;
                        int slotStart = o0.l_2.c(groups, group);
                        int next = group + 1;
                        // Each group uses five ints, and field 4 of the next group marks where its
                        // slots begin; the last group ends at reader.e instead. Example: for group
                        // 2, next is 3, so groups[19] is read; if that is 12 and slotStart is 9,
                        // slots 0 to 2 are checked.
                        int slotCount = (next < reader.c ? groups[(next * 5) + 4] : reader.e) - slotStart;
                        for (int slot = 0; slot < slotCount; slot++) {
                            Object value = reader.h(group, slot);
                            G0_2 valueHolder = value instanceof G0_2 ? (G0_2) value : null;
                            if (value == argument || (valueHolder != null ? valueHolder.a() : null) == argument) {
                                location = new ContentFooterLambda(group, Integer.valueOf(slot));
                                break search;
                            }
                        }
                        group = next;
                    }
                } finally {
                    reader.c();
                }
                List list;
                if (location != null) {
                    int foundGroup = location.groupIndex;
                    Integer foundSlot = location.slotIndex;
                    // A second reader is opened to collect the items, and it too is closed in
                    // finally.
                    o0.i_2 itemReader = table.q();
                    ArrayList items;
                    try {
                        items = ContentItems.collect(itemReader, foundGroup, foundSlot);
                    } finally {
                        itemReader.c();
                    }
                    // The collected items are combined through CollectionsKt.j0 with the
                    // composition's s0() result.
                    list = CollectionsKt.j0(items, composition.s0());
                } else {
                    // With no match, the list is empty and s0() is not consulted.
                    list = EmptyList.INSTANCE;
                }
                // The flag is copied from composition.C whether or not a match was found.
                boolean complete = composition.C;
                return new ContentState(list, complete);
            }
            case 1:
                Function1 function1 = (Function1) receiver;
                // Receiver must be a Function1 and argument a DordeNoSelectUiState, or the casts
                // throw ClassCastException.
                function1.invoke(((DordeNoSelectUiState) argument).index);
                return Unit.INSTANCE;
            default:
                // Reached for every id other than 0 and 1.
                return InlineInAppMessageViewController.c((InlineInAppMessageViewController) receiver, (Function0) argument);
        }
    }
}

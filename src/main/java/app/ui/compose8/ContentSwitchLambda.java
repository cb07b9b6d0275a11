/*
 * A multi-branch (Composer, Integer) callback whose kind field picks one of three behaviours. Kind
 * 0 lays out a message's MMS attachments inside a node with a remembered layout modifier, and
 * renders nothing if the message has none. Kind 1 calls ChangeEsimBadgeScreen again, and any other
 * kind shows PhoneContactsScreen behind a skip check. The content and onItemClick fields are
 * untyped and are cast according to kind.
 */
package app.ui.compose8;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;

import app.functions.MeasureLambda;
import app.hilt.fragment.MessageUiState;
import app.hilt.fragment.MmsUiState;
import app.runtime.ComposerErrors;
import app.runtime.ComposerSetters;
import androidx.compose.runtime.CompositionLocalMap;
import app.runtime.ChangedFlags;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.Arrangement;
import app.ui.compose3.BoxAligner;
import app.ui.compose3.ContactsFilter2;
import app.ui.compose3.MeasurePolicy2;
import app.ui.draw.modifier.DrawModifierKt;
import app.ui.measure.LayoutModifierKt;

import com.velrato.feature_change_esim_badge.ChangeEsimBadgeViewModel;
import com.velrato.feature_change_esim_badge.ui.ChangeEsimBadgeScreenKt;
import com.velrato.feature_second_phone_chats.details.presentation.ui.ChatDetailsContentKt;
import com.velrato.feature_second_phone_contacts.presentation.phone_contacts.PhoneContactsViewModel;
import com.velrato.feature_second_phone_contacts.presentation.phone_contacts.ui.PhoneContactsScreenKt;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentSwitchLambda implements Function2 {

    /**
     * 0 selects the MMS list, 1 the eSIM badge screen, and any other value the phone contacts
     * screen.
     */
    public final int kind;

    public final Object content;

    /**
     * Holds a Function1 click callback for kind 0, a Modifier for kind 1, and a ContactsFilter2
     * for other kinds.
     */
    public final Object onItemClick;

    /**
     * General constructor; the caller must pass content and onItemClick of the types that the
     * chosen kind casts them to.
     */
    public ContentSwitchLambda(int kind, Object content, Object onItemClick) {
        this.kind = kind;
        this.content = content;
        this.onItemClick = onItemClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                MessageUiState messageUiState = (MessageUiState) this.content;
                Function1 onClick = (Function1) this.onItemClick;
                Composer composer = (Composer) p1;
                int changed = ((Integer) p2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // A message with no MMS items produces only an empty group under a separate
                    // key, with no layout node.
                    if (!messageUiState.mms.isEmpty()) {
                        composer.startReplaceGroup(2000555987);
                        Modifier modifierPadding = DrawModifierKt.padding(Modifier.Companion);
                        // Remembered with no keys, so the same ChatDetailsLayout instance is kept
                        // for the whole life of this group.
                        Object remembered = composer.rememberedValue();
                        if (remembered == Composer.Companion.getEmpty()) {
                            remembered = new ChatDetailsLayout();
                            composer.updateRememberedValue(remembered);
                        }
                        // The layout step is applied on top of the padded modifier, so it runs
                        // after the padding.
                        Modifier layoutModifier = LayoutModifierKt.layout(modifierPadding, (MeasureLambda) remembered);
                        MeasurePolicy2 measurePolicy = BoxAligner.measurePolicy(Arrangement.top, Alignment.Companion.getStart(), composer, 0);
                        int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap compositionContext = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.c(composer, layoutModifier);
                        ComposeUiNode.O.getClass();
                        Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
                        // Node emission needs an applier; if invalidApplier returns normally,
                        // throw null still ends the path with a NullPointerException.
                        if (composer.getApplier() == null) {
                            ComposerErrors.invalidApplier();
                            throw null;
                        }
                        composer.startReusableNode();
                        // On first composition the node is created; afterwards the existing node
                        // is reused and updated by the setters below.
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        ComposerSetters.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                        ComposerSetters.set(composer, compositionContext, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        ComposerSetters.set(composer, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
                        ComposerSetters.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
                        composer.startReplaceGroup(-478719389);
                        // Each MMS item is rendered in list order, and every item shares the same
                        // onClick callback.
                        Iterator<MmsUiState> it = messageUiState.mms.iterator();
                        while (it.hasNext()) {
                            ChatDetailsContentKt.MmsItem(it.next(), onClick, composer, 0);
                        }
                        // Closes the items group, then the node, then the branch group, mirroring
                        // the order they were opened.
                        composer.endReplaceGroup();
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(2001218116);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                ChangeEsimBadgeViewModel changeEsimBadgeViewModel = (ChangeEsimBadgeViewModel) this.content;
                Modifier modifier = (Modifier) this.onItemClick;
                Composer composer2 = (Composer) p1;
                ((Integer) p2).getClass();
                // The incoming Integer is only cast-checked; fixed flags from
                // ChangedFlags.updateChangedFlags are passed on.
                ChangeEsimBadgeScreenKt.ChangeEsimBadgeScreen(changeEsimBadgeViewModel, modifier, composer2, ChangedFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                PhoneContactsViewModel phoneContactsViewModel = (PhoneContactsViewModel) this.content;
                ContactsFilter2 contactsFilter2 = (ContactsFilter2) this.onItemClick;
                Composer composer3 = (Composer) p1;
                int changed2 = ((Integer) p2).intValue();
                if (composer3.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    // Passes null for the second parameter and fixed trailing integer arguments,
                    // with the filter captured at construction.
                    PhoneContactsScreenKt.PhoneContactsScreen(phoneContactsViewModel, null, contactsFilter2, composer3, 0, 2);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Always builds kind 1, storing the Modifier in the onItemClick slot that the kind 1 branch
     * reads back.
     */
    public ContentSwitchLambda(ChangeEsimBadgeViewModel content, Modifier modifier, int flags) {
        this.kind = 1;
        this.content = content;
        this.onItemClick = modifier;
    }
}

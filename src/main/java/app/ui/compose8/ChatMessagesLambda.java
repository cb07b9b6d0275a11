/*
 * Emits a layout node and fills it with one ChatMessageItem for each phone of a contact, but only
 * when showMessages is true. It follows the Compose group protocol: a skip check, replace groups
 * with distinct keys for each branch, node creation or reuse, and node setters. It then walks the
 * phone list in order. Each item gets a remembered ItemClickAction, which reports the phone and
 * contact name through onItemClick when that item is clicked.
 */
package app.ui.compose8;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;

import app.hilt.fragment.ContactPhoneUiState;
import app.hilt.fragment.ContactUiState;
import app.runtime.ComposerErrors;
import app.runtime.ComposerSetters;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.Arrangement;
import app.ui.compose3.BoxAligner;
import app.ui.compose3.MeasurePolicy2;

import com.velrato.feature_second_phone_chats.details.presentation.ui.ChatDetailsContentKt;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChatMessagesLambda implements Function2 {

    /**
     * When false, invoke opens and closes an empty group and emits no node or items.
     */
    public final boolean showMessages;

    public final ContactUiState chatState;

    /**
     * Only its phoneTextStyle is read, and the same style is applied to every phone item.
     */
    public final ChatScreenState chatViewState;

    /**
     * Receives a kotlin Pair of phone and contact name, built by the ItemClickAction created for
     * each item.
     */
    public final Function1 onItemClick;

    public ChatMessagesLambda(
            boolean showMessages,
            ContactUiState chatState,
            ChatScreenState chatViewState,
            Function1 onItemClick) {
        this.showMessages = showMessages;
        this.chatState = chatState;
        this.chatViewState = chatViewState;
        this.onItemClick = onItemClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = ((Integer) p2).intValue();
        // Standard Compose skip check: when the changed bits show the inputs are unchanged and the
        // composer allows skipping, the previous output is kept through skipToGroupEnd.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (this.showMessages) {
                // The two branches use different group keys, so toggling showMessages replaces the
                // content instead of mixing slot state between branches.
                composer.startReplaceGroup(-1430309124);
                MeasurePolicy2 measurePolicy = BoxAligner.measurePolicy(Arrangement.top, Alignment.Companion.getStart(), composer, 0);
                int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap compositionContext = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.c(composer, Modifier.Companion);
                ComposeUiNode.O.getClass();
                Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
                // Node emission needs an applier; if invalidApplier returns normally, throw null
                // still ends the path with a NullPointerException.
                if (composer.getApplier() == null) {
                    ComposerErrors.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                // On first composition the node is built through the constructor; on recomposition
                // the existing node is reused and only the setters below update it.
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposerSetters.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                ComposerSetters.set(composer, compositionContext, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                ComposerSetters.set(composer, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
                ComposerSetters.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
                composer.startReplaceGroup(-1597972601);
                ContactUiState contactUiState = this.chatState;
                // Phones are visited in list order; an empty list yields a node with no children.
                Iterator it = contactUiState.getPhones().iterator();
                int index = 0;
                while (it.hasNext()) {
                    Object next = it.next();
                    int nextIndex = index + 1;
                    // Guards the running index against wrapping past Integer.MAX_VALUE into
                    // negative values.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    ContactPhoneUiState phone = (ContactPhoneUiState) next;
                    // Only the phone at index 0 gets true; for three phones the flags are true,
                    // false, false.
                    boolean isFirst = index == 0;
                    TextStyle textStyle = this.chatViewState.phoneTextStyle;
                    Function1 onClick = this.onItemClick;

                    // Uses the non-short-circuit | so that all three changed calls run on every
                    // pass, which keeps the slot positions they read and write aligned between
                    // compositions.
                    boolean argsChanged = composer.changed(onClick) | composer.changed(phone) | composer.changed(contactUiState);
                    Object remembered = composer.rememberedValue();
                    // A new ItemClickAction is built on the first pass or when the callback, the
                    // phone or the contact differs from what was stored; otherwise the stored
                    // instance is reused.
                    if (argsChanged || remembered == Composer.Companion.getEmpty()) {
                        remembered = new ItemClickAction(onClick, phone, contactUiState);
                        composer.updateRememberedValue(remembered);
                    }
                    ChatDetailsContentKt.ChatMessageItem(phone, isFirst, textStyle, (Function0) remembered, composer, 0);
                    index = nextIndex;
                }
                // Groups close in reverse order of opening: the items group, then the node, then
                // the branch group.
                composer.endReplaceGroup();
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                // An empty group with its own key keeps the group structure consistent when
                // nothing is shown.
                composer.startReplaceGroup(-1429837273);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}

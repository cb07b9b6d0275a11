/*
 * Per-text selection state that wires pointer input to a SelectionRegistry for one anchor. The
 * constructor shares one ProviderLambda over this state between a DragCallbacks and a
 * SelectionController, combines them in a SelectionGesturesHandler, and exposes the resulting
 * pointer input as modifier. selectionMode starts EMPTY and is replaced by SelectionStaticTextNode
 * when a coordinator arrives.
 */
package app.foundation.text;

import app.compose2.SelectionRegistry;
import app.foundation.support.ProviderLambda;
import app.pointer.EmptyPointerModifier;
import app.pointer.PointerCompanion;
import app.pointer.PointerConfig;
import app.pointer.PointerInputElement;
import app.pointer.PointerInputs;
import app.pointer.PointerModifiers;
import app.state.RememberObserver;

import org.jetbrains.annotations.NotNull;

public final class TextSelectionState implements RememberObserver {
    public final long anchor;

    @NotNull
    public final androidx.compose.ui.d_2 modifier;

    @NotNull
    public SelectionMode selectionMode;
    @NotNull
    public final SelectionRegistry registry;
    public final long startOffset;

    public TextSelectionState(long anchor, SelectionRegistry registry, long startOffset) {
        this.anchor = anchor;
        this.registry = registry;
        this.startOffset = startOffset;
        this.selectionMode = SelectionMode.EMPTY;
        // The same provider feeds both gesture objects, so drag callbacks and the controller read
        // one layout source.
        ProviderLambda positionProvider = new ProviderLambda(this, 4);
        DragCallbacks dragCallbacks = new DragCallbacks(positionProvider, registry, anchor);
        SelectionController selectionController = new SelectionController(positionProvider, registry, anchor);
        SelectionGesturesHandler selectionGesturesHandler = new SelectionGesturesHandler(selectionController, dragCallbacks);
        PointerConfig defaultConfig = PointerModifiers.DEFAULT_CONFIG;
        // The element takes the controller, the drag callbacks and the handler, so input reaches
        // the same objects the handler drives.
        PointerInputElement pointerInput = new PointerInputElement(selectionController, dragCallbacks, null, selectionGesturesHandler, 4);
        PointerCompanion.INSTANCE.getClass();
        this.modifier = PointerInputs.then(pointerInput, EmptyPointerModifier.INSTANCE);
    }

    /**
     * Subscribes the registry once this state is remembered; forgetting or abandoning it leaves
     * the subscription untouched.
     */
    @Override // app.state.RememberObserver
    public void onRemembered() {
        this.registry.subscribe();
    }

    @Override // app.state.RememberObserver
    public void onForgotten() {
    }

    @Override // app.state.RememberObserver
    public void onAbandoned() {
    }
}

/*
 * Drag callbacks that turn pointer gestures into calls on a SelectionRegistry for one anchor. A
 * start begins a selection and records the position when the layout from positionProvider is
 * attached; each drag adds its delta to dragDelta and commits start plus delta once
 * updateSelection reports true; stop and cancel end the selection only while the anchor is
 * selected. dragStartPosition and dragDelta are shared state that only make sense after onStart.
 */
package app.foundation.text;

import app.compose2.SelectionChecks;
import app.compose2.SelectionRegistry;
import app.foundation.support.ProviderLambda;
import R.SelectionCallbacks;
import app.geometry.OffsetMath;
import app.layout.LayoutHandle;

public final class DragCallbacks implements SelectionCallbacks {
    /**
     * Movement accumulated since the last accepted update; it keeps growing while updateSelection
     * returns false.
     */
    public long dragDelta;
    public final long anchorOffset;
    public final ProviderLambda positionProvider;
    public final SelectionRegistry registry;
    /**
     * Base position for drags, set on start and moved forward each time an update is accepted.
     */
    public long dragStartPosition;

    public DragCallbacks(ProviderLambda positionProvider, SelectionRegistry registry, long anchorOffset) {
        this.positionProvider = positionProvider;
        this.registry = registry;
        this.anchorOffset = anchorOffset;

        this.dragStartPosition = 0L;
        this.dragDelta = 0L;
    }

    @Override
    public void onStop() {
        long anchor = this.anchorOffset;
        SelectionRegistry registry = this.registry;
        if (SelectionChecks.isSelected(registry, anchor)) {
            registry.endSelection();
        }
    }

    @Override
    public void onDown() {
    }

    @Override
    public void onStart(long position, androidx.compose.foundation.text.selection.c_2 dynamicSelectionList) {
        // A null layout skips beginSelection and leaves dragStartPosition unchanged, yet still
        // reaches the selected check below; a detached layout returns at once.
        Object object = this.positionProvider.invoke();
        SelectionRegistry registry = this.registry;
        if (object != null) {
            if (!((LayoutHandle) object).isAttached()) {
                return;
            }
            registry.beginSelection();
            this.dragStartPosition = position;
        }
        if (SelectionChecks.isSelected(registry, this.anchorOffset)) {
            this.dragDelta = 0L;
        }
    }

    @Override
    public void onUp() {
    }

    @Override
    public void onDrag(long deltaPx) {
        LayoutHandle current;
        // A null layout leaves detected false, so the drag is dropped just as for a detached one
        // or an unselected anchor.
        LayoutHandle obj = (LayoutHandle) this.positionProvider.invoke();
        boolean detected = false;
        current = obj;
        if (current != null) {
            if (!current.isAttached()) {
                return;
            }
            SelectionRegistry registry = this.registry;
            long anchor = this.anchorOffset;
            detected = SelectionChecks.isSelected(registry, anchor);
        }
        if (!detected) {
            return;
        }
        // After a rejected delta d1 and a new delta d2, dragDelta holds d1 plus d2 and the
        // candidate below is the start plus both.
        this.dragDelta = OffsetMath.plus(this.dragDelta, deltaPx);

        long base = this.dragStartPosition;
        long dynamicSelectionList = OffsetMath.plus(base, this.dragDelta);

        detected = this.registry.updateSelection();
        if (detected) {

            // On acceptance the candidate becomes the new start and the delta resets, so later
            // drags are measured from it.
            this.dragStartPosition = dynamicSelectionList;
            this.dragDelta = 0L;
        }
    }

    @Override
    public void onCancel() {
        long anchor = this.anchorOffset;
        SelectionRegistry registry = this.registry;
        if (SelectionChecks.isSelected(registry, anchor)) {
            registry.endSelection();
        }
    }
}

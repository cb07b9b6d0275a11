/*
 * Another index-dispatched Function0 that groups unrelated zero-argument callbacks and casts
 * receiver to the type each index expects. Index 0 reports a ScrollingNode's maximum scroll as a
 * Float for its scroll-axis semantics. Other indexes compute descriptor data, a list size, a view
 * lookup, an anchor choice for a draggable state and a component lookup, or run UI actions that
 * return Unit. Index 9 and every higher index run the final branch.
 */
package app.callbacks2;

import anchors.DraggableAnchors;

import com.velrato.app.MainActivity;
import com.velrato.core.ui.widgets.BottomBar;
import com.velrato.feature_esim_setup.mobile_data.presentation.MobileDataMainViewModel;
import com.velrato.feature_esim_setup.mobile_data.presentation.MobileDataAction;

import descriptors.Descriptor;

import host.HostComponent;

import internal.DescriptorFunctions;

import io.customer.messaginginapp.ui.core.BaseInlineInAppMessageView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import launcher.ActivityLauncher;

import state.MutableFloatState;
import state.MutableIntState;
import state.MutableState;
import state.SnapshotMutableState;

public final class OutlineViewLookup implements Function0 {
    public final int index;
    public final Object receiver;

    public OutlineViewLookup(Object receiver, int index) {
        this.index = index;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        Object receiver = this.receiver;
        switch (index) {
            case 0:
                // maxValue is read at call time, so the semantics range follows the latest value
                // that ScrollingNode.b wrote.
                return Float.valueOf(((MutableIntState) ((ScrollingNode) receiver).scrollState.maxValue).getIntValue());
            case 1:
                Descriptor descriptor = (Descriptor) receiver;
                return DescriptorFunctions.compute(descriptor, descriptor.elements);
            case 2:
                return Integer.valueOf(((List) receiver).size());
            case 3:
                int defaultId = BottomBar.DEFAULT_ID;
                // The fixed view id is looked up on the BottomBar itself; the result is null if no
                // view in its hierarchy has that id.
                return ((BottomBar) receiver).findViewById(2131362332);
            case 4:
                ((Function0) receiver).invoke();
                return Unit.INSTANCE;
            case 5:
                androidx.compose.material.c_2 state = (androidx.compose.material.c_2) receiver;
                MutableState pending = state.l;
                MutableState current = state.g;
                Object value = ((SnapshotMutableState) pending).getValue();
                // A non-null value in state.l is returned unchanged.
                if (value == null) {
                    float offset = ((MutableFloatState) state.j).getFloatValue();
                    // When state.j holds a number, the result comes from comparing it with the
                    // anchor position of the value in state.g; when state.j is NaN, that value is
                    // returned as it is.
                    if (!Float.isNaN(offset)) {
                        Object currentValue = ((SnapshotMutableState) current).getValue();
                        DraggableAnchors anchors = state.e();
                        float currentPosition = anchors.positionOf(currentValue);
                        // Example: an anchor at 0 with offset 120 searches closestAnchor(120,
                        // true), and an anchor at 300 with offset 120 searches with false; a null
                        // search result keeps the current value.
                        if (currentPosition == offset || Float.isNaN(currentPosition)) {
                            value = currentValue;
                        } else if (currentPosition < offset) {
                            Object closest = anchors.closestAnchor(offset, true);
                            value = closest == null ? currentValue : closest;
                        } else {
                            Object closest2 = anchors.closestAnchor(offset, false);
                            value = closest2 == null ? currentValue : closest2;
                        }
                    } else {
                        value = ((SnapshotMutableState) current).getValue();
                    }
                }
                return value;
            case 6:
                return HostComponent.provide((HostComponent) receiver);
            case 7:
                return BaseInlineInAppMessageView.a((BaseInlineInAppMessageView) receiver);
            case 8:
                ((MobileDataMainViewModel) receiver).handleAction(MobileDataAction.OnBannerCloseClick.INSTANCE);
                return Unit.INSTANCE;
            // Index 9 and every higher index launch from the MainActivity receiver.
            default:
                MainActivity.Companion companion = MainActivity.Companion;
                ActivityLauncher.launch((MainActivity) receiver);
                return Unit.INSTANCE;
        }
    }
}

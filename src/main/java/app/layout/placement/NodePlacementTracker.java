/*
 * Tracks nodes that registered a placement callback. Each TrackedNode sits in a singly linked
 * chain, either stored under its layerId in nodesByLayer or in the list starting at head.
 * updateState records the latest left, top, matrix and a packed 64-bit flags value, and reports
 * whether anything changed. updateNodePlacement fires a node's callback only when the given flags
 * value is newer than the one the node last saw. notifyPlacement builds a LayerCacheKey and passes
 * it to onPlacement, and detach unlinks a node from whichever chain holds it.
 */
package app.layout.placement;

import Ii.f_2;

import Ze.U_2;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.NodeCoordinator;

import render.G_2;
import render.y_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import x.B_2;
import x.l_2;

import app.units2.k_2;

public final class NodePlacementTracker {

    @Nullable
    public TrackedNode head;

    @NotNull
    public final B_2<TrackedNode> nodesByLayer;
    /**
     * Packed bits/globalBits from updateState; notifyPlacement copies it into each key as zIndex.
     */
    public long lastFlags;
    public long lastTop;
    @Nullable
    public float[] lastMatrix;
    public long lastLeft = 0;
    public long lastZIndex = -1;

    public NodePlacementTracker() {
        B_2 emptyMap = l_2.a;
        nodesByLayer = new B_2<>();
    }

    public final void updateNodePlacement(TrackedNode node, long packedOrigin, long packedSize,
                                          float[] matrix, long currentFlags) {
        long lastUpdateFlags = node.lastUpdate;
        // Compares by subtraction, so values that wrap past Long.MAX_VALUE still count as newer.
        // For example, last 5 and current 7 gives 2, which notifies, while current 5 gives 0 and
        // skips. The sentinel needs its own test because current 0 minus Long.MIN_VALUE overflows
        // back to Long.MIN_VALUE, which is negative.
        boolean shouldNotify = currentFlags - lastUpdateFlags > 0
                || lastUpdateFlags == Long.MIN_VALUE;

        if (shouldNotify) {
            // Recorded before the callback runs, so a repeat call with the same value inside the
            // callback is skipped.
            node.lastUpdate = currentFlags;
            node.notifyPlacement(node.savedLeft, node.savedTop, packedOrigin, packedSize, matrix);
        }
    }

    public final boolean updateState(long left, long top, @Nullable float[] matrix, int bits, int globalBits) {
        boolean changed = false;

        // Update top if changed
        if (!k_2.b(top, this.lastTop)) {
            this.lastTop = top;
            changed = true;
        }

        // Update left if changed
        if (!k_2.b(left, this.lastLeft)) {
            this.lastLeft = left;
            changed = true;
        }

        // Update matrix if provided
        if (matrix != null) {
            // Any non-null matrix counts as a change; its contents are not compared with
            // lastMatrix.
            this.lastMatrix = matrix;
            changed = true;
        }

        // Update flags if (bits << 32) | globalBits differs from the packed value
        long combinedFlags = (long) bits << 32 | globalBits & 0xFFFFFFFFL;
        if (combinedFlags != this.lastFlags) {
            this.lastFlags = combinedFlags;
            return true;
        }

        return changed;
    }

    /**
     * Inner class, so each node reads its own tracker's lastFlags and nodesByLayer.
     */
    public final class TrackedNode {
        @Nullable
        public TrackedNode next;

        public final int layerId;
        @NotNull
        public final L.d_2.a_2 layoutNode;
        @NotNull
        public final f_2 onPlacement;
        public long lastUpdate;

        public long savedLeft;
        public long savedTop;

        public TrackedNode(int layerId,
                           @NotNull L.d_2.a_2 layoutNode,
                           @NotNull f_2 onPlacement) {
            this.layerId = layerId;
            this.layoutNode = layoutNode;
            this.onPlacement = onPlacement;
            // Long.MIN_VALUE marks a node that has never been notified; see updateNodePlacement.
            this.lastUpdate = Long.MIN_VALUE;
        }

        public final void notifyPlacement(long packedOrigin,
                                          long packedSize,
                                          long left,
                                          long top,
                                          @Nullable float[] matrix) {
            long flags = lastFlags;

            L.d_2.a_2 handle = layoutNode;
            NodeCoordinator targetCoordinator = c1.f_2.d(handle, 2);
            LayoutNode layoutNodeRef = c1.f_2.f(handle);

            LayerCacheKey layerCacheKey = null;
            // When j() is false no key is built and the callback is not invoked.
            if (layoutNodeRef.j()) {
                G_2 state = layoutNodeRef.F;
                NodeCoordinator currentCoordinator = state.d;

                if (currentCoordinator == targetCoordinator) {
                    layerCacheKey = new LayerCacheKey(packedOrigin, packedSize, left, top, flags, matrix, handle);
                } else {
                    // translate the origin into the node chain's coordinator
                    long xBits = Float.floatToRawIntBits((int) (packedOrigin >> 32));
                    long originInChild = Float.floatToRawIntBits((int) (packedOrigin & 0xFFFFFFFFL)) & 0xFFFFFFFFL
                            | xBits << 32;
                    long offset = targetCoordinator.c;
                    long originInParent = U_2.d(currentCoordinator.N(targetCoordinator, originInChild));

                    int x = (int) (offset >> 32);
                    int y = (int) (offset & 0xFFFFFFFFL);
                    int ox = (int) (originInParent >> 32);
                    int oy = (int) (originInParent & 0xFFFFFFFFL);

                    // The key's size slot receives originInParent plus the target coordinator's c
                    // offset, half by half. Origin (10, 20) with offset (5, 6) gives (15, 26),
                    // with x high.
                    layerCacheKey = new LayerCacheKey(
                            originInParent,
                            0xFFFFFFFFL & (oy + y) | (long) (ox + x) << 32,
                            left, top, flags, matrix, handle
                    );
                }
            }

            // Notify the registered placement callback
            if (layerCacheKey != null) {
                onPlacement.invoke(layerCacheKey);
            }
        }

        public final void detach() {
            NodePlacementTracker tracker = NodePlacementTracker.this;
            B_2<TrackedNode> layerMap = tracker.nodesByLayer;

            // take this layer's chain out of the map; it is stored again unless it became empty
            TrackedNode currentHead = (TrackedNode) layerMap.g(layerId);
            if (currentHead != null) {
                if (currentHead.equals(this)) {
                    TrackedNode replacement = this.next;
                    this.next = null;

                    // Writes the next node straight into the map's key and value arrays at the
                    // slot d returns, so it becomes the layer's new head.
                    if (replacement != null) {
                        int index = layerMap.d(layerId);
                        Object[] values = layerMap.c;
                        Object old = values[index];
                        layerMap.b[index] = layerId;
                        values[index] = replacement;
                    } else {
                        LayoutNode layoutNodeRef = c1.f_2.f(layoutNode.a);
                        if (layoutNodeRef.g) {
                            y_2.a(layoutNodeRef).getRectManager().b.c(layoutNodeRef.b, false);
                        }
                    }
                    return;
                }

                // This node is not the head, so the unchanged head is written back first, then the
                // chain is walked to splice this node out.
                int index = layerMap.d(layerId);
                Object[] values = layerMap.c;
                Object old = values[index];
                layerMap.b[index] = layerId;
                values[index] = currentHead;

                TrackedNode cursor = currentHead;
                while (cursor.next != null) {
                    TrackedNode prev = cursor;
                    cursor = cursor.next;
                    if (cursor == this) {
                        prev.next = this.next;
                        this.next = null;
                        return;
                    }
                }
            }

            // Reached when the layer has no chain or this node was not in it; searches the head
            // list instead.
            TrackedNode prev = tracker.head;
            if (prev == this) {
                tracker.head = this.next;
                this.next = null;
                return;
            }

            TrackedNode came = (prev != null) ? prev.next : null;
            while (came != null) {
                if (came == this) {
                    if (prev != null) {
                        prev.next = came.next;
                    }
                    this.next = null;
                    return;
                }
                prev = came;
                came = came.next;
            }
        }
    }
}

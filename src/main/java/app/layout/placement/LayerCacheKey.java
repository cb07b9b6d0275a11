/*
 * Holds a placement snapshot as a value: packed origin and size, left and top, zIndex, an optional
 * float matrix and a layout node handle. equals compares every field: left and top go through
 * k_2.b rather than ==, and matrices are compared by content. hashCode mixes the same fields with
 * multiplier 31. NodePlacementTracker fills zIndex with its packed flags value.
 */
package app.layout.placement;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import z.v_2;

import app.units2.k_2;

public final class LayerCacheKey {
    public final long packedOrigin;
    public final long packedSize;
    public final long left;
    public final long top;
    public final long zIndex;
    @Nullable
    public final float[] matrix;

    @NotNull
    public final L.d_2.a_2 layoutNode;

    public LayerCacheKey(long packedOrigin, long packedSize, long left, long top, long zIndex, float[] matrix, L.d_2.a_2 layoutNode) {
        this.packedOrigin = packedOrigin;
        this.packedSize = packedSize;
        this.left = left;
        this.top = top;
        this.zIndex = zIndex;
        this.matrix = matrix;
        this.layoutNode = layoutNode;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this != obj) {
            // The exact class match rejects null and every other type before any field is read.
            if (obj != null && LayerCacheKey.class == obj.getClass()) {
                LayerCacheKey layerCacheKey = (LayerCacheKey) obj;
                if (this.packedOrigin == layerCacheKey.packedOrigin &&
                        this.packedSize == layerCacheKey.packedSize &&
                        this.zIndex == layerCacheKey.zIndex) {
                    if (k_2.b(this.left, layerCacheKey.left) &&
                            k_2.b(this.top, layerCacheKey.top)) {
                        float[] otherMatrix = layerCacheKey.matrix;
                        float[] ownMatrix = this.matrix;
                        // A null matrix matches only a null matrix; two non-null matrices must
                        // hold the same floats in the same order, so two different arrays with
                        // equal contents still match.
                        if (ownMatrix == null ? otherMatrix == null : otherMatrix != null && Arrays.equals(ownMatrix, otherMatrix)) {
                            return this.layoutNode.equals(layerCacheKey.layoutNode);
                        }
                        return false;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from packedOrigin times 31, then folds packedSize, zIndex, left and top into the
        // hash through v_2.a in that fixed order, and finally adds the matrix content hash (0 when
        // null) and the layout node hash.
        int hash = Long.hashCode(this.packedOrigin) * 31;
        for (long val : new long[]{this.packedSize, this.zIndex, this.left, this.top}) {
            hash = v_2.a(val, hash, 31);
        }
        float[] ownMatrix = this.matrix;
        return this.layoutNode.hashCode() +
                (hash + (ownMatrix != null ? Arrays.hashCode(ownMatrix) : 0)) * 31;
    }
}

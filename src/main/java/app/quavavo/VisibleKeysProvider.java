/*
 * Computes which tracked list items currently count as visible, as a set of their string keys.
 * This happens only when $animState.k.a() is false and the int held in $animState.s equals $index;
 * otherwise the empty set is returned. A visible item is kept when its key is a String in $keys
 * with an index in $keyIndexMap, its bottom edge lies past the viewport start, and its bottom
 * minus that index stays below the viewport end less $chunkSize.
 */
package app.quavavo;

import androidx.compose.foundation.lazy.LazyListState;

import app.compose.lazy.LazyItemInfo;
import app.compose.lazy.LazyLayoutInfo;

import keymap.KeyIndexMap;
import pager.PagerStateOwner;

import java.util.HashSet;

import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function0;

public final class VisibleKeysProvider implements Function0 {
    public final PagerStateOwner $animState;
    public final int $chunkSize;
    public final int $index;
    public final LazyListState $listState;
    public final KeyIndexMap $keyIndexMap;
    public final HashSet $keys;

    public VisibleKeysProvider(PagerStateOwner pagerStateOwner, int i, LazyListState lazyListState, int i2, HashSet keys, KeyIndexMap keyIndexMap) {
        this.$animState = pagerStateOwner;
        this.$index = i;
        this.$listState = lazyListState;
        this.$chunkSize = i2;
        this.$keys = keys;
        this.$keyIndexMap = keyIndexMap;
    }

    @Override
    public final Object invoke() {
        androidx.compose.foundation.pager.f_2 animState = this.$animState;
        if (!animState.k.a() && ((Number) animState.s.getValue()).intValue() == this.$index) {
            LazyLayoutInfo lazyLayoutInfoJ = this.$listState.j();
            // Example: a viewport end of 1000 and a chunk size of 200 give a limit of 800.
            int iE = lazyLayoutInfoJ.viewportEndOffset() - this.$chunkSize;
            Iterable iterableI = lazyLayoutInfoJ.visibleItemsInfo();
            // A new set is built on each call that passes the check.
            HashSet collectionO = new HashSet();
            for (Object obj : iterableI) {
                LazyItemInfo lazyItemInfo = (LazyItemInfo) obj;
                Object key = lazyItemInfo.getKey();
                String str = key instanceof String ? (String) key : null;
                if (str != null && this.$keys.contains(str)) {
                    Integer num = (Integer) this.$keyIndexMap.get(str);
                    if (num != null) {
                        int iIntValue = num.intValue();
                        // Bottom edge of the item: offset 700 and size 150 give 850; a mapped
                        // index of 100 gives 750, under 800, so the key is kept, while 40 gives
                        // 810 and drops it.
                        int offset = lazyItemInfo.getOffset() + lazyItemInfo.getSize();
                        obj = (offset <= lazyLayoutInfoJ.viewportStartOffset() || offset - iIntValue >= iE) ? null : str;
                    } else {
                        obj = null;
                    }
                } else {
                    obj = null;
                }
                if (obj != null) {
                    collectionO.add(obj);
                }
            }
            return collectionO;
        }
        return EmptySet.INSTANCE;
    }
}

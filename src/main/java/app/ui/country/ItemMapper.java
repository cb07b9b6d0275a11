/*
 * Maps a position to a mapped item: the Number argument becomes an index into items, and the
 * element there goes through MultiStateMapper.invoke.
 */
package app.ui.country;

import app.storage.MultiStateMapper;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ItemMapper implements Function1 {
    public final MultiStateMapper mapper;
    public final List items;

    public ItemMapper(MultiStateMapper multiStateMapper, List list) {
        this.mapper = multiStateMapper;
        this.items = list;
    }

    @Override
    public final Object invoke(Object p0) {
        int index = ((Number) p0).intValue();
        // An index outside 0 to size() - 1 makes List.get throw IndexOutOfBoundsException.
        return this.mapper.invoke(this.items.get(index));
    }
}

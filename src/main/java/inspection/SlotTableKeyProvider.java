/*
 * Answers two lookups for a group through a held o0.i_2. Both turn the group into an anchor with
 * o0.c_2.a and resolve it with l on the reader's table a. c then reads that index through the
 * reader's i, and f reads it through the table's t.
 */
package inspection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SlotTableKeyProvider extends androidx.compose.runtime.tooling.a_2 {

    @NotNull
    public final o0.i_2 slotTable;

    public SlotTableKeyProvider(@NotNull o0.i_2 slotTable) {
        this.slotTable = slotTable;
    }

    @Override
    public final int c(@NotNull l0.a_2 group) {
        o0.i_2 reader = this.slotTable;
        return reader.i(reader.a.l(o0.c_2.a(group)));
    }

    @Override
    @Nullable
    public final n0.b_2 f(@NotNull l0.a_2 group) {
        o0.j_2 table = this.slotTable.a;
        return table.t(table.l(o0.c_2.a(group)));
    }
}

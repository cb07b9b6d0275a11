/*
 * Answers two lookups for a group against a held o0.m_2. Each lookup turns the group into an
 * anchor with o0.c_2.a, resolves that anchor to an index with c, then reads the index with s for
 * an int or with Q for an n0.b_2.
 */
package inspection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LayoutSlotProvider extends androidx.compose.runtime.tooling.a_2 {

    @NotNull
    public final o0.m_2 layoutTable;

    public LayoutSlotProvider(@NotNull o0.m_2 layoutTable) {
        this.layoutTable = layoutTable;
    }

    @Override
    public final int c(@NotNull l0.a_2 group) {
        o0.b_2 anchor = o0.c_2.a(group);
        o0.m_2 table = this.layoutTable;
        return table.s(table.c(anchor));
    }

    @Override
    @Nullable
    public final n0.b_2 f(@NotNull l0.a_2 group) {
        o0.b_2 anchor = o0.c_2.a(group);
        o0.m_2 table = this.layoutTable;
        return table.Q(table.c(anchor));
    }
}

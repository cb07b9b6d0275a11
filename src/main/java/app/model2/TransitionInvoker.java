/*
 * Defers a call to EntryTransition.Runner.complete with a captured runner, cache entry and
 * boolean, and returns that call's result when invoked.
 */
package app.model2;

import kotlin.jvm.functions.Function0;

public final class TransitionInvoker implements Function0 {
    public final EntryTransition.Runner runner;
    public final CacheEntry entry;
    public final boolean flag;

    public TransitionInvoker(EntryTransition.Runner runner, CacheEntry cacheEntry, boolean z) {
        this.runner = runner;
        this.entry = cacheEntry;
        this.flag = z;
    }

    @Override
    public final Object invoke() {
        // The arguments are passed in the order they were captured; nothing is computed here.
        return EntryTransition.Runner.complete(this.runner, this.entry, this.flag);
    }
}

package lifecycle.effects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LifecycleOwnerMissingCheck implements Function0 {
    // 0 throws because no owner is provided; any other value is a no-op.
    public final int kind;

    public LifecycleOwnerMissingCheck(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Any nonzero kind, including negatives, returns Unit. Kind 0 throws on every call.
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            default:
                return Unit.INSTANCE;
        }
    }
}

package app.names;

import hm.d_2;
import org.jetbrains.annotations.Nullable;

public final class QualifiedNames {
    @Nullable
    public static String qualifiedNameOf(@Nullable d_2<?> kClass) {
        // Returns null for a null argument instead of calling through.
        return kClass != null ? kClass.getQualifiedName() : null;
    }
}

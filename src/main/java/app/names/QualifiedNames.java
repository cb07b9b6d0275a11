/*
 * Returns a Kotlin class's qualified name, or null for a null class or one without a qualified
 * name, such as a local or anonymous class.
 */
package app.names;

import kotlin.reflect.KClass;
import org.jetbrains.annotations.Nullable;

public final class QualifiedNames {
    @Nullable
    public static String qualifiedNameOf(@Nullable KClass<?> kClass) {
        return kClass != null ? kClass.getQualifiedName() : null;
    }
}

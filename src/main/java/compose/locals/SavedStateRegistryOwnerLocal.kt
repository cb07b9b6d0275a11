package compose.locals

import androidx.compose.runtime.g_2
import annotations.SerializableAnnotation
import l0.Z0_2
import n3.f_2

/**
 * Reads LocalSavedStateRegistryOwner from compose-ui by reflection. If the getter cannot be read,
 * carries a [SerializableAnnotation] or returns something else, a local of its own is created instead.
 */
object SavedStateRegistryOwnerLocal {
    val LocalSavedStateRegistryOwner: g_2<f_2> = run {
        val owner: g_2<f_2>? = try {
            val method = f_2::class.java.classLoader!!
                .loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
                .getMethod("getLocalSavedStateRegistryOwner")
            // A getter carrying SerializableAnnotation is not used, and the own local is created
            // instead.
            if (method.annotations.any { it is SerializableAnnotation }) {
                null
            } else {
                // The cast checks only g_2, not its type argument. Another result type gives null.
                method.invoke(null) as? g_2<f_2>
            }
        } catch (throwable: Throwable) {
            null
        }
        // Reading this local without a provided value throws.
        owner ?: Z0_2<f_2> { error("CompositionLocal LocalSavedStateRegistryOwner not present") }
    }
}

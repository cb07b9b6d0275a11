/*
 * Single-method contract that returns a nullable io.ktor.serialization.kotlinx.json.a_2 for a
 * given SerialFormat.
 */
package serialization;

import app.serialization2.SerialFormat;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ContentConverter {
    @Nullable
    io.ktor.serialization.kotlinx.json.a_2 convert(@NotNull SerialFormat serialFormat);
}

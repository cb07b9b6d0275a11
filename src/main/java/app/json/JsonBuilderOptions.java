/*
 * Mutable holder for JSON settings with no constructor logic, so the booleans start false and the
 * @NotNull fields start null until a caller assigns them.
 */
package app.json;

import kotlinx.serialization.json.ClassDiscriminatorMode;

import modules.SerializerRegistry;

import org.jetbrains.annotations.NotNull;

public final class JsonBuilderOptions {

    public boolean allowSpecialFloats;

    public boolean coerceInputValues;

    @NotNull
    public String classDiscriminator;

    @NotNull
    public SerializerRegistry serializersModule;

    public boolean encodeDefaults;

    public boolean ignoreUnknownKeys;

    public boolean isLenient;

    public boolean prettyPrint;

    @NotNull
    public String prettyPrintIndent;

    @NotNull
    public ClassDiscriminatorMode discriminatorMode;

    public boolean explicitNulls;
}

/*
 * Decoder that also reads composite values, exposes the Json it decodes with, and can read the
 * next value as a whole JsonElement tree.
 */
package app.json;

import encoding.CompositeDecoder;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.json.JsonElement;

import org.jetbrains.annotations.NotNull;

public interface JsonDecoder extends Decoder, CompositeDecoder {
    @NotNull
    Json getDecodingContext();

    @NotNull
    JsonElement decodeJsonElement();
}

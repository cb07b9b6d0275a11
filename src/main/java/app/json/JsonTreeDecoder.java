/*
 * Json subclass that adds nothing, passing settings and registry straight to Json's constructor.
 */
package app.json;

import modules.SerializerRegistry;

public final class JsonTreeDecoder extends Json {
    public JsonTreeDecoder(JsonSettings settings, SerializerRegistry registry) {
        super(settings, registry);
    }
}

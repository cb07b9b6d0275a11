package app.emailverify;

import app.flags.FeatureFlags;
import app.flags.FlagRegistry;

import com.google.android.gms.internal.measurement.M1_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.r_2;
import kotlin.collections.x_2;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class JsonPathResolver implements FeatureFlags {
    public static final int VERSION = 0;
    public static Thread cachedThread;
    public static final int DEFAULT_OFFSET = 0;
    public static final int DEFAULT_COUNT = 0;
    public static final int DEFAULT_FLAGS = 0;
    public static final int DEFAULT_MODE = 0;
    public static final int DEFAULT_STATE = 0;
    public static final int DEFAULT_INDEX = 0;
    public static final JsonPathResolver INSTANCE = new JsonPathResolver();

    /**
     * Packs two floats into one long, the first in the high 32 bits.
     */
    public static final long packFloats(float first, float second) {
        long high = Float.floatToRawIntBits(first);
        // The mask stops sign extension from overwriting the high half. For example, (1.0f, 2.0f)
        // packs to 0x3F80000040000000. Without the mask, a negative second value such as -1.0f
        // would fill the top 32 bits with ones.
        return Float.floatToRawIntBits(second) & 0xffffffffL | high << 32;
    }

    /**
     * Resolves a path within a JSON element recursively.
     *
     * @param json The JSON element to resolve the path in.
     * @param pathComponents The components of the path to resolve.
     * @return A list of resolved JSON elements.
     */
    public static final List resolvePath(JsonElement json, List pathComponents) {
        // A path that ends on an object or array yields nothing. For example, path [a] on
        // {a:{b:1}} gives an empty list.
        if (pathComponents.isEmpty()) {
            if (json instanceof JsonPrimitive) {
                return r_2.c(json); // Return primitive values as is
            }
            return EmptyList.INSTANCE; // Return empty for non-primitive types
        }
        String currentPath = (String) CollectionsKt.Q(pathComponents);
        List remainingPath = CollectionsKt.L(1, pathComponents);
        // A missing key or a null-valued lookup ends the branch with an empty list.
        if (json instanceof JsonObject) {
            JsonElement next = (JsonElement) ((JsonObject) json).get(currentPath);
            if (next != null) {
                return resolvePath(next, remainingPath);
            }
            return EmptyList.INSTANCE; // Return empty if path doesn't exist
        }
        // Arrays do not use up a path component. Each element gets the full path and the results
        // are concatenated. For example, path [a] on [{a:1},{a:2}] gives [1, 2], and nested arrays
        // flatten the same way.
        if (json instanceof JsonArray) {
            Iterable elements = (Iterable) json;
            ArrayList resolved = new ArrayList<>();
            for (JsonElement element : (Iterable<JsonElement>) elements) {
                x_2.u(resolved, resolvePath(element, pathComponents)); // Apply the same path to array elements
            }
            return resolved;
        }
        return EmptyList.INSTANCE; // Ignore unsupported types
    }

    @Override
    public Object getFlagValue() {
        List entries = FlagRegistry.ENTRIES;
        return (int) M1_2.b.get().y();
    }
}

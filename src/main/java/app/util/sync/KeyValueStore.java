/*
 * Generic type over key type K and value type V that declares no members.
 */
package app.util.sync;

public interface KeyValueStore<K, V> {
}

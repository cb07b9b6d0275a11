/*
 * Builds keyframe animation data. Builder collects Entry objects keyed by an integer time through
 * putEntry. Calling a on MapCopier then reads the builder's hash table: it converts each value
 * with the given converter, collects the times, adds time 0 and the builder's a field, sorts them,
 * and wraps everything in an A.n1_2.
 */
package app.lambdas

import java.util.Arrays

class MapCopier<T>(val config: Builder<T>) : A.z_2<T> {

    class Builder<T> : A.W_2<T, MapCopier.Entry<T>>() {
        /**
         * Returns the new entry so the caller can change its second field after storing it, as
         * PhoneNumbersFunction does.
         */
        fun putEntry(value: Float?, timeStamp: Int): MapCopier.Entry<T> {
            val entry = Entry<T>(value, A.E_2.c)
            b.i(timeStamp, entry)
            return entry
        }
    }

    class Entry<T>(value: Float?, easing: A.A_2?) : A.T_2<T>(value, easing) {
        override fun equals(other: Any?): Boolean {
            if (other === this) {
                return true
            }
            if (other is MapCopier.Entry<*>) {
                if (other.a == a && other.b == b) {
                    return true
                }
            }
            return false
        }

        /**
         * Mixes both fields that equals compares, so equal entries get equal hashes. A null value
         * counts as 0.
         */
        override fun hashCode(): Int {
            val value = a
            val combined = A.U_2.a(0, (value?.hashCode() ?: 0) * 31, 31)
            return b.hashCode() + combined
        }
    }

    override fun <V : A.o_2> a(converter: A.I0_2<T, V>): A.n1_2<V> {
        val base = config
        val keyframes = base.b
        // The times list gets two spare slots beyond the entry count, for time 0 and for the end
        // time added below.
        val times = x.A_2(keyframes.e + 2)
        val elements = x.B_2<A.m1_2<V>>(keyframes.e)
        val keys = keyframes.b
        val values = keyframes.c
        val metadata = keyframes.a
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var group = 0
            while (true) {
                var slot = metadata[group]
                // Each metadata word covers 8 slots; a byte below 0x80 marks an occupied slot
                if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                    // Gives 8 for every group before lastIndex. At group == lastIndex the
                    // expression is 0.inv() ushr 31 = 1, so only 7 slots are scanned there.
                    val count = 8 - ((group - lastIndex).inv() ushr 31)
                    for (j in 0 until count) {
                        if ((slot and 0xffL) < 128L) {
                            val index = (group shl 3) + j
                            val key = keys[index]
                            val entry = values[index] as MapCopier.Entry<*>
                            times.b(key)
                            // The stored Float is cast to T before it is converted. Each converted
                            // value is paired with the entry's second field under the same key.
                            elements.i(key, A.m1_2(converter.a().invoke(entry.a as T) as V, entry.b))
                        }
                        slot = slot shr 8
                    }
                    if (count != 8) {
                        break
                    }
                }
                if (group == lastIndex) {
                    break
                }
                group++
            }
        }
        if (!keyframes.a(0)) {
            // Insert time 0 at the front of the list
            val oldSize = times.b
            // The shift below moves elements [0, size) right by one so that 0 can be written at
            // index 0, after c has made room for one more element.
            if (oldSize < 0) {
                y.c_2.b("Index must be between 0 and size")
                throw NullPointerException()
            }
            times.c(oldSize + 1)
            val content = times.a
            val currentSize = times.b
            if (currentSize != 0) {
                content.copyInto(content, 1, 0, currentSize)
            }
            content[0] = 0
            times.b++
        }
        // Appends base.a unless keyframes.a reports it. The sort that follows puts it, and the
        // inserted 0, into order, whatever order the hash table produced.
        if (!keyframes.a(base.a)) {
            times.b(base.a)
        }
        val size = times.b
        if (size != 0) {
            Arrays.sort(times.a, 0, size)
        }
        return A.n1_2(times, elements, base.a, A.E_2.c)
    }
}

/*
 * Depending on kind, either drives one frame of an InfiniteTransition or records an id in
 * preference-backed group sets. The frame branch restarts every child animation when the start
 * time is unset or the scale read from the coroutine context has changed. It then jumps the
 * animations to their targets at a zero scale, or advances the unfinished ones by scaled elapsed
 * time. The preference branch moves a repeated id between groups, or adds a new id and keeps a
 * counter, evicting the smallest stored string when the counter would reach 30.
 */
package app.lambdas

import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.e_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.prefs.getOrDefault
import app.storage.IdGroupStore
import java.io.Serializable
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class AnimationFrameAction(
    val state: Any?,
    val transition: Any?,
    val ref: Serializable?,
    val scope: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
    val state = (state as
                MutableState<*>)
    val transition = (transition as
                InfiniteTransition)
    val startTimeNanos = (ref as
                Ref.FloatRef)
    val scope = (scope as
                CoroutineScope)
    val frameTimeNanos = p1 as Long
    val n = state.value as State<*>?
    val now =
        if (n != null) (n.value as Number).toLong() else frameTimeNanos
    val animations = transition.a
    if (transition.c ==
        Long.MIN_VALUE ||
        startTimeNanos.element != e_2.h(
            scope.coroutineContext
        )
    ) {
        // First frame or a changed duration scale: restart all animations.
        transition.c = frameTimeNanos
        val content = animations.a
        for (i in 0 until animations.c) {
            (content[i] as InfiniteTransition.a_2<*, *>).h = true
        }
        startTimeNanos.element = e_2.h(
            scope.coroutineContext
        )
    }

    val timeScale = startTimeNanos.element

    if (timeScale == 0f) {
        // With a zero duration scale every animation jumps to its target value.
        val content = animations.a
        for (i in 0 until animations.c) {
            val animation = content[i] as InfiniteTransition.a_2<*, *>
            (animation.d as MutableState<Any?>).value = animation.f.c
            animation.h = true
        }
    } else {
        // Elapsed time is divided by the scale. For example, now 2,000,000, c 1,000,000 and scale
        // 2.0 give 500,000.
        val frameTime =
            ((now - transition.c) / timeScale).toLong()
        var allFinished = true

        val content = animations.a
        for (i in 0 until animations.c) {
            val animation = content[i] as InfiniteTransition.a_2<*, *>
            if (!animation.g) {
                transition.b.value = false
                // An animation with h set takes the current frameTime as its i, so its play time
                // counts from zero at this frame.
                if (animation.h) {
                    animation.h = false
                    animation.i = frameTime
                }
                val playTime = frameTime - animation.i
                (animation.d as MutableState<Any?>).value = animation.f.f(playTime)
                // Once g is true, later frames skip this animation and leave its value as last
                // set.
                animation.g = animation.f.c(playTime)
            }
            if (!animation.g) {
                allFinished = false
            }
        }

        // d becomes true while at least one animation still has g false.
        transition.d.value = !allFinished
    }
    Unit
}
        else -> {
    val store = (state as IdGroupStore)
    val id = (transition as String)
    val groupName = (ref as String)
    val groupKey = (scope as
                y2.c_2.a_2<Set<String>>)
    val prefs = p1 as y2.b_2
    // When id repeats the stored last id, it is only moved. Nothing is added unless its current
    // group's a differs from groupName, and the counter is left unchanged.
    if (prefs.getOrDefault(IdGroupStore.lastIdKey, "") == id) {
        val currentKey = store.findGroupKey(prefs, id)
        if (currentKey != null && currentKey.a != groupName) {
            synchronized(store) {
                store.removeId(prefs, id)
                val s = HashSet(prefs.getOrDefault(groupKey, HashSet<String>()))
                s.add(id)
                prefs.f(groupKey, s)
            }
        }
    } else {
        val countKey = IdGroupStore.countKey
        var count = prefs.getOrDefault(countKey, 0L)
        // Eviction runs only when the counter would reach exactly 30. For example, a stored 29
        // evicts one string and drops to 28, and the write below stores 29 again.
        if (count + 1 == 30L) {
            synchronized(store) {
                // The counter is read again inside the lock, and the decrement uses this value
                // rather than the one read outside.
                val internalCount = prefs.getOrDefault(countKey, 0L)

                // Знаходимо найменший елемент серед усіх наборів
                var oldestPrefKey = ""
                var oldestSet: Set<String> = HashSet()
                var oldestKey: String? = null

                // Values that are not Sets are skipped. On ties the first string met is kept,
                // because an equal string hits continue.
                for ((prefKey, value) in prefs.a()) {
                    if (value is Set<*>) {
                        // Припускаємо, що значення — це Set<String>
                        val stringSet = value as Set<String>

                        for (hash in stringSet) {
                            if (oldestKey != null && oldestKey <= hash) {
                                continue
                            }
                            oldestPrefKey = prefKey.a
                            oldestKey = hash
                            oldestSet = stringSet // Зберігаємо set, з якого будемо видаляти
                        }
                    }
                }

                // Видаляємо найменший елемент і зменшуємо лічильник
                val updatedSet = HashSet(oldestSet)
                oldestKey?.let { updatedSet.remove(it) }
                val newSetKey = y2.e_2.e(oldestPrefKey)
                prefs.f(newSetKey, updatedSet)

                count = internalCount - 1
                prefs.e(countKey, count)
            }
        }
        // The stored set is copied into a new HashSet before adding, so the set read from prefs is
        // not changed in place.
        val s = HashSet(prefs.getOrDefault(groupKey, HashSet<String>()))
        s.add(id)
        prefs.f(groupKey, s)
        prefs.e(countKey, count + 1)
        prefs.e(IdGroupStore.lastIdKey, id)
    }
    null
}
}
}

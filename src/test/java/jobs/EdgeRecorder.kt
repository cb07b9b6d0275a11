package jobs

import java.lang.reflect.Proxy

/** An edge interface (analytics, navigator) that records each call as "method arg0" and does nothing else. */
class EdgeRecorder {
    val calls = mutableListOf<Pair<String, List<Any?>>>()

    inline fun <reified T> of(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
        when (method.name) {
            "equals" -> proxy === args?.get(0)
            "hashCode" -> System.identityHashCode(proxy)
            "toString" -> "EdgeRecorder(${T::class.java.simpleName})"
            else -> { calls += method.name to (args?.toList() ?: emptyList()); null }
        }
    } as T
}

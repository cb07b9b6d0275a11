/*
 * Depending on kind, unpacks packed floats, sets chat list paging flags, negates an Int, or
 * forwards maps and ints to other helpers.
 */
package app.lambdas

import A.l_2
import com.renbero.msdk.core.di.CommonInjector
import okhttp3.OkHttpClient

class MapFunction(val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> (p1 as I0.d_2).let { l_2(Float.fromBits((it.a shr 32).toInt()), Float.fromBits((it.a and 0xffffffffL).toInt())) }
        1 -> CommonInjector.b0(p1 as Un.g_2)
        2 -> (p1 as app.chat.list.ChatListUiState).copy(isLoadingNextPage = true, isNextPageError = false)
        // Negating Int.MIN_VALUE wraps back to Int.MIN_VALUE.
        3 -> -(p1 as Int)
        4 -> (p1 as OkHttpClient).let {  }
        5 -> w1.f_2.b_2(p1 as Int)
        else -> {
    val map = (p1 as Map<*, *>)
    z0.i_2(map)
}
    }
}

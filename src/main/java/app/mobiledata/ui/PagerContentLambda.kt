package app.mobiledata.ui

import M.C_2
import am.o_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl

class PagerContentLambda(val content: ComposableLambdaImpl) : o_2<C_2, Int, Composer, Int, Unit> {
    override fun invoke(scope: C_2, page: Int, composer: Composer, changed: Int) {
        // Keeps bits 4–6 of changed, moved down to bits 1–3; for example, 54 (0b110110) gives 6.
        // scope is not passed on.
        val contentChanged = changed shr 3 and 0xe
        content.invoke(page, composer, contentChanged)
    }
}

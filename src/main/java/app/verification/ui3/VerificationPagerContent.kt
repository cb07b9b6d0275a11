/*
 * Renders one pager page by turning its index into a verification step and telling the page
 * content whether that index equals the value pagerState.s currently holds.
 */
package app.verification.ui3

import androidx.compose.foundation.pager.f_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import com.velrato.feature_verification.verification_process.VerificationProcessContract
import lambdas.ItemContentRenderer
import pager.PagerItemScope
import pager.PagerStateHolder

class VerificationPagerContent(
    @JvmField val pageContent: ComposableLambdaImpl,
    pagerState: PagerStateHolder
) : ItemContentRenderer {

    @JvmField val pagerState: f_2 = pagerState

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
    ): Any? {
        p1 as PagerItemScope
        val page = p2 as Int
        val composer = p3 as Composer
        p4 as Int

        // page must be a valid index into Step.entries; an index past the last step throws.
        val step = VerificationProcessContract.Step.entries[page]
        val isSelected = pagerState.s.value == page
        pageContent.invoke(step, isSelected, composer, 0)
        return Unit
    }
}

/*
 * Lazy-list item content for one country code. The ignored scope, composer and flags do not affect
 * the output. It renders a CountryCodeButton whose click is a ShowItemAction built from the
 * listener and this CountryCodeUi.
 */
package app.onboarding.ui

import kotlin.jvm.functions.Function3
import androidx.compose.runtime.Composer
import androidx.compose.foundation.lazy.LazyItemScope
import app.country.ui.CountryCodeUi
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingListener

internal class CountryCodeItemLambda(
    private val commonClickEvents: AdaptiveOnboardingListener,
    private val countryCodeUi: CountryCodeUi
) : Function3<LazyItemScope, Composer?, Int, Unit> {
    /**
     * Rendering depends only on the two constructor fields.
     */
    override fun invoke(
        item: LazyItemScope,
        composer: Composer?,
        changed: Int
    ) {
        CountryCodeButton(
            countryCodeUi = countryCodeUi,
            onClick = ShowItemAction(commonClickEvents, countryCodeUi)
        )
    }
}

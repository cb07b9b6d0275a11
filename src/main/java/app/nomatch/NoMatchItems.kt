package app.nomatch

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.injection.fragment.InjectionHooks
import com.velrato.feature.adaptive_onboarding.no_match.NoMatchViewModel

/**
 * The no-match list: the support info block, the coupon card (a tap copies the coupon: the hooks' onAfterInject, the
 * view model's coupon copy) and the button (onBeforeInject, the fragment's back navigation).
 */
internal fun LazyListScope.noMatchItems(viewState: NoMatchViewModel.ViewState, screenEvents: InjectionHooks) {
    item(content = PhoneInfoItemContent)
    item {
        NoMatchPlaceholder(
            text = viewState.coupon,
            modifier = Modifier.padding(top = 32.dp),
            onClick = screenEvents::onAfterInject
        )
    }
    item(content = ActionItemContent(screenEvents))
}

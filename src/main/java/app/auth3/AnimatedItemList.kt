/*
 * Renders payment-method items as the content of an animated-visibility block, showing each one as
 * either a Google Pay button or a regular row. The class is itself the composable lambda, so its
 * list and callback are fixed when it is built and are read again on each recomposition. Each
 * click reaches onItemClick with its item through a wrapper that is remembered against both the
 * callback and the item.
 */
package app.auth3

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class AnimatedItemList(val items: List<PaymentMethodRowUiState>, val onItemClick: (PaymentMethodRowUiState) -> Unit) :
    @Composable AnimatedVisibilityScope.() -> Unit {

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        Column(
            modifier = Modifier.Companion.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Companion.Start
        ) {
            // Every item after the first gets a 4 dp spacer above it, so gaps appear only between
            // entries.
            items.forEachIndexed { index, item ->
                when (index) {
                    0 -> Unit
                    1 -> {
                        Spacer(modifier = Modifier.Companion.height(4.dp))
                    }

                    else -> {
                        Spacer(modifier = Modifier.Companion.height(4.dp))
                    }
                }

                if (item.isGooglePay) {

                    GooglePayButton(remember(onItemClick, item) { StringCallbackAction(onItemClick, item) })

                } else {

                    PaymentMethodRow(
                        item = item,
                        handleStep = remember(onItemClick, item) { StringInvoker(0, item, onItemClick) },
                    )
                }
            }
        }
    }

}

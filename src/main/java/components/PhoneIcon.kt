package components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.locale.FlagResources
import format.PhoneNumbers
import uikit.IconSize

/**
 * The leading icon of a phone row: the flag of the country the number belongs to (the region its
 * calling code gives, as the dialer picks its flag), or the flag fallback when no region is known.
 */
@Composable
fun PhoneIcon(number: String) {
    val context = LocalContext.current
    val flagRes = remember(number) { FlagResources.getFlagResId(context, PhoneNumbers.getRegionCode(number)) }
    Image(
        painter = painterResource(flagRes),
        contentDescription = null,
        modifier = Modifier.size(IconSize),
    )
}

/*
 * Checks that formatCurrency prints a known code's symbol with the requested fraction digits, and
 * falls back to the amount followed by the code when the code cannot be resolved.
 */
package format

import android.app.Application
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CurrencyFormatterTest {

    @Before
    fun setUp() {
        // Pins the default locale to US before each test, since the expected strings assume US
        // symbols and a dot as decimal separator.
        Locale.setDefault(Locale.US)
    }

    @Test
    fun formatsPriceWithCleanSymbolAndFractionDigits() {
        assertEquals("$12.50", CurrencyFormatter.formatCurrency(12.5, "USD", 2))
        assertEquals("€3", CurrencyFormatter.formatCurrency(3.0, "EUR", 0))
    }

    @Test
    fun unknownCurrencyFallsBackToAmountAndCode() {
        assertEquals("12.5XYZ1", CurrencyFormatter.formatCurrency(12.5, "XYZ1", 2))
    }
}

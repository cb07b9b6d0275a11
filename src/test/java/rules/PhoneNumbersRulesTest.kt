/*
 * Checks PhoneNumbers' region lookup and E.164 normalisation on fixed inputs.
 */
package rules

import android.app.Application
import format.PhoneNumbers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Phone formats: a number's region (its flag in the number and call lists) and the form contact details show. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhoneNumbersRulesTest {

    @Test
    fun aNumbersRegionComesFromItsLongestKnownCallingCode() {
        // A missing plus still resolves (4930123456 gives DE); an unknown calling code, or letters
        // after the plus, give the empty string.
        assertEquals(listOf("GB", "US", "DE", "", ""),
            listOf("+447400123456", "+12015550123", "4930123456", "+99912345", "+ab12").map(PhoneNumbers::getRegionCode))
    }

    @Test
    fun aValidInternationalNumberIsShownInE164AndAnythingElseAsGiven() {
        // Spaces and dashes are dropped from a valid number; a number too short to be valid, or
        // one without a plus, is returned unchanged.
        assertEquals("+12015550123", PhoneNumbers.normalizeE164(" +1 201-555-0123 "))
        assertEquals("+1 555", PhoneNumbers.normalizeE164("+1 555"))
        assertEquals("2015550123", PhoneNumbers.normalizeE164("2015550123"))
    }
}

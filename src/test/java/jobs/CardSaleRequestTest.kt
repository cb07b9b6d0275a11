/*
 * Validates NewCardSaleRequest objects, each built from valid defaults with at most one field
 * changed.
 */
package jobs

import com.renbero.msdk.core.domain.entities.CardDate
import com.renbero.msdk.core.domain.interactors.pay.card.sale.NewCardSaleRequest
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Checkout with a new card: the payment SDK sends a sale only for a request that validates. */
class CardSaleRequestTest {

    private fun request(pan: String = "4111 1111 1111 1111", cvv: String = "123", holder: String = "ANNA LEE") =
        NewCardSaleRequest(cvv = cvv, pan = pan, expiryDate = CardDate(month = 12, year = 2030), cardHolder = holder)

    @Test
    fun aCardWithARightChecksumValidates() {
        assertTrue(request().validate())
    }

    @Test
    fun aMistypedNumberALongCvvOrNoHolderIsRefused() {
        // Changing only the last digit breaks the card number's checksum; the other cases are a
        // too-short number, a five-digit CVV and an empty holder.
        assertFalse(request(pan = "4111 1111 1111 1112").validate())
        assertFalse(request(pan = "4111 1111").validate())
        assertFalse(request(cvv = "12345").validate())
        assertFalse(request(holder = "").validate())
    }
}

/*
 * Tests the second-phone repository with an in-memory cache and a name updater that returns phones
 * unchanged. It also covers the first-page use case from AppBindings and the DTO mapping. The
 * repository loads the cache when it is created, so repository() waits for that load before a test
 * reads or writes. The tests save phones, fetch a page, reload, fail a first-page load offline and
 * round-trip a DTO's packages.
 */
package jobs

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.dto.PhonePackageDto
import app.dto.SecondPhoneDto
import app.dto.toModel
import app.dto.toPhoneNumberFromModel
import app.model3.PhonePackageEntry
import app.model3.Result2
import app.nav.result.RouteNavigator
import backend.LocalBackend
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.core.domain.entry.PhoneValidity as CorePhoneValidity
import com.velrato.core.domain.entry.PhonePackageUnitEntry
import com.velrato.rep.numbers.domain.NumberType
import com.velrato.rep.numbers.domain.PhoneProvider
import com.velrato.rep_second_phone.data.SecondPhonesRepositoryImpl
import com.velrato.rep_second_phone.data.SpPaginationStateStorageImpl
import com.velrato.rep_second_phone.domain.SecondPhone
import com.velrato.rep_second_phone.domain.SecondPhoneNamesUpdater
import com.velrato.rep_second_phone.domain.SpPersistentCache
import com.velrato.rep_second_phone.domain.entity.PhoneValidity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** My numbers: the owned second-phone numbers as the numbers screens read them; a first page that fails offline keeps the paging state. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SecondPhonesRepositoryTest {

    /**
     * savePhones appends to the list and validity saves are ignored; clearCache empties the list,
     * which the loading test checks through saved.
     */
    private class MemoryCache : SpPersistentCache {
        val saved = mutableListOf<SecondPhone>()
        override suspend fun getPhones() = saved.toList()
        override suspend fun savePhones(phones: List<SecondPhone>) { saved += phones }
        override suspend fun clearCache() = saved.clear()
        override suspend fun savePhoneValidity(validity: PhoneValidity) {}
    }

    /**
     * Returns the same list, so naming never changes the phones under test.
     */
    private val names = object : SecondPhoneNamesUpdater {
        override suspend fun updateNames(phones: List<SecondPhone>) = phones
    }

    /**
     * Positional fields; every phone has id 1, so phones differ only by number, expiry and sms
     * flag.
     */
    private fun phone(number: String, expired: Boolean, sms: Boolean = true) = SecondPhone(
        1, number, number, NumberType.MOBILE, "US", sms, true, false, "2030-01-01", "2026-01-01", expired, 0,
        1.0, null, true, 10.0, null, PhoneProvider.Twilio, false, null, null
    )

    /** The repository after its start-up load from the cache, which runs on the IO dispatcher, has finished. */
    private fun repository(cache: MemoryCache): SecondPhonesRepositoryImpl {
        val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("sp", Context.MODE_PRIVATE)
        // Unconfined runs the repository's coroutines on the calling thread until their first
        // suspension, but the cache load still finishes elsewhere, hence the wait below.
        val repository = SecondPhonesRepositoryImpl(CoroutineScope(Dispatchers.Unconfined), cache, names, SpPaginationStateStorageImpl(prefs))
        val deadline = System.currentTimeMillis() + 5_000
        // Polls every 10 ms, up to 5 s, until the repository holds as many phones as the cache;
        // with an empty cache the loop ends at once.
        while (repository.getPhones().size != cache.saved.size && System.currentTimeMillis() < deadline) Thread.sleep(10)
        return repository
    }

    @Test
    fun savedNumbersReplaceTheSameNumberAndSplitByValidity() = runBlocking {
        val cache = MemoryCache().apply { saved += listOf(phone("+15550101", expired = false), phone("+15550102", expired = true)) }
        val repository = repository(cache)
        // Saves a number the repository already holds, now with sms off.
        repository.savePhones(listOf(phone("+15550101", expired = false, sms = false)))

        // The existing entry is replaced in place: there are still two numbers in their first
        // order, and the first now has sms false.
        assertEquals(listOf("+15550101", "+15550102"), repository.getPhones().map { it.phone })
        assertEquals(false, repository.getPhones().first().sms)
        // Active and expired lists are split by each phone's expired flag.
        assertEquals(listOf("+15550101"), repository.getPhonesByValidity(PhoneValidity.Active).map { it.phone })
        assertEquals(listOf("+15550102"), repository.getPhonesByValidity(PhoneValidity.Expired).map { it.phone })
    }

    @Test
    fun aPageOfActiveNumbersDropsTheExpiredOnesAndLoadingClearsAll() = runBlocking {
        val cache = MemoryCache().apply { saved += phone("+15550102", expired = true) }
        val repository = repository(cache)
        // A fetched active page replaces the held list: the expired number is gone and only the
        // page's number remains.
        repository.fetchPhonesPage(listOf(phone("+15550103", expired = false)), PhoneValidity.Active)
        assertEquals(listOf("+15550103"), repository.getPhones().map { it.phone })

        // Reloading clears both the repository's list and the backing cache.
        repository.loadPhones()
        assertEquals(emptyList<SecondPhone>(), repository.getPhones())
        assertEquals(emptyList<SecondPhone>(), cache.saved)
    }

    @Test
    fun aFirstPageThatFailsOfflineKeepsThePagingState() = runBlocking {
        val edges = EdgeRecorder()
        val app = AppBindings(ApplicationProvider.getApplicationContext<Context>(), edges.of<AnalyticsManager>(), edges.of<RouteNavigator>())
        // Page 1 of the active numbers, as an earlier load leaves it.
        app.secondPhonePaginationDataStore.setLastLoadedPage(CorePhoneValidity.Active, 1)
        // Offline: the platform proxy points at a closed port of this machine.
        val closedPort = LocalBackend.start().use { it.port() }
        System.setProperty("https.proxyHost", "127.0.0.1")
        System.setProperty("https.proxyPort", closedPort.toString())
        // The proxy properties are cleared in finally, so other tests reach the network even if
        // the use case throws.
        val result = try {
            app.loadFirstPhonesPageUseCase(CorePhoneValidity.Active)
        } finally {
            System.clearProperty("https.proxyHost")
            System.clearProperty("https.proxyPort")
        }
        // Any result other than Success passes; the test does not fix which failure type comes
        // back.
        assertFalse(result is Result2.Success)
        // The failed first page leaves the stored last page at 1 rather than resetting it.
        assertEquals(1, app.secondPhonePaginationDataStore.getLastLoadedPage(CorePhoneValidity.Active))
    }

    @Test
    fun aNumbersSmsPackageSurvivesTheMappingToTheModelAndBack() {
        // Positional fields, with one package whose unit string is "inbound_sms" and whose counts
        // are 50 and 20.
        val dto = SecondPhoneDto(1, "15550101", "+1 555 0101", "local", "US", true, true, false, "2030-01-01", "2026-01-01", false, 0,
            1.0, null, true, 10.0, null, "twilio", false, null, null, false, false,
            listOf(PhonePackageDto("inbound_sms", 50, 20, "2026-01-01", "2026-02-01")), "balance", 0.1, true)

        // The unit string maps to INBOUND_SMS, and the counts and dates carry over unchanged.
        assertEquals(listOf(PhonePackageEntry(PhonePackageUnitEntry.INBOUND_SMS, 50, 20, "2026-01-01", "2026-02-01")), dto.toModel().packages)
        // Mapping the model back gives packages equal to the DTO's own list.
        assertEquals(dto.packages, dto.toModel().toPhoneNumberFromModel().packages)
    }
}

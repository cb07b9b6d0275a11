/*
 * Checks formatDataAmount with a resource provider over the Robolectric application context,
 * across the switch from megabytes to gigabytes.
 */
package rules

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.locale.formatDataAmount
import com.velrato.core_resources.data.ResourceProviderImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** App formats: the data amounts that the plan, top-up and my-eSIMs screens show. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppFormatRulesTest {

    @Test
    fun dataFromAThousandMegabytesIsShownInGigabytesWithUpToTwoDecimals() {
        val resources = ResourceProviderImpl(ApplicationProvider.getApplicationContext<Context>())
        // The divisor is 1000, not 1024: 1000 gives exactly 1 GB and 10240 gives 10.24. Trailing
        // zeros are dropped, so 3800 gives 3.8.
        assertEquals(listOf("999 MB", "1 GB", "3.8 GB", "10.24 GB"),
            listOf(999, 1000, 3800, 10240).map { formatDataAmount(it, resources) })
    }
}

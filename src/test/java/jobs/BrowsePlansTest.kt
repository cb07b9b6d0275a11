/*
 * Checks the plan catalogue. loadPlans runs LoadPlansUseCase over country, region and
 * global-bundle loaders, which share one unauthenticated network service and write into the
 * repository passed in. One test fills that repository from a LocalBackend and then reads it
 * through RegionsViewModel to check region order and search. Another binds a title row in
 * RegionBundlesAdapter. A third routes HTTPS through a closed local port and expects a network
 * error with nothing stored.
 */
package jobs

import android.app.Application
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.navigation.NavController
import androidx.test.core.app.ApplicationProvider
import app.api.ApiConfig
import backend.LocalBackend
import com.google.gson.Gson
import com.velrato.core_network.EsimApiService
import com.velrato.feature_buy_mobile_data.domain.GetRegionsUseCase
import com.velrato.feature_buy_mobile_data.plan_type_region.RegionBundlesAdapter
import com.velrato.feature_buy_mobile_data.plan_type_region.RegionsFragment
import com.velrato.feature_buy_mobile_data.plan_type_region.RegionsListener
import com.velrato.feature_buy_mobile_data.plan_type_region.RegionsViewModel
import com.velrato.feature_buy_mobile_data.plan_type_region.data.RegionBundleUI
import com.velrato.feature_buy_mobile_data.plan_type_select.presentation.PlanSelectNavigator
import com.velrato.lib_android_base.domain.OperationResult
import com.velrato.rep_plans.data.BundleCountriesRepositoryImpl
import com.velrato.rep_plans.data.BundlesNetworkServiceImpl
import com.velrato.rep_plans.domain.BundleCountry
import com.velrato.rep_plans.domain.EsimBundle
import com.velrato.rep_plans.domain.LoadCountriesUseCase
import com.velrato.rep_plans.domain.LoadGlobalBundlesUseCase
import com.velrato.rep_plans.domain.LoadPlansUseCase
import com.velrato.rep_plans.domain.LoadRegionsUseCase
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Browse plans: the start-up plan load fills the catalogue that the region list shows and searches. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BrowsePlansTest {

    /**
     * No test here navigates, so every method is empty and navController stays null.
     */
    private val navigator = object : PlanSelectNavigator {
        override val navController: NavController? = null
        override fun setNavController(navController: NavController?) {}
        override fun openCountry(country: BundleCountry) {}
        override fun showCountries(countries: List<EsimBundle.BundleCountryShort>, isSearchingGlobal: Boolean) {}
        override fun openBundle(bundle: EsimBundle) {}
        override fun openPlanById(id: Int, countryCode: String) {}
    }

    /**
     * runBlocking makes the load synchronous, so the result and the filled repository are ready
     * when this returns. The plain OkHttpClient sends no auth header, so plans load without any
     * user token.
     */
    private fun loadPlans(repository: BundleCountriesRepositoryImpl): OperationResult<Unit> = runBlocking {
        val api = Retrofit.Builder().baseUrl("https://${ApiConfig.API_HOST}/api/").callFactory(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create()).build().create(EsimApiService::class.java)
        val network = BundlesNetworkServiceImpl(api, Gson())
        LoadPlansUseCase(LoadCountriesUseCase(network, repository), LoadRegionsUseCase(network, repository),
            LoadGlobalBundlesUseCase(network, repository)).execute()
    }

    @Test
    fun loadedRegionsAreListedAndSearched() {
        // The repository is created outside the use block so it outlives the server. Every check
        // after the block reads only what loading stored in memory.
        val repository = BundleCountriesRepositoryImpl()
        LocalBackend.start().use { server ->
            server.pointJvmHere()
            assertTrue(loadPlans(repository) is OperationResult.ResultSuccess)
        }
        assertTrue(repository.getCountries().any { it.code == "DE" })

        val viewModel = RegionsViewModel(ApplicationProvider.getApplicationContext<Context>(), GetRegionsUseCase(repository), navigator)
        // Each row is cast to RegionUI, so a TitleUI row in viewState.regions would throw a
        // ClassCastException instead of failing an assertion.
        fun shown() = viewModel.viewState.regions.map { (it as RegionBundleUI.RegionUI).bundleRegion.code }
        // This is the order expected straight from the load, before any search is applied.
        assertEquals(listOf("europe", "ASIA", "AMERICAS"), shown())
        // The query " asia " has spaces and lower case yet must match only "ASIA", so filtering
        // has to trim and ignore case. filterRegions is called explicitly after the dispatch.
        viewModel.dispatch(RegionsViewModel.Action.ChangeSearchText(" asia "))
        viewModel.filterRegions()
        assertEquals(listOf("ASIA"), shown())
    }

    @Test
    fun aTitleRowOfTheRegionListReadsRegionalPlans() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val adapter = RegionBundlesAdapter(LayoutInflater.from(context), RegionsListener(RegionsFragment(), 2))
        adapter.submitList(listOf(RegionBundleUI.TitleUI()))
        // The view type is taken from position 0, so the holder is created for the title row that
        // was submitted. The FrameLayout serves only as the parent for inflation.
        val holder = adapter.onCreateViewHolder(FrameLayout(context), adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)
        // The item view is cast to TextView, so the title row's root view must itself be a
        // TextView.
        assertEquals("Regional plans", (holder.itemView as TextView).text.toString())
    }

    @Test
    fun anUnreachableServerIsANetworkErrorAndLeavesTheCatalogueEmpty() {
        val repository = BundleCountriesRepositoryImpl()
        // use closes the server as soon as its port is read, so nothing should be listening on
        // that port afterwards.
        val closedPort = LocalBackend.start().use { it.port() }
        // The JVM's default proxy selector reads https.proxyHost and https.proxyPort, so the HTTPS
        // calls from loadPlans go to the closed port and fail to connect.
        System.setProperty("https.proxyHost", "127.0.0.1")
        System.setProperty("https.proxyPort", closedPort.toString())
        try {
            assertEquals(OperationResult.ResultNetworkError, loadPlans(repository))
        } finally {
            System.clearProperty("https.proxyHost")
            System.clearProperty("https.proxyPort")
        }
        // A failed load must leave no region bundles behind.
        assertEquals(emptyList<Any>(), repository.getRegionBundles())
    }
}

package jobs

import android.app.Application
import app.api.ApiConfig
import backend.LocalBackend
import com.google.gson.Gson
import com.velrato.core_network.NetworkConsts
import com.velrato.core_network.data.DynamicDomainApiService
import com.velrato.feature_splash.data.ServerStatusNetworkServiceImpl
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Splash server status and domain failover: when the main API host does not answer, the splash's status check
 * races the alternative hosts and the app's service moves to the one that answers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DomainFailoverTest {

    private lateinit var server: LocalBackend

    @Before
    fun start() {
        server = LocalBackend.start()
        server.pointJvmHere()
        ApiConfig.excludedHosts = listOf(ApiConfig.API_HOST, NetworkConsts.apiHost)
    }

    @After
    fun stop() {
        server.close()
        ApiConfig.baseUrl = ApiConfig.API_HOST
        ApiConfig.excludedHosts = emptyList()
    }

    /** The stand-in backend stops answering for [host], as a main domain that is down. */
    private fun down(host: String) {
        server.hosts[server.hosts.indexOf(host)] = "down.invalid"
    }

    @Test
    fun theCheckMovesTheServiceToTheAlternativeHostThatAnswers() = runBlocking {
        val api = DynamicDomainApiService(Gson(), OkHttpClient())
        down(ApiConfig.API_HOST)
        val status = ServerStatusNetworkServiceImpl(Gson(), OkHttpClient(), api).fetch()

        assertTrue(status.isAvailable)
        assertEquals(NetworkConsts.apiHost, ApiConfig.baseUrl)
        assertEquals(1, api.getCheckServerStatus("en")!!.data!!.status)
    }

    @Test
    fun noHostAnsweringIsAnUnavailableServer() = runBlocking {
        down(ApiConfig.API_HOST)
        down(NetworkConsts.apiHost)
        val status = ServerStatusNetworkServiceImpl(Gson(), OkHttpClient(), DynamicDomainApiService(Gson(), OkHttpClient())).fetch()

        assertFalse(status.isAvailable)
        assertEquals("Failed to connect to any domain", status.message)
        assertEquals(ApiConfig.API_HOST, ApiConfig.baseUrl)
    }
}

/*
 * Drives KYC verification against a LocalBackend, with analytics and route navigation recorded by
 * an EdgeRecorder and every view model built directly from AppBindings. A shared helper signs in a
 * temporary user, credits coins and buys the first GB mobile number; each test then loads the
 * numbers in verification. The first test walks the start, end-user, address and documents steps,
 * passing each sub view model's effect into the process view model as the screen does. The other
 * two check that a refused birth date and an unreadable document each end in an error popup
 * without moving on.
 */
package jobs

import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.api.ApiConfig
import app.nav.result.RouteNavigator
import app.navigation.mapper.toVerificationNumber
import app.ui3.MviViewModel
import backend.LocalBackend
import backend.creditCoins
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.core.domain.entry.VerificationNumber
import com.velrato.core.navigation.CommonRoute
import com.velrato.core.navigation.VerificationRoute
import com.velrato.core.navigation.args.PopupTextArgs
import com.velrato.core_network.EsimApiService
import com.velrato.feature.second_phone.data.PhoneNumbersNetworkServiceImpl
import com.velrato.feature.second_phone.domain.usecases.GetPhoneNumbersUseCase
import com.velrato.feature_second_phone.sp_phone_details.data.BuySPNumberNetworkServiceImpl
import com.velrato.feature_verification.data.VerificationNetworkServiceImpl
import com.velrato.feature_verification.domain.CreateAddressUseCase
import com.velrato.feature_verification.domain.CreateEndUserUseCase
import com.velrato.feature_verification.domain.CreateSupportingDocumentsUseCase
import com.velrato.feature_verification.domain.InitiateKycVerifyUseCase
import com.velrato.feature_verification.verification_process.VerificationProcessAction
import com.velrato.feature_verification.verification_process.VerificationProcessContract.Step
import com.velrato.feature_verification.verification_process.VerificationProcessViewModel
import com.velrato.feature_verification.verification_process.create_address.CreateAddressAction
import com.velrato.feature_verification.verification_process.create_address.CreateAddressEffect
import com.velrato.feature_verification.verification_process.create_address.VerificationCreateAddressContract.AddressField
import com.velrato.feature_verification.verification_process.create_address.VerificationCreateAddressViewModel
import com.velrato.feature_verification.verification_process.create_user.Action
import com.velrato.feature_verification.verification_process.create_user.Effect
import com.velrato.feature_verification.verification_process.create_user.VerificationCreateUserViewModel
import com.velrato.feature_verification.verification_process.validation.VerificationAction
import com.velrato.feature_verification.verification_process.validation.VerificationEffect
import com.velrato.feature_verification.verification_process.validation.VerificationValidationViewModel
import com.velrato.feature_verification.verification_start.StartVerificationAction
import com.velrato.feature_verification.verification_start.StartVerificationViewModel
import com.velrato.lib_android_base.domain.OperationResult
import com.velrato.navigation.SPListNavigatorImpl
import com.velrato.rep.numbers.domain.NumberType
import com.velrato.rep.numbers.domain.SecondPhoneNumber
import com.velrato.rep_second_phone.domain.FetchVerificationNumbersUseCase
import com.velrato.rep_second_phone.domain.GetVerificationNumbersUseCase
import com.velrato.rep_second_phone.domain.toBuySpNumber
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import com.velrato.rep_second_phone.domain.entity.VerificationNumber as ListedNumber

/**
 * KYC verification of a number bought with verification: the requirements fetched at the start shape the
 * process; the end user, the address and the photographed documents are sent, and the request, submitted, is
 * in process in the numbers-in-verification list (nobody reviews it here). A detail the server refuses comes back
 * in the error popup with its reason, and the step stays.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KycProcessTest {

    /**
     * Polls for at most 5 s. The do-while runs the main looper at least once, even when done is
     * already true. It returns quietly on timeout, leaving the next assertion to report the
     * failure.
     */
    private fun settle(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        } while (!done() && System.currentTimeMillis() < deadline)
    }

    /** The next effect a view model sends, as the process screen collects it. */
    private fun <E : mvi.UiEffect> MviViewModel<*, *, E>.nextEffect(): E {
        var effect: E? = null
        // The predicate stores the received value, so the first non-null effect both stops the
        // polling and is kept. Any effect it takes is removed from the channel.
        settle { effect = effectChannel.tryReceive().getOrNull(); effect != null }
        // If no effect arrived within the 5 s, an AssertionError naming the view model fails the
        // test.
        return effect ?: throw AssertionError("no effect from $this")
    }

    /** A temporary user of the stand-in, signed in as the app keeps it, who holds a GB number bought with verification. */
    private fun AppBindings.userWithHeldNumber(server: LocalBackend): Pair<String, SecondPhoneNumber> {
        // data!! throws if the token response carried no data.
        val token = runBlocking { esimApiService.getTempUserToken().data!!.systemAuthToken }
        tempUserRepository.saveToken(token)
        // creditCoins works on the server directly for this token and gives it 10.0 coins before
        // the purchase below.
        server.creditCoins(token, 10.0)
        val numbers = runBlocking { GetPhoneNumbersUseCase(PhoneNumbersNetworkServiceImpl(esimApiService)).getPhoneNumbers("GB", NumberType.MOBILE) }
        // The unchecked cast is needed because the list's type argument is erased. It fails if the
        // lookup did not succeed, and first() throws if no number came back.
        @Suppress("UNCHECKED_CAST") val number = (numbers as OperationResult.ResultSuccess<List<SecondPhoneNumber>>).data.first()
        // The purchase result is not checked; the later single() over the verification numbers is
        // what shows that the number is held.
        runBlocking { BuySPNumberNetworkServiceImpl(esimApiService).buyNumber(number.toBuySpNumber(null, 1), number.isKycRequired) }
        // The token is used by the refused-detail test for its own header; the number's phone
        // number is compared against the listing at the end of the first test.
        return token to number
    }

    @Test
    fun theSentDetailsAndDocumentsLeaveTheRequestInProcess() = LocalBackend.start().use { server ->
        server.pointJvmHere()
        val context = ApplicationProvider.getApplicationContext<Context>()
        val edges = EdgeRecorder()
        val app = AppBindings(context, edges.of<AnalyticsManager>(), edges.of<RouteNavigator>())
        // Only the bought number is kept; the token stays saved in the repository.
        val (_, bought) = app.userWithHeldNumber(server)

        // The numbers in verification as the splash loads them, and as the numbers tab lists them: a tap there opens the
        // start screen on the held one by route.
        runBlocking { app.fetchVerificationNumbersUseCase2(Unit) }
        val held = app.verificationNumbersRepositoryImpl.verificationNumbers.single()
        assertEquals(VerificationNumber.VerificationStatus.REQUIRED, held.status)
        // A second fetch, through FetchVerificationNumbersUseCase, fills the repository that
        // getUnapprovedNumbers reads below.
        runBlocking { FetchVerificationNumbersUseCase(app.verificationNumbersNetworkService, app.verificationNumbersRepository).fetchVerificationNumbers() }
        // single() requires the held number to be the only unapproved one before the list
        // navigator opens it.
        SPListNavigatorImpl(app.navigatorImpl).openVerification(GetVerificationNumbersUseCase(app.verificationNumbersRepository).getUnapprovedNumbers().single())
        // At this point the only navigate call must be the one openVerification made; the cast
        // fails if its route is not StartVerification.
        val opened = edges.calls.single { it.first == "navigate" }.second[0] as VerificationRoute.StartVerification
        assertEquals(held.uuid, opened.number.uuid)
        // The start view model fetches the requirements with the bindings' use case, and the later
        // steps build their fields from those requirements.
        val start = StartVerificationViewModel(app.analyticsTracker, app.fetchTwillioKycRequirementsUseCase, app.appResourceProvider, app.navigatorImpl)
        start.onAction(StartVerificationAction.OnArgsReceived(opened.number.toVerificationNumber()))
        start.onAction(StartVerificationAction.OnConfirmClick)
        // The actions go in order: arguments, then confirm, then proceed.
        start.onAction(StartVerificationAction.OnProceedClick)
        // Proceed completes asynchronously, so the test waits for the second navigate, the one to
        // the process route.
        settle { edges.calls.count { it.first == "navigate" } == 2 }
        // The number is taken from that route, as the process screen receives it, rather than from
        // the repository.
        val number = (edges.calls.last { it.first == "navigate" }.second[0] as VerificationRoute.VerificationProcess).number.toVerificationNumber()

        // The process screen's four view models, as the component builds them, joined as the screen joins their effects.
        val service = app.verificationNetworkService
        // All four view models share one network service and, except the address one, the
        // bindings' KYC data store.
        val process = VerificationProcessViewModel(InitiateKycVerifyUseCase(service), app.appResourceProvider, app.kycDataStore, app.navigatorImpl)
        val user = VerificationCreateUserViewModel(CreateEndUserUseCase(service), app.kycDataStore, app.appResourceProvider, app.analyticsTracker, app.navigatorImpl)
        val address = VerificationCreateAddressViewModel(CreateAddressUseCase(service), app.appResourceProvider, app.analyticsTracker, app.navigatorImpl)
        val documents = VerificationValidationViewModel(CreateSupportingDocumentsUseCase(service), app.kycDataStore, app.appResourceProvider,
            app.analyticsTracker, context, app.navigatorImpl)
        process.handleAction(VerificationProcessAction.OnArgsReceived(number))
        user.handleAction(Action.OnArgsReceived(number))
        address.handleAction(CreateAddressAction.OnArgsReceived(number))
        // Each sub view model gets the same number as its arguments before any of them is used.
        documents.handleAction(VerificationAction.OnArgsReceived(number))

        // The end-user fields come from the fetched requirements, and their order is asserted too.
        assertEquals(listOf("first_name", "last_name", "birth_date"), user.currentState.fields.map { it.code })
        for ((code, value) in listOf("first_name" to "Ada", "last_name" to "Lovelace", "birth_date" to "1990-12-10"))
            user.handleAction(Action.OnFieldChange(code, value))
        user.handleAction(Action.OnContinueClick)
        // The cast fails if the user view model sent any other effect. The end-user sid is what
        // moves the process view model on to the address step.
        process.handleAction(VerificationProcessAction.OnEndUserCreated((user.nextEffect() as Effect.EndUserCreated).sid))
        assertEquals(Step.AddressConfirmation, process.currentState.step)

        for ((field, value) in listOf(AddressField.CustomerName to "Ada Lovelace", AddressField.Address to "12 St James's Square",
                AddressField.City to "London", AddressField.Region to "England", AddressField.PostalCode to "SW1Y 4JH"))
            address.handleAction(CreateAddressAction.OnFieldChange(field, value))
        address.handleAction(CreateAddressAction.OnContinueClick)
        val addressSid = (address.nextEffect() as CreateAddressEffect.AddressCreated).sid
        // The address sid goes both to the documents view model, which needs it for its
        // submission, and to the process view model, which advances to the documents step.
        documents.handleAction(VerificationAction.OnAddressSidReceived(addressSid))
        process.handleAction(VerificationProcessAction.OnAddressCreated(addressSid))
        assertEquals(Step.DocumentsValidation, process.currentState.step)

        // One photo per requirement (its first document is chosen), and that document's fields.
        assertEquals(listOf("proof_of_identity", "proof_of_address"), documents.currentState.requirements.map { it.code })
        // One small file in the cache directory serves as the picked photo for every requirement.
        val photo = java.io.File(context.cacheDir, "photo.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -32, 0, 16)) }
        // getValue throws on a field code missing from this map, so a document asking for an
        // unexpected field fails the test at once.
        val values = mapOf("document_number" to "925665416", "expiry_date" to "2031-04-30", "issue_date" to "2025-01-15")
        for (requirement in documents.currentState.requirements) {
            documents.handleAction(VerificationAction.OnUploadClick(requirement.code))
            documents.handleAction(VerificationAction.OnDocumentPicked(Uri.fromFile(photo)))
            // The upload finishes asynchronously; its fields are filled only once this
            // requirement's uploadedFile is set.
            settle { documents.currentState.requirements.single { it.code == requirement.code }.uploadedFile != null }
            // single() requires exactly one selected document per requirement.
            val chosen = requirement.documents.single { it.isSelected }
            // Each change names the requirement, the chosen document's type and the field, so
            // values land on the right document.
            for (field in chosen.fields) documents.handleAction(VerificationAction.OnFieldChange(requirement.code, chosen.type, field.code, values.getValue(field.code)))
        }
        documents.handleAction(VerificationAction.OnSubmitClick)
        // The document sids from the submission are what let the process view model finish.
        process.handleAction(VerificationProcessAction.OnDocumentsCreated((documents.nextEffect() as VerificationEffect.DocumentsCreated).sids))
        // Two navigations were already recorded before the process began, so reaching five means
        // the process flow added three. The last of them must be the end route.
        settle { edges.calls.count { it.first == "navigate" } == 5 }
        assertEquals(VerificationRoute.VerificationEnd(), edges.calls.last { it.first == "navigate" }.second[0])
        // Loading must be off again once the submission has finished.
        assertFalse(process.currentState.isLoading)

        // The numbers-in-verification list of the numbers tab shows it in process.
        runBlocking { FetchVerificationNumbersUseCase(app.verificationNumbersNetworkService, app.verificationNumbersRepository).fetchVerificationNumbers() }
        val listed = GetVerificationNumbersUseCase(app.verificationNumbersRepository).getUnapprovedNumbers().single()
        // The leading plus is dropped on both sides, so the two phone number forms compare equal
        // either way; a null phoneNumberRef fails the match.
        assertEquals(listOf(number.uuid, "GB", ListedNumber.VerificationStatus.PROCESSING, bought.phoneNumber.removePrefix("+")),
            listOf(listed.uuid, listed.countryCode, listed.status, listed.phoneNumberRef?.removePrefix("+")))
    }

    @Test
    fun aRefusedDetailShowsTheServersReasonAndTheStepStays() = LocalBackend.start().use { server ->
        server.pointJvmHere()
        val context = ApplicationProvider.getApplicationContext<Context>()
        val edges = EdgeRecorder()
        val app = AppBindings(context, edges.of<AnalyticsManager>(), edges.of<RouteNavigator>())
        // The token is kept because this test builds its own API client with it.
        val (token, _) = app.userWithHeldNumber(server)
        runBlocking { app.fetchVerificationNumbersUseCase2(Unit) }
        val number = app.verificationNumbersRepositoryImpl.verificationNumbers.single()
        // The requirements are fetched with the use case directly, since this test skips the start
        // screen.
        runBlocking { app.fetchTwillioKycRequirementsUseCase(number) }
        // The app's service on the stand-in with the user's token, without the Crashlytics reporter (Firebase is not
        // started here), so that the refusal's body reaches the app.
        val client = OkHttpClient.Builder().addInterceptor { chain -> chain.proceed(chain.request().newBuilder().header("X-system-auth-token", token).build()) }.build()
        // Retrofit needs the base URL to end in a slash for its relative endpoint paths to resolve
        // under the api path.
        val api = Retrofit.Builder().baseUrl("https://${ApiConfig.API_HOST}/api/").callFactory(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(EsimApiService::class.java)
        // Only the network path is rebuilt on the custom client; the data store, resources,
        // analytics and navigator still come from the bindings.
        val user = VerificationCreateUserViewModel(CreateEndUserUseCase(VerificationNetworkServiceImpl(api)), app.kycDataStore, app.appResourceProvider,
            app.analyticsTracker, app.navigatorImpl)
        user.handleAction(Action.OnArgsReceived(number))
        // The birth date here is not a real calendar date, and the server refuses it.
        for ((code, value) in listOf("first_name" to "Ada", "last_name" to "Lovelace", "birth_date" to "31.02.1990"))
            user.handleAction(Action.OnFieldChange(code, value))
        user.handleAction(Action.OnContinueClick)
        // Both conditions are waited for, since the popup navigation and the end of loading may be
        // recorded in either order.
        settle { edges.calls.any { it.first == "navigate" } && !user.currentState.isLoading }

        // single() also shows that the popup is the only navigation, so the step did not move on.
        val popup = edges.calls.single { it.first == "navigate" }.second[0] as CommonRoute.Popup
        // The popup carries the server's refusal text as a raw string.
        assertEquals("The Date of birth must be a date such as 1990-01-31 or 31.01.1990.", (popup.popup.message as PopupTextArgs.Raw).text)
        // With no effect sent, no end-user sid reaches the process screen, so it stays on this
        // step.
        assertNull(user.effectChannel.tryReceive().getOrNull())
        assertFalse(user.currentState.isLoading)
    }

    @Test
    fun aPickedDocumentThatCannotBeReadShowsTheErrorAndKeepsTheOneUploaded() = LocalBackend.start().use { server ->
        server.pointJvmHere()
        val context = ApplicationProvider.getApplicationContext<Context>()
        val edges = EdgeRecorder()
        val app = AppBindings(context, edges.of<AnalyticsManager>(), edges.of<RouteNavigator>())
        // The returned token and number are not needed; only the held number left on the server
        // matters.
        app.userWithHeldNumber(server)
        runBlocking { app.fetchVerificationNumbersUseCase2(Unit) }
        val number = app.verificationNumbersRepositoryImpl.verificationNumbers.single()
        runBlocking { app.fetchTwillioKycRequirementsUseCase(number) }
        val documents = VerificationValidationViewModel(CreateSupportingDocumentsUseCase(app.verificationNetworkService), app.kycDataStore,
            app.appResourceProvider, app.analyticsTracker, context, app.navigatorImpl)
        documents.handleAction(VerificationAction.OnArgsReceived(number))
        // The address step's sid, as the process screen passes it on; nothing is submitted here.
        documents.handleAction(VerificationAction.OnAddressSidReceived("AD00000000000000000000000000000001"))
        // Only the first requirement is exercised.
        val code = documents.currentState.requirements.first().code
        val photo = java.io.File(context.cacheDir, "photo.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -32, 0, 16)) }
        documents.handleAction(VerificationAction.OnUploadClick(code))
        documents.handleAction(VerificationAction.OnDocumentPicked(Uri.fromFile(photo)))
        // The first pick must finish uploading before the second pick is made.
        settle { documents.currentState.requirements.single { it.code == code }.uploadedFile != null }

        // A second pick for the same requirement hands over a document that no app provides, so it cannot be read.
        documents.handleAction(VerificationAction.OnUploadClick(code))
        // Opening this URI fails, and the view model turns that failure into a popup.
        documents.handleAction(VerificationAction.OnDocumentPicked(Uri.parse("content://com.example.documents/document/42")))
        settle { edges.calls.any { it.first == "navigate" && it.second[0] is CommonRoute.Popup } }

        // single() requires the failed pick to produce exactly one popup.
        val popup = edges.calls.single { it.first == "navigate" && it.second[0] is CommonRoute.Popup }.second[0] as CommonRoute.Popup
        assertEquals("Unable to retrieve the file.", (popup.popup.message as PopupTextArgs.Raw).text)
        // The failed pick leaves the earlier upload in place rather than clearing it.
        assertEquals(photo, documents.currentState.requirements.single { it.code == code }.uploadedFile)
    }
}

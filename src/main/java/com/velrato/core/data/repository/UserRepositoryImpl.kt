/*
 * Keeps the current user in memory, in a local cache and in flows, and wraps remote user calls
 * into Result values. setUserData is the single write path: it stores the entry under a lock, then
 * in the app scope publishes it to userDataFlow, writes or clears the cached row, emits a login
 * state only when it changes, and updates the status flow. At construction a coroutine reads the
 * cache and feeds it through setUserData unless a value was set first. Remote methods catch any
 * Exception, log it with Timber and map it through mapThrowableToResult; none of them change the
 * stored user.
 */
package com.velrato.core.data.repository

import android.content.SharedPreferences
import app.api.UserIdentity
import com.velrato.core.data.datasource.local.impl.UserLocalDataSourceImpl
import com.velrato.core.data.datasource.remote.impl.UserRemoteDataSourceImpl
import com.velrato.core.domain.repository.UserRepository
import com.velrato.core_network.data.mapThrowableToResult
import app.dto.BonusOfferDto
import app.dto.UserMapper
import app.dto.UserStatusDto
import app.profile.UserEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.model3.AttributionDataEntry
import app.model3.BinanceSignInResult
import app.model3.ReferralDataEntry
import app.model3.Result2 as Result
import app.model3.TelegramSignInResult
import app.model3.UserDataEntry
import app.model3.UserStatusEntry
import org.json.JSONObject
import app.repository2.AuthSession
import app.repository2.CountryRepository
import retrofit2.HttpException
import timber.log.Timber
import java.util.UUID

class UserRepositoryImpl(
    private val sharedPrefs: SharedPreferences,
    private val headerTokenProvider: UserIdentity,
    private val appCoroutineScope: CoroutineScope,
    private val userDynamicStatusRepository: CountryRepository,
    private val userLocalDataSource: UserLocalDataSourceImpl,
    private val userRemoteDataSource: UserRemoteDataSourceImpl,
    private val authRepository: AuthSession

) : UserRepository {

    /**
     * Stays null until setUserData's coroutine runs, so it can lag behind currentUserData, which
     * is set synchronously.
     */
    private val userDataFlow = MutableStateFlow<UserDataEntry?>(null)
    /**
     * Built with no replay, so a collector that subscribes after an emission does not receive that
     * state.
     */
    private val loginStateFlow = MutableSharedFlow<UserRepository.LoginState>()
    /**
     * Runs during construction, before any user is stored, so it starts from the first
     * getCountries() entry through getUserStatus.
     */
    private val userStatusFlow = MutableStateFlow(getUserStatus())

    override fun getUserDataFlow() = userDataFlow

    private var currentUserData: UserDataEntry? = null
    /** Set once setUserData has run, so a late cache load does not replace newer data. */
    private var userDataSet = false
    /**
     * Last state emitted; it starts null, so the first setUserData call always emits.
     */
    private var loginState: UserRepository.LoginState? = null

    init {
        // The cache is loaded off the constructor, so the repository starts with no user until
        // that coroutine calls setUserData, unless setUserData has already been called.
        appCoroutineScope.launch {
            loadUserFromCache()
        }
    }

    override fun initialize() {
        // Sends the per-install id to headerTokenProvider; getUserId creates and saves one on
        // first use.
        headerTokenProvider.userId = getUserId()
    }

    override fun getLoginStateFlow() = loginStateFlow

    /** Signed in: a user is loaded and the auth session holds, the rule setUserData applies. */
    override fun isLoggedIn(): Boolean = currentUserData != null && authRepository.isLoggedIn()

    override suspend fun toggleGlobalMute(): Result<*> {
        return try {
            Result.Success(userRemoteDataSource.toggleGlobalMute())
        } catch (e: Exception) {
            Timber.e(e)
            Result.mapThrowableToResult<Boolean>(e)
        }
    }

    override fun getCurrentUserData() = currentUserData

    override fun setUserData(userData: UserDataEntry?) {
        // Worked out before storing: a non-null user with no auth session still counts as
        // NotAuthorized.
        val newState = when {
            userData == null -> UserRepository.LoginState.NotAuthorized
            userData != null && authRepository.isLoggedIn() -> UserRepository.LoginState.Authorized
            else -> UserRepository.LoginState.NotAuthorized
        }

        // Getters read currentUserData right after this block, while the flows and the cache
        // update later inside the launched coroutine.
        synchronized(this) {
            currentUserData = userData
            userDataSet = true
        }
        // Steps run in this order in one coroutine: flow value, cache write or clear, login state,
        // then status.
        appCoroutineScope.launch {
            userDataFlow.value = userData
            if (userData != null) {
                val status = userData.userStatus
                val userStatus = UserStatusDto(
                    discountPercent = status.discount,
                    from = status.fromCount,
                    type = status.type,
                    to = status.toCount,
                    displayName = status.name,
                    badgeColorHex = status.badgeColorHex
                )
                val bonusNumber = userData.bonusNumber
                bonusNumber?.let { number ->
                    BonusOfferDto(
                        number.mobileData.eligible,
                        number.mobileData.minAmountCents
                    )
                    BonusOfferDto(
                        number.topUp.eligible,
                        number.topUp.minAmountCents
                    )
                }
                // The cached entity keeps only the plain user fields
                userLocalDataSource.userDao.insert(
                    UserEntity(
                        userData.id,
                        userData.email,
                        userData.name,
                        userData.surname,
                        userData.photoUrl,
                        userData.balance,
                        userData.referrerId,
                        userData.coinsBalance,
                        userData.isGlobalMuteOn,
                        userData.activeNumbers,
                        userData.hasBinance,
                        userData.contactEmail
                    )
                )
            } else {
                userLocalDataSource.userDao.clear()
            }

            // Repeated calls with the same outcome, such as two logouts in a row, emit only once.
            if (loginState != newState) {
                loginState = newState
                loginStateFlow.emit(newState)
            }

            // With no user the status falls back to the first getCountries() entry, as
            // getUserStatus does.
            userStatusFlow.value = if (userData != null) {
                userData.userStatus
            } else {
                userDynamicStatusRepository.getCountries().first()
            }
        }
    }

    override fun logout() {
        // Clears the in-memory user and the cached row; the auth session is not touched here.
        setUserData(null)
    }

    override fun getBalance(): Double {
        // Returns 0.0 when no user is loaded.
        return currentUserData?.balance ?: 0.0
    }

    override fun getLevel(): Int {
        return currentUserData?.activeNumbers ?: 0
    }

    override fun setAmount(amount: Double) {
        // Without a loaded user this does nothing; otherwise the copy goes through setUserData, so
        // the flows and cache follow the change.
        currentUserData?.let {
            setUserData(it.copy(balance = amount))
        }
    }

    override fun setPendingAmount(amount: Double) {
        currentUserData?.let {
            setUserData(it.copy(coinsBalance = amount))
        }
    }

    override fun setVerified(verified: Boolean) {
        currentUserData?.let {
            setUserData(it.copy(isGlobalMuteOn = verified))
        }
    }

    /**
     * On a fresh install the first call makes a random UUID and saves it with apply, and later
     * calls return that same string.
     */
    override fun getUserId(): String {
        val user = sharedPrefs.getString("PREF_UNIQUE_ID", null)
            ?: UUID.randomUUID().toString().also {
                sharedPrefs.edit().putString("PREF_UNIQUE_ID", it).apply()
            }
        return user
    }

    override suspend fun fetchUserData(): Result<UserDataEntry> {
        return try {
            // referrals may be null, in which case the domain user is built with null referral
            // data.
            val (user, referrals) = userRemoteDataSource.getUser()
            val userData = with(UserMapper) { (user).toDomainUser(referrals?.let {
                ReferralDataEntry(
                    referralBonuses = it.referralBonuses,
                    referrerBonuses = it.referrerBonuses,
                    referralsCount = it.referralsCount,
                    bonusAmount = it.bonusAmount
                )
            }) }
            Result.Success(userData)

        } catch (e: Exception) {
            Timber.e(e)
            Result.mapThrowableToResult(e)
        }
    }

    override suspend fun signIn(
        email: String,
        password: String,
        firstName: String,
        lastName: String,
        attribution: AttributionDataEntry?
    ): Result<UserDataEntry> {
        return try {
            val user = userRemoteDataSource.signIn(email, password, firstName, lastName, attribution)
            // The mapped user is returned only; callers must pass it to setUserData to make it
            // current.
            Result.Success(with(UserMapper) { (user).toDomainUser(null) })
        } catch (e: Exception) {
            Timber.e(e)
            Result.mapThrowableToResult(e)
        }
    }

    override suspend fun signInWithTelegram(initData: String): Result<TelegramSignInResult> {
        return try {
            // Tokens are passed through unchanged alongside the mapped user.
            val (userDto, tokens) = userRemoteDataSource.signInWithTelegram(initData)
            Result.Success(TelegramSignInResult(with(UserMapper) { (userDto).toDomainUser(null) }, tokens))
        } catch (e: Exception) {
            Timber.e(e)
            Result.mapThrowableToResult(e)
        }
    }

    override suspend fun signInWithBinance(code: String): Result<BinanceSignInResult> {
        return try {
            val (userDto, accessToken, refreshToken) = userRemoteDataSource.signInWithBinance(code)
            Result.Success(
                BinanceSignInResult(
                    user = with(UserMapper) { (userDto).toDomainUser(null) },
                    accessToken = accessToken,
                    refreshToken = refreshToken
                )
            )
        } catch (e: Exception) {
            Timber.e(e)
            Result.mapThrowableToResult(e)
        }
    }

    override suspend fun mergeWithBinance(code: String): Result<UserDataEntry> {
        return try {
            // Mapping happens inside the try, so a mapping failure is handled like a network
            // failure.
            Result.Success(with(UserMapper) { (userRemoteDataSource.mergeWithBinance(code)).toDomainUser(null) })
        } catch (e: Exception) {
            Timber.e(e)
            // Example: a 400 whose body is {"message":"Already linked"} yields Failure("Already
            // linked"); a null body rethrows e into the inner catch, giving Failure(e.message), as
            // does a body that is not JSON or has no message key.
            if (e is HttpException && e.code() == 400) {
                // A bad request carries its reason in the "message" field of the error body
                try {
                    // string() reads the error body in full; the JSON is parsed only after this.
                    val json = e.response()?.errorBody()?.string()
                    val message = if (json != null) {
                        JSONObject(json).getString("message")
                    } else {
                        throw e
                    }
                    return Result.Failure(message)
                } catch (ignored: Exception) {
                    return Result.Failure(e.message)
                }
            } else {
                // Non-400 HTTP errors and all other exceptions take the shared mapping.
                Result.mapThrowableToResult(e)
            }
        }
    }

    override suspend fun sendAttribution(attribution: AttributionDataEntry): Result<Unit> {
        return try {
            // Success carries Unit; any thrown exception becomes a failure result.
            userRemoteDataSource.addAttribution(attribution)
            Result.Success(Unit)
        } catch (e: Exception) {
            Timber.e(e)
            Result.mapThrowableToResult(e)
        }
    }

    private suspend fun loadUserFromCache() {
        val cachedUser = userLocalDataSource.getUser()
        // An empty cache leaves the state untouched instead of logging out, and a user set
        // before the cache was read is not replaced by the cached one.
        cachedUser?.let {
            // Locks the same monitor as setUserData, so the check and the write cannot interleave
            // with another write; the nested lock inside setUserData is reentrant.
            synchronized(this) { if (!userDataSet) setUserData(with(UserMapper) { (it).toDomainUser(null) }) }
        }
    }

    override fun getUserStatusFlow(): MutableStateFlow<UserStatusEntry> {
        return userStatusFlow
    }

    override fun getUserStatus(): UserStatusEntry {
        // Reads currentUserData directly, so it reflects setUserData at once, unlike
        // userStatusFlow, which updates in the coroutine.
        return if (currentUserData != null) {
            currentUserData!!.userStatus
        } else {
            userDynamicStatusRepository.getCountries().first()
        }
    }
}

/*
 * Exposes the SDK's static entry points as one object that forwards nearly every call to the view
 * model held by a router. initService must run first: it builds the router, starts a standalone
 * Koin application with every dependency module, installs a Coil image loader factory, creates the
 * notification channel and loads emoji tables from assets, then restores a stored session if one
 * exists. Public methods use safe calls on the router, so before initService they do nothing or
 * return defaults such as State.IDLE, null or a default theme. closeChat and trackEvent instead
 * check isInitialized first and log an error.
 */
package com.synevik.library.core

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.format.DateFormat
import android.util.Log
import androidx.annotation.Keep
import androidx.core.app.b
import androidx.core.os.bundleOf
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.gif.AnimatedImageDecoder
import coil3.gif.GifDecoder
import coil3.request.transitionFactory
import coil3.svg.SvgDecoder
import coil3.transition.Transition
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.GsonBuilder
import com.google.gson.Strictness
import com.google.gson.reflect.TypeToken
import com.synevik.library.R
import com.synevik.library.core.models.user.HCUser
import com.synevik.library.core.options.HCOptions
import com.synevik.library.core.options.theme.HCTheme
import com.synevik.library.di.appModule
import com.synevik.library.di.domainModule
import com.synevik.library.di.knowledgeBaseModule
import com.synevik.library.di.loggerModule
import com.synevik.library.di.mapperModule
import com.synevik.library.di.networkModule
import com.synevik.library.di.preChatModule
import com.synevik.library.di.sessionModule
import com.synevik.library.di.socketModule
import com.synevik.library.di.storageModule
import com.synevik.library.di.useCaseModule
import com.synevik.library.di.urlModule
import com.synevik.library.di.utilsModule
import com.synevik.library.di.viewModelModule
import com.synevik.library.repository.models.push.HCPushDataModel
import com.synevik.library.ui.models.PickerManager
import com.synevik.library.ui.screens.chat.chat.HcChatFragment
import com.synevik.library.ui.screens.chats_list.HcChatsListFragment
import com.synevik.library.utils.emojify.Emoji
import com.synevik.library.utils.emojify.EmojiUtils
import com.synevik.library.utils.extensions.NotificationChannelUtils
import com.synevik.library.utils.extensions.sendUnreadCountBroadcast
import com.synevik.library.utils.extensions.use24HourFormat
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.dsl.koinApplication

@Keep
object SyneVik {

    const val TAG = "SyneVik"

    /**
     * None of these key constants is read inside this object; they are public so other code can
     * share the same strings.
     */
    const val EVENTS = "HC_EVENTS"
    const val STATE = "HC_STATE"
    const val STATE_TYPE = "HC_STATE_TYPE"
    const val EVENT_TYPE = "HC_EVENT_TYPE"
    const val SCREEN_TYPE = "HC_SCREEN_TYPE"
    const val EVENT_DATA = "HC_EVENT_DATA"
    const val REMOTE_MESSAGE = "REMOTE_MESSAGE"
    const val URL = "HC_URL"
    const val UNREAD_CHATS = "UNREAD_CHATS"

    /**
     * Stays null until initService runs, and every forwarding method below short-circuits on it.
     */
    private var router: SyneVikRouter? = null

    /**
     * Reading this before initService throws, which is why isInitialized and initService check
     * this::koinApp.isInitialized instead of touching it.
     */
    lateinit var koinApp: KoinApplication

    @Keep
    enum class Screen {
        PRE_CHAT_FORM, CHAT, CHATS_LIST, IMAGE_PREVIEW, FILE_PICKER
    }

    @Keep
    enum class State {
        IDLE, READY, LOADING, HIDDEN, ERROR_BLOCKED_USER, ERROR_INITIALIZATION, ERROR_UNKNOWN;

        fun isError(): Boolean {
            return this == ERROR_BLOCKED_USER || this == ERROR_INITIALIZATION || this == ERROR_UNKNOWN
        }

        /**
         * Error states count as initialized because setup has finished, even though it failed, so
         * only IDLE and LOADING return false.
         */
        fun isInitialized(): Boolean {
            return isError() || this == READY || this == HIDDEN
        }

        fun isReady(): Boolean {
            return this == READY
        }

        /**
         * Returns readable labels rather than the constant names. For example, ERROR_BLOCKED_USER
         * prints "User is blocked", so use name when a stable identifier is needed.
         */
        override fun toString(): String {
            return when (this) {
                IDLE -> "Idle"
                READY -> "Ready"
                LOADING -> "Loading"
                HIDDEN -> "Hidden"
                ERROR_BLOCKED_USER -> "User is blocked"
                ERROR_INITIALIZATION -> "Initialization error"
                ERROR_UNKNOWN -> "Error unknown"
            }
        }

    }

    @Keep
    enum class Event {
        FIRST_MESSAGE, SCREEN_CLOSED, SCREEN_OPENED, CHAT_CREATED, MESSAGE_SENDING, ON_IMAGE_URL, ON_FILE_URL, ON_ANY_OTHER_URL, ON_UNREAD_COUNT_CHANGED, ON_FIREBASE_NOTIFICATION
    }

    /**
     * Before initService the router is null, so nothing happens and the callback is never invoked.
     */
    @JvmStatic
    @JvmOverloads
    fun initialize(
        organization: String,
        appId: Int,
        secret: String,
        user: HCUser? = null,
        options: HCOptions? = null,
        callback: Callback<Any>? = null
    ) {
        router?.viewModel?.initialize(organization, appId, secret, user, callback, options)
    }

    @JvmStatic
    fun getUser(): HCUser? {
        return router?.viewModel?.userUseCase?.repository?.getUser()
    }

    @JvmStatic
    fun getState(): State {
        // Falls back to IDLE when any link in the chain is null, including when the service was
        // never started.
        return router?.viewModel?.stateUseCase?.repository?.getSdkState()?.value?.state ?: State.IDLE
    }

    @JvmStatic
    fun isInitialized(): Boolean {
        // Needs both the router and koinApp, then defers to State.isInitialized, so a blocked user
        // or failed initialization also returns true.
        return router != null && this::koinApp.isInitialized &&
            router!!.viewModel.stateUseCase.repository.getSdkState().value.state.isInitialized()
    }

    @JvmStatic
    fun isChatVisible(): Boolean {
        // Reads a static flag on the fragment, but always reports false while the router is null.
        return if (router != null) HcChatFragment.isShown else false
    }

    @JvmStatic
    fun isChatsListVisible(): Boolean {
        return if (router != null) HcChatsListFragment.isShown else false
    }

    @JvmStatic
    fun getTheme(): HCTheme {
        // When no settings are available, a new DEFAULT theme is built on every call.
        return router?.viewModel?.optionsRepository?.getSettings()?.options?.getTheme()
            ?: HCTheme.Builder(HCTheme.Type.DEFAULT).build()
    }

    @JvmStatic
    @JvmOverloads
    fun logout(callback: Callback<Any>? = null) {
        router?.viewModel?.logout(callback)
    }

    @JvmStatic
    @JvmOverloads
    fun updateUser(user: HCUser?, callback: Callback<HCUser>? = null) {
        // Differs from forceUpdateUser only in the two flags passed, false and false here. The
        // lambda forwards only onSuccess to the caller's callback.
        router?.viewModel?.updateUser(false, user, false) { callback?.onSuccess(it) }
    }

    @JvmStatic
    @JvmOverloads
    fun forceUpdateUser(user: HCUser?, callback: Callback<HCUser>? = null) {
        router?.viewModel
            ?.updateUser(true, user, true) { callback?.onSuccess(it) }
    }

    @JvmStatic
    @JvmOverloads
    fun showChatScreen(options: HCOptions? = null, callback: Callback<Any>? = null) {
        router?.let { r ->
            val model = r.viewModel
            // Options are stored before the screen opens. The empty Bundle carries none of the
            // knowledge-base keys that showKbScreen adds.
            model.saveOptions(options)
            r.openScreen(Bundle(0), callback)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun showKbScreen(
        articleUrl: String,
        forceApplyLocaleFromUrl: Boolean = false,
        options: HCOptions? = null,
        callback: Callback<Any>? = null
    ) {
        router?.let { r ->
            val model = r.viewModel
            model.saveOptions(options)
            // These two keys are the only difference from showChatScreen. The locale flag defaults
            // to false.
            val args = bundleOf(
                "kb_article_url" to articleUrl,
                "use_kb_article_url_locale" to forceApplyLocaleFromUrl,
            )
            r.openScreen(args, callback)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun sendMessage(text: String, forceNewChat: Boolean = false, callback: Callback<String>? = null) {
        router?.viewModel?.sendMessage(text, forceNewChat, callback)
    }

    @JvmStatic
    fun getChatUrl(): String? {
        // Returns null at the first missing piece: no view model, no last chat id, or no stored
        // organization. Otherwise the organization becomes the host prefix and the chat id the
        // last path segment, so organization "acme" and chat 42 give a URL ending in /v2/chats/42.
        val useCase = router?.viewModel?.getLastChatUrlUseCase ?: return null
        val chatId = useCase.chatRepository.getLastChatId() ?: return null
        val organization = useCase.organizationStorage.get() ?: return null
        return "https://$organization.chat-service.example/v2/chats/$chatId"
    }

    @JvmStatic
    fun getVersion(): String {
        return "3.4.7"
    }

    // region show notification
    @JvmStatic
    @JvmOverloads
    fun showNotification(message: RemoteMessage, backStackIntentsList: List<Intent>? = null) {
        router?.let { r ->
            val data = HCPushDataModel(message)
            Log.d("showNotification", data.toString())
            r.context.sendUnreadCountBroadcast(data, backStackIntentsList)
        }
    }
    // endregion

    // region external methods
    @JvmStatic
    fun closeChat() {
        // Checks initialization before visibility, so an uninitialized SDK only logs and returns.
        if (!isInitialized()) {
            Log.e("HCLog", "Can't close chat. SDK is not initialized")
            return
        }
        val isChatVisible = isChatVisible()
        val isChatsListVisible = isChatsListVisible()
        // The local broadcast goes out only when the chat or the chats list is shown. It carries
        // the HC_BROADCAST action with a "type" extra set to "close".
        if (isChatVisible || isChatsListVisible) {
            router?.let { r ->
                val model = r.viewModel
                val intent = Intent("HC_BROADCAST")
                intent.putExtra("type", "close")
                LocalBroadcastManager.getInstance(model.context).c(intent)
            }
        }
    }

    @JvmStatic
    @JvmOverloads
    fun trackEvent(eventName: String, data: Map<String, Any>, callback: Callback<Any>? = null) {
        // Unlike most methods here, a missing initialization is reported through callback.onError
        // as well as the log.
        if (!isInitialized()) {
            Log.e("HCLog", "Can't track event. SDK is not initialized")
            callback?.onError("SDK is not initialized")
            return
        }
        router?.trackEvent(eventName, data, callback)
    }

    @JvmStatic
    @JvmOverloads
    fun trackEvent(eventName: String, url: String? = null, urlTitle: String? = null, callback: Callback<Any>? = null) {
        if (!isInitialized()) {
            Log.e("HCLog", "Can't track event. SDK is not initialized")
            callback?.onError("SDK is not initialized")
            return
        }
        // The url and title keys are added only when non-null, so an event with neither one sends
        // an empty map.
        val data = hashMapOf<String, Any>()
        url?.let { data["url"] = it }
        urlTitle?.let { data["title"] = it }
        router?.trackEvent(eventName, data, callback)
    }

    @JvmStatic
    fun getUnreadChatsCount(callback: Callback<Int>) {
        // If the router is null the callback is never called.
        router?.let { r ->
            val model = r.viewModel
            model.getUnreadChatsCount(callback)
        }
    }
    // endregion

    internal fun initService(context: Context) {
        // Runs only when the router or koinApp is missing, so repeated calls after a full setup do
        // nothing. If only koinApp is missing, the router is built again.
        if (router == null || !this::koinApp.isInitialized) {
            // The picker authority is the application's package name plus a fixed suffix.
            PickerManager.authority = "${context.applicationContext.packageName}.synevik.picker.provider"

            // The 24-hour setting is read once here, so a later change in system settings is not
            // picked up until the process restarts.
            use24HourFormat = DateFormat.is24HourFormat(context)

            router = SyneVikRouter(context)

            // koinApplication creates an instance kept in koinApp rather than starting Koin's
            // global context, so SDK dependencies are resolved through this field.
            koinApp = koinApplication {
                androidContext(context)
                androidLogger(Level.ERROR)
                modules(
                    listOf(
                        utilsModule,
                        loggerModule,
                        viewModelModule,
                        sessionModule,
                        domainModule,
                        storageModule,
                        knowledgeBaseModule,
                        preChatModule,
                        socketModule,
                        useCaseModule,
                        mapperModule,
                        networkModule,
                        urlModule,
                        appModule
                    )
                )
            }

            // Transitions are disabled. API 28 and later decode animations with
            // AnimatedImageDecoder, older versions fall back to GifDecoder, and SVG support is
            // added on every version.
            val defaultTransition = Transition.Factory.NONE
            val imageLoaderBuilder = ImageLoader.Builder(context)
                .transitionFactory(defaultTransition)
                .components {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        add(AnimatedImageDecoder.Factory())
                    } else {
                        add(GifDecoder.Factory())
                    }
                    add(SvgDecoder.Factory())
                }
            // Registers a factory lambda, so the builder is built only when the singleton loader
            // is created.
            SingletonImageLoader.setSafe { imageLoaderBuilder.build() }

            initNotifications(context)

            // Load the emoji tables from the bundled assets
            val simpleEmojiGson = GsonBuilder()
                .serializeSpecialFloatingPointValues()
                .setStrictness(Strictness.LENIENT)
                .create()
            // This read and parse has no try/catch, so a missing or malformed file throws out of
            // initService before the session restore below runs.
            val simpleEmojiJson = context.assets.open("emoticons/simple_emoji.json").bufferedReader().use { it.readText() }
            val simpleEmojis: Map<String, String> =
                simpleEmojiGson.fromJson(simpleEmojiJson, object : TypeToken<Map<String, String>>() {}.type)
            // putAll merges into the existing map, and keys that repeat overwrite earlier entries.
            EmojiUtils.simpleEmojiHelper.emojiMap.putAll(simpleEmojis)

            // The full list is loaded only while the alias map is empty, so a second pass cannot
            // append duplicates to emojiList.
            if (EmojiUtils.emojisForAlias.isNullOrEmpty()) {
                try {
                    val emojiGson = GsonBuilder()
                        .serializeSpecialFloatingPointValues()
                        .setStrictness(Strictness.LENIENT)
                        .create()
                    val emojiJson = context.assets.open("emoticons/emoji.json").bufferedReader().use { it.readText() }
                    val emojis: List<Emoji> =
                        emojiGson.fromJson(emojiJson, object : TypeToken<List<Emoji>>() {}.type)
                    EmojiUtils.emojiList.addAll(emojis)
                    // Each alias becomes its own key: an emoji with aliases ["smile", "happy"]
                    // adds two entries pointing to it. When aliases collide, the later emoji wins,
                    // and the same holds for the unicode map.
                    EmojiUtils.emojisForAlias.putAll(
                        EmojiUtils.emojiList.flatMap { emoji -> emoji.aliases.map { alias -> alias to emoji } }
                    )
                    EmojiUtils.emojisForUnicode.putAll(EmojiUtils.emojiList.map { emoji -> emoji.unicode to emoji })
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Restores an earlier session only when both the stored init model and a stored user
            // exist. The call passes no callback or options.
            val model = router?.viewModel ?: return
            val organization = model.initUseCase.repository.getInitModel() ?: return
            val user = model.userUseCase.repository.getUser()
            user?.let { _ ->
                model.initialize(
                    organization.organization,
                    organization.appId,
                    organization.secret,
                    user
                )
            }
        }
    }

    private fun initNotifications(context: Context) {
        // The channel id is fixed, and the whole setup runs only on API 26 and later, where
        // notification channels exist.
        val channelId = "com.synevik.sdk.ANDROID.customer"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channels = notificationManager.notificationChannels.find {
                it.id == channelId
            }

            // Returns early when the channel already exists, so its settings are never applied a
            // second time.
            if (channels != null) return

            b.h()

            // The channel's name comes from the hc_chat_sdk_name string resource. All
            // configuration happens before the channel is registered at the end, because Android
            // ignores later changes to most channel settings, such as importance, once the channel
            // exists.
            val channel = NotificationChannelUtils.createChannel(
                context.getString(R.string.hc_chat_sdk_name),
            )
            b.w(channel)
            b.A(channel)
            b.D(channel)
            NotificationChannelUtils.setupChannel(channel)
            NotificationChannelUtils.adjustChannel(channel)
            b.i(channel)

            // Register the channel with the system
            notificationManager.createNotificationChannel(channel)
        }
    }
}

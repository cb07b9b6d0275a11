/*
 * Shows a knowledge-base article in a WebView and restyles it once the page finishes loading. The
 * view fetches a stylesheet from the network, or from a bundled asset if that fails, encodes it as
 * Base64 and injects it through javascript: URLs. It also attaches click handlers to the page's
 * images. A bridge object registered as "AndroidCallback" reports script completion and image
 * clicks back to the Listener. Image requests are intercepted and scaled to the view's width, and
 * navigation is turned into scroll or link callbacks. WebView exposes a newly added interface only
 * from the next page load, so set the listener and theme before loading content.
 */
package com.synevik.library.ui.screens.knowledge_base.article

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Base64
import android.util.TypedValue
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.synevik.library.core.options.theme.HCTheme
import com.synevik.library.utils.extensions.isLightColor
import com.synevik.library.utils.extensions.loadDrawable
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.net.URL
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Lint is suppressed because init turns JavaScript on, which the injected scripts and the bridge
 * both need.
 */
@SuppressLint("SetJavaScriptEnabled")
class ArticleWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs, 0), CoroutineScope {

    companion object {
        const val defaultScrollOffset = 0
    }

    /**
     * The getter runs on every access, so each launch gets a fresh Job on the main dispatcher and
     * has no shared parent job.
     */
    override val coroutineContext: CoroutineContext
        get() = Job() + Dispatchers.Main

    /**
     * onLoaded fires 500 ms after the injected stylesheet script reports back. onScrollTo gets a
     * pixel offset, and onImageClicked2 gets the clicked image's src.
     */
    interface Listener {
        fun onLoaded()
        fun onLinkClicked(url: String)
        fun onScrollTo(pixels: Int)
        fun onImageClicked2(src: String)
    }

    /**
     * Swapping listeners tears down the old bridge before building a new one. A null listener
     * leaves no "AndroidCallback" object, so the page's calls to it fail in JavaScript.
     */
    var listener: Listener? = null
        set(value) {
            field = value
            removeJavascriptInterface("AndroidCallback")
            javaScriptInterface?.let {
                // This cancels a pending delayed onLoaded and detaches the old listener, so a late
                // call from the old bridge reaches nobody.
                it.handler.removeCallbacks(it.scriptLoadedRunnable)
                it.listener = null
            }
            javaScriptInterface = value?.let { JavaScriptInterface(it) }
                ?.also { addJavascriptInterface(it, "AndroidCallback") }
        }

    /**
     * Holds the current bridge so the listener setter can dismantle it.
     */
    private var javaScriptInterface: JavaScriptInterface? = null

    /**
     * Starts true and is set by setTheme to whether the message-area background is light. The page
     * gets the dark-theme class only while it is false.
     */
    private var darkTheme = true
    /**
     * Matches an http or https URL without whitespace or backslashes that ends in ".png", or in
     * "jpg", "jpeg", "gif" or "svg" with no dot required. It is tested with containsMatchIn, so
     * the match can sit anywhere in the request URL.
     */
    private val imageUrlRegex = Regex("(http[s]?:\\/\\/[^\\\\\\n\\s]+(?:(?:\\.png|jpg|jpeg|gif|svg)))[^,;\\s]*\\)?")

    init {
        // A transparent background lets the host layout show through the page.
        setBackgroundColor(Color.TRANSPARENT)
        settings.javaScriptEnabled = true

        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                val parentTopInset = defaultScrollOffset
                // The coroutine runs on the main thread, because the loadUrl calls must happen
                // there, and only the stylesheet read moves to IO.
                launch {
                    // Yields the stylesheet as Base64 text, or an empty string if both sources
                    // fail or encoding throws.
                    val scriptString = withContext(Dispatchers.IO) {
                        try {
                            URL("https://cdn.example/assets/css/sdk/main.min.css")
                                .openStream()
                                .buffered()
                                .use {
                                    it.readBytes()
                                }
                        } catch (ex: Exception) {
                            // Fall back to the stylesheet bundled in the assets
                            try {
                                this@ArticleWebView.context.assets
                                    .open("kb.css")
                                    .buffered()
                                    .use {
                                        it.readBytes()
                                    }
                            } catch (innerEx: Exception) {
                                // With both sources failing, the empty string skips encoding. The
                                // injected style is then empty, but onScriptLoaded still runs.
                                innerEx.printStackTrace()
                                return@withContext ""
                            }
                        }.let {
                            try {
                                // NO_WRAP keeps the text on one line, and the Base64 alphabet has
                                // no quotes, so it fits safely inside the single-quoted JavaScript
                                // literal below.
                                Base64.encodeToString(it, Base64.NO_WRAP)
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                                ""
                            }
                        }
                    }

                    try {
                        // The theme is read once here, so a later setTheme affects only the next
                        // page load.
                        val isDarkTheme = darkTheme

                        val stringBuilder = StringBuilder()
                        // Builds a single javascript: URL that appends a style element holding the
                        // decoded CSS to the document head.
                        stringBuilder.append("javascript:(function() {")
                        stringBuilder.append("var parent = document.getElementsByTagName('head').item(0);")
                        stringBuilder.append("var style = document.createElement('style');")
                        stringBuilder.append("style.type = 'text/css';")
                        stringBuilder.append("style.innerHTML = window.atob('${scriptString}');")
                        stringBuilder.append("parent.appendChild(style);")
                        stringBuilder.run {
                            // Fires only after the style is appended, which starts the bridge's
                            // 500 ms countdown to onLoaded.
                            append("AndroidCallback.onScriptLoaded();")
                        }
                        if (!isDarkTheme) {
                            stringBuilder.append("var body = document.body; body.classList.add(\"dark-theme\");")
                        }
                        stringBuilder.append("})()")

                        // Loading a javascript: URL runs the script inside the current page
                        // instead of navigating away.
                        loadUrl(stringBuilder.toString())
                        // Only img elements present at this moment get a click handler; images
                        // added to the page later do not.
                        loadUrl(
                            "javascript:(function(){" +
                                    "var imgs=document.getElementsByTagName(\"img\");" +
                                    "for(var i=0;i<imgs.length;i++){" +
                                    "imgs[i].pos = i;" +
                                    "imgs[i].onclick=function(){" +
                                    "AndroidCallback.onImageClicked(this.src);" +
                                    "}" +
                                    "}" +
                                    "})()"
                        )
                    } catch (ex: Exception) {
                        // A failure here is only logged, so the listener never receives onLoaded
                        // for this page.
                        ex.printStackTrace()
                    }
                }
            }

            // WebView calls this off the UI thread, so the blocking load below stalls only that
            // request.
            override fun shouldInterceptRequest(
                view: WebView?,
                url: String?
            ): WebResourceResponse? {
                // Image requests are loaded here and scaled to the view's width
                if (imageUrlRegex.containsMatchIn(url ?: "")) {
                    // runBlocking waits for loadDrawable to finish. A null result falls through to
                    // default loading.
                    val drawable: Drawable? = url?.let {
                        runBlocking(EmptyCoroutineContext) {
                            context.loadDrawable(it)
                        }
                    }
                    if (drawable != null) {
                        val bb = Bitmap.Config.ARGB_8888

                        val width = this@ArticleWebView.width
                        if (width <= 0 || drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) return super.shouldInterceptRequest(view, url)
                        // Keeps the aspect ratio at the view's width. For example, width 1080 with
                        // an intrinsic size of 540×300 gives 1080 / 540 × 300 = 600.
                        val newHeight = (width / drawable.intrinsicWidth.toFloat() * drawable.intrinsicHeight.toFloat()).roundToInt()
                        if (newHeight <= 0) return super.shouldInterceptRequest(view, url)

                        val bitmap: Bitmap = if (drawable is BitmapDrawable) {
                            // A BitmapDrawable without a bitmap throws instead of falling back to
                            // default loading.
                            if (drawable.bitmap == null) throw IllegalArgumentException("bitmap is null")

                            // A bitmap that is already the target size is reused without copying.
                            if (width == drawable.bitmap.width
                                && newHeight == drawable.bitmap.height
                            ) {
                                drawable.bitmap
                            } else {
                                Bitmap.createScaledBitmap(drawable.bitmap, width, newHeight, true)
                            }
                        } else {
                            // The original bounds are saved so the drawable gets them back after
                            // being drawn at the target size.
                            val bounds = drawable.bounds
                            val left = bounds.left
                            val top = bounds.top
                            val right = bounds.right
                            val bottom = bounds.bottom

                            // Other drawable types are drawn into a new ARGB_8888 bitmap of the
                            // target size.
                            Bitmap.createBitmap(width, newHeight, bb).also { bitmap ->
                                drawable.apply {
                                    setBounds(0, 0, width, newHeight)
                                    draw(Canvas(bitmap))
                                }.setBounds(left, top, right, bottom)
                            }
                        }

                        val stream = ByteArrayOutputStream()
                        // PNG is lossless, so Android ignores the quality value of 80.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 80, stream)
                        val byteArray = stream.toByteArray()
                        val inputStream = ByteArrayInputStream(byteArray)

                        // The re-encoded bytes are served from memory, so WebView does not fetch
                        // this image itself.
                        return WebResourceResponse("image/png", "UTF-8", inputStream)
                    } else {
                        return super.shouldInterceptRequest(view, url)
                    }
                } else {
                    return super.shouldInterceptRequest(view, url)
                }
            }

            // Returning true for every non-null URL keeps the WebView on the article and hands
            // navigation to the listener.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (url == null) {
                    return false
                } else {
                    // Any URL starting with "scrollto://", case-sensitive, counts as a scroll request.
                    val scrollToEvent = url.startsWith("scrollto://", false)
                    if (scrollToEvent) {
                        val offset = url.replace("scrollto://", "").toFloat()
                        val parentTopInset = defaultScrollOffset
                        val scrollTo = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            offset,
                            context.resources.displayMetrics
                        )
                        // The pixel value is truncated toward zero, not rounded.
                        listener?.onScrollTo(scrollTo.toInt())
                        return true
                    } else {
                        listener?.onLinkClicked(url.toString())
                        return true
                    }
                }
            }
        }
        webChromeClient = object : WebChromeClient() {}
    }

    /**
     * Only records the flag. It takes effect at the next onPageFinished, so call it before the
     * page loads.
     */
    fun setTheme(theme: HCTheme) {
        this.darkTheme = theme.messageArea.backgroundColor.isLightColor()
    }

    class JavaScriptInterface constructor(
        var listener: Listener?
    ) {

        companion object

        /**
         * Posting through a main-looper handler moves onLoaded onto the UI thread.
         */
        val handler = Handler(Looper.getMainLooper())
        /**
         * The listener is read when the runnable runs, so nulling it beforehand turns a pending
         * call into a no-op.
         */
        val scriptLoadedRunnable = Runnable {
            listener?.onLoaded()
        }

        @JavascriptInterface
        fun onScriptLoaded() {
            // Each call schedules another run, so repeated calls deliver onLoaded repeatedly.
            handler.postDelayed(scriptLoadedRunnable, 500)
        }

        @JavascriptInterface
        fun onImageClicked(src: String) {
            // Unlike onLoaded, this is forwarded directly on the bridge thread instead of being
            // posted to the main looper.
            listener?.onImageClicked2(src)
        }
    }
}

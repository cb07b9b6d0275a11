package feature.storeredirect

import androidx.compose.runtime.Composable

/** Содержимое, которое показывает [StoreRedirectCard]. */
internal fun storeRedirectContent(onOpenStoreClick: () -> Unit): @Composable () -> Unit = {
  StoreRedirectCard(onOpenStoreClick = onOpenStoreClick)
}

/**
 * Передаёт заголовки в [onResponse]: Content-Length и Content-Type пропускаются,
 * заголовки из [perValueHeaders] передаются по одному значению,
 * остальные склеиваются в одну строку.
 */
/** The date headers, which hold one date each and are never joined (as the HTTP client engines send them). */
private val perValueHeaders = setOf("Date", "Expires", "Last-Modified", "If-Modified-Since", "If-Unmodified-Since")

internal fun headerAppender(onResponse: (String, String) -> Unit): (String, List<String>) -> Unit = { name, values ->
  when {
    // Content-Length and Content-Type never reach onResponse, whatever their values.
    name == "Content-Length" -> Unit
    name == "Content-Type" -> Unit
    // Each value gets its own onResponse call, so these headers are never merged.
    perValueHeaders.contains(name) -> {
      values.forEach { value ->
        onResponse(name, value)
      }
    }
    else -> {
      // Cookie pairs are joined with "; " as HTTP expects, other values with commas: ["a=1",
      // "b=2"] becomes "a=1; b=2".
      onResponse(name, values.joinToString(separator = if (name == "Cookie") "; " else ","))
    }
  }
}

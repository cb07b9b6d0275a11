package feature.storeredirect

import androidx.compose.runtime.Composable
import headers.IntroBodyLambda

/** Содержимое, которое показывает [StoreRedirectCard]. */
internal fun storeRedirectContent(onOpenStoreClick: () -> Unit): @Composable () -> Unit = {
  StoreRedirectCard(onOpenStoreClick = onOpenStoreClick)
}

/**
 * Передаёт заголовки в [onResponse]: Content-Length и Content-Type пропускаются,
 * заголовки из [IntroBodyLambda.perValueHeaders] передаются по одному значению,
 * остальные склеиваются в одну строку.
 */
internal fun headerAppender(onResponse: (String, String) -> Unit): (String, List<String>) -> Unit = { p, values ->
  when {
    // Content-Length and Content-Type never reach onResponse, whatever their values.
    p == "Content-Length" -> Unit
    p == "Content-Type" -> Unit
    // Each value gets its own onResponse call, so these headers are never merged.
    IntroBodyLambda.perValueHeaders.contains(p) -> {
      values.forEach { v ->
        onResponse(p, v)
      }
    }
    else -> {
      // Cookie pairs are joined with "; " as HTTP expects, other values with commas: ["a=1",
      // "b=2"] becomes "a=1; b=2".
      onResponse(p, values.joinToString(separator = if (p == "Cookie") "; " else ","))
    }
  }
}

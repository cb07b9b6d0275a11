/*
 * Disposes every disposable stored on a view and all its descendants. Each view's list lives in a
 * tag that is created on first access.
 */
package ui.disposal

import android.view.View
import androidx.core.view.allViews

fun View.disposeAll() {
  allViews.forEach { view ->
    val viewDisposables = view.getOrCreateDisposables()
    viewDisposables.disposables.run {
      for (index in indices.reversed()) {
        get(index).dispose()
      }
    }
  }
}

fun View.getOrCreateDisposables(): ViewDisposables {
  return getTag(R.id.disposables) as ViewDisposables?
    ?: ViewDisposables().also {
      setTag(R.id.disposables, it)
    }
}

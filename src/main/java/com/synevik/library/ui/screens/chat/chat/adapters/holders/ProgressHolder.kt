/*
 * Holds the loading indicator for a row of the messages list, together with the theme controller
 * passed in at creation, and has no binding logic of its own.
 */
package com.synevik.library.ui.screens.chat.chat.adapters.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.synevik.library.R
import com.synevik.library.utils.theme_controller.ThemeController
import com.synevik.library.utils.views.indicator.AVLoadingIndicatorView

class ProgressHolder(view: View, val themeController: ThemeController) : RecyclerView.ViewHolder(view) {

    val progressIndicator = view.findViewById<AVLoadingIndicatorView>(R.id.progress_indicator)

}

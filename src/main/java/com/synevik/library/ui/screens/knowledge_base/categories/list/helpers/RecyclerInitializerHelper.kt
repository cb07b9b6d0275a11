/*
 * Sets up two Strategy objects that share one RecyclerView and one card theme. One is built around
 * the categories adapter and the other around the search adapter. Each Strategy gives its adapter
 * to its own margin item decoration. The strategy field holds whichever of the two a caller
 * assigns.
 */
package com.synevik.library.ui.screens.knowledge_base.categories.list.helpers

import androidx.recyclerview.widget.RecyclerView
import com.synevik.library.R
import com.synevik.library.core.options.theme.HCTheme
import com.synevik.library.ui.screens.knowledge_base.categories.list.adapters.CategoriesAdapter
import com.synevik.library.ui.screens.knowledge_base.categories.list.adapters.SearchAdapter
import com.synevik.library.utils.extensions.contrastColor
import com.synevik.library.utils.views.divider.MarginItemDecoration

internal class RecyclerInitializerHelper(
    private val recycler: RecyclerView,
    theme: HCTheme.CardTitleDescriptionTheme,
    private val categoriesAdapter: CategoriesAdapter,
    private val searchAdapter: SearchAdapter
) {

    /**
     * Both adapters are passed where a MarginItemDecoration.Listener is expected, so each must
     * implement that interface.
     */
    val categoriesStrategy = Strategy(
        recycler, theme, categoriesAdapter,
        isCategory = true
    )

    val searchStrategy = Strategy(
        recycler, theme, searchAdapter,
        isCategory = false
    )

    /**
     * Starts null, and nothing in this class assigns it, so callers must set it to
     * categoriesStrategy or searchStrategy before reading it.
     */
    var strategy: Strategy? = null

    class Strategy(
        recycler: RecyclerView,
        theme: HCTheme.CardTitleDescriptionTheme,
        private val decoratorListener: MarginItemDecoration.Listener,
        isCategory: Boolean
    ) {

        init {
            theme.backgroundColor.contrastColor()
            recycler.context.resources.getDimensionPixelSize(R.dimen.hc_margin_size_small)
        }

        /**
         * Built once for each Strategy when it is constructed, with the adapter that Strategy was
         * given as the decoration's listener.
         */
        private val decoration = MarginItemDecoration(
            decoratorListener,
            true,
            24
        )

    }

}

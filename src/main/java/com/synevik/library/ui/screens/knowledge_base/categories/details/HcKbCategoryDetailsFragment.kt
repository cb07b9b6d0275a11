/*
 * Shows one knowledge base category as a scrollable list of blocks, loaded through
 * HcKbCategoryDetailsViewModel for the category id in the fragment arguments. The fragment
 * observes two LiveData streams: the block list, which it splits into top-level rows and
 * collapsible section groups inside the adapter, and the load state, which drives the placeholder.
 * Password and access errors are passed to the listener instead of being shown. Block clicks and
 * scroll progress also go to the listener, which is resolved in onAttach and cleared in onDetach.
 */
package com.synevik.library.ui.screens.knowledge_base.categories.details

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.synevik.library.R
import com.synevik.library.base.BaseFragment
import com.synevik.library.databinding.FragmentHckbCategoryBinding
import com.synevik.library.ui.models.knowledge_base.CategoryDetailBlock
import com.synevik.library.ui.screens.knowledge_base.base.KbFragmentListener
import com.synevik.library.ui.screens.knowledge_base.base.KbRefreshableFragment
import com.synevik.library.ui.screens.knowledge_base.categories.details.adapters.CategoriesDetailsAdapter
import com.synevik.library.utils.extensions.ApplyWindowInsetsListener
import com.synevik.library.utils.extensions.addInsetDecoration
import com.synevik.library.utils.extensions.setScrollProgressListener
import com.synevik.library.utils.views.divider.MarginItemDecoration
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.synevik.library.utils.extensions.AccessRestrictionException
import com.synevik.library.utils.extensions.PasswordRequiredException

internal class HcKbCategoryDetailsFragment : BaseFragment(), KbRefreshableFragment {

    private val viewModel: HcKbCategoryDetailsViewModel by viewModel()
    private var _binding: FragmentHckbCategoryBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    private var listener: Listener? = null
    /**
     * Filled from the arguments in onCreate; stays -1 when absent, and scrolling to a section only
     * happens when it is above 0.
     */
    private var sectionId = -1

    /**
     * Lazy, so one adapter lives for the whole fragment instance and is reused if the view is
     * recreated; the same instance is handed to both item decorations.
     */
    private val adapter: CategoriesDetailsAdapter by lazy { createCategoriesDetailsAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewCompat.setOnApplyWindowInsetsListener(binding.categoryData, ApplyWindowInsetsListener(0))

        // Runs each time the view is created; onRetry goes through the same path.
        loadCategoryDetails()
    }

    override fun initViews() {
        val context = requireContext()
        // Used as both size arguments of the divider decoration.
        val decorSize = context.resources.getDimensionPixelSize(R.dimen.hc_2dp)
        val theme = themeController.theme

        binding.run {
            categoryData.run {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(context)
                adapter = this@HcKbCategoryDetailsFragment.adapter

                addItemDecoration(
                    MarginItemDecoration(
                        this@HcKbCategoryDetailsFragment.adapter,
                        true,
                        24
                    )
                )

                // Scroll progress is passed to the listener through onProgressChanged.
                setScrollProgressListener(this@HcKbCategoryDetailsFragment::onProgressChanged)

                // add dividers
                addInsetDecoration(
                    decorSize,
                    decorSize,
                    Color.parseColor("#dcdcdc"),
                    this@HcKbCategoryDetailsFragment.adapter
                )
            }

            // update background color
            root.setBackgroundColor(theme.chatArea.backgroundColor)
        }

        listener?.onPageOpened(2, tag.orEmpty(), "")
    }

    override fun onPreInit() {
        viewModel.run {
            // Bound to viewLifecycleOwner, so callbacks stop once the view is destroyed and never
            // reach a null binding.
            categoryDetails.observe(viewLifecycleOwner, ::onCategoryLoaded)
            state.observe(viewLifecycleOwner, ::onStateChanged)
        }
    }

    override fun setupListeners() {
        binding.run {
            placeholder.setupDefaultRetryBtn(themeController)
        }
    }

    private fun createCategoriesDetailsAdapter() = CategoriesDetailsAdapter(
        object : CategoriesDetailsAdapter.Listener {
            override fun onBlockClick(item: CategoryDetailBlock) {
                // Only the article id is forwarded; the listener decides what to open.
                listener?.onArticleSelected(item.articleId)
            }
        }
    )

    /**
     * Rebuilds the adapter contents: for blocks [A, s1, s2, B] where s1 and s2 are section
     * children with parentId 5, items becomes [A, B], sectionItems[5] becomes [s1, s2] and
     * expandedSections[5] is set to -1. A run of children is keyed by the parentId of its first
     * child and is stored when the next non-child block arrives or the list ends.
     */
    private fun onCategoryLoaded(details: List<CategoryDetailBlock>) = adapter.run {
        items.clear()

        var sectionItems = mutableListOf<CategoryDetailBlock>()
        // This local shadows the fragment's sectionId field, which is why the field is reached
        // through this@HcKbCategoryDetailsFragment below.
        var sectionId = -1
        var sectionStarted = false

        details.forEach {
            if (it.isSectionChild) {
                if (!sectionStarted) {
                    sectionItems = mutableListOf()
                    sectionId = it.parentId
                    sectionStarted = true
                }

                sectionItems.add(it)
            } else {
                if (sectionStarted) {
                    // this@run points at the adapter's map, not the local list with the same name.
                    this@run.sectionItems[sectionId] = sectionItems
                    this@run.expandedSections[sectionId] = -1

                    sectionStarted = false
                    sectionId = -1
                }

                items.add(it)
            }
        }

        if (sectionStarted) {
            this@run.sectionItems[sectionId] = sectionItems
            this@run.expandedSections[sectionId] = -1
        }

        // A full refresh is used because the whole list was rebuilt.
        notifyDataSetChanged()

        // scroll to the section passed in the arguments
        if (this@HcKbCategoryDetailsFragment.sectionId > 0) {
            // Looks for the first block whose type is 1 and whose sectionId matches the one passed
            // in the arguments.
            val index = items.indexOfFirst {
                it.type == 1 &&
                        it.sectionId == this@HcKbCategoryDetailsFragment.sectionId
            }

            binding.categoryData.scrollToPosition(index)
        }
    }

    private fun onStateChanged(state: HcKbCategoryDetailsViewState) {
        // Every state except Loading hides the placeholder first, so Loaded and LoadedEmpty leave
        // the list visible.
        if (state !is HcKbCategoryDetailsViewState.Loading) {
            binding.placeholder.hide()
        }

        when (state) {
            HcKbCategoryDetailsViewState.Loading -> binding.placeholder.showProgress()
            is HcKbCategoryDetailsViewState.Error -> {
                val throwable = state.e

                // These two exception types are routed to the listener with different arguments;
                // any other error shows the generic message.
                when(throwable) {
                    is PasswordRequiredException -> listener?.onItemSelected(0)
                    is AccessRestrictionException -> listener?.onItemSelected(1)
                    else -> {
                        binding.placeholder.showError(R.string.hc_something_went_wrong, null, null)
                    }
                }
            }
            else -> {}
        }
    }

    private fun loadCategoryDetails() {
        // A missing or non-Int argument becomes -1, which the view model ignores without changing
        // state.
        val id = arguments?.get(KEY_ID) as? Int ?: -1

        viewModel.getCategoryDetails(id)
    }

    override fun onRetry() {
        loadCategoryDetails()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host activity is only a fallback.
        if (context is Listener) {
            listener = context
        }

        // a parent fragment that listens takes precedence over the host
        parentFragment?.let { fragment ->
            if (fragment is Listener) {
                listener = fragment
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keeps the -1 default when the argument is missing or not an Int.
        sectionId = arguments?.get(KEY_SECTION_ID) as? Int ?: sectionId
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
       _binding = FragmentHckbCategoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the view binding so the fragment does not hold the destroyed view hierarchy.
        _binding = null
    }

    override fun onDetach() {
        super.onDetach()
        // Prevents callbacks into a host the fragment is no longer attached to.
        listener = null
    }

    private fun onProgressChanged(progress: Int) {
        listener?.onProgressChanged(progress)
    }

    companion object {
        private const val KEY_ID = "category_id"
        private const val KEY_SECTION_ID = "section_id"

        internal const val TITLE_KEY = "category_title"

        /**
         * The id and section id are read back in loadCategoryDetails and onCreate; the title goes
         * under TITLE_KEY, the only argument key visible outside this class.
         */
        internal fun newInstance(id: Int, sectionId: Int, title: String?): HcKbCategoryDetailsFragment {
            return HcKbCategoryDetailsFragment().apply {
                arguments = bundleOf(KEY_ID to id, KEY_SECTION_ID to sectionId, TITLE_KEY to title)
            }
        }
    }

    interface Listener : KbFragmentListener {
        fun onArticleSelected(id: Int)
    }
}

/*
 * Hosts the knowledge-base screens in a single fragment container. onCreate themes the window and
 * toolbar, then shows the article fragment for the id passed in the intent. Selecting a category,
 * section or article in the child fragments replaces the container's fragment. None of these
 * transactions is added to the back stack, so each new screen takes the place of the previous one.
 * finish plays a slide-out-right exit animation.
 */
package com.synevik.library.ui.screens.knowledge_base.article

import android.os.Bundle
import com.synevik.library.R
import com.synevik.library.databinding.ActivityHckbArticleBinding
import com.synevik.library.ui.models.knowledge_base.KbCategory
import com.synevik.library.ui.models.knowledge_base.KbSection
import com.synevik.library.ui.screens.base.HCBaseActivity
import com.synevik.library.ui.screens.knowledge_base.categories.details.HcKbCategoryDetailsFragment
import com.synevik.library.ui.screens.knowledge_base.categories.list.HcKbCategoriesFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class HcKbArticleActivity : HCBaseActivity(),
    HcKbCategoriesFragment.Listener,
    HcKbCategoryDetailsFragment.Listener {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onTextSizeChanged(textSize: Float) {

    }

    /**
     * A category opens with no section (-1) and takes its title from the category.
     */
    override fun openCategory(item: KbCategory) {
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.fragmentContainer,
                HcKbCategoryDetailsFragment.newInstance(
                    kbCategoryId = item.id,
                    kbSectionId = -1,
                    kbTitle = item.title
                )
            )
            .commit()
    }

    /**
     * A section opens under its own category id, with a null title.
     */
    override fun openSection(item: KbSection) {
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.fragmentContainer,
                HcKbCategoryDetailsFragment.newInstance(
                    kbCategoryId = item.kbCategoryId,
                    kbSectionId = item.id,
                    kbTitle = null
                )
            )
            .commit()
    }

    /**
     * Opens the chosen article with no related article id.
     */
    override fun onArticleSelected(articleId: Int) {
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.fragmentContainer,
                HcKbArticleFragment.newInstance(
                    articleId = articleId,
                    relevantArticleId = null
                )
            )
            .commit()
    }

    override fun onItemSelected(position: Int) {

    }

    override fun finish() {
        super.finish()
        // This is called after super.finish so that the transition applies to this exit.
        overridePendingTransition(R.anim.hc_fade_in, R.anim.hc_slide_out_right)
    }

    override fun onPageOpened(index: Int, title: String, link: String) {
        // The base implementation receives 2 in place of the index passed in.
        super.onPageOpened(2, title, link)
    }

    private val viewModel: HcKbArticleViewModel by viewModel()
    /**
     * This is assigned at the start of onCreate; reading it any earlier throws.
     */
    private lateinit var binding: ActivityHckbArticleBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHckbArticleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val theme = themeController.theme
        window.decorView.setBackgroundColor(theme.chatArea.backgroundColor)
        // If the theme has no navigation bar color, the message area background is used.
        window.navigationBarColor = theme.messageArea.navigationBarColor
            ?: theme.messageArea.backgroundColor

        binding.toolbar.run {
            setTheme(themeController.theme)
            setTitle("")

            setCloseButtonListener {
                finish()
            }
            setHomeButtonListener {
                finish()
            }

            setHomeButtonVisible(true)
            // The close button shows only when the intent carries enable_close as true; otherwise
            // it defaults to hidden. Both the close and home buttons just finish the activity.
            setCloseButtonVisible(intent.getBooleanExtra("enable_close", false))
        }

        // The safe cast yields -1 when the extras or the key are missing, or when the value is not
        // an Int.
        val articleId = intent
            ?.extras
            ?.get("article_id") as? Int
            ?: -1

        // This runs only on the first onCreate; on recreation the manager restores the fragment.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.fragmentContainer,
                    HcKbArticleFragment.newInstance(articleId, null)
                )
                .commit()
        }
    }
}

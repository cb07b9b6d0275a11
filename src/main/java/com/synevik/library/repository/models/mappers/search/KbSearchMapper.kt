/*
 * Converts a knowledge-base search response into one flat list of search items, reusing the
 * category, section and article mappers with the same locale.
 */
package com.synevik.library.repository.models.mappers.search

import com.synevik.library.repository.models.mappers.categories.KbCategoryMapper
import com.synevik.library.repository.models.mappers.kb.articles.KbArticleMapper
import com.synevik.library.repository.models.mappers.sections.KbSectionMapper
import com.synevik.library.repository.models.remote.knowledge_base.search.NKbSearchResponse
import com.synevik.library.ui.models.knowledge_base.KbLocale
import com.synevik.library.ui.models.knowledge_base.KbSearchItem
import com.synevik.library.utils.Mapper

internal class KbSearchMapper(
    private val kbLocale: KbLocale
) : Mapper<NKbSearchResponse, List<KbSearchItem>> {

    suspend override fun map(from: NKbSearchResponse): List<KbSearchItem> {
        // Each line builds a fresh mapper, and the three mappings run one after another inside
        // this suspend function.
        val categories = KbCategoryMapper(kbLocale).mapList(from.data.results.categories)
        val sections = KbSectionMapper(kbLocale).mapList(from.data.results.sections)
        val articles = KbArticleMapper(kbLocale).mapList(from.data.results.articles)

        // The order is fixed: all categories first, then sections, then articles, each wrapped in
        // its KbSearchItem subtype; an empty group adds nothing.
        return (categories.map { KbSearchItem.Category(it) } +
                sections.map { KbSearchItem.Section(it) }) +
                articles.map { KbSearchItem.Article(it) }
    }
}

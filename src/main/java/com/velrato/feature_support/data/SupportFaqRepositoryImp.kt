/*
 * Builds the support FAQ list by pairing two string resource arrays by position. Each question is
 * matched with the answer at the same index.
 */
package com.velrato.feature_support.data

import com.velrato.core_resources.domain.ResourceProvider
import com.velrato.feature_support.R
import com.velrato.feature_support.domain.SupportFaqRepository
import com.velrato.feature_support.domain.SupportItem
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope

class SupportFaqRepositoryImp(
    private val appCoroutineScope: CoroutineScope,
    private val resources: ResourceProvider,
) : SupportFaqRepository {

    override fun getSupportItems(): ArrayList<SupportItem> {
        val questions = resources.getStringArray(R.array.support_questions)
        val answers = resources.getStringArray(R.array.support_answers)
        val data = ArrayList<SupportItem>(questions.size)

        // Ids are array positions, so three questions give ids 0, 1 and 2. The answers array needs
        // at least as many entries as the questions array, or indexing throws; any extra answers
        // are ignored.
        questions.forEachIndexed { index, question ->
            data += SupportItem(id = index, title = question, description = answers[index])
        }

        return data
    }

}

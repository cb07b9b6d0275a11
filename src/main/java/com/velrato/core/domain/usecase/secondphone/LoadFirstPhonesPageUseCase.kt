package com.velrato.core.domain.usecase.secondphone

import com.velrato.core.domain.entry.PhoneValidity
import app.repository2.PhoneRepository

suspend fun PhoneRepository.setPagingState(validityStatus: PhoneValidity, loadedCount: Int, pageSize: Int, validCount: Int) {
    updateValidity(validityStatus, loadedCount)
    saveValidity(validityStatus, validCount)
    // False only when pageSize >= 10 and loadedCount*10 < validCount; e.g. 2 loaded, 25 valid
    // gives 20 < 25, so false.
    setValidityFlag(validityStatus, (pageSize >= 10 && loadedCount * 10 < validCount).not())
}

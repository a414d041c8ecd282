package com.belvatra.md.refill.mockData.refill

import com.belvatra.md.data.repository.UserPreferences
import com.belvatra.md.domain.model.UserInfo

/**
 * Construction succeeds, but reading user or calling any save or remove method throws
 * NotImplementedError.
 */
class MockUserPreferences : UserPreferences {
    override val user: UserInfo
        get() = TODO("Not yet implemented")

    override fun saveUserInfo(info: UserInfo) {
        TODO("Not yet implemented")
    }

    override fun saveCreditCard(numberCard: String) {
        TODO("Not yet implemented")
    }

    override fun removeUserInfo() {
        TODO("Not yet implemented")
    }
}

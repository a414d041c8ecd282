/*
 * Saves and removes user info, saves a card number and exposes the user.
 */
package com.belvatra.md.data.repository

import com.belvatra.md.domain.model.UserInfo

interface UserPreferences {
    fun saveUserInfo(info: UserInfo)
    fun saveCreditCard(numberCard: String)
    fun removeUserInfo()

    val user: UserInfo

}

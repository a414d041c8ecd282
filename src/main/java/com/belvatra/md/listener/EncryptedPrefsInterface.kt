/*
 * Declares save, read and delete operations for a username and password, with getters that may
 * return null.
 */
package com.belvatra.md.listener

interface EncryptedPrefsInterface {
    fun saveUsername(username: String)
    fun deleteUserName()
    fun savePassword(password: String)
    fun deletePassword()
    fun getUsername(): String?
    fun getPassword(): String?
    fun deleteAll()
}

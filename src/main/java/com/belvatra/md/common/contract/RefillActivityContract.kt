/*
 * Declares the two calls a screen can make on its host: refresh the top bar or go home.
 */
package com.belvatra.md.common.contract

interface RefillActivityContract {
    fun refreshTopBar()
    fun navigateToHome()
}

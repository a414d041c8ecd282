/*
 * Function object that returns false every time it is invoked.
 */
package com.belvatra.md.ui.activity

object MapActivityInitBottomMenuInlinedAppBarConfigurationDefaultClosure : () -> Boolean {
    override fun invoke(): Boolean = false
}

/*
 * Builds navigation directions for the register screen's three actions. Companion factories return
 * either an argument-free direction or a private data class. Each data class's arguments getter
 * packs its values into a new Bundle on every read.
 */
package com.belvatra.md.ui.fragment.authorization.register

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.belvatra.md.R

class RegisterFragmentDirections private constructor() {
    private data class ActionRegisterToConfirm(
        val nrPhone: String,
        val country: String
    ) : NavDirections {
        override val actionId: Int = R.id.actionRegisterToConfirm

        /**
         * A fresh Bundle is built on each access, so edits to one returned Bundle never show up in
         * the next.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("nr_phone", this.nrPhone)
                result.putString("country", this.country)
                return result
            }
    }

    private data class ActionRegisterToConfirmPhone(
        val nrPhone: String?
    ) : NavDirections {
        override val actionId: Int = R.id.action_register_to_confirmPhone

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A null number is still written under the key as a null string rather than left
                // out.
                result.putString("nr_phone", this.nrPhone)
                return result
            }
    }

    companion object {
        /**
         * Carries no arguments, so the target screen receives an empty argument set.
         */
        fun actionRegisterFragmentToFirstFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_registerFragment_to_FirstFragment)

        fun actionRegisterToConfirm(nrPhone: String, country: String): NavDirections =
            ActionRegisterToConfirm(nrPhone, country)

        fun actionRegisterToConfirmPhone(nrPhone: String?): NavDirections =
            ActionRegisterToConfirmPhone(nrPhone)
    }
}

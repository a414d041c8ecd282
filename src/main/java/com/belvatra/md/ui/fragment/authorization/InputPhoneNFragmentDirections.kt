/*
 * Builds the navigation action that carries an optional phone number to the confirm screen. The
 * companion factory hides the private data class, and its arguments getter packs the number under
 * "nr_phone" into a new Bundle on each read.
 */
package com.belvatra.md.ui.fragment.authorization

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belvatra.md.R

@Suppress("UNCHECKED_CAST")
class InputPhoneNFragmentDirections private constructor() {
  private data class PhoneInputToConfirm(
    public val nrPhone: String?
  ) : NavDirections {
    public override val actionId: Int = R.id.phone_input_to_confirm

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("nr_phone", this.nrPhone)
        return result
      }
  }

  public companion object {
    public fun phoneInputToConfirm(nrPhone: String?): NavDirections = PhoneInputToConfirm(nrPhone)
  }
}

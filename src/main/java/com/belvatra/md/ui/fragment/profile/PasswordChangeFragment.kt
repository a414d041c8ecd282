/*
 * Lets a signed-in user change the password. The three fields are checked for emptiness, then a
 * map with language, token and the old, new and confirmation passwords goes to
 * AuthorizationViewModel.editPassword. The response LiveData either confirms with a toast and
 * navigates to the profile, or shows the server error in a dialog. Errors set during validation
 * clear once the user focuses a field.
 */
package com.belvatra.md.ui.fragment.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.belvatra.md.R
import com.belvatra.md.databinding.FragmentPasswordChangeBinding
import com.belvatra.md.ui.fragment.BaseFragmentV2
import com.belvatra.md.ui.viewmodel.AuthorizationViewModel
import com.belvatra.md.until.SharedPreference
import java.util.HashMap

class PasswordChangeFragment : BaseFragmentV2() {

    private var _binding: FragmentPasswordChangeBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    private val passwordViewModel: AuthorizationViewModel by lazy {
        ViewModelProvider(this)[AuthorizationViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getUser()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View  {
        _binding = FragmentPasswordChangeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        clickListener()
        focusedEditText()
        observable()
    }

    private fun clickListener() {
        binding.buttonChangePassword?.setOnClickListener {
            // The request is sent only when checkValidation passes; a failed check leaves the
            // field errors on screen.
            if (checkValidation()) {
                passwordViewModel.editPassword(generateFields())
            }
        }
        binding.tvProfile?.setOnClickListener {
            findNavController().navigate(R.id.navigation_notifications)
        }
    }

    private fun observable() {
        passwordViewModel.responseLogIn().observe(viewLifecycleOwner) { user ->
            if (user != null && user.status == "ok") {
                Toast.makeText(
                    baseActivity,
                    getString(R.string.txt_password_changed_with_success),
                    Toast.LENGTH_LONG
                ).show()

                findNavController().navigate(R.id.action_passwordChangeFragment_to_navigation_profile)
            } else if (user != null && user.error?.isNotEmpty() == true) {
                alertDialog(
                    getString(R.string.attention),
                    user.error.toString()
                ) {

                }
            }
        }
    }


    private fun generateFields(): Map<String, String> {
        val map: MutableMap<String, String> = HashMap()
        // The saved language falls back to ro, both as the default passed in and when the lookup
        // yields null.
        map["lang"] = SharedPreference(requireContext()).getLang("ro") ?: "ro"
        map["token"] = user?.token.toString()
        map["old_password"] = binding.tiePasswordOld.text.toString()
        map["password"] = binding.tiePasswordNew.text.toString()
        map["check_password"] = binding.tiePasswordConfirm.text.toString()
        return map
    }

    private fun checkValidation(): Boolean {
        // Every field is checked even after one fails, so all empty fields are marked at once.
        var result = true
        if (binding.tiePasswordOld.text.toString().isEmpty()) {
            result = false
            binding.tilPassOld.error = getString(R.string.required_fields)
        }
        if (binding.tiePasswordNew.text.toString().isEmpty()) {
            result = false
            binding.tilPassNew.error = getString(R.string.required_fields)
        }
        if (binding.tiePasswordConfirm.text.toString().isEmpty()) {
            result = false
            binding.tilPassConfirm.error = getString(R.string.required_fields)
        }
        return result
    }

    private fun focusedEditText() {
        // Errors clear on any focus change, gained or lost, and isErrorEnabled false also turns
        // the error display off.
        binding.tiePasswordOld.setOnFocusChangeListener { _, _ ->
            binding.tilPassOld.error = null
            binding.tilPassOld.isErrorEnabled = false
        }
        binding.tiePasswordNew.setOnFocusChangeListener { _, _ ->
            binding.tilPassNew.error = null
            binding.tilPassNew.isErrorEnabled = false
        }
        binding.tiePasswordConfirm.setOnFocusChangeListener { _, _ ->
            binding.tilPassConfirm.error = null
            binding.tilPassConfirm.isErrorEnabled = false
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding makes binding access throw until the view is created again.
        _binding = null
    }

}

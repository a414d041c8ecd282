/*
 * Collects a phone number as a country code plus a local part, checks its form when the button is
 * pressed, asks CheckNumberPhoneViewModel whether an account exists, and on success navigates to
 * the confirm screen with the full number. The "nr_phone" and "country" arguments go into the view
 * model first, and collectors then copy its number and country code into the fields. The binding
 * exists only between onCreateView and onDestroyView, and the coroutines follow the view
 * lifecycle.
 */
package com.belvatra.md.ui.fragment.authorization

import com.belvatra.md.ui.fragment.BaseFragmentV2
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.belvatra.md.R
import com.belvatra.md.databinding.FragmentInputPhoneNumberBinding
import com.belvatra.md.domain.model.status.mail.StatusMail
import com.belvatra.md.ui.viewmodel.CheckNumberPhoneViewModel
import com.belvatra.md.until.SharedPreference
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragmentV2::class)
class InputPhoneNFragment : Hilt_InputPhoneNFragment() {

    /**
     * Null outside the view's lifetime, so reading binding after onDestroyView throws.
     */
    private var _binding: FragmentInputPhoneNumberBinding? = null
    private val binding get() = _binding!!
    val vm by viewModels<CheckNumberPhoneViewModel>()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentInputPhoneNumberBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observable()
        binding.apply {
            btnSendNumber.setOnClickListener {
                // The local format check runs first, so the server is asked only about numbers
                // that pass it.
                if (checkNrPhone()) checkDBNrPhone()
            }

        }

    }

    private fun checkDBNrPhone() {
        val lang = SharedPreference(requireActivity()).getLang("")
        // On failure the server's message is shown in a dialog. The number passed on is read again
        // from the fields when the result arrives.
        vm.checkAccount(getNumberPhone(), lang.toString()) { status ->
            when (status) {
                is StatusMail.Success -> {
                    val bundle = bundleOf(
                        ARG_PHONE to getNumberPhone()
                    )
                    findNavController().navigate(
                        R.id.phone_input_to_confirm,
                        bundle
                    )
                }
                is StatusMail.Fail -> {
                    alertDialog(
                        getString(R.string.attention),
                        status.msg
                    ) {
                    }
                }
            }
        }
    }

    /**
     * Accepts the code-plus-number string only if PhoneNumberUtils sees a global number longer
     * than nine characters. For example, "+1" with "2345678" is nine characters and fails. Sets or
     * clears the field error to match.
     */
    private fun checkNrPhone(): Boolean {
        val msg: String?
        val field = getNumberPhone()
        when {
            PhoneNumberUtils.isGlobalPhoneNumber(field) && field.length > 9 -> {
                    binding.tilNrPhone.error = null
                    return true
                }
            else -> msg = getString(R.string.error_msg_input_nr_phone)

        }

        binding.tilNrPhone.error = msg
        return false
    }

    private fun initView() {
        arguments?.let { bundle ->
            vm.setNumberPhone(bundle.getString("nr_phone"))
            vm.setCountry(bundle.getString("country"))
        }
    }

    private fun observable() {
        // launchWhenStarted pauses collection below STARTED, and the scope ends with the view, so
        // setText never runs on a null binding.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            vm.numberPhone.collect { nrPhone ->
                binding.tieNumberPhone.setText(nrPhone)
            }
        }
        with(viewLifecycleOwner.lifecycleScope) {
            launchWhenStarted {
                vm.codeCountry.collect { nr ->
                    binding.codeCountry.setText(nr)
                }
            }
        }
    }

    fun checkFieldsForEmptyValues() {
        binding.apply {
            val phone = tieNumberPhone.text.toString()

            // Enables sending once the local part alone has eight or more characters, without the
            // country code.
            btnSendNumber.isEnabled = phone.length >= 8
        }
    }

    private fun getNumberPhone() = "${binding.codeCountry.text}${binding.tieNumberPhone.text}"


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }


}

/*
 * Lets the user request a password reset by email. The button sends the typed address and a
 * language code to the view model, and observers drive the loader and react to the answer. Any
 * response whose status is not "fail" goes back to the login screen and shows a success dialog. A
 * "fail" response shows its error text instead. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.belvatra.md.ui.fragment.authorization

import com.belvatra.md.ui.fragment.BaseFragmentV2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.belvatra.md.R
import com.belvatra.md.databinding.FragmentRecoveryPassBinding
import com.belvatra.md.ui.viewmodel.AuthorizationViewModel
import com.belvatra.md.until.SharedPreference
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragmentV2::class)
class RecoveryPassFragment : Hilt_RecoveryPassFragment() {

    private var _binding: FragmentRecoveryPassBinding? = null

    private val binding get() = _binding!!

    //viewModels
    private val authorizationViewModel: AuthorizationViewModel by lazy {
        ViewModelProvider(this).get(AuthorizationViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        clickListener()
        observable()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentRecoveryPassBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun clickListener() {
        //back pass
        binding.buttonLogin?.setOnClickListener {
            // Uses "ro" both as the argument to getLang and as the fallback when it returns null.
            val lang = SharedPreference(requireContext()).getLang("ro")?:"ro"
            authorizationViewModel.recoverPass(binding.tieRestoreMail?.text.toString(), lang)
        }
        //back
        binding.backToLogin1?.setOnClickListener{
            findNavController().navigate(R.id.action_recoveryPassFragment_to_FirstFragment)
        }
    }

    private fun observable() {
        // The loader is driven by the view model's load flag, so the button tap itself never shows
        // it, unlike on the login screen.
        authorizationViewModel.load.observe(viewLifecycleOwner){
            if (it){
                binding.includeLoader.mLoader?.visibility = View.VISIBLE
            }else{
                binding.includeLoader.mLoader?.visibility = View.GONE
            }
        }

        authorizationViewModel.responseRegister().observe(viewLifecycleOwner) { response ->
            if (response != null && response["status"].asString != "fail") {
                findNavController().navigate(R.id.action_recoveryPassFragment_to_FirstFragment)
                alertDialog(
                    getString(R.string.attention),
                    getString(R.string.msg_recovery_pass_success)
                ){}
            } else if (response != null) {
                alertDialog(
                    getString(R.string.attention),
                    response["error"].asString.toString()
                ){}
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the view can be collected after destruction.
        _binding = null
    }

}

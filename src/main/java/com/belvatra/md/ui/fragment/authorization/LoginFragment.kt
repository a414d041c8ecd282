/*
 * Shows the email-and-password login screen, checks that both fields are filled, and sends them to
 * the view model. On a successful answer it stores the credentials and the user info, then opens
 * the map screen and finishes the host activity. onCreate calls removeUrls and initDatastore
 * before any view exists. onViewCreated wires the click and focus listeners, the login observer
 * and the version label. The loader appears on the login tap and is hidden again when validation
 * fails, when the server returns an error, or after the short pause before leaving.
 */
package com.belvatra.md.ui.fragment.authorization

import com.belvatra.md.ui.fragment.BaseFragmentV2
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belvatra.md.R
import com.belvatra.md.databinding.FragmentLoginBinding
import com.belvatra.md.domain.model.user.InfoUser
import com.belvatra.md.ui.activity.MapActivity
import com.belvatra.md.ui.viewmodel.AuthorizationViewModel
import com.belvatra.md.until.SharedPreference
import com.google.firebase.Firebase
import com.google.firebase.auth.auth
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragmentV2::class)
class LoginFragment : Hilt_LoginFragment(), SwipeRefreshLayout.OnRefreshListener {

    //viewBinding
    private var _binding: FragmentLoginBinding? = null
    /**
     * Non-null accessor that is valid only between onCreateView and onDestroyView; reading it
     * outside that window throws.
     */
    private val binding get() = _binding!!

    //viewModels
    private val logInViewModel: AuthorizationViewModel by lazy {
        // Scoped to this fragment, so the view model and its login response live as long as the
        // fragment, not the activity.
        ViewModelProvider(this).get(AuthorizationViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs every time the fragment is created, so stored URLs are cleared before any login
        // attempt.
        SharedPreference(requireContext()).removeUrls()
        initDatastore()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listenerClick()
        focusedEditText()
        observable()
        showVersionApp()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun listenerClick() {
        findNavController()

        // The loader is shown before validation runs; logIn hides it again if a field is empty.
        binding.buttonLogin.setOnClickListener {
            binding.includeLoader.mLoader.visibility = View.VISIBLE
            logIn()
        }
        binding.registerText.setOnClickListener {
            // Signs out of Firebase before opening registration, so that screen starts with no
            // signed-in Firebase user.
            Firebase.auth.signOut()
            findNavController().navigate(R.id.action_FirstFragment_to_registerFragment)
        }

        binding.recoveryPass.setOnClickListener {
            findNavController().navigate(R.id.action_FirstFragment_to_recoveryPassFragment)
        }
    }

    private fun showVersionApp() {
        binding.tvVersion.text = showVersion()
    }

    private fun logIn() {
        if (checkValidation()) {
            val map = mutableMapOf<String, String>()
            // Sends the raw field text under the keys "login" and "password"; the text is not
            // trimmed, so a field holding only spaces passes validation.
            map["login"] = binding.tieMail.text.toString()
            map["password"] = binding.tiePassword.text.toString()
            logInViewModel.logIn(map, true)
        } else {
            binding.includeLoader.mLoader.visibility = View.GONE
        }
    }


    /**
     * Checks both fields instead of stopping at the first, so every empty field gets its error at
     * once. For example, an empty email with a filled password marks only tilMail and returns
     * false.
     */
    private fun checkValidation(): Boolean {
        var isCorrect = true

        if (binding.tieMail.text.toString().isEmpty()) {
            binding.tilMail.error = getString(R.string.required_fields)
            isCorrect = false
        }

        if (binding.tiePassword.text.toString().isEmpty()) {
            binding.tilPass.error = getString(R.string.required_fields)
            isCorrect = false
        }
        return isCorrect
    }

    private fun focusedEditText() {
        // Any focus change, gained or lost, clears the error that checkValidation set on this
        // field.
        binding.tieMail.setOnFocusChangeListener { _, _ ->
            binding.tilMail.error = null
            binding.tilMail.isErrorEnabled = false
        }

        binding.tiePassword.setOnFocusChangeListener { _, _ ->
            binding.tilPass.error = null
            binding.tilPass.isErrorEnabled = false
        }

    }

    private fun observable() {
        // A response with status "ok" wins even if error is also set. A null response, or one with
        // neither, leaves the loader visible.
        logInViewModel.responseLogIn().observe(viewLifecycleOwner) { response ->
            when {
                response != null && response.status == "ok" ->
                    openMain(response)
                response != null && !response.error.isNullOrEmpty() -> {
                    alertDialog(
                        getString(R.string.attention),
                        response.error.toString()
                    ) {}
                    binding.includeLoader.mLoader.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Launched in the view lifecycle scope, so the work is cancelled if the view is destroyed
     * during the delay.
     */
    private fun openMain(response: InfoUser) = viewLifecycleOwner.lifecycleScope.launch {
        // The credentials are read again from the fields at success time, not taken from the map
        // sent in logIn.
        dataStoreManager.savePassword(binding.tiePassword.text.toString())
        dataStoreManager.saveUsername(binding.tieMail.text.toString())
        // Copies the stored language into the user info before saving it.
        response.lang = SharedPreference(requireContext()).getLang()
        SharedPreference(requireContext()).saveUserInfo(response)
        // Waits 350 ms before hiding the loader and leaving the screen.
        delay(350)
        binding.includeLoader.mLoader.visibility = View.GONE
        startActivity(Intent(requireContext(), MapActivity::class.java))
        // Finishing the activity drops the login screen, so pressing back from the map does not
        // return here.
        requireActivity().finish()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the binding does not outlive the view.
        _binding = null
    }

    override fun onRefresh() {

    }

}

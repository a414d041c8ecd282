/*
 * Confirms a phone number by SMS. The number comes in as a fragment argument, Firebase phone auth
 * sends a code for it, and that code, either typed by the user or retrieved automatically, becomes
 * a credential used to sign in. Firebase reports progress through the shared callbacks object. It
 * stores the verification id that verifyCode needs, so a code does nothing until onCodeSent has
 * run. A successful sign-in hands the number back to the previous screen and pops this fragment,
 * while the view-model's confirm response, when its status is "ok", opens the map activity
 * instead.
 */
package com.belvatra.md.ui.fragment.authorization

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.belvatra.md.ui.fragment.BaseFragmentV2
import com.belvatra.md.R
import com.belvatra.md.databinding.FragmentConfirmPhoneBinding
import com.belvatra.md.ui.activity.MapActivity
import com.belvatra.md.ui.fragment.authorization.register.KEY_NR_PHONE
import com.belvatra.md.ui.fragment.authorization.register.REQUEST_NR_PHONE
import com.belvatra.md.ui.viewmodel.AuthorizationViewModel
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.Firebase
import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.auth.PhoneAuthProvider.ForceResendingToken
import com.google.firebase.auth.PhoneAuthProvider.OnVerificationStateChangedCallbacks
import com.google.firebase.auth.auth
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit

@AndroidEntryPoint(BaseFragmentV2::class)
class ConfirmPhoneFragment : Hilt_ConfirmPhoneFragment() {
    private var _binding: FragmentConfirmPhoneBinding? = null
    /**
     * Returns null once onDestroyView has cleared _binding, so Firebase callbacks that arrive
     * after the view is gone skip their UI updates through the safe calls.
     */
    private val binding get() = _binding
    private lateinit var mAuth: FirebaseAuth


    /**
     * Null until onCodeSent stores it; while null, verifyCode ignores any code.
     */
    private var verificationId: String? = null
    private var resendToken: ForceResendingToken? = null
    /**
     * Replaced in onCreate by the ARG_PHONE argument, which can be null; a null or empty value
     * means verification is never started.
     */
    private var phoneNumber: String? = ""



    private val callbacks:
            OnVerificationStateChangedCallbacks = object : OnVerificationStateChangedCallbacks() {

        // On automatic resolution with an SMS code, the code is shown in the input and routed
        // through verifyCode, which still needs verificationId. Without a code, the credential is
        // used to sign in directly.
        override fun onVerificationCompleted(credential: PhoneAuthCredential) {
            val code = credential.smsCode
            if (code != null) {
                binding?.codeActivation?.setText(code)
                verifyCode(code)
            } else signInWithPhoneAuthCredential(credential)
        }

        // Invalid credentials are shown as an error on tilPass, too many requests as a fixed
        // snackbar, and any other failure as a snackbar with the exception message.
        override fun onVerificationFailed(e: FirebaseException) {
            if (e is FirebaseAuthInvalidCredentialsException){
                binding?.tilPass?.error = "Invalid phone number."
            }else if (e is FirebaseTooManyRequestsException){
               binding?.let { Snackbar.make(it.root, "Quota exceeded.", Snackbar.LENGTH_SHORT).show() }
            }else{
               binding?.let { Snackbar.make(it.root, e.message.toString(), Snackbar.LENGTH_SHORT).show() }
            }
        }

        // Keeps the verification id from this callback so that a code typed later can be paired
        // with it in verifyCode.
        override fun onCodeSent(
            verId: String,
            token: ForceResendingToken
        ) {
            super.onCodeSent(verId, token)
            verificationId = verId
            resendToken = token

        }
    }


    /**
     * Created lazily on first use in listener and scoped to this fragment.
     */
    private val logInViewModel: AuthorizationViewModel by lazy {
        //Use ViewModelProvider class to create / get already created AuthorizationViewModel for this view
        ViewModelProvider(this).get(AuthorizationViewModel::class.java)
    }
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        arguments?.let {
            phoneNumber = it.getString(ARG_PHONE)
        }
    }

    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding =
            FragmentConfirmPhoneBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be assigned before startPhoneNumberVerification and any sign-in, since both read
        // mAuth.
        mAuth = Firebase.auth
        listener()

        if (!phoneNumber.isNullOrEmpty()) {
            startPhoneNumberVerification(phoneNumber!!)
        }
    }

    private fun listener(){
        // An empty input is ignored, so no credential is built from a blank code.
        binding?.buttonConfirm?.setOnClickListener {
            val code = binding?.codeActivation?.text.toString()
            if (code.isNotEmpty()) {
                verifyCode(code)
            }
        }

        val response =  logInViewModel.responseConfirm()
        // Observing with viewLifecycleOwner stops updates once the view is destroyed. A status of
        // "ok" starts MapActivity and finishes the host activity; any other status text is shown
        // in an error dialog whose button handler does nothing.
        response.observe(viewLifecycleOwner) { confirm ->
            if (confirm.status == "ok"){
                baseActivity?.startActivity(Intent(baseActivity, MapActivity::class.java))
                baseActivity?.finish()
            }
            else{
                alertDialog(
                    "Error",
                   confirm.status
                ) {
                        di -> Unit
                }
            }
        }
    }

    private fun startPhoneNumberVerification(phoneNumber: String) {
        // Firebase tries automatic code retrieval for up to 60 seconds, and the callbacks are
        // bound to the current activity.
        val options = PhoneAuthOptions.newBuilder(mAuth)
            .setPhoneNumber(phoneNumber) // Phone number to verify
            .setTimeout(60L, TimeUnit.SECONDS) // Timeout and unit
            .setActivity(requireActivity()) // Activity (for callback binding)
            .setCallbacks(callbacks) // OnVerificationStateChangedCallbacks
            .build()
        PhoneAuthProvider.verifyPhoneNumber(options)
    }

    private fun verifyCode(code: String) {
        if (verificationId != null) {
            // For example, verification id "abc" with the typed code "123456" gives a credential
            // for that pair, which is then passed to sign-in.
            val credential = PhoneAuthProvider.getCredential(verificationId!!, code)
            signInWithPhoneAuthCredential(credential)
        }

    }

    private fun signInWithPhoneAuthCredential(credential: PhoneAuthCredential) {
        try {
            // Completion runs on the activity. Success posts the phone number under
            // REQUEST_NR_PHONE/KEY_NR_PHONE and pops back. Among failures, only invalid
            // credentials (a wrong code) shows a dialog; other failures show nothing.
            mAuth.signInWithCredential(credential)
                .addOnCompleteListener(requireActivity()) { task ->
                    if (task.isSuccessful) {
                        // Sign in success, hand the phone number back to the previous screen
                        setFragmentResult(
                            REQUEST_NR_PHONE,
                            bundleOf(KEY_NR_PHONE to phoneNumber)
                        )
                        findNavController().popBackStack()
                    } else {
                        // Sign in failed, display a message
                        if (task.exception is FirebaseAuthInvalidCredentialsException) {
                            // The verification code entered was invalid
                            alertDialog(
                                getString(R.string.attention),
                                getString(R.string.msg_alert_dialog_error_pin)
                            ) {
                                    di -> Unit
                            }
                        }

                    }
                }
        }catch (e: Exception){
            // Catches exceptions thrown while starting sign-in, such as requireActivity when the
            // fragment is no longer attached to an activity.
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the destroyed view is not kept alive.
        _binding = null
    }

}

const val ARG_COUNTRY = "country"
/**
 * Same key, "nr_phone", as ConfirmPhoneFragmentArgs uses.
 */
const val ARG_PHONE = "nr_phone"

/*
 * Adapts the Firebase phone verification callbacks to a plain listener interface. Completion,
 * failure and code-sent events are forwarded with unchanged arguments, so callers don't have to
 * subclass the Firebase class.
 */
package com.belvatra.md.listener

import com.google.firebase.FirebaseException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider

class PhoneCallbacks(private val listener: PhoneCallbacksListener) :
    PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
    interface PhoneCallbacksListener {
        fun onVerificationCompleted(credential: PhoneAuthCredential)
        fun onVerificationFailed(exception: FirebaseException)
        fun onCodeSent(verificationId: String, token: PhoneAuthProvider.ForceResendingToken)
    }
    override fun onVerificationCompleted(phoneAuthCredential: PhoneAuthCredential) {
        listener.onVerificationCompleted(phoneAuthCredential)
    }
    override fun onVerificationFailed(exception: FirebaseException) {
        listener.onVerificationFailed(exception)
    }
    /**
     * The verification ID and resend token are handed to the listener exactly as Firebase supplies
     * them. Other base-class callbacks are not overridden.
     */
    override fun onCodeSent(
        verificationId: String,
        token: PhoneAuthProvider.ForceResendingToken,
    ) {
        listener.onCodeSent(verificationId, token)
    }
}

// Stand-in for Firebase Auth (firebase-auth PhoneAuthCredential): not served by the registries; a
// verification id paired with the SMS code the user typed. Made by PhoneAuthProvider.getCredential.
package com.google.firebase.auth;

public final class PhoneAuthCredential {
    final String verificationId;
    private final String smsCode;

    PhoneAuthCredential(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }

    public String getSmsCode() {
        return smsCode;
    }
}

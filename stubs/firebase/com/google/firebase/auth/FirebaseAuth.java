// Stand-in for Firebase Auth (firebase-auth FirebaseAuth): not served by the registries. Phone sign-in
// succeeds only when the credential's code is the one PhoneAuthProvider sent for its verification id.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private volatile boolean signedIn;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /**
     * Returns an already finished task, while the real call finishes later, after a server check.
     */
    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        String sent = credential.verificationId == null ? null : PhoneAuthProvider.sentCodes.get(credential.verificationId);
        if (sent == null || !sent.equals(credential.getSmsCode())) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_CODE",
                    "The sms verification code used to create the phone auth credential is invalid."));
        }
        PhoneAuthProvider.sentCodes.remove(credential.verificationId);
        signedIn = true;
        return Tasks.forResult(new AuthResult() { });
    }

    public void signOut() {
        signedIn = false;
    }

    /** Not in the real API (there: getCurrentUser() != null). */
    public boolean isSignedIn() {
        return signedIn;
    }
}

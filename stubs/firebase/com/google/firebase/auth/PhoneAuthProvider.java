// Stand-in for Firebase Auth (firebase-auth PhoneAuthProvider): not served by the registries. It "sends" a
// fresh random 6-digit code per verification: the code goes to the log (tag PhoneAuthProvider, also stdout)
// and to the public fields lastSentCode / lastVerificationId / lastPhoneNumber so the run can read it;
// onCodeSent is then called on the main looper. FirebaseAuth.signInWithCredential accepts only that code.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class PhoneAuthProvider {
    private static final String TAG = "PhoneAuthProvider";
    private static final SecureRandom RANDOM = new SecureRandom();

    /** verificationId -> code sent for it. */
    static final Map<String, String> sentCodes = new ConcurrentHashMap<>();

    public static volatile String lastSentCode;
    public static volatile String lastVerificationId;
    public static volatile String lastPhoneNumber;

    private PhoneAuthProvider() {
    }

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        final OnVerificationStateChangedCallbacks callbacks = options.callbacks;
        final String phone = options.phoneNumber;
        Handler main = new Handler(Looper.getMainLooper());
        if (phone == null || !phone.replaceAll("[\\s()-]", "").matches("\\+[1-9][0-9]{6,14}")) {
            main.post(() -> callbacks.onVerificationFailed(new FirebaseAuthInvalidCredentialsException(
                    "ERROR_INVALID_PHONE_NUMBER", "The format of the phone number provided is incorrect.")));
            return;
        }
        final String verificationId = UUID.randomUUID().toString();
        final String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1_000_000));
        sentCodes.put(verificationId, code);
        lastPhoneNumber = phone;
        lastVerificationId = verificationId;
        lastSentCode = code;
        String line = "SMS code for " + phone + ": " + code + " (verificationId " + verificationId + ")";
        Log.i(TAG, line);
        System.out.println(TAG + ": " + line);
        // Never calls onVerificationCompleted, which the real provider may call on instant
        // verification or SMS auto-retrieval.
        main.post(() -> callbacks.onCodeSent(verificationId, new ForceResendingToken()));
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    public static class ForceResendingToken {
        ForceResendingToken() {
        }
    }

    /**
     * Lacks the real class's onCodeAutoRetrievalTimeOut; the timeout is never acted on here.
     */
    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException exception);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }
}

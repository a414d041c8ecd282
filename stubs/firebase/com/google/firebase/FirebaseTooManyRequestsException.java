// Stand-in for Firebase (firebase-common FirebaseTooManyRequestsException): not served by the registries.
package com.google.firebase;

public class FirebaseTooManyRequestsException extends FirebaseException {
    public FirebaseTooManyRequestsException(String message) {
        super(message);
    }
}

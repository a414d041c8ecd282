// Stand-in for Firebase (firebase-common FirebaseException): not served by the registries; base of the stand-in errors.
package com.google.firebase;

public class FirebaseException extends Exception {
    public FirebaseException(String message) {
        super(message);
    }
}

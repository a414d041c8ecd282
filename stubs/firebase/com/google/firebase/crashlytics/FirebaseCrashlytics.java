// Stand-in for Firebase Crashlytics (firebase-crashlytics): not served by the registries; no-op apart from
// remembering the user id.
package com.google.firebase.crashlytics;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private volatile String userId;

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setUserId(String identifier) {
        userId = identifier;
    }

    /** Not in the real API: the last id given to setUserId. */
    public String getUserId() {
        return userId;
    }
}

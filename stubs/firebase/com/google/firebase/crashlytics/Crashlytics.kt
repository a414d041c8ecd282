// Stand-in for Firebase Crashlytics KTX (Firebase.crashlytics): not served by the registries.
package com.google.firebase.crashlytics

import com.google.firebase.Firebase

val Firebase.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics.getInstance()

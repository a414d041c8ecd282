// Stand-in for Firebase Cloud Messaging KTX (Firebase.messaging): not served by the registries.
package com.google.firebase.messaging

import com.google.firebase.Firebase

val Firebase.messaging: FirebaseMessaging
    get() = FirebaseMessaging.getInstance()

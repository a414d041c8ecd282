// Stand-in for Firebase Auth KTX (Firebase.auth): not served by the registries.
package com.google.firebase.auth

import com.google.firebase.Firebase

val Firebase.auth: FirebaseAuth
    get() = FirebaseAuth.getInstance()

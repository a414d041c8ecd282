// Stand-in for Firebase (com.google.firebase:firebase-common-ktx): not served by the registries;
// only the entry-point object that the extension vals (Firebase.analytics, .auth, ...) hang on.
package com.google.firebase

object Firebase

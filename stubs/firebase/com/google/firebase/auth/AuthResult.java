// Stand-in for Firebase Auth (firebase-auth AuthResult): not served by the registries; the tree reads no member.
package com.google.firebase.auth;

public interface AuthResult {
}

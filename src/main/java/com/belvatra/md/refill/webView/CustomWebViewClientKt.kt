/*
 * Holds a URL fragment constant, compiled into a class named CustomWebViewClientKt for Java
 * callers.
 */
@file:JvmName("CustomWebViewClientKt")

package com.belvatra.md.refill.webView

const val MIA_CALLBACK = "cabinet.chargehub.example/mia/callback/"

/*
 * Default language code that SharedPreference.getLang returns when none is saved.
 */
package com.belvatra.md.until

const val RO_LANG = "ro"

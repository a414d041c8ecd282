/*
 * Declares two top-level string constants for use as fixed key names.
 */
package com.belvatra.md.ui.fragment.contacts

const val TAG_CHARGING_LAST = "ch_last_save"
const val TAG_URL_LINK = "url_link"

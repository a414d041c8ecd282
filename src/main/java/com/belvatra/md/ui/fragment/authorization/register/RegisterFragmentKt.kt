/*
 * Shared string keys, exposed to Java under the class name RegisterFragmentKt.
 */
@file:JvmName("RegisterFragmentKt")

package com.belvatra.md.ui.fragment.authorization.register

const val REQUEST_NR_PHONE = "requestNrPhone"

/**
 * Same text as the argument key that the navigation directions write the phone number under.
 */
const val KEY_NR_PHONE = "nr_phone"

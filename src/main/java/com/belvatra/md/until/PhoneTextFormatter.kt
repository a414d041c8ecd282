/*
 * Formats phone text against a pattern in which '#' marks a free position and any other character
 * is a literal to insert. The watcher rewrites the field as the user types, and the companion does
 * the same for a finished string.
 */
package com.belvatra.md.until

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputEditText

class PhoneTextFormatter(
    private val mEditText: TextInputEditText,
    private val mPattern: String
) : TextWatcher {
    init {
        // Caps the field at the pattern's length.
        mEditText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(mPattern.length))
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        val pDigits = StringBuilder(s)
        // Only additions trigger formatting; a deletion (count 0) leaves the text as the user
        // edited it.
        if (count > 0) {
            if (!isValid(pDigits.toString())) {
                for (i in 0 until pDigits.length) {
                    val c = mPattern[i]
                    // E.g. pattern "###-###" and text "1234": index 3 holds '4' where '-' is
                    // expected, so '-' is inserted, giving "123-4".
                    if (c != '#' && c != pDigits[i]) {
                        pDigits.insert(i, c)
                    }
                }
                // setText calls onTextChanged again, but the new text passes isValid, which ends
                // the re-entry; the cursor then moves to the end.
                mEditText.setText(pDigits)
                mEditText.setSelection(mEditText.text?.length ?: 0)
            }
        }
    }

    override fun afterTextChanged(s: Editable) {}
    /**
     * Checks only the literal positions; any character is accepted where the pattern has '#'.
     */
    private fun isValid(pPhone: String): Boolean {
        for (i in pPhone.indices) {
            val c = mPattern[i]
            if (c != '#' && c != pPhone[i]) {
                return false
            }
        }
        return true
    }

    companion object {
        /**
         * Returns "" for null input; if an index runs past the pattern, the exception is caught
         * and the text built so far is returned.
         */
        fun getFormat(pText: String?, mPattern: String): String {
            val pDigits = StringBuilder(pText.orEmpty())
            try {
                if (!pText.isNullOrEmpty()) {
                    if (!isValid(pDigits.toString(), mPattern)) {
                        for (i in 0 until pDigits.length) {
                            val c = mPattern[i]
                            if (c != '#' && c != pDigits[i]) {
                                pDigits.insert(i, c)
                            }
                        }
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                return pDigits.toString()
            }
            return pDigits.toString()
        }

        private fun isValid(pPhone: String, mPattern: String): Boolean {
            for (i in pPhone.indices) {
                val c = mPattern[i]
                if (c != '#' && c != pPhone[i]) {
                    return false
                }
            }
            return true
        }
    }
}

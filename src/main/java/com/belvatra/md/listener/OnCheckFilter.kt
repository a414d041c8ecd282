/*
 * Callback interface that receives a single Boolean checked state through onchange.
 */
package com.belvatra.md.listener

interface OnCheckFilter {
    fun onchange(isCheck : Boolean)
}

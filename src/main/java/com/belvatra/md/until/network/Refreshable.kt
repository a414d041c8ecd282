/*
 * Lets NetworkUtil ask an activity to reload its data once connectivity returns.
 */
package com.belvatra.md.until.network

interface Refreshable {
    fun onRefreshData()
}

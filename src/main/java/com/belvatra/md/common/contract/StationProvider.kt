/*
 * Returns stations as List<Any>, so callers must cast each element.
 */
package com.belvatra.md.common.contract

interface StationProvider {
    fun provideStations(): List<Any>
}

/*
 * String constants for connector states, connect and disconnect actions, and station and connector
 * type names, shared across the maps package.
 */
package com.belvatra.md.until.maps

const val AVAILABLE_STATE = "Available"// dostupno
const val PREPARING_STATE = "Preparing"// priprema
const val CHARGING_STATE_1 = "Charging"//  u procesu punjenja
const val CHARGING_STATE_2 = "SuspendedEVSE"//  stanica je stavljena u pauzu
const val CHARGING_STATE_3 = "SuspendedEV"//  vozilo je stavljeno u pauzu
/**
 * Holds the same string as CHARGING_STATE_1, so either constant matches the same status.
 */
const val CHARGING_STATE = "Charging"
const val FINISH_STATE = "Finishing"
const val RESERVED_STATE = "Reserved"// resavisano
const val UNAVAILABLE_STATE = "Unavailable"// nemanje
const val FAULT_STATE = "Faulted"
const val AVAILABLE_CONNECT = "Connect"
const val AVAILABLE_DISCONNECT = "Disconnect"
const val STATION_TYPE_GBT_CCS_ECO = "GbtCcsEco"
const val STATION_TYPE_UGV = "UGV"
const val STATUS_TYPE_AC_CC = "CC"
const val STATUS_TYPE_AC = "AC"
const val STATUS_TYPE_DC = "DC"
const val STATUS_TYPE_CCS = "CCS"
const val STATUS_TYPE_CH_DC = "ChDC"
const val STATUS_TYPE_R80 = "R80"
const val STATUS_TYPE_RAPTION = "Raption"

/*
 * Holds shared constants grouped by concern: date patterns, power labels, a dialog tag, a minimum
 * loader time, socket keys, actions and statuses, server status words and a history payment
 * method. All are compile-time consts, so their values are inlined where used.
 */
package com.belvatra.md.until

object Constants {
    /**
     * In these date patterns MM is month and mm is minute, so the letter case matters.
     */
    const val SHOWING_APP_FORMAT_DATA_TIME = "yyyy-MM-dd HH:mm:ss"
    const val HISTORY_FORMAT_DATA = "dd MMM"
    const val DEFAULT_FORMAT_DATA_TIME = "dd.MM.yyyy"
    const val SEND_TO_SERVER_FORMAT_DATA = "yyyy-MM-dd"
    const val POWER_22_KW = "22 kW"
    /**
     * The leading space lets it follow a number directly, e.g. "11" plus this gives "11 KW".
     */
    const val POWER_METRICS_KW = " KW"
    const val TAG_DIALOG_NO_INTERNET = "NoInternetDialog"

    object UI {
        const val MIN_LOADER_DISPLAY_DURATION_MS: Long = 800
    }

    object Cont {
        const val COUNTRY_RO = "2"
    }

    object Sockets {
        const val KEY_WEB = "WEB"
        const val KEY_ACTION = "action"
        const val KEY_STATUS = "status"
        const val STATION_STOPPED_TRANSACTION = "stop-station-transaction"
        const val STOPPED_STATION_NAME = "stop-station-name"
        const val ACTION_CONNECT = "Connect"
        const val ACTION_DISCONNECT = "Disconnect"
        const val ACTION_STATUS_NOTIFICATION = "StatusNotification"
        const val ACTION_METER_VALUES = "MeterValues"
        const val ACTION_STOP_TRANSACTION = "StopTransaction"
        const val ACTION_RESERVE_NOW = "ReserveNow"


        const val STATUS_AVAILABLE = "Available"
        const val STATUS_SUSPENDED_EV = "SuspendedEV"
        const val STOPPED_STATION_TIME = "stop-station-time-stemp"
    }

    object Server {
        const val STATUS_OK = "ok"
        const val STATUS_FAIL = "fail"

    }

    object History {
        const val METHOD_PAYMENT_CHARGING = "recurring"
    }
}

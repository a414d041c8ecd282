package com.belvatra.md.ui.activity

const val ARGS_PARKING_INFO = "parkin_info_args"

const val BROADCAST_NOTIFICATION = "receive_notification_station"

const val BROADCAST_PAYLOAD = "charge_status_pay_load"

const val BROADCAST_CLOSE_LOADER = "close_loader"

const val BROADCAST_ITEM_RESERVED = "status_reserved"

const val BROADCAST_STOP_PARKING = "stop_parking"

const val BROADCAST_CHANGING_STATUS = "action_change_status"

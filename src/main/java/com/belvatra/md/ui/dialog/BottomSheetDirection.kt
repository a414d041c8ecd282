package com.belvatra.md.ui.dialog

const val ARG_STATION_TITLE = "arg_title_station"
const val ARG_STATION_LAT = "arg_latitude"
const val ARG_STATION_LONG = "arg_longitude"

package com.belvatra.md.ui.fragment.chargeStation

const val ARG_CODE_STATION = "arg_station_code_charge"
const val ARG_POST_NUMBER = "arg_post_umber_charge"

package com.belvatra.md.ui.fragment.location

const val TAG_STATION_OBJ = "station_obj"

const val TAG_FILTER_TYPE2 = "filter_type2_stations"

const val TAG_FILTER_CSS = "filter_CCS_stations"

const val TAG_FILTER_CHADEMO = "filter_chademo_stations"

const val TAG_FILTER_GBT_DC = "filter_gbt_dc_stations"

const val TAG_FILTER_GBT_AC = "filter_gbt_ac_stations"

const val REQUEST_CHECK_SETTINGS = 43

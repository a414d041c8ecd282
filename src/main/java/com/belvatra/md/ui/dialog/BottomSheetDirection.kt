/*
 * Shows a station's title in a bottom sheet. When the map button is tapped, it sends a geo view
 * intent for the station's coordinates to the Google Maps package and closes the sheet. All three
 * values come from the fragment arguments under the keys declared below.
 */
package com.belvatra.md.ui.dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belvatra.md.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

const val ARG_STATION_TITLE = "arg_title_station"
const val ARG_STATION_LAT = "arg_latitude"
const val ARG_STATION_LONG = "arg_longitude"

class BottomSheetDirection : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.bottom_sheet_direction, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getDouble returns 0.0 when the bundle lacks the key, so a missing coordinate is sent as
        // 0.0.
        val lat = arguments?.getDouble(ARG_STATION_LAT)
        val lng = arguments?.getDouble(ARG_STATION_LONG)
        view.findViewById<TextView>(R.id.tvTitleStation).text = arguments?.getString(ARG_STATION_TITLE)
        view.findViewById<View>(R.id.btnOpenMap).setOnClickListener {
            // With lat 50.45 and lng 30.52 this builds geo:0,0?q=50.45,30.52, a query for that
            // point.
            val map = Uri.parse("geo:0,0?q=$lat,$lng")
            val intent = Intent(Intent.ACTION_VIEW, map)
            intent.setPackage("com.google.android.apps.maps")
            startActivity(intent)
            dismiss()
        }
    }
}

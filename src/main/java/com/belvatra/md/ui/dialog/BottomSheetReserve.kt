/*
 * Lets the user reserve a connector at a station. The Station from the arguments fills a
 * horizontal list, and a tap on a connector asks PinViewModel to start a reservation. A "fail"
 * response shows its error as a toast. Any other response forwards its JSON to MapActivity's
 * socket, opens ReservationReadyDialog with the station name and closes this sheet. onCreate
 * builds the adapter; onViewCreated then registers the observer, attaches the adapter and wires
 * the click handlers.
 */
package com.belvatra.md.ui.dialog

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.belvatra.md.databinding.BottomSheetReservationBinding
import com.belvatra.md.domain.model.pin.ConnectorItem
import com.belvatra.md.domain.model.pin.Station
import com.belvatra.md.domain.model.user.InfoUser
import com.belvatra.md.ui.activity.MapActivity
import com.belvatra.md.ui.adapter.StationReservationAdapter
import com.belvatra.md.ui.fragment.location.TAG_STATION_OBJ
import com.belvatra.md.ui.viewmodel.PinViewModel
import com.belvatra.md.until.SharedPreference
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BottomSheetReserve : BottomSheetDialogFragment() {

    private var _binding: BottomSheetReservationBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, which clears the backing field.
     */
    private val binding get() = _binding!!


    var station: Station? = null
    protected var user: InfoUser? = null
    private var adapterStation: StationReservationAdapter? = null

    private var arrayStation: List<ConnectorItem> = mutableListOf()

    /**
     * Created on first use and scoped to this fragment, so the response LiveData lives as long as
     * this sheet.
     */
    private val pinsViewModel by lazy {
        ViewModelProvider(this)[PinViewModel::class.java]
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetReservationBinding.inflate(inflater, container, false)
        return binding.root
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        user = context?.let { SharedPreference(it).getUser() }
        // With no station argument the station is null and the adapter receives an empty connector
        // list.
        station = arguments?.getSerializable(TAG_STATION_OBJ) as Station?
        arrayStation = if (station == null) mutableListOf() else station?.getArrayConnectors()!!


        // The adapter gets the list and the user's currency once, here; requireContext does not
        // throw because onCreate runs while the fragment is attached.
        adapterStation = StationReservationAdapter(requireContext(), user?.currency, arrayStation)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observable()
        initRecycler()
        onClickListener()

    }

    private fun initRecycler() {
        val myLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        val rvArrayStationConnectors = binding.rvStation

        rvArrayStationConnectors.setHasFixedSize(true)
        rvArrayStationConnectors.layoutManager = myLayoutManager
        rvArrayStationConnectors.adapter = adapterStation

        // Shift the list a quarter screen so DC connectors come into view
        if (station?.type == "DC") {
            // For a DC station the scroll runs 200 ms after the adapter is attached; with a 1080
            // px width it moves the list 270 px to the right.
            Handler().postDelayed({

                rvArrayStationConnectors.smoothScrollBy(
                    (getScreenWidth(activity) ) /4,
                    0
                )

            }, 200)
        }

    }

    /**
     * From API 30 the width is the window bounds minus the left and right system bar insets, e.g.
     * 1080 - 0 - 0 = 1080; older devices use the default display width. A null activity gives 0 on
     * both paths.
     */
    private fun getScreenWidth(activity: Activity?): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = activity?.windowManager?.currentWindowMetrics
            val insets = windowMetrics?.windowInsets
                ?.getInsetsIgnoringVisibility(
                    WindowInsets.Type.systemBars()
                )
            insets?.let {
                windowMetrics.bounds.width() - it.left - it.right
            } ?: 0
        } else {
            val displayMetrics = DisplayMetrics()
            activity?.windowManager
                ?.defaultDisplay
                ?.getMetrics(displayMetrics)
            displayMetrics.widthPixels
        }
    }




    private fun onClickListener() {
            binding.ivClose?.setOnClickListener { dismiss() }
        adapterStation?.setOnItemClickListener(object :
            StationReservationAdapter.OnItemClickListener {
            override fun onItemClick(connector: ConnectorItem?) {

               // Each argument is sent as a string; a null token, code or post number becomes the
               // text "null" through toString().
               pinsViewModel.startReserve(user?.token.toString(), station?.code.toString() , connector?.postNumber.toString())
            }
        })
        }

    private fun observable() {
        // Tied to viewLifecycleOwner, so the observer stops before onDestroyView nulls the
        // binding.
        pinsViewModel.responseReservation.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it.status == "fail") {

                    Toast.makeText(
                        requireContext(),
                        it.error.toString(),
                        Toast.LENGTH_LONG
                    ).show()
                }
                else {
                    (activity as MapActivity).sendMessageSocket(it.jsonResponse.toString())
                    val dialog = ReservationReadyDialog.newInstance(station?.name.toString())
                    // Shown through the activity's fragment manager, so it stays open after
                    // dismiss() removes this sheet.
                    dialog.show(requireActivity().supportFragmentManager, TAG_STATION_NAME)
                    dismiss()
                }
            }
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart, when the dialog window exists, to stretch the sheet over the full
        // screen.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
    }

}

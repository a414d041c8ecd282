/*
 * Shows the user's charging history, with totals, filtered by a date range and an RFID card.
 * onCreate builds the list adapter over dataList and takes the station list from the host
 * activity. onViewCreated wires the views, observers and listeners, then asks for the card list.
 * Once the cards arrive, the spinner gets its adapter, and spinner selection, Show and Reset
 * request statistics built from the spinner and the two calendars. Each history response updates
 * the totals and refills dataList, enriched with station address and connector data.
 */
package com.belvatra.md.ui.fragment.history

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.belvatra.md.ui.fragment.BaseFragmentV2
import com.belvatra.md.R
import com.belvatra.md.databinding.FragmentHistoryBinding
import com.belvatra.md.domain.model.history.Data
import com.belvatra.md.domain.model.history.HistoryData
import com.belvatra.md.domain.model.pin.Station
import com.belvatra.md.domain.model.rfId.Card
import com.belvatra.md.ui.activity.MapActivity
import com.belvatra.md.ui.adapter.CardAdapter
import com.belvatra.md.ui.adapter.history.HistoryAdapter
import com.belvatra.md.ui.viewmodel.PinViewModel
import com.belvatra.md.until.format
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Date

@AndroidEntryPoint(BaseFragmentV2::class)
class HistoryFragment : Hilt_HistoryFragment() {

    private var _binding: FragmentHistoryBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private var adapterHistory: HistoryAdapter? = null
    /**
     * HistoryAdapter holds this same list instance, so the observer refills it in place rather
     * than replacing it.
     */
    private val dataList = mutableListOf<Data>()
    private var stations: List<Station>? = mutableListOf()
    /**
     * The default range runs from one month ago to now: if today is 15 March, the start is 15
     * February.
     */
    private var startCalendar = Calendar.getInstance().apply { add(Calendar.MONTH, -1) }
    private var endCalendar = Calendar.getInstance()
    private var listenerStart: DatePickerDialog.OnDateSetListener? = null
    private var listenerEnd: DatePickerDialog.OnDateSetListener? = null
    private val pinsViewModel by lazy {
        ViewModelProvider(this)[PinViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the adapter is built, because the adapter takes user?.currency.
        getUser()
        adapterHistory = HistoryAdapter(
            requireContext(),
            user?.currency,
            dataList
        )

        // The cast assumes the host activity is MapActivity; any other host throws
        // ClassCastException here.
        stations = (baseActivity as MapActivity).stations

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observable()
        clickListener()
        setTextDate()
        // The card response fills the spinner, and setting a spinner adapter normally fires
        // onItemSelected for the first entry, which makes the first history request.
        pinsViewModel.getRFId(user?.token.toString(), user?.lang.toString())
    }

    private fun initView() {
        binding.apply {

            includeProgress.tvCurrency.text = user?.currency.toString()
            includeProgress.tvVal.text = user?.currency.toString()
            includeProgress.tvVal2.text = user?.currency.toString()

            rvHistory.layoutManager = LinearLayoutManager(activity)
            rvHistory.adapter = adapterHistory
            rvHistory.setHasFixedSize(false)
            rvHistory.isNestedScrollingEnabled = false

            includeFilter.evStartDate.setText(convertCalToText(startCalendar, "dd.MM.yyyy").toString())
            includeFilter.evEndDate.setText(convertCalToText(endCalendar, "dd.MM.yyyy").toString())

        }
    }

    /**
     * Mutates each Data in place: it finds the station whose code equals transStation as text, and
     * for connector 1, 2 or 3 copies that connector's info. Any other connector number still gets
     * the address. A null input returns an empty list.
     */
    private fun addAddress(dataList: List<Data>?): List<Data> {
        dataList?.forEach { data ->
            stations?.find { data.transStation.toString() == it.code }?.let { item ->
                when (data.transConnector) {
                    1 -> data.setPort1(item.connector1, data.transConnector)
                    2 -> data.setPort2(item.connector2, data.transConnector)
                    3 -> data.setPort3(item.connector3, data.transConnector)
                }

                data.addressComplete = item.address.toString()
            }
        }
        return dataList.orEmpty()
    }

    private fun observable() {

        pinsViewModel.responseHistory().observe(viewLifecycleOwner) {
            if (it != null) {
                setView(it)
                // Cleared before refilling so that each response replaces the previous list rather
                // than appending to it; the whole set changes, hence notifyDataSetChanged.
                dataList.clear()
                dataList.addAll(addAddress(it.dataList))
                adapterHistory?.notifyDataSetChanged()
            }
        }
        pinsViewModel.getParkingPrice().observe(viewLifecycleOwner) { money ->
            if (money != null)
                binding.includeProgress.tvValueRentPort.text = money.format(2)
        }

        pinsViewModel.responseRFID().observe(viewLifecycleOwner) {
            // Any status other than "fail" fills the spinner, even with no cards, so the "all
            // cards" entry still appears.
            if (it.status != "fail" && it.cards.isNotEmpty()) {

                // The cast requires the runtime list to be mutable, because setAdapterCard inserts
                // into it.
                setAdapterCard(it.cards as MutableList<Card>)

            } else if (it.status != "fail" && it.cards.isEmpty()) {

                setAdapterCard(it.cards as MutableList<Card>)

            } else
                getError(it.status, it.error.toString(), it.code)
        }

        // The date listeners only update the calendar and the text field; no request is sent until
        // Show is pressed.
        listenerStart =
            DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                startCalendar.set(Calendar.YEAR, year)
                // The picker's month is zero-based, the same as Calendar.MONTH, so it is stored
                // unchanged.
                startCalendar.set(Calendar.MONTH, month)
                startCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)

                binding.includeFilter.evStartDate.setText(
                    convertCalToText(startCalendar, myFormat = "dd.MM.yyyy").toString()
                )
            }

        listenerEnd =
            DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                endCalendar.set(Calendar.YEAR, year)
                endCalendar.set(Calendar.MONTH, month)
                endCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)

                binding.includeFilter.evEndDate.setText(
                    convertCalToText(
                        endCalendar,
                        myFormat = "dd.MM.yyyy"
                    ).toString()
                )
            }
    }

    private fun setAdapterCard(listCard: MutableList<Card>?) {
        checkNotNull(listCard) { "list with car is null" }

        // Position 0 is the "all cards" entry, built from a label only; generateParam leaves out
        // rfid_id when the selected card's id is null or empty.
        listCard.add(0, Card(getString(R.string.all_rfid_card)))

        binding.includeFilter.spinnerCard.adapter = CardAdapter(requireContext(), listCard)
    }

    private fun setTextDate() {
        // Produces the summary label, for example "15 Feb - 15 Mar".
        val start = convertCalToText(startCalendar, "dd MMM").toString()
        val end = convertCalToText(endCalendar, "dd MMM").toString()
        val dateTxt = "$start - $end"

        binding.includeFilter.tvDateStartEnd.text = dateTxt
    }

    private fun clickListener() {
        binding.apply {
            includeFilter.spinnerCard.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {

                    // Every selection reloads history, including the one fired when the adapter is
                    // first attached.
                    pinsViewModel.getStatistic(generateParam())

                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }

            includeFilter.buttonShow.setOnClickListener {
                pinsViewModel.getStatistic(generateParam())
                // The summary label changes only here and on Reset, not while dates are being
                // picked.
                setTextDate()
            }

            includeFilter.tvReset.setOnClickListener {
                // Fresh instances, with the month subtracted before generateParam, so the reset
                // request uses the default one-month range.
                startCalendar = Calendar.getInstance()
                endCalendar = Calendar.getInstance()
                startCalendar.add(Calendar.MONTH, -1)
                pinsViewModel.getStatistic(generateParam())
                setTextDate()
                includeFilter.evStartDate.setText(
                    convertCalToText(
                        startCalendar,
                        myFormat = "dd.MM.yyyy"
                    ).toString()
                )
                includeFilter.evEndDate.setText(
                    convertCalToText(
                        endCalendar,
                        myFormat = "dd.MM.yyyy"
                    ).toString()
                )
            }

            includeFilter.evStartDate.setOnClickListener {
                baseActivity?.let {
                    val dialog = DatePickerDialog(
                        it, listenerStart,
                        startCalendar.get(Calendar.YEAR),
                        startCalendar.get(Calendar.MONTH),
                        startCalendar.get(Calendar.DAY_OF_MONTH)
                    )
                    // Caps both pickers at the current moment, so no future date can be chosen.
                    dialog.datePicker.maxDate = Date().time
                    dialog.show()
                }
            }

            includeFilter.evEndDate.setOnClickListener {
                baseActivity?.let {
                    val dialog = DatePickerDialog(
                        it, listenerEnd,
                        endCalendar.get(Calendar.YEAR),
                        endCalendar.get(Calendar.MONTH),
                        endCalendar.get(Calendar.DAY_OF_MONTH)
                    )
                    dialog.datePicker.maxDate = Date().time
                    dialog.show()
                }
            }
        }
    }

    private fun generateParam(): HashMap<String, String> {
        // Before the card list loads there is no selected item, and the nullable cast gives null,
        // so rfid_id is left out.
        val card = binding.includeFilter.spinnerCard.selectedItem as Card?

        val params = HashMap<String, String>()

        params["lang"] = user?.lang.toString()
        params["token"] = user?.token.toString()

        card?.id?.takeIf { it.isNotEmpty() }?.let {
            params["rfid_id"] = card.id.toString()
        }

        // The field's text only decides whether "from" is sent; the value itself comes from
        // startCalendar in year-month-day form, so 15.02 in the field becomes -02-15 at the end of
        // the date.
        binding.includeFilter.evStartDate.text?.takeIf {
            it.isNotEmpty()
        }?.let { params["from"] = convertCalToText(startCalendar, myFormat = "yyyy-MM-dd").toString() }

        binding.includeFilter.evEndDate.text?.takeIf {
            it.isNotEmpty()
        }?.let { params["to"] = convertCalToText(endCalendar, myFormat = "yyyy-MM-dd").toString() }

        return params
    }

    private fun setView(infoHistory: HistoryData?) {
        // totalSpent is cut to a whole number, and totalCharging is divided by 1000, for example
        // 12500 shows as 12.5.
        binding.includeProgress.tvSpendValue.text = infoHistory?.totalSpent?.toInt().toString()
        binding.includeProgress.tvReplenished.text = "${infoHistory?.totalReplenished}"
        binding.includeProgress.tvChargedValue.text = "${(infoHistory?.totalCharging)?.div(1000f)}"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy, because the fragment can outlive its view.
        _binding = null
    }

}

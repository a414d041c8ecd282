/*
 * Binds a list of ConnectorItem objects to cards inflated from item_station, one card per
 * connector. onBindViewHolder first runs setPort, which sets the button state, colours, lock icon
 * and background from the connector's status string and reservation. It then runs
 * setGeneralStation for the image, localized name, power, tariff and reservation countdown, and
 * finally showPowerLimited. Reservation checks compare the reservation's contactId with the user's
 * contact id and pass the shared today Calendar to getUntilTime, which changes only through
 * updateToday. Button taps and expired countdowns reach the optional OnItemClickListener.
 */
package com.belvatra.md.ui.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Chronometer
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvatra.md.R
import com.belvatra.md.domain.model.ConnectorType
import com.belvatra.md.domain.model.pin.ConnectorItem
import com.belvatra.md.domain.model.pin.PortInfo
import com.belvatra.md.domain.model.pin.Station
import com.belvatra.md.domain.model.user.InfoUser
import com.belvatra.md.until.getUntilTime
import com.belvatra.md.until.isPowerLimited
import com.belvatra.md.until.stations.getConnectorImage2
import com.belvatra.md.until.stations.isCC
import com.belvatra.md.until.stations.isChineseDC
import com.belvatra.md.until.stations.isConnectorAC
import com.belvatra.md.until.stations.isConnectorCCS
import com.belvatra.md.until.stations.isConnectorChademo
import com.belvatra.md.until.stations.isConnectorDC
import com.belvatra.md.until.stations.isStandardDC
import com.belvatra.md.until.stations.isStationConnectorCH_DC
import com.belvatra.md.until.stations.isStationConnectorRaption
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import java.util.Calendar
import java.util.Locale

/**
 * ctx may be null: colour and drawable setters are then skipped, and texts built with
 * ctx?.getString(...).toString() become the literal "null". user and station are mutable and are
 * read again at every bind, so reassigning them shows only after the rows are rebound.
 */
class StationAdapter(
    private val ctx: Context?,
    stations: MutableList<ConnectorItem>,
    var user: InfoUser?, var station: Station?
) : RecyclerView.Adapter<StationAdapter.MyViewHolder>() {
    /**
     * Reference time passed to getUntilTime for every reservation check; it is fixed at
     * construction and replaced only by updateToday.
     */
    private var today: Calendar = Calendar.getInstance()
    /**
     * Checked in getStringStatus only after Preparing and Finishing have their own branches, so
     * through that branch only SuspendedEVSE and SuspendedEV map to the connect-cable text.
     */
    private val transitionStatuses =
        arrayOf("Preparing", "SuspendedEVSE", "SuspendedEV", "Finishing")
    /**
     * Holds the caller's list by reference, not a copy, so it is the same object updateStation
     * clears.
     */
    private var mStation = stations

    /**
     * Empties the currently held list before switching the reference, then redraws every row.
     */
    fun updateStation(stations: MutableList<ConnectorItem>?) {
        mStation.clear()
        // A null or empty argument installs a new empty list, so getItemCount returns 0 and no
        // rows are bound.
        mStation = if (stations.isNullOrEmpty()) mutableListOf() else stations
        notifyDataSetChanged()
    }

    /**
     * Does not notify the adapter; countdowns and reservation states use the new time only after
     * the rows are rebound.
     */
    fun updateToday() {
        today = Calendar.getInstance()
    }

    /**
     * Each view is looked up with findViewById on first access and cached for the lifetime of this
     * holder, so recycled holders reuse the lookups.
     */
    class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val mTvPort: TextView by lazy { itemView.findViewById(R.id.tvPortA) }
        val mTvTariff: TextView by lazy { itemView.findViewById(R.id.tvTariff) }
        val mTvPortName: TextView by lazy { itemView.findViewById(R.id.tvPortNameA) }
        val mTvPower: TextView by lazy { itemView.findViewById(R.id.tvPowerA) }
        val mTvTypeCableName: TextView by lazy { itemView.findViewById(R.id.tvTypeCableNameA) }
        val mIvLock: ImageView by lazy { itemView.findViewById(R.id.ivLockA) }
        val mIvTypeCable: ImageView by lazy { itemView.findViewById(R.id.ivTypeCableA) }
        val mBtn: MaterialButton by lazy { itemView.findViewById(R.id.buttonA) }
        val mConstrainLayout: ConstraintLayout by lazy { itemView.findViewById(R.id.clCardA) }
        val mTimer: Chronometer by lazy { itemView.findViewById(R.id.view_timer) }
        val mCardReservation: MaterialCardView by lazy { itemView.findViewById(R.id.card2) }
        /**
         * Card that shows either the Chademo cable warning or the power-limitation notice,
         * depending on showPowerLimited.
         */
        val mCardLimitPower by lazy { itemView.findViewById<MaterialCardView>(R.id.card3) }
        val mTxtPowerLimited by lazy { itemView.findViewById<TextView>(R.id.txt_msg_power_limit) }
    }

    /**
     * attachToRoot is false because RecyclerView adds the item view to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_station,
                parent, false
            ),
        )
    }

    /**
     * setPort runs first and sets the button text last from getStringStatus; setGeneralStation
     * then fills the remaining fields, and showPowerLimited sets the notice card.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        setPort(mStation[position], holder)
        setGeneralStation(mStation[position], holder)
        // The lambda keeps the position from this bind and reads mStation only when tapped, so it
        // passes the item stored at that index at tap time.
        holder.mBtn.setOnClickListener {
            itemClickListener?.onItemClick(mStation[position])
        }

        showPowerLimited(holder, mStation[position])
    }

    /**
     * Chademo connectors always show the card with the cable-connected warning; any other
     * connector shows the power-limitation text, and the card is visible only when isPowerLimited
     * is true.
     */
    private fun showPowerLimited(holder: MyViewHolder, connector: ConnectorItem?) {
        when {
            connector.isConnectorChademo() -> {
                holder.mTxtPowerLimited.text = ctx?.getString(R.string.txt_attention_cable_is_connected)
                holder.mCardLimitPower.visibility = View.VISIBLE
                return
            }
            else -> {
                holder.mTxtPowerLimited.text = ctx?.getString(R.string.text_info_power_limitation)
                holder.mCardLimitPower.visibility =
                    if (connector != null && connector.isPowerLimited()) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Stays null until setOnItemClickListener is called; every call goes through ?., so taps and
     * countdown expiry do nothing before then.
     */
    private var itemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(station: ConnectorItem?)
        /**
         * Called from the reservation chronometer once its countdown has passed zero, not from a
         * user tap.
         */
        fun onStopTime()
    }

    fun setOnItemClickListener(itemClickListener: OnItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    /**
     * Fills the content fields and controls the reservation countdown; the text colours were
     * already chosen by setPort.
     */
    private fun setGeneralStation(connector: ConnectorItem?, connectorHolder: MyViewHolder) {
        connectorHolder.mIvTypeCable.setImageResource(
            getConnectorImage2(connector)
        )

        // A null connector, or a null nameString, is passed on as the string "null", because
        // toString on a nullable value yields that text.
        connectorHolder.mTvTypeCableName.setText(
            getNameStation(
                connector?.nameString.toString(),
                connector?.portInfo
            )
        )
        // A non-empty portPower is shown with " KW" appended, so "50" becomes "50 KW"; a null or
        // empty value falls back to the fixed text "22 kW".
        connectorHolder.mTvPower.text =
            if (connector?.portPower != null && connector.portPower!!.isNotEmpty()) {
                (connector.portPower + " KW")
            } else {
                "22 kW"
            }
        connectorHolder.mTvPortName.text = connector?.portName.toString()
        // With no tariff the line starts with a space; a null user puts the text "null" where the
        // currency goes, because string concatenation renders null that way.
        connectorHolder.mTvTariff.text = (connector?.tarif ?: "") + " " + user?.currency + " / " +
                ctx?.getString(R.string.txt_ev)

        // The reservation countdown is shown only for the current user's own reservation
        if (connector?.reservation != null && connector.reservation?.contactId == user?.contact?.id) {
            val stringExpiryDate = connector.reservation?.expiryDate
            // getUntilTime compares the expiry string with today; its result is added to
            // elapsedRealtime below, so it is used as milliseconds left.
            val time = getUntilTime(stringExpiryDate, today)
            if (time > 0) {
                connectorHolder.mCardReservation.visibility = View.VISIBLE
                // Setting base in the future makes the chronometer read negative and climb toward
                // zero. For example, time = 90000 sets base 90 s ahead of now.
                connectorHolder.mTimer.setBase(SystemClock.elapsedRealtime() + time)
                connectorHolder.mTimer.start()
                // The listener stays on the holder until the next bind overwrites it; stopping the
                // timer in the other branches keeps it from firing for a recycled row.
                connectorHolder.mTimer.setOnChronometerTickListener {
                    val elapsedMillis = (SystemClock.elapsedRealtime() - it.base)
                    // Integer division means this fires only after a full second past the base. In
                    // the 90000 example, it fires about 91 s after the bind; it then stops the
                    // timer and reports onStopTime.
                    if (elapsedMillis / 1000 > 0) {
                        connectorHolder.mTimer.stop()
                        itemClickListener?.onStopTime()
                    }
                }
            } else {
                connectorHolder.mCardReservation.visibility = View.GONE
                // Resetting the base and stopping the timer clears any countdown left on a
                // recycled holder by an earlier item.
                connectorHolder.mTimer.base = SystemClock.elapsedRealtime()
                connectorHolder.mTimer.stop()
            }
        }else{
            connectorHolder.mCardReservation.visibility = View.GONE
            connectorHolder.mTimer.base = SystemClock.elapsedRealtime()
            connectorHolder.mTimer.stop()
        }
    }

    /**
     * Applies the available colours, unlock icon and dark background. Only connectors matching
     * none of the five DC-family checks get the white button with title-coloured text; the others
     * keep whatever button tint they already had.
     */
    private fun setAvailablePort(connector: ConnectorItem?, connectorHolder: MyViewHolder) {
        availableColor(connectorHolder)
        setAvailableStation(connectorHolder)
        if (!connector.isConnectorDC()
            && !connector.isConnectorCCS()
            && !connector.isConnectorChademo()
            && !connector.isStationConnectorRaption()
            && !connector.isStationConnectorCH_DC()
        ) {
            if (ctx != null) {
                connectorHolder.mBtn.backgroundTintList =
                    ContextCompat.getColorStateList(ctx, R.color.white)
                connectorHolder.mBtn.setTextColor(
                    ContextCompat.getColorStateList(
                        ctx,
                        R.color.color_title
                    ),
                )
            }
        }
    }

    /**
     * Chooses enablement, colours, icon and background from the status string, then always
     * overwrites the button text from getStringStatus.
     */
    private fun setPort(connector: ConnectorItem?, connectorHolder: MyViewHolder) {
        // A null connector gives a null status and falls to the else branch, which disables the
        // button.
        when (connector?.status) {
            // These statuses stay usable only while the current user's reservation is still valid
            "Disconnect", "Reserved", "Faulted", "Unavailable" -> {
                // When user or its contact is null, the comparison matches only a reservation
                // whose contactId is also null.
                if (connector.reservation != null && connector.reservation?.contactId == user?.contact?.id) {
                    val stringExpiryDate = connector.reservation?.expiryDate
                    val time = getUntilTime(stringExpiryDate, today)
                    if (time > 0) {
                        // An own reservation that has not expired is drawn as available with an
                        // enabled button, even under Faulted or Unavailable.
                        setAvailablePort(connector, connectorHolder)
                        connectorHolder.mBtn.isEnabled = true
                    } else {
                        connectorHolder.mBtn.isEnabled = false
                        unAvailableColor(connectorHolder)
                        setUnAvailableStation(connectorHolder)
                        if (ctx != null) {
                            connectorHolder.mBtn.backgroundTintList =
                                ContextCompat.getColorStateList(ctx, R.color.white)
                            connectorHolder.mBtn.setTextColor(
                                ContextCompat.getColorStateList(
                                    ctx,
                                    R.color.txt_unavailable1
                                ),
                            )
                        }
                    }
                } else {
                    connectorHolder.mBtn.isEnabled = false
                    unAvailableColor(connectorHolder)
                    setUnAvailableStation(connectorHolder)
                    if (ctx != null) {
                        connectorHolder.mBtn.backgroundTintList =
                            ContextCompat.getColorStateList(ctx, R.color.white)
                        connectorHolder.mBtn.setTextColor(
                            ContextCompat.getColorStateList(
                                ctx,
                                R.color.txt_unavailable1
                            ),
                        )
                    }
                }
            }
            "Connect", "Available" -> {
                // True for DC, AC, Raption or CCS connectors, but never for Chademo. For example,
                // a Chademo connector on a station that is neither CC nor Chinese DC makes
                // showMessageScanQr false.
                val mNewDCTypeConn = (connector.isConnectorDC()
                        || connector.isConnectorAC()
                        || connector.isStationConnectorRaption()
                        || connector.isConnectorCCS()) &&
                        !connector.isConnectorChademo()
                // station.isCC is called on the nullable station directly, while isChineseDC is
                // reached only after a null check.
                val showMessageScanQr = station.isCC() || (station != null && station.isChineseDC()) ||
                        mNewDCTypeConn
                availableColor(connectorHolder)
                setAvailableStation(connectorHolder)
                // The yellow style goes with a disabled button, because the same flag sets
                // isEnabled below.
                if (showMessageScanQr) {
                    if (ctx != null) {
                        connectorHolder.mBtn.backgroundTintList =
                            ContextCompat.getColorStateList(ctx, R.color.btn_yallow)
                        connectorHolder.mBtn.setTextColor(
                            ContextCompat.getColorStateList(
                                ctx,
                                R.color.color_title
                            ),
                        )
                    }
                } else {
                    if (ctx != null) {
                        connectorHolder.mBtn.backgroundTintList =
                            ContextCompat.getColorStateList(ctx, R.color.white)
                        connectorHolder.mBtn.setTextColor(
                            ContextCompat.getColorStateList(
                                ctx,
                                R.color.colorPrimary
                            ),
                        )
                    }
                    connectorHolder.mBtn.text = ctx?.getString(R.string.btn_unlock).toString()
                }
                // The button is enabled only when none of the scan-QR conditions hold; in the
                // example above the Chademo button is white and enabled.
                connectorHolder.mBtn.isEnabled = !showMessageScanQr
            }
            "Preparing" -> {
                // Preparing connectors are always enabled and styled as available, whatever the
                // reservation.
                connectorHolder.mBtn.isEnabled = true
                availableColor(connectorHolder)
                setAvailableStation(connectorHolder)
                if (ctx != null) {
                    connectorHolder.mBtn.backgroundTintList =
                        ContextCompat.getColorStateList(ctx, R.color.white)
                    connectorHolder.mBtn.setTextColor(
                        ContextCompat.getColorStateList(
                            ctx,
                            R.color.colorPrimary
                        ),
                    )
                }

            }
            else -> {
                // Covers Charging, Finishing, the suspended statuses, any unlisted status and
                // null; all are drawn as unavailable with a disabled button.
                connectorHolder.mBtn.isEnabled = false
                unAvailableColor(connectorHolder)
                setUnAvailableStation(connectorHolder)
                if (ctx != null) {
                    connectorHolder.mBtn.backgroundTintList =
                        ContextCompat.getColorStateList(ctx, R.color.white)
                    connectorHolder.mBtn.setTextColor(
                        ContextCompat.getColorStateList(
                            ctx,
                            R.color.txt_unavailable1
                        ),
                    )
                }
            }
        }
        // Replaces any text set in the branches above, such as the unlock label.
        connectorHolder.mBtn.text = getStringStatus(connector)
    }

    /**
     * Computes the same condition setPort builds inline as showMessageScanQr.
     */
    private fun isNewDCConnector(connector: ConnectorItem?): Boolean {
        val mNewDCTypeConn = (connector.isConnectorDC()
                || connector.isConnectorAC()
                || connector.isStationConnectorRaption()
                || connector.isConnectorCCS()) &&
                !connector.isConnectorChademo()
        return station.isCC() || (station != null && station.isChineseDC()) || mNewDCTypeConn
    }

    /**
     * Maps a status to a button label. The Available and Connect branch keys on the raw
     * typeStation string instead of the isConnector helpers used in setPort.
     */
    private fun getStringStatus(connector: ConnectorItem?): String {
        if (connector?.status == "Unavailable") {
            return ctx?.getString(R.string.txt_not_available).toString()
        } else if (connector?.status == "Available" || connector?.status == "Connect") {
            // True when typeStation is DC, the GBT enum value, CCS, Raption or GbtCcsEco.
            val mNewDCTypeConn =
                (connector.typeStation == "DC"
                        || connector.typeStation == ConnectorType.GBT.value
                        || connector.typeStation == "CCS"
                        || connector.typeStation == "Raption"
                        || connector.typeStation == "GbtCcsEco")
            // Branches are tried in order. For example, a CCS connector on a standard DC station
            // that is not Chademo skips the first branch and gets connect_cable, while the same
            // connector on another station type gets btn_unlock.
            return when {
                (station.isStandardDC() || station.isChineseDC()) &&
                        mNewDCTypeConn &&
                        connector.isConnectorChademo() -> {
                    ctx?.getString(R.string.txt_start).toString()
                }

                (station.isStandardDC() || station.isChineseDC()) &&
                        mNewDCTypeConn -> {
                    ctx?.getString(R.string.connect_cable).toString()
                }
                mNewDCTypeConn -> {
                    ctx?.getString(R.string.btn_unlock).toString()
                }
                else -> {
                    ctx?.getString(R.string.connect_cable).toString()
                }
            }
        } else if (connector?.status == "Reserved") {
            // Reserved shows connect_cable only for the user's own reservation with time left; any
            // other reservation shows txt_reserved.
            val stringExpiryDate = connector.reservation?.expiryDate
            return if (getUntilTime(stringExpiryDate, today) > 0 && connector.reservation?.contactId == user?.contact?.id) {
                ctx?.getString(R.string.connect_cable).toString()
            } else {
                ctx?.getString(R.string.txt_reserved).toString()
            }
        } else if (connector?.status == "Preparing") {
            return ctx?.getString(R.string.txt_start).toString()
        } else if (connector?.status == "Charging") {
            return ctx?.getString(R.string.title_charging).toString()
        } else if (connector?.status == "Finishing") {
            // Finishing uses txt_not_available, the same string as Unavailable, while Faulted and
            // the fallback use the separate not_available resource.
            return ctx?.getString(R.string.txt_not_available).toString()
        } else if (transitionStatuses.contains(connector?.status)) {
            return ctx?.getString(R.string.connect_cable).toString()
        } else if (connector?.status == "Faulted") {
            return ctx?.getString(R.string.not_available).toString()
        } else {
            // Disconnect and a null status or connector end here.
            return ctx?.getString(R.string.not_available).toString()
        }
    }

    override fun getItemCount(): Int {
        return mStation.size
    }

    /**
     * With a null ctx the row background is cleared instead of drawn.
     */
    private fun setAvailableStation(connectorHolder: MyViewHolder) {
        connectorHolder.mIvLock.setImageResource(R.drawable.ic_unlock)
        connectorHolder.mConstrainLayout.background =
            if (ctx != null) ContextCompat.getDrawable(ctx, R.drawable.bg) else null
    }

    /**
     * Uses fixed white rather than a resource colour, so it works without ctx; the filter also
     * tints the cable icon white.
     */
    private fun availableColor(connectorHolder: MyViewHolder) {
        connectorHolder.mTvPort.setTextColor(Color.WHITE)
        connectorHolder.mTvTariff.setTextColor(Color.WHITE)
        connectorHolder.mTvPortName.setTextColor(Color.WHITE)
        connectorHolder.mTvPower.setTextColor(Color.WHITE)
        connectorHolder.mTvTypeCableName.setTextColor(Color.WHITE)
        connectorHolder.mIvTypeCable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
    }

    /**
     * The locked icon and white background mark a row whose button setPort has disabled.
     */
    private fun setUnAvailableStation(connectorHolder: MyViewHolder) {
        connectorHolder.mIvLock.setImageResource(R.drawable.ic_locked_read)
        connectorHolder.mConstrainLayout.background =
            if (ctx != null) ContextCompat.getDrawable(ctx, R.drawable.bg_white) else null
    }

    /**
     * The text colours change only when ctx is present, but the grey tint on the cable icon is
     * applied in every case; power gets txt_unavailable instead of color_title.
     */
    private fun unAvailableColor(connectorHolder: MyViewHolder) {
        if (ctx != null) {
            connectorHolder.mTvPort.setTextColor(ContextCompat.getColor(ctx, R.color.color_title))
            connectorHolder.mTvTariff.setTextColor(ContextCompat.getColor(ctx, R.color.color_title))
            connectorHolder.mTvPortName.setTextColor(ContextCompat.getColor(ctx, R.color.color_title))
            connectorHolder.mTvPower.setTextColor(ContextCompat.getColor(ctx, R.color.txt_unavailable))
            connectorHolder.mTvTypeCableName.setTextColor(
                ContextCompat.getColor(
                    ctx,
                    R.color.color_title
                )
            )
        }
        connectorHolder.mIvTypeCable.setColorFilter(Color.DKGRAY, PorterDuff.Mode.SRC_IN)
    }

    /**
     * Localized names from portInfo take priority over the raw port name.
     */
    private fun getNameStation(namePort: String, portInfo: PortInfo?): String {
        if (portInfo != null) {
            // A null user or any language other than ru or ro falls back to English; a missing
            // translation becomes "null" through toString.
            return when (user?.lang) {
                "ru" -> {
                    portInfo.ru
                }
                "ro" -> {
                    portInfo.ro
                }
                else -> {
                    portInfo.en
                }
            }.toString()
        } else {
            // Without portInfo, GBTfast, GBTfast2 and ChadeMo share one display name, and every
            // other name is shown unchanged.
            var equalsGb = false
            if (namePort == "GBTfast" ||
                namePort == "GBTfast2" || namePort == "ChadeMo"
            ) {
                equalsGb = true
            }
            if (equalsGb) {
                // Lowercasing and then capitalizing the first letter turns "ChadeMo" into
                // "Chademo", so "GBTfast2" is also shown as "Chademo".
                return "ChadeMo".lowercase(Locale.ROOT).replaceFirstChar { it.uppercase() }
            }
            return namePort
        }
    }
}

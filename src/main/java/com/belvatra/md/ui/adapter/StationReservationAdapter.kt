/*
 * Renders a list of ConnectorItem entries as station cards in a RecyclerView, one card per
 * connector. Each bind runs setPort first, which picks the button state, colours, lock icon and
 * background from the connector's status. It then runs setGeneralStation, which fills in the
 * connector icon, name, power and tariff, hides the reservation card and resets the timer. A tap
 * on the card's button hands the bound item to the listener registered through
 * setOnItemClickListener; until one is set, taps do nothing. When the Context is null, colour,
 * tint and drawable lookups are skipped, and string lookups end up as the text of null.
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
import com.belvatra.md.domain.model.pin.ConnectorItem
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import java.util.Locale

/**
 * The currency defaults to "MDL" and is only used in the tariff line.
 */
class StationReservationAdapter(
    private val ctx: Context?,
    val currency: String? = "MDL",
    private val mStation: List<ConnectorItem>
) : RecyclerView.Adapter<StationReservationAdapter.MyViewHolder>() {
    private var itemClickListener: OnItemClickListener? = null
    /**
     * Consulted only after the explicit status checks in getStringStatus, so just "SuspendedEVSE"
     * and "SuspendedEV" reach that branch; "Preparing" and "Finishing" are matched earlier.
     */
    private val transitionStatuses: Array<String> =
        arrayOf("Preparing", "SuspendedEVSE", "SuspendedEV", "Finishing")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val viewItem = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_station, parent, false)
        return MyViewHolder(viewItem)
    }

    /**
     * Every bind rewrites the button, colours, icons, texts and timer, because holders are
     * recycled and would otherwise keep the state of the previous item.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        setPort(mStation[position], holder)
        setGeneralStation(mStation[position], holder)

        // The lambda captures the position at bind time and passes the list item at that index to
        // the listener.
        holder.mBtn.setOnClickListener {
            itemClickListener?.onItemClick(mStation[position])
        }
    }

    fun setOnItemClickListener(itemClickListener: OnItemClickListener) {
        this.itemClickListener = itemClickListener
    }


    /**
     * Maps typeStation to a connector icon: "AC" uses the Type 2 icon, "DC" the CHAdeMO icon and
     * "CCS" the CCS icon. Null or any other value falls back to the Type 2 icon.
     */
    private fun setGeneralStation(mStation: ConnectorItem?, md: MyViewHolder) {
        val typeStation = mStation?.typeStation
        if (typeStation != null) {
            when (typeStation) {
                "AC" -> {
                    md.mIvTypeCable.setImageResource(R.drawable.ic_type_2)
                }
                "DC" -> {
                    md.mIvTypeCable.setImageResource(R.drawable.ic_chademo_type4)
                }
                "CCS" -> {
                    md.mIvTypeCable.setImageResource(R.drawable.ic_type_css)
                }
                else -> {
                    md.mIvTypeCable.setImageResource(R.drawable.ic_type_2)
                }
            }
        } else {
            md.mIvTypeCable.setImageResource(R.drawable.ic_type_2)
        }
        // Example: type "Socket" with typeStation "AC" gives "SOCKET TYPE 2", and with "DC" gives
        // "SOCKET DC". A null type becomes "NULL" after uppercasing.
        md.mTvTypeCableName.text = mStation?.type.toString().uppercase(Locale.getDefault()) +
                " " + when (mStation?.typeStation.toString()) {
            "AC" -> "TYPE 2"
            else -> mStation?.typeStation
        }
        // A null or empty portPower shows "22 kW"; otherwise the raw value gets " KW" appended,
        // e.g. "50" becomes "50 KW".
        md.mTvPower.text =
            if (mStation?.portPower.isNullOrEmpty()
            ) {
                "22 kW"
            } else mStation?.portPower + " KW"
        md.mTvPortName.text = mStation?.portName.toString()
        // Example: tarif "5" with the default currency gives "5 MDL / " followed by the txt_ev
        // string. An empty tarif leaves a leading space before the currency.
        md.mTvTariff.text =
            (if (mStation?.tarif.isNullOrEmpty()
            ) "" else mStation?.tarif.toString()) + " " + currency + " / " + ctx?.getString(
                R.string.txt_ev
            )
        // The card is hidden and the timer is reset to the current elapsed time and stopped, so a
        // recycled holder shows no running timer.
        md.mCardReservation.visibility = View.GONE
        md.mTimer.base = SystemClock.elapsedRealtime()
        md.mTimer.stop()
    }

    /**
     * "Available", "Connect" and "Preparing" get an enabled button, white text, the unlock icon
     * and the bg background. Every other status, including null, gets a disabled button, dimmed
     * colours, the lock icon and bg_white.
     */
    private fun setPort(mStation: ConnectorItem?, md: MyViewHolder) {
        when (mStation?.status) {
            "Available", "Connect" -> {
                md.mBtn.isEnabled = true
                availableColor(md)
                setAvailableStation(md)
                // All three sub-branches apply the same white tint and primary text colour. The
                // text finally shown is always getStringStatus's result, which for "Available" and
                // "Connect" is the reserved string.
                when {
                    mStation?.typeStation == "DC" || mStation?.typeStation == "CCS" -> {
                        if (ctx != null) {
                            md.mBtn.backgroundTintList =
                                ContextCompat.getColorStateList(ctx, R.color.white)
                            md.mBtn.setTextColor(
                                ContextCompat.getColorStateList(
                                    ctx,
                                    R.color.colorPrimary
                                )
                            )
                        }
                        md.mBtn.text = ctx?.getString(R.string.reserved).toString()
                        md.mBtn.text = getStringStatus(mStation)

                    }
                    // Both sides are uppercased with Locale.ROOT, so "chademo" or "CHADEMO" also
                    // match.
                    mStation?.typeStation.toString().uppercase(Locale.ROOT) ==
                            "ChadeMo".uppercase(Locale.ROOT) -> {
                        if (ctx != null) {
                            md.mBtn.backgroundTintList =
                                ContextCompat.getColorStateList(ctx, R.color.white)
                            md.mBtn.setTextColor(
                                ContextCompat.getColorStateList(
                                    ctx,
                                    R.color.colorPrimary
                                )
                            )
                        }
                        md.mBtn.text = ctx?.getString(R.string.reserved).toString()
                        md.mBtn.text = getStringStatus(mStation)

                    }
                    else -> {
                        if (ctx != null) {
                            md.mBtn.backgroundTintList =
                                ContextCompat.getColorStateList(ctx, R.color.white)
                            md.mBtn.setTextColor(
                                ContextCompat.getColorStateList(
                                    ctx,
                                    R.color.colorPrimary
                                )
                            )
                        }
                        md.mBtn.text = getStringStatus(mStation)
                    }
                }
            }

            "Preparing" -> {
                md.mBtn.isEnabled = true
                availableColor(md)
                setAvailableStation(md)
                if (ctx != null) {
                    md.mBtn.backgroundTintList =
                        ContextCompat.getColorStateList(ctx, R.color.white)
                    md.mBtn.setTextColor(
                        ContextCompat.getColorStateList(
                            ctx,
                            R.color.colorPrimary
                        )
                    )
                }
                md.mBtn.text = getStringStatus(mStation)
            }
            else -> {
                // This branch covers "Unavailable", "Reserved", "Charging", "Finishing", both
                // suspended states, "Faulted", unknown values and null.
                md.mBtn.isEnabled = false
                unAvailableColor(md)
                setUnAvailableStation(md)
                if (ctx != null) {
                    md.mBtn.backgroundTintList =
                        ContextCompat.getColorStateList(ctx, R.color.white)
                    md.mBtn.setTextColor(
                        ContextCompat.getColorStateList(
                            ctx,
                            R.color.txt_unavailable1
                        )
                    )
                }
                md.mBtn.text = getStringStatus(mStation)
            }
        }
    }

    /**
     * The first matching branch wins. For example, "Finishing" returns txt_not_available even
     * though it is also in transitionStatuses. "Faulted" and unrecognised statuses share the
     * not_available string.
     */
    private fun getStringStatus(mStation: ConnectorItem?): String {
        return when {
            mStation?.status == "Unavailable" -> {
                ctx?.getString(R.string.txt_not_available).toString()
            }
            mStation?.status == "Available" || mStation?.status == "Connect" -> {
                ctx?.getString(R.string.reserved).toString()
            }
            mStation?.status == "Reserved" -> {
                ctx?.getString(R.string.txt_reserved).toString()
            }
            mStation?.status == "Preparing" -> {
                ctx?.getString(R.string.txt_start).toString()
            }
            mStation?.status == "Charging" -> {
                ctx?.getString(R.string.title_charging).toString()
            }
            mStation?.status == "Finishing" -> {
                ctx?.getString(R.string.txt_not_available).toString()
            }
            mStation?.status in transitionStatuses -> {
                ctx?.getString(R.string.connect_cable).toString()
            }
            mStation?.status == "Faulted" -> {
                ctx?.getString(R.string.not_available).toString()
            }
            else -> ctx?.getString(R.string.not_available).toString()
        }
    }

    /**
     * Metoda pentru statia disponibila
     */
    private fun setAvailableStation(md: MyViewHolder) {
        md.mIvLock.setImageResource(R.drawable.ic_unlock)
        // Without a Context, the background is cleared rather than left as it was.
        md.mConstrainLayout.background =
            if (ctx != null) ContextCompat.getDrawable(ctx, R.drawable.bg) else null
    }

    /**
     * Metoda pentru statia disponibila
     */
    private fun availableColor(md: MyViewHolder) {
        md.mTvPort.setTextColor(Color.WHITE)
        md.mTvTariff.setTextColor(Color.WHITE)
        md.mTvPortName.setTextColor(Color.WHITE)
        md.mTvPower.setTextColor(Color.WHITE)
        md.mTvTypeCableName.setTextColor(Color.WHITE)
        // SRC_IN keeps the icon's shape but paints its opaque pixels solid white.
        md.mIvTypeCable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
    }

    /**
     * Metoda pentru statia indisponibila
     */
    private fun setUnAvailableStation(md: MyViewHolder) {
        md.mIvLock.setImageResource(R.drawable.ic_locked_read)
        md.mConstrainLayout.background =
            if (ctx != null) ContextCompat.getDrawable(ctx, R.drawable.bg_white) else null
    }

    private fun unAvailableColor(md: MyViewHolder) {
        // Without a Context, these text colours keep whatever the holder last had, while the icon
        // tint below is still applied.
        if (ctx != null) {
            md.mTvPort.setTextColor(ContextCompat.getColor(ctx, R.color.color_title))
            md.mTvTariff.setTextColor(ContextCompat.getColor(ctx, R.color.color_title))
            md.mTvPortName.setTextColor(ContextCompat.getColor(ctx, R.color.color_title))
            md.mTvPower.setTextColor(ContextCompat.getColor(ctx, R.color.txt_unavailable))
            md.mTvTypeCableName.setTextColor(ContextCompat.getColor(ctx, R.color.color_title))
        }
        // SRC_IN recolours the connector icon's opaque pixels dark grey, regardless of whether a
        // Context exists.
        md.mIvTypeCable.setColorFilter(Color.DKGRAY, PorterDuff.Mode.SRC_IN)
    }

    override fun getItemCount(): Int {
        return mStation.size
    }

    /**
     * Each view lookup runs on its first access and is then cached for the life of the holder, so
     * repeated binds do not search the view tree again.
     */
    class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val mTvPort by lazy { itemView.findViewById<TextView>(R.id.tvPortA) }
        val mTvTariff by lazy { itemView.findViewById<TextView>(R.id.tvTariff) }
        val mTvPortName by lazy { itemView.findViewById<TextView>(R.id.tvPortNameA) }
        val mTvPower by lazy { itemView.findViewById<TextView>(R.id.tvPowerA) }
        val mTvTypeCableName by lazy { itemView.findViewById<TextView>(R.id.tvTypeCableNameA) }
        val mIvLock by lazy { itemView.findViewById<ImageView>(R.id.ivLockA) }
        val mIvTypeCable by lazy { itemView.findViewById<ImageView>(R.id.ivTypeCableA) }
        val mBtn by lazy { itemView.findViewById<MaterialButton>(R.id.buttonA) }
        val mConstrainLayout by lazy { itemView.findViewById<ConstraintLayout>(R.id.clCardA) }
        val mTimer by lazy { itemView.findViewById<Chronometer>(R.id.view_timer) }
        val mCardReservation by lazy { itemView.findViewById<MaterialCardView>(R.id.card2) }
    }

    /**
     * Receives the ConnectorItem whose button was tapped.
     */
    interface OnItemClickListener {
        fun onItemClick(station: ConnectorItem?)
    }
}

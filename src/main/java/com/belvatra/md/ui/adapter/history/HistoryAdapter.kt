/*
 * Renders history Data records in a RecyclerView with three row layouts: top-ups, charging
 * sessions and parking, picked from each record's method and type. Each holder formats the amount
 * to two decimals with the adapter's currency, shows the date and time, and fills a detail panel
 * whose visibility follows the record's expanded flag. A tap on a row notifies the optional
 * itemClickListener, flips expanded on the record in historyList and rebinds that position. The
 * expansion state therefore lives in the data objects, not in the views, so it survives recycling.
 */
package com.belvatra.md.ui.adapter.history

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belvatra.md.R
import com.belvatra.md.databinding.ItemHistoryBinding
import com.belvatra.md.databinding.ItemHistoryParkingBinding
import com.belvatra.md.databinding.ItemHistoryUsedBinding
import com.belvatra.md.domain.model.history.Data
import com.belvatra.md.until.getDurationString
import java.util.Locale

/**
 * currency defaults to "MDL" and is appended after every formatted amount and charging tariff.
 */
class HistoryAdapter(val context: Context, val currency: String? = "MDL", dataList: List<Data>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var itemClickListener: OnItemClickListener? = null
    /**
     * The list is held by reference, and the click handlers mutate expanded on its elements, so
     * the caller's Data objects change as well.
     */
    private var historyList: List<Data> = dataList

    // 0 = top-up, 1 = charging session, 2 = parking
    override fun getItemViewType(position: Int): Int {
        // The order of the checks matters: method "parking" is tested first, so a parking record
        // whose type is "add" still gets layout 2.
        return when {
            historyList[position].method == "parking" -> {
                2
            }
            historyList[position].type == "add" -> {
                0
            }
            else -> {
                1
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        var viewHolder: RecyclerView.ViewHolder? = null
        when (viewType) {
            0 -> {
                viewHolder =
                    ViewHolderFill(
                        ItemHistoryBinding.inflate(
                            LayoutInflater.from(parent.context), parent, false
                        )
                    )
            }
            1 -> {
                viewHolder =
                    ViewHolderUsed(
                        ItemHistoryUsedBinding.inflate(
                            LayoutInflater.from(parent.context), parent, false
                        )
                    )
            }
            2 -> {
                viewHolder =
                    ViewHolderParking(
                        ItemHistoryParkingBinding.inflate(
                            LayoutInflater.from(parent.context), parent, false
                        )
                    )
            }
        }

        // viewHolder stays null only for a view type other than 0 to 2, and getItemViewType
        // returns none.
        return viewHolder!!

    }

    override fun getItemCount(): Int {
        return historyList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the holder's recorded view type, so each cast matches the holder class
        // that onCreateViewHolder created for that type.
        when (holder.itemViewType) {
            0 -> {
                (holder as HistoryAdapter.ViewHolderFill).bind(historyList[position])
            }
            1 -> {
                (holder as HistoryAdapter.ViewHolderUsed).bind(historyList[position])
            }
            2 -> {
                (holder as ViewHolderParking).bind(historyList[position])
            }
        }

    }

    /**
     * Receives the adapter position of the tapped row; it is called before the expanded flag is
     * toggled.
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    inner class ViewHolderFill(private val binding: ItemHistoryBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            binding.root.setOnClickListener(this)
        }

        fun bind(data: Data) {
            // GONE rather than INVISIBLE, so a collapsed row takes no space for the detail panel.
            binding.lvExp.root.visibility = if (data.expanded) View.VISIBLE else View.GONE
            // Locale.ROOT keeps a dot as the decimal separator; for example, amount "12.5" becomes
            // "+12.50 MDL".
            binding.tvPoint.text = "+${
                String.format(Locale.ROOT, "%.2f", data.amount?.toFloatOrNull())
            } $currency"

            binding.tvDateCreate.text = data.getDate()
            binding.tvTimeCreated.text = data.getTime()
            binding.lvExp.tvTransaction.text = "${data.transactionId}"

            // A method of "recurring" or an empty method falls back to the history_payment_charged
            // string; any other method text is shown as is.
            binding.lvExp.tvTypeFill.text =
                if (data.method != "recurring" && data.method != "") "${data.method}"
                else
                    context.getString(R.string.history_payment_charged)
        }

        override fun onClick(v: View?) {
            // The listener runs first, then the flag flips, and notifyItemChanged makes the
            // adapter call bind again, which reads the new expanded value.
            itemClickListener?.onItemClick(adapterPosition)
            val state = historyList[adapterPosition].expanded
            historyList[adapterPosition].expanded = !state

            notifyItemChanged(adapterPosition)
        }
    }

    inner class ViewHolderUsed(private val binding: ItemHistoryUsedBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        /**
         * Each view is resolved from the binding on first use and then cached for the life of the
         * holder.
         */
        private val mTvTitle: TextView by lazy {
            binding.tvPoint
        }
        private val mTvDateCreate: TextView by lazy {
            binding.tvDateCreate
        }
        private val mTvTimeCreate: TextView by lazy {
            binding.tvTimeCreated
        }
        private val mTvInTake: TextView by lazy {
            binding.lvExp.tvInTakeValue
        }
        private val mTvTimeTake: TextView by lazy {
            binding.lvExp.tvDataTimeValue
        }
        private val mTvAddress: TextView by lazy {
            binding.lvExp.tvAddressValue
        }
        private val mTvPriceFor1: TextView by lazy {
            binding.lvExp.tvPriceFor1
        }
        private val mTvType: TextView by lazy {
            binding.lvExp.tvTypeCharger
        }
        private val mIvType: ImageView by lazy {
            binding.lvExp.ivTypeCable
        }
        private val mView: View by lazy {
            binding.lvExp.root
        }

        init {
            binding.root.setOnClickListener(this)
        }


        fun bind(data: Data) {
            mView.visibility = if (data.expanded) View.VISIBLE else View.GONE
            mTvTitle.text = "-${
                String.format(
                    Locale.ROOT, "%.2f", data.amount?.toFloatOrNull()
                )
            } $currency"

            mTvDateCreate.text = data.getDate()
            mTvTimeCreate.text = data.getTime()

            // transMeterStop is divided by 1000 before it is formatted to two decimals, and the
            // indice_kw label follows it.
            mTvInTake.text = String.format(Locale.ROOT, "%.2f", data.transMeterStop?.div(1000)) + " " + context.getString(R.string.indice_kw)
            mTvTimeTake.text = getDurationString(data.transDuration)
            mTvAddress.text = "${data.transStation}"
            // An absent or empty tariff shows "0"; otherwise the tariff is formatted to two
            // decimals and followed by the currency and "/EV".
            if (data.transTarif?.isNotEmpty() == true) {
                mTvPriceFor1.text =
                    "${String.format(Locale.ROOT, "%.2f", data.transTarif?.toFloatOrNull())} $currency/EV"
            } else {
                mTvPriceFor1.text = "0"
            }


            // Port types 1 and 2 share the Type 2 icon and the "AC" label. Types 3 and 4 both get
            // "DC" but different icons. Types 5 to 7 get their own labels. Any other value falls
            // back to the Type 2 icon and getTypeCable text.
            when (data.getPortType()) {
                1 -> {
                    mIvType.setImageResource(R.drawable.ic_type_2)
                    mTvType.text = data.getNamePort("AC")
                }
                2 -> {
                    mIvType.setImageResource(R.drawable.ic_type_2)
                    mTvType.text = data.getNamePort("AC")
                }
                3 -> {
                    mIvType.setImageResource(R.drawable.ic_chademo_type4)
                    mTvType.text = data.getNamePort("DC")
                }
                4 -> {
                    mIvType.setImageResource(R.drawable.ic_type_css)
                    mTvType.text = data.getNamePort("DC")
                }
                5 -> {
                    mIvType.setImageResource(R.drawable.ic_type_css)
                    mTvType.text = data.getNamePort("Raption")
                }
                6 -> {
                    mIvType.setImageResource(R.drawable.ic_port_dc_gbt)
                    mTvType.text = data.getNamePort("GB/T")
                }
                7 -> {
                    mIvType.setImageResource(R.drawable.ic_type_css)
                    mTvType.text = data.getNamePort("CC")
                }
                else -> {
                    mIvType.setImageResource(R.drawable.ic_type_2)
                    mTvType.text = data.getTypeCable()
                }
            }


        }

        /**
         * Same toggle flow as the top-up row: notify the listener, flip expanded on the shared
         * record, then rebind this position.
         */
        override fun onClick(v: View?) {
            itemClickListener?.onItemClick(adapterPosition)
            val state = historyList[adapterPosition].expanded
            historyList[adapterPosition].expanded = !state

            notifyItemChanged(adapterPosition)
        }
    }

    inner class ViewHolderParking(private val binding: ItemHistoryParkingBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            binding.root.setOnClickListener(this)
        }

        fun bind(data: Data) {
            binding.lvExp.root.visibility = if (data.expanded) View.VISIBLE else View.GONE
            binding.tvPoint.text = "-${
                String.format(Locale.ROOT, "%.2f", data.amount?.toFloatOrNull())
            } $currency"

            binding.tvDateCreate.text = data.getDate()
            binding.tvTimeCreated.text = data.getTime()

            // The parking duration is followed by the title_rent_port string in parentheses.
            binding.lvExp.tvDataTimeValue.text = "${getDurationString(data.transDuration)} (${context.getString(R.string.title_rent_port)})"

            binding.lvExp.tvAddressValue.text = "${data.transStation}"
            // The parking tariff is shown per text_h unit without the currency; an absent or empty
            // tariff shows "0".
            if (data.transTarif?.isNotEmpty() == true) {
                binding.lvExp.tvPrice1KwhValue.text =
                    "${String.format(Locale.ROOT, "%.2f", data.transTarif?.toFloatOrNull())}/${context.getString(R.string.text_h)}"
            } else {
                binding.lvExp.tvPrice1KwhValue.text = "0"
            }

        }

        /**
         * Same toggle flow as the other rows, so the panel visibility in bind follows the flipped
         * flag.
         */
        override fun onClick(v: View?) {
            itemClickListener?.onItemClick(adapterPosition)
            val state = historyList[adapterPosition].expanded
            historyList[adapterPosition].expanded = !state

            notifyItemChanged(adapterPosition)
        }
    }
}

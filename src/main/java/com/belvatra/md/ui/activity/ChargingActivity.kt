/*
 * Shows a running charging session and lets the user stop it or top up the balance. The first
 * state comes from a DecodeData in the launching intent. After that, socket text goes to
 * pinsViewModel.parseValue, comes back as a chargeLiveData event and is decoded with the user
 * token; each "ok" result from getDecodeInfo replaces status and redraws the screen. Stopping
 * calls stopCharge, and a successful result's jsonResponse is sent back over the socket. Each
 * resume opens the socket after a delay, and each pause closes it.
 */
package com.belvatra.md.ui.activity

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.belvatra.md.BelvaTraApplication
import com.belvatra.md.databinding.ActivityChargingBinding
import com.belvatra.md.domain.model.status.decodeChargeData.DecodeData
import com.belvatra.md.domain.model.user.InfoUser
import com.belvatra.md.listener.managerEvent.EventObserver
import com.belvatra.md.ui.viewmodel.PinViewModel
import com.belvatra.md.until.SharedPreference
import com.belvatra.md.until.rxwebsocket.RxWebSocket
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@AndroidEntryPoint(AppCompatActivity::class)
class ChargingActivity : Hilt_ChargingActivity() {
    private lateinit var binding: ActivityChargingBinding
    private var user: InfoUser? = null
    private var status: DecodeData? = null
    private val pinsViewModel: PinViewModel by lazy {
        ViewModelProvider(this)[PinViewModel::class.java]
    }
    private var rxWebSocket: RxWebSocket? = null
    /**
     * Holds only the delayed socket connect, so onPause can cancel it.
     */
    private val handler = Handler()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChargingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        user = SharedPreference(this).getUser()

        onClick()
        getData()
        observable()

    }

    override fun onResume() {
        super.onResume()
        // The connect waits 300 ms; pausing within that time cancels it through
        // removeCallbacksAndMessages.
        handler.postDelayed({
            listenSocket()
        }, 300)
    }

    override fun onPause() {
        // Cancels any pending listenSocket first, so a quick pause cannot reopen the socket after
        // it has been closed.
        handler.removeCallbacksAndMessages(null)
        (application as BelvaTraApplication).socketClose()
        super.onPause()
    }
    private fun onClick() {
        binding.include2.lvRefill.setOnClickListener {
            refillAmount()
        }
        binding.includeDetailCharge.buttonStopCharge.setOnClickListener {
            // Every argument goes through toString, so a missing token, sender or connector id is
            // passed as the text "null".
            pinsViewModel.stopCharge(
                user?.token.toString(),
                status?.response?.from.toString(),
                status?.response?.payload?.connectorId.toString()
            )
        }
    }

    private fun observable() {
        pinsViewModel.loading.observe(this) {
            if (it) binding.includeLoader.mLoader.visibility = View.VISIBLE
            else
                binding.includeLoader.mLoader.visibility = View.GONE
        }

        pinsViewModel.getStatusStopped().observe(this) {
            // Only results whose status is not "fail" forward their jsonResponse over the socket.
            if (it != null && it.status != "fail") {
                sendMessageSocket(it.jsonResponse.toString())
            } else {
                Toast.makeText(this, it.error.toString(), Toast.LENGTH_LONG).show()
            }
        }

        pinsViewModel.chargeLiveData.observe(this, EventObserver {
            pinsViewModel.decodeData(user?.token.toString(), it)
        })

        pinsViewModel.getDecodeInfo().observe(this) {
            // Other statuses leave the previous status and its display unchanged.
            if (it != null && it.status == "ok") {
                this.status = it
                setUpView()
            }
        }

        pinsViewModel.stopCharge().observe(this) {
            closeActivity()
        }
    }

    private fun closeActivity() {
        // Waits 500 ms, then hides the loader and finishes.
        Handler().postDelayed({
            binding.includeLoader.mLoader.visibility = View.GONE
            finish()
        }, 500)
    }

    /**
     * Does nothing while rxWebSocket is unset, and both the success and the error handlers ignore
     * their result.
     */
    fun sendMessageSocket(msg: String) {
        rxWebSocket?.sendMessage(msg)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                { },
                { })
    }

    private fun getData() {
        // This is null when the extra is absent; setUpView then only recolours the amount.
        status = intent.getSerializableExtra("charge_status_pay_load") as DecodeData?
        setUpView()
    }

    private fun setUpView() {
        if (status!=null) {
            val data = status?.response
            binding.tvCurrentKw.text = data?.payload?.energy?.value.toString()
            binding.tvIndices.text = data?.payload?.energy?.unit.toString()
            binding.includeDetailCharge.tvTimer.text = data?.payload?.duration.toString()
            binding.includeDetailCharge.tvTariff.text =
                Html.fromHtml(data?.payload?.tariff.toString().replace("</strong>","</strong><br>"),Html.FROM_HTML_MODE_COMPACT)
            binding.includeDetailCharge.tvPower.text = data?.payload?.power?.value.toString() + " " + data?.payload?.power?.unit.toString()
            }
        // Runs even when status is null, using the amount stored with the user.
        setAmount(user?.contact?.amount)
    }
    private fun setAmount(amount: String?) {
        if (!amount.isNullOrEmpty()) {
            // Text that is not numeric makes toFloat throw. For example, "49.5" takes the first
            // colour and "50" takes the second.
            val amountFloat = amount.toFloat()
            if (amountFloat < 50) {
                binding.include2.tvAmount.setTextColor(Color.parseColor("#FD3C3C"))
            } else {
                binding.include2.tvAmount.setTextColor(Color.parseColor("#4D5463"))
            }
        }
    }

    private fun refillAmount() {
        val lang = user?.lang
        // Both values are put into the string unchecked, so a missing language or token appears as
        // "null".
        val url = "https://cabinet.chargenet.example/$lang/reload/?token=${user?.token}"
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    private fun listenSocket() {
        val app = application as BelvaTraApplication
        // A connection is made and subscribed only when the application holds no socket; otherwise
        // rxWebSocket keeps whatever value it had before.
        if (app.getSocket() == null) {
            val id = user?.contact?.id.toString()
            val token = user?.contact?.token
            app.connectSocket(id, token.toString())
            rxWebSocket = app.getSocket()
            rxWebSocket?.onTextMessage()
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({
                    // Each text frame goes to parseValue, which feeds the chargeLiveData observer
                    // in observable.
                    pinsViewModel.parseValue(it?.text.toString())
                }, {
                    it.printStackTrace()
                })

        }
    }

}

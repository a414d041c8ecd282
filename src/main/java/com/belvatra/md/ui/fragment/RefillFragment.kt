/*
 * Shows a refill page in a WebView, loading the URL given in the "url_link" argument. While the
 * page is shown, it asks a hosting MapActivity to hide its refill view, and it restores that view
 * (refreshing the pin) on navigate-up, after a payment dialog, and when the view or fragment is
 * destroyed. The WebViewClient sends two kinds of URL to outside apps through ACTION_VIEW. Every
 * other URL is loaded in place and checked for payment-status markers, which open a result dialog
 * whose button returns to the map after a short delay.
 */
package com.belvatra.md.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.belvatra.md.R
import com.belvatra.md.databinding.FragmentRefillBinding
import com.belvatra.md.ui.activity.MapActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class RefillFragment : Hilt_RefillFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: FragmentRefillBinding? = null
    private val binding get() = _binding!!
    private var toolbar: Toolbar? = null
    private var urlLink: String? = ""

    companion object {
        const val FRAGMENT_LABEL = "RefillFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the same key that RefillFragmentArgs.toBundle writes; stays null if the argument is
        // absent.
        urlLink = arguments?.getString("url_link")
    }

    override fun layoutId() = R.layout.fragment_refill

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentRefillBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs in order: size the status bar spacer, set up the toolbar, hide the host's refill
        // view, configure and load the WebView, then take over back presses.
        setSizeStatus()
        initToolBar()
        setVisibleRefill(false)
        initWebViewWithData()
        forceClickButton()
    }

    /**
     * Does nothing unless the host is a MapActivity whose view is ready; passing true also
     * refreshes the pin.
     */
    private fun setVisibleRefill(refill: Boolean) {
        val activity = requireActivity()
        if (activity is MapActivity) {
            if (activity.isViewReady()) {
                activity.visibleRefill(refill)
                if(refill) activity.refreshPin()

            }

        }
    }

    private fun forceClickButton() {
        // Tied to viewLifecycleOwner, so the callback is removed with the view; a back press pops
        // this fragment off the navigation back stack.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().popBackStack()

                }
            })
    }

    private fun setSizeStatus() {
        // Gives the spacer view the system status bar height so the content starts below it; a
        // failed lookup gives 0.
        val statusHeight: Int = statusBarHeight
        var params = binding.statusBar.layoutParams
        params?.height = statusHeight
        binding.statusBar.layoutParams = params

    }

    private val statusBarHeight: Int
        get() {
            var result = 0
            // getIdentifier returns 0 when the platform has no such dimen, so result then stays 0.
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                result = resources.getDimensionPixelSize(resourceId)
            }
            return result
        }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebViewWithData() {

        val webSettings: WebSettings = binding.webView.settings
        // JavaScript is on; file access is allowed, but file URLs may not read other files or
        // other origins.
        webSettings.javaScriptEnabled = true
        webSettings.allowFileAccess = true
        webSettings.allowFileAccessFromFileURLs = false
        webSettings.allowUniversalAccessFromFileURLs = false
        webSettings.userAgentString =
            "Mozilla/5.0 (Linux; U; Android 2.0; en-us; Droid Build/ESD20) AppleWebKit/530.17 (KHTML, like Gecko) Version/4.0 Mobile Safari/530.17"

        binding.webView.webViewClient = object : WebViewClient() {
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (url == "https://charge-portal.example/conditii-de-efectuare-a-achitarilor-si-platilor/") {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(intent)
                    return true
                } else if (url.contains("pay.google.com")) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(intent)
                    return true
                } else {
                    view.loadUrl(url)
                    goBack(url)
                }
                println(url)
                return false
            }
        }
        binding.webView.loadUrl(urlLink.toString())
        binding.webView.webChromeClient = WebChromeClient()
        toolbar?.setNavigationOnClickListener {
            // Uses the current thread's looper; after 200 ms it restores the refill view and
            // navigates up through the root view's NavController.
            Looper.myLooper()?.let { looper ->
                Handler(looper).postDelayed({
                    setVisibleRefill(true)
                    view?.let { rootView -> Navigation.findNavController(rootView).navigateUp() }

                }, 200)
            }

        }

    }

    private fun initToolBar() {
        binding.toolbarRefill.setNavigationIcon(R.drawable.ic_baseline_arrow_back)
        binding.toolbarRefill.setNavigationOnClickListener {
            // Pops the base activity's fragment back stack, not the navigation controller's.
            baseActivity?.supportFragmentManager?.popBackStack()
        }
        binding.toolbarRefill.title = (getString(R.string.txt_fill_acount))

    }


    override fun onDestroyView() {
        // Restores the host's refill view before the view is torn down; the binding is cleared
        // last.
        setVisibleRefill(true)
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        // Also restores it here; a second call only repeats the same visibility change.
        setVisibleRefill(true)
        super.onDestroy()
    }

    private fun goToMap() {
        // The no-argument Handler binds to the current thread's looper; after 200 ms it restores
        // the refill view and pops the back stack.
        Handler().postDelayed({
            setVisibleRefill(true)
            baseActivity?.supportFragmentManager?.popBackStack()

        }, 200)
    }

    // Shows the payment result dialog when the payment gateway redirects with its status
    private fun goBack(url: String) {
        // The markers match anywhere in the URL, and success is checked first; a URL with neither
        // marker shows no dialog.
        when {
            url.contains("euplatesc=success") -> {

                alertDialog(
                    getString(R.string.attention),
                    getString(R.string.dialog_success_charged_with_amount_ro)
                ) { _ ->
                    goToMap()
                }

            }
            url.contains("euplatesc=failed") -> {
                alertDialog(getString(R.string.attention), getString(R.string.dialog_error_title)) {_ -> goToMap() }

            }
        }
    }

}

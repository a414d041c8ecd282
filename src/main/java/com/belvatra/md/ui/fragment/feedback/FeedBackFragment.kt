/*
 * Shows a feedback web page inside the refill layout, loading whatever URL the view model
 * publishes. onViewCreated sizes a status-bar spacer, sets up the toolbar, hides the host
 * MapActivity's refill view, configures the WebView, takes over back presses and then starts
 * observing the response. The binding exists only between onCreateView and onDestroyView. The
 * refill view is shown again when the view or fragment is destroyed.
 */
package com.belvatra.md.ui.fragment.feedback

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.belvatra.md.R
import com.belvatra.md.ui.fragment.BaseFragment
import com.belvatra.md.data.network.Resource
import com.belvatra.md.databinding.FragmentRefillBinding
import com.belvatra.md.ui.activity.MapActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class FeedBackFragment : Hilt_FeedBackFragment() {
    private var _binding: FragmentRefillBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!
    private var toolbar: Toolbar? = null
    private val viewModel by viewModels<FeedBackViewModel>()

    override fun layoutId() = R.layout.fragment_refill

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRefillBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSizeStatus()
        initToolBar()
        setVisibleRefill(false)
        initWebViewWithData()
        forceClickButton()
        // Observation starts last, so the first loadUrl already runs with the JavaScript and
        // file-access settings applied.
        observeFeedbackResponse()
    }

    private fun observeFeedbackResponse() {
        // Bound to viewLifecycleOwner, so no update arrives after onDestroyView clears _binding.
        viewModel.feedbackResponse.observe(viewLifecycleOwner) { resource ->
            when (resource) {
                is Resource.Success -> {
                    // A Success with null data loads nothing but still hides the loader below.
                    resource.data?.let {
                        binding.webView.loadUrl(it.fedback)
                    }
                    binding.circularLoader.visibility = View.GONE
                }
                is Resource.Error, is Resource.Internet -> {
                    println("Error: ${resource.message}")
                    binding.circularLoader.visibility = View.GONE
                }
                is Resource.Loading -> {
                    binding.circularLoader.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Does nothing unless the host is MapActivity and reports its view ready; passing true also
     * refreshes the pin.
     */
    private fun setVisibleRefill(refill:Boolean) {
        val activity = requireActivity()
        if (activity is MapActivity){
            if (activity.isViewReady()) {
                activity.visibleRefill(refill)
                if (refill) activity.refreshPin()
            }
        }

    }

    private fun forceClickButton() {
        // Enabled from the start and removed with the view, so while this view exists back presses
        // pop the navigation back stack instead of reaching the activity's default handling.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().popBackStack()
            }
        })
    }

    private fun setSizeStatus() {
        val height = getStatusBarHeight()
        val params = binding.statusBar.layoutParams
        // If the dimen lookup failed, height is 0 and the spacer collapses; reassigning
        // layoutParams makes the new height take effect.
        params?.height = height
        binding.statusBar.layoutParams = params
    }

    private fun getStatusBarHeight(): Int {
        var result = 0
        // Looks up the platform dimen by name; an id of 0 means not found, so the result stays 0.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebViewWithData() {
        with(binding.webView.settings) {
            javaScriptEnabled = true
            // File access stays off, so loaded pages cannot read local files through file URLs.
            allowFileAccess = false
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            userAgentString =
                "Mozilla/5.0 (Linux; U; Android 2.0; en-us; Droid Build/ESD20) AppleWebKit/530.17 (KHTML, like Gecko) Version/4.0 Mobile Safari/530.17"
        }
        binding.webView.webChromeClient = WebChromeClient()
        toolbar?.let {
            it.setNavigationOnClickListener {
                Looper.myLooper()?.let { looper ->
                    Handler(looper).postDelayed({
                        setVisibleRefill(true)
                        view?.let { rootView ->
                            Navigation.findNavController(rootView).navigateUp()
                        }
                    }, 200L)
                }
            }
        }
    }

    private fun initToolBar() {
        with(binding.toolbarRefill) {
            setNavigationIcon(R.drawable.ic_baseline_arrow_back)
            // This toolbar arrow pops baseActivity's supportFragmentManager stack, not the
            // navigation controller used by the back callback; it does nothing when baseActivity
            // is null.
            setNavigationOnClickListener {
                val baseActivity: AppCompatActivity? = this@FeedBackFragment.baseActivity
                if(baseActivity != null){
                    baseActivity.supportFragmentManager?.popBackStack()
                }
            }
            title = getString(R.string.feedback)
        }
    }

    override fun onDestroyView() {
        // Called here as well as in onDestroy, because the view can be destroyed while the
        // fragment itself stays on the back stack.
        setVisibleRefill(true)
        _binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        setVisibleRefill(true)
        super.onDestroy()
    }

}

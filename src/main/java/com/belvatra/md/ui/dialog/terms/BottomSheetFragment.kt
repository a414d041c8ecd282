/*
 * Shows terms or privacy text full-screen in a WebView. The TermsType stored in the arguments
 * under LOAD_TYPE picks the source. Register terms are requested from the view model with the
 * country and the stored language, and contact terms load their own HTML at once. Anything else
 * shows a fixed error message. observable collects the view model's flows, loading any non-empty
 * HTML and toggling the progress bar.
 */
package com.belvatra.md.ui.dialog.terms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.belvatra.md.R
import com.belvatra.md.databinding.BottomSheetLayoutBinding
import com.belvatra.md.until.SharedPreference
import kotlinx.coroutines.launch

/**
 * Argument key under which callers put a Serializable TermsType.
 */
const val LOAD_TYPE = "loading_type_policy"

class BottomSheetFragment : DialogFragment() {

    private var _binding: BottomSheetLayoutBinding? = null
    private var dataTerms: TermsType? = null

    private val binding get() = _binding!!

    private val viewModel: TermsAndConditionsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, which is why it runs in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
        // The safe cast gives null for a missing or wrongly typed argument, and initView then
        // falls to the error branch.
        dataTerms = arguments?.getSerializable(LOAD_TYPE) as? TermsType
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observable()

        binding.toolbar.setNavigationOnClickListener { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, so the layout is stretched to fill the screen here.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private fun initView() {

        binding.webTeam.settings.apply {
            javaScriptEnabled = true
        }

        // Binding dataTerms to a local val lets each branch smart-cast it and read country or
        // content.
        when(val data = dataTerms) {
            is TermsType.RegisterTerms -> {
                // The HTML is not returned here; it arrives later through the termsAndPrivacy flow
                // handled in observable.
                val lang = SharedPreference(requireContext()).getLang("")!!
                viewModel.getPrivacyForRegister(data.country, lang)
            }
            is TermsType.ContactTerms -> {
                binding.webTeam.loadDataWithBaseURL("", data.content, "text/html", "UTF-8", "")
            }
            else -> {
                (TermsType.ErrorTerms("Content not found")).also { error ->
                    binding.webTeam.loadDataWithBaseURL("", error.message, "text/html", "UTF-8", "")
                }
            }
        }
    }


    private fun observable() {

        // collect suspends for as long as the flow runs, so each flow needs its own coroutine.
        lifecycleScope.launch {
            viewModel.termsAndPrivacy.collect {
                // Empty emissions are skipped so they never blank a page that is already loaded.
                if (it.isNotEmpty()) binding.webTeam.loadDataWithBaseURL("", it, "text/html", "UTF-8", "")
            }
        }

        lifecycleScope.launch {
            viewModel.loading.collect {
                binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
            }
        }
    }
}

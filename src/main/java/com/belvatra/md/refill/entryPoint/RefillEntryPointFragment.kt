/*
 * Shows the refill entry screen inside a fragment. It inflates a view binding and reads the
 * integer "state_view" argument. It then passes that value to a Compose view that draws
 * RefillEntryPointScreen. The binding only exists between onCreateView and onDestroyView.
 */
package com.belvatra.md.refill.entryPoint

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.belvatra.md.refill.databinding.FragmentRefillEntryPointBinding

class RefillEntryPointFragment : Fragment() {

    companion object {
        const val SMALL_ITEM = 1
        const val LARGE_ITEM = 2
        const val TAG_STATE_VIEW = "state_view"
    }

    private var _binding: FragmentRefillEntryPointBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because the backing field is null
     * then.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRefillEntryPointBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Falls back to SMALL_ITEM when there are no arguments or the key is absent. Any other
        // integer is passed through unchecked.
        val stateView = arguments?.getInt(TAG_STATE_VIEW, SMALL_ITEM) ?: SMALL_ITEM
        binding.refillComposeView.setContent {
            RefillEntryPointScreen(stateView = stateView)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the fragment from holding a destroyed view hierarchy
        // while it sits on the back stack.
        _binding = null
    }

}

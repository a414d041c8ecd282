/*
 * Runs the registration screen. The form is first checked locally. If no confirmed phone number is
 * held yet, the view model checks the e-mail and phone; otherwise the full registration map is
 * submitted. Countries, selected spinner positions and the confirmed number live in
 * RegisterViewModel. They reach the views through flow collectors and LiveData observers started
 * in onViewCreated, and the spinners write selections back to the view model. The binding exists
 * only between onCreateView and onDestroyView.
 */
package com.belvatra.md.ui.fragment.authorization.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.belvatra.md.R
import com.belvatra.md.databinding.FragmentRegisterBinding
import com.belvatra.md.domain.model.Country
import com.belvatra.md.domain.model.Model
import com.belvatra.md.domain.model.Vendor
import com.belvatra.md.domain.model.status.mail.StatusContact
import com.belvatra.md.ui.adapter.CarAdapter
import com.belvatra.md.ui.adapter.ModelAdapter
import com.belvatra.md.ui.dialog.terms.BottomSheetFragment
import com.belvatra.md.ui.dialog.terms.LOAD_TYPE
import com.belvatra.md.ui.dialog.terms.TermsType
import com.belvatra.md.ui.fragment.BaseFragmentV2
import com.belvatra.md.until.SharedPreference
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

// The register form: checks the e-mail and phone, has the phone verified by SMS (InputPhoneNFragment →
// ConfirmPhoneFragment, which hands the number back as the REQUEST_NR_PHONE result), then registers the user.
@AndroidEntryPoint(BaseFragmentV2::class)
class RegisterFragment : Hilt_RegisterFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; binding throws outside that window.
     */
    private var _binding: FragmentRegisterBinding? = null
    val binding get() = _binding!!

    val registerViewModel: RegisterViewModel by viewModels()

    var validateNrPhone = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered once per fragment instance in onCreate. The fragment result API delivers a
        // result when this fragment is at least started, so a number sent from another screen
        // arrives when the user comes back. A missing string is passed on as null.
        setFragmentResultListener(REQUEST_NR_PHONE) { _, bundle ->
            registerViewModel.setNrPhone(bundle.getString(KEY_NR_PHONE))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRegisterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The spinner listeners are set before observable installs adapters and restores
        // selections, so those selections reach the listeners.
        clickListener()
        observable()
    }

    private fun clickListener() {
        binding.buttonRegister.setOnClickListener {
            if (checkValidation()) {
                // An empty nrPhone means no confirmed number yet. The first valid tap only checks
                // the account and navigates to confirmation; once the number comes back, a later
                // tap registers.
                if (registerViewModel.nrPhone.value.isEmpty()) checkAccount() else registerUser()
            }
        }
        binding.backToLogin.setOnClickListener {
            findNavController().navigate(RegisterFragmentDirections.actionRegisterFragmentToFirstFragment())
        }
        binding.textView.setOnClickListener {
            BottomSheetFragment().apply {
                // The terms sheet is loaded for the country currently selected, passed by name.
                arguments = bundleOf(LOAD_TYPE to TermsType.RegisterTerms(selectedCountry().name))
            }.show(childFragmentManager, null)
        }
        binding.includePhone.spinnerCountry.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Only the index is stored; selectedCountry resolves it against the country list
                // later.
                registerViewModel.setSelectCountry(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding.includeAuto.spinnerCar.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // ShowVendorModels is the coroutine body. It runs in the view's lifecycle scope,
                // so it is cancelled with the view.
                viewLifecycleOwner.lifecycleScope.launch(
                    block = ShowVendorModels(parent, position, this@RegisterFragment)
                )
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding.includeAuto.spinnerModel.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The model spinner's position is stored through setSelectVendor, and
                // setAdapterModelName reads it back as selectPositionVendor.
                registerViewModel.setSelectVendor(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun observable() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Each flow is collected in its own coroutine because collect on these flows suspends
            // until the scope is cancelled. One launch with several collects would never reach the
            // second.
            registerViewModel.country.collect(CountryListCollector(this@RegisterFragment))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            registerViewModel.nrPhone.collect(ConfirmedPhoneCollector(this@RegisterFragment))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            registerViewModel.validateNrPhone.collect(ValidateNrPhoneCollector(this@RegisterFragment))
        }
        // The vendor list goes to setAdapterCar, which puts a hint entry before it.
        registerViewModel.responseModelCar().observe(viewLifecycleOwner) { setAdapterCar(it.vendors) }
        registerViewModel.getLoad().observe(viewLifecycleOwner) {
            binding.includeLoader.mLoader.visibility = if (it) View.VISIBLE else View.GONE
        }
        registerViewModel.responseRegister().observe(viewLifecycleOwner) { response ->
            if (response["status"]?.asString == "ok") {
                findNavController().navigate(RegisterFragmentDirections.actionRegisterFragmentToFirstFragment())
            } else {
                alertDialog(getString(R.string.attention), response["error"]?.asString) {}
            }
        }
    }

    private fun checkAccount() {
        // Example: a codePhone of "373" and typed digits "69123456" give "37369123456" for the
        // check. Navigation to confirmation passes only the typed digits and the country name.
        val phone = selectedCountry().codePhone + binding.tieNumberPhone.text.toString()
        registerViewModel.checkAccount(binding.tieMail.text.toString(), phone, lang()) { status ->
            when (status) {
                is StatusContact.Success -> findNavController().navigate(
                    RegisterFragmentDirections.actionRegisterToConfirm(
                        binding.tieNumberPhone.text.toString(), selectedCountry().name
                    )
                )
                is StatusContact.Fail -> {
                    // Each field shows its own server message, and a null message clears that
                    // field's error.
                    binding.tilMail.error = status.msgMail
                    binding.tilNrPhone.error = status.msgPhone
                }
                is StatusContact.FailException -> alertDialog(getString(R.string.attention), status.msg) {}
            }
        }
    }

    private fun registerUser() {
        // The phone sent here is the confirmed nrPhone from the view model, not the text field.
        // The vendor and model ids also come from the view model. Every value is sent as a string,
        // including the country code.
        registerViewModel.registerUser(
            mutableMapOf(
                RegisterViewModel.KEY_LANG to lang(),
                RegisterViewModel.KEY_NAME_USER to binding.tieFullName.text.toString(),
                RegisterViewModel.KEY_COUNTRY to selectedCountry().codeCountry.toString(),
                RegisterViewModel.KEY_PHONE to registerViewModel.nrPhone.value,
                RegisterViewModel.KEY_EMAIL_USER to binding.tieMail.text.toString(),
                RegisterViewModel.KEY_AUTO_VENDOR to registerViewModel.getVendorId(),
                RegisterViewModel.KEY_AUTO_MODEL to registerViewModel.getModelCarId(),
                RegisterViewModel.KEY_AUTO_NUMBER to binding.tieNumberCar.text.toString(),
                RegisterViewModel.KEY_PWD to binding.tiePass.text.toString(),
                RegisterViewModel.KEY_CONFIRM to binding.tieConfirmPass.text.toString()
            )
        )
    }

    private fun checkValidation(): Boolean {
        var isCorrect = true
        // Every pair is checked even after one fails, so all empty fields show their error at
        // once. A filled field has any earlier error cleared.
        listOf(
            binding.tilFullName to binding.tieFullName, binding.tilMail to binding.tieMail,
            binding.tilNrPhone to binding.tieNumberPhone, binding.tilPass to binding.tiePass,
            binding.tilConfirmPass to binding.tieConfirmPass
        ).forEach { (til, tie) ->
            til.error = if (tie.text.isNullOrEmpty()) getString(R.string.required_fields) else null
            if (tie.text.isNullOrEmpty()) isCorrect = false
        }
        // The form passes only when all five fields are filled and the terms box is ticked.
        binding.termsOfUse.error = if (binding.termsOfUse.isChecked) null else getString(R.string.required_fields)
        return isCorrect && binding.termsOfUse.isChecked
    }

    /**
     * Indexes the country list by the stored position. This throws IndexOutOfBoundsException while
     * the list is empty or the position lies beyond it.
     */
    private fun selectedCountry() = registerViewModel.country.value[registerViewModel.selectPositionCountry.value]

    /**
     * Falls back to "ro" both as the preference default and when getLang returns null.
     */
    private fun lang() = SharedPreference(requireContext()).getLang("ro") ?: "ro"

    /**
     * Each country's value is used as a string resource id for its label. The stored position is
     * restored after the adapter is set.
     */
    fun setAdapterCity(list: MutableList<Country>) {
        binding.includePhone.spinnerCountry.adapter = ArrayAdapter(
            requireContext(), android.R.layout.simple_spinner_item, list.map { getString(it.value) }
        )
        binding.includePhone.spinnerCountry.setSelection(registerViewModel.selectPositionCountry.value)
    }

    // the hint vendor at index 0 shifts every position by one (RegisterViewModel reads vendors[position - 1])
    private fun setAdapterCar(listCar: List<Vendor>) {
        // The hint vendor carries a single hint model. Its own label comes from hint_model_auto
        // and the model's label from hint_name_auto.
        val hint = Vendor(models = arrayListOf(Model(name = getString(R.string.hint_name_auto))), name = getString(R.string.hint_model_auto))
        binding.includeAuto.spinnerCar.adapter = CarAdapter(requireActivity(), (listOf(hint) + listCar).toMutableList())
        // The saved position counts the hint, so position 0 reselects the hint and position 1 is
        // the first real vendor.
        binding.includeAuto.spinnerCar.setSelection(registerViewModel.selectPositionModelCar.value)
    }

    fun setAdapterModelName(listModel: MutableList<Model>) {
        // An empty list gets one hint entry so the spinner still has a row. This adds to the
        // caller's list.
        if (listModel.isEmpty()) listModel.add(Model(name = getString(R.string.hint_name_auto)))
        binding.includeAuto.spinnerModel.adapter = ModelAdapter(requireActivity(), listModel)
        // The saved position is applied only when it fits the new list. For example, position 3
        // with a two-entry list is ignored and the spinner keeps its first row.
        if (registerViewModel.selectPositionVendor.value < listModel.size)
            binding.includeAuto.spinnerModel.setSelection(registerViewModel.selectPositionVendor.value)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view hierarchy is not held while the fragment stays on the back
        // stack.
        _binding = null
    }
}

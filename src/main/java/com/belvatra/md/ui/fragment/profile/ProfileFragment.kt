/*
 * Shows and edits the signed-in user's profile: name, e-mail, phone, car vendor and model, payment
 * card and app language. The user object is loaded in onCreate and copied into the views once the
 * layout exists. Then the fragment wires observers and click handlers and asks the view model for
 * the car catalogue. The vendor and model spinners work as a pair: the catalogue response fills
 * the vendor spinner and preselects the stored vendor, and each vendor selection rebuilds the
 * model spinner. Edits go to the server as a field map, while language changes are saved locally
 * and applied through the hosting activity's locale.
 */
package com.belvatra.md.ui.fragment.profile

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belvatra.md.ui.fragment.BaseFragmentV2
import com.belvatra.md.R
import com.belvatra.md.databinding.FragmentProfileBinding
import com.belvatra.md.domain.model.Model
import com.belvatra.md.domain.model.Vendor
import com.belvatra.md.ui.activity.MapActivity
import com.belvatra.md.ui.activity.SplashActivity
import com.belvatra.md.ui.adapter.CarAdapter
import com.belvatra.md.ui.adapter.ModelAdapter
import com.belvatra.md.ui.viewmodel.AuthorizationViewModel
import com.belvatra.md.ui.viewmodel.ShareViewModel
import com.belvatra.md.until.SharedPreference
import com.zeugmasolutions.localehelper.Locales
import dagger.hilt.android.AndroidEntryPoint

/**
 * Implements the refresh listener so the swipe layout can call back into onRefresh, though swiping
 * is switched off once observers are set up.
 */
@AndroidEntryPoint(BaseFragmentV2::class)
class ProfileFragment : Hilt_ProfileFragment(), SwipeRefreshLayout.OnRefreshListener {

    private var _binding: FragmentProfileBinding? = null

    /**
     * Throws if used outside the span from onCreateView to onDestroyView, when _binding is null.
     */
    internal val binding get() = _binding!!

    /**
     * Index of the user's stored vendor in the server list, or -1 when it is absent.
     */
    private var posVendor = 0
    /**
     * Stored model index, applied once to the model spinner and then reset to 0 by the vendor
     * listener.
     */
    var posModel = 0
    var lang = "ro"

    /**
     * Scoped to this fragment, so its requests and state end with it, unlike shareViewModel, which
     * is shared with the activity.
     */
    private val authorizationViewModel: AuthorizationViewModel by lazy {
        ViewModelProvider(this)[AuthorizationViewModel::class.java]
    }
    private val shareViewModel: ShareViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateView, so user is ready when setView reads it in onViewCreated.
        getUser()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setView()
        setLang()
        observable()
        clickListener()
        focusedEditText()

        // The catalogue request comes after observable(), so its response is sure to reach the
        // registered observer.
        authorizationViewModel.getModelCar()
    }

    private fun setLang() {
        // The stored code must map to a spinner position; any code other than "en" or "ru" lands
        // on position 0.
        lang = SharedPreference(requireActivity()).getLang("ro")!!
        val arrayOfNames = resources.getStringArray(R.array.Languages)
        val userTypeAdapter = ArrayAdapter(
            requireActivity(),
            android.R.layout.simple_spinner_item,
            arrayOfNames
        )
        // Specify the layout to use when the list of choices appears
        userTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerLanguage.adapter = userTypeAdapter
        binding.spinnerLanguage.setSelection(getPositionLang(lang))
    }

    private fun observable() {
        authorizationViewModel.responseModelCar().observe(viewLifecycleOwner) { response ->
            if (response != null) {
                // The response list is cast to a mutable list because setAdapterCar inserts a hint
                // vendor into it.
                setAdapterCar(response.vendors as MutableList<Vendor>)
                // The vendor listener is attached only after the adapter and preselection exist,
                // so its first call sees the preselected vendor and uses posModel.
                selectListener()
            }
        }

        // launchWhenStarted suspends collection while the view is below STARTED and ends it when
        // the view lifecycle is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            authorizationViewModel.numberCard.collect(CardNumberCollector(this@ProfileFragment))
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            authorizationViewModel.responseEdit.collect(EditProfileResultCollector(this@ProfileFragment))
        }

        authorizationViewModel.load.observe(viewLifecycleOwner) { load ->
            if (load) {
                binding.includeLoader.mLoader.visibility = View.VISIBLE
            } else {
                binding.includeLoader.mLoader.visibility = View.GONE
            }
        }

        binding.swipeRefreshLayout.setOnRefreshListener(this)
        // Registered but disabled, so the user cannot start a refresh by swiping.
        binding.swipeRefreshLayout.isEnabled = false
    }

    override fun onResume() {
        super.onResume()
        shareViewModel.isShowMainLoader(false)
        // Reloads the card list on every resume, so returning from the add-card screen picks up a
        // new card.
        authorizationViewModel.getListCreditCard()
    }

    internal fun showToast(msg: String) {
        Toast.makeText(requireContext(), msg, Toast.LENGTH_LONG).show()
    }

    internal fun setLanguage() {
        // Converts the spinner position back to a language code, for example position 1 gives
        // "ru"; the dialog appears only when that differs from the current lang.
        val pos = getPositionLang(binding.spinnerLanguage.selectedItemPosition)
        if (pos != lang) {
            alertDialogChangeLanguage(
                getString(R.string.attention),
                getString(R.string.msg_dialog_reset_language),
                pos
            )
        }
    }

    /**
     * The lang parameter shadows the field, so inside this method lang is the newly chosen code.
     */
    private fun alertDialogChangeLanguage(title: String, message: String, lang: String) {
        val builder = activity?.let { AlertDialog.Builder(it) }
        builder?.setMessage(message)?.setTitle(title)

        builder?.setPositiveButton(R.string.ok) { dialog, _ ->
            baseActivity?.let { mContext ->
                user?.let{
                    it.lang = lang
                    if(baseActivity != null){
                        // Saves the user record with the new language before the locale change
                        // recreates the UI.
                        SharedPreference(requireContext()).saveUserInfo(it)
                    }
                }

                SharedPreference(mContext).saveLanguage(lang)
                // Every code getPositionLang(Int) can return matches a branch here, but the cast
                // requires the host to be MapActivity.
                setLanguageApp(lang)
            }
            dialog.dismiss()
        }

        val dialog: AlertDialog? = builder?.create()
        dialog?.show()
    }

    private fun setLanguageApp(lang: String?) {
        when (lang) {
            "ro" -> {
                (baseActivity as MapActivity).updateLocale(Locales.Romanian)
            }
            "ru" -> {
                (baseActivity as MapActivity).updateLocale(Locales.Russian)
            }
            "en" -> {
                (baseActivity as MapActivity).updateLocale(Locales.English)
            }
        }
    }

    /**
     * Only updates the locally stored user record; the server update goes through editUser in the
     * change-button handler.
     */
    internal fun saveUser() {
        val vendor = binding.includeChooseCar.spinnerCar.selectedItem as Vendor?
        val model = binding.includeChooseCar.spinnerModel.selectedItem as Model?

        user?.let {
            it.contact?.name = binding.tieName.text.toString()
            it.contact?.email = binding.tieMail.text.toString()
            it.contact?.autoNumber = binding.tieNumberCar.text.toString()
            it.contact?.phone = binding.includePhone.tiePhone.text.toString()
            it.contact?.autoVendor = vendor?.id.toString()
            it.contact?.autoModel = model?.id.toString()
            it.lang = lang
            baseActivity?.let { activity ->
                SharedPreference(activity).saveUserInfo(it)
            }
        }
    }

    private fun setView() {
        val phone = user?.contact?.phone

        binding.tieName.setText(user?.contact?.name)
        binding.tieMail.setText(user?.contact?.email)
        binding.tieNumberCar.setText(user?.contact?.autoNumber)
        binding.includePhone.tiePhone.setText("$phone")

        // Phone editing is allowed only for users whose userType is "admin".
        binding.includePhone.tilNumber.setEnabled(user?.contact?.userType == "admin")
        binding.includePhone.tiePhone.setEnabled(user?.contact?.userType == "admin")

        setCreditCard()
    }

    private fun setCreditCard() {
        // "_" is shown when the user has no stored card number.
        var numberCard = "_"
        user?.let {
            if (user?.cardNumber.isNullOrEmpty().not()) {
                numberCard = user?.cardNumber.toString()
            }
        }

        // The card field is hidden for country "2"; for any other country it shows the card number
        // or the placeholder.
        if (user?.contact?.country == "2") {
            binding.tilCreditCard.visibility = View.GONE
        } else {
            binding.tilCreditCard.visibility = View.VISIBLE
            binding.tieCreditCard.setText(numberCard)
        }
    }

    private fun clickListener() {
        binding.buttonChange.setOnClickListener {
            // The request is sent only if both required fields are filled; the result arrives
            // through the responseEdit collector.
            if (checkValidation()) {
                authorizationViewModel.editUser(generateFields())
            }
        }

        binding.changePass.setOnClickListener {
            findNavController().navigate(R.id.action_profile_to_password)
        }

        binding.btnLogOut.setOnClickListener {
            baseActivity?.let { mActivity ->
                clearDatastore()
                // Uses the token read before removeUserInfo below, while the user object is still
                // in memory.
                authorizationViewModel.deleteNotification(mActivity, "${user?.token}")
                SharedPreference(mActivity).removeUserInfo()
                startActivity(
                    Intent(
                        mActivity,
                        SplashActivity::class.java
                    )
                )
                // Finishing the activity keeps the profile screen off the back stack after logout.
                mActivity.finish()
            }
        }

        binding.tieCreditCard.setOnClickListener {
            // Passes 2 as the navigation argument to the add-card destination.
            val action = ProfileFragmentDirections.actionNavigationNotificationsToAddCardFragment(2)
            findNavController().navigate(action)
        }
    }

    private fun selectListener() {
        binding.includeChooseCar.spinnerCar.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Position 0 is the hint vendor inserted by setAdapterCar, so hint labels are
                    // shown only for a real vendor.
                    if (position > 0) {
                        binding.includeChooseCar.hintAuto1.visibility = View.VISIBLE
                        binding.includeChooseCar.hintAuto2.visibility = View.VISIBLE
                    } else {
                        binding.includeChooseCar.hintAuto1.visibility = View.GONE
                        binding.includeChooseCar.hintAuto2.visibility = View.GONE
                    }
                    val selectItem = parent?.getItemAtPosition(position) as Vendor?
                    selectItem?.let {
                        setAdapterModelName(it.models as MutableList<Model>, posModel)
                    }
                    //save only first time
                    if (posModel > 0) posModel = 0
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
    }

    /**
     * Inverse of the Int overload below: "ro", "ru" and "en" map to 0, 1 and 2, and any other code
     * maps to 0.
     */
    private fun getPositionLang(lang: String?) = when (lang) {
        "en" -> 2
        "ru" -> 1
        else -> 0
    }

    private fun getPositionLang(pos: Int?) = when (pos) {
        0 -> "ro"
        1 -> "ru"
        2 -> "en"
        else -> "ro"
    }

    /**
     * Builds the editUser body. Keys "name", "token" and "phone" are always present, while "email"
     * and "auto_number" are added only when filled in.
     */
    private fun generateFields(): Map<String, String> {
        val vendor = binding.includeChooseCar.spinnerCar.selectedItem as Vendor?
        val model = binding.includeChooseCar.spinnerModel.selectedItem as Model?

        val hashMap: HashMap<String, String> = HashMap()
        hashMap["name"] = binding.tieName.text.toString()
        hashMap["token"] = "${user?.token}"

        if (binding.tieMail.text.toString().isNotEmpty()) {
            hashMap["email"] = binding.tieMail.text.toString()
        }
        hashMap["phone"] = binding.includePhone.tiePhone.text.toString()

        // Vendor and model are sent together, and only for a selected vendor whose id is not "-1".
        if (vendor != null && vendor.id != "-1") {
            hashMap["auto_vendor"] = "${vendor.id}"
            hashMap["auto_model"] = "${model?.id}"
        }

        if (!binding.tieNumberCar.text.isNullOrEmpty()) {
            hashMap["auto_number"] = binding.tieNumberCar.text.toString()
        }
        return hashMap
    }

    private fun checkValidation(): Boolean {
        var isCorrect = true

        // Both checks run without returning early, so each empty field gets its error at the same
        // time.
        if (binding.tieName.text.toString().isEmpty()) {
            isCorrect = false
            binding.tilName.error = getString(R.string.required_fields)
        }

        if (binding.includePhone.tiePhone.text.toString().isEmpty()) {
            isCorrect = false
            binding.includePhone.tilNumber.error = getString(R.string.required_fields)
        }

        return isCorrect
    }

    private fun focusedEditText() {
        // Clears the error on any focus change, whether the field gains or loses focus.
        binding.tieName.setOnFocusChangeListener { _, _ ->
            binding.tilName.error = null
            binding.tilName.isErrorEnabled = false
        }

        binding.includePhone.tiePhone.setOnFocusChangeListener { _, _ ->
            binding.includePhone.tilNumber.error = null
            binding.includePhone.tilNumber.isErrorEnabled = false
        }
    }

    private fun setAdapterCar(listCar: MutableList<Vendor>) {
        val vendorId = user?.contact?.autoVendor
        // Example: if the stored vendor is at index 3 of the server list, posVendor is 3, and
        // after the hint is inserted the vendor sits at index 4.
        posVendor = listCar.indexOfFirst { it.id == vendorId }

        val hintModel = getString(R.string.hint_model_auto)
        val hintName = getString(R.string.hint_name_auto)
        val listModel = arrayListOf(Model(name = hintName))
        // The hint vendor carries a single hint model, so choosing it leaves the model spinner
        // with one placeholder row.
        listCar.add(0, Vendor(models = listModel, name = hintModel))

        val adapter = CarAdapter(requireActivity(), listCar)
        binding.includeChooseCar.spinnerCar.adapter = adapter

        // the hint vendor at index 0 shifts every position by one
        if (posVendor >= 0) {
            val modelId = user?.contact?.autoModel
            // Gives -1 when the stored model id is missing from the vendor's models, and
            // setAdapterModelName then skips the selection.
            posModel = listCar[posVendor + 1].models?.indexOfFirst { it.id == modelId }!!

            binding.includeChooseCar.spinnerCar.setSelection(posVendor + 1)
        }
    }

    private fun setAdapterModelName(listModel: MutableList<Model>, selectedPosition: Int) {
        // An empty model list gets a hint row so the spinner is never blank.
        if (listModel.size < 1) {
            val hintName = getString(R.string.hint_name_auto)
            listModel.add(0, Model(name = hintName))
        }

        val adapter = ModelAdapter(requireActivity(), listModel)
        binding.includeChooseCar.spinnerModel.adapter = adapter

        // Index 0 is skipped because a new adapter already shows its first row; a one-row list has
        // nothing else to choose.
        if (selectedPosition >= 1 && listModel.size > 1) {
            binding.includeChooseCar.spinnerModel.setSelection(selectedPosition)
        }
    }

    override fun onRefresh() {
        // Stops the refresh indicator after 1000 ms without reloading any data.
        Handler().postDelayed({
            binding.swipeRefreshLayout.isRefreshing = false
        }, 1000)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels outstanding view-model requests before the binding is dropped, so they do not
        // keep running after the view is gone.
        authorizationViewModel.cancelRequest()
        _binding = null
    }
}

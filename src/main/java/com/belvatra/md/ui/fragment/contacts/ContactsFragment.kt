/*
 * Shows the organisation's contact details from ContactsViewModel and turns each row into an
 * outgoing action: a browser link, an email chooser, messenger chats, a phone call, a map search,
 * or a bottom sheet with the terms or privacy text. onCreate loads the user, and onViewCreated
 * starts collecting the view model's state and then requests the contacts with the user's token
 * and language. Each non-null emission fills the text views and rebinds every click listener. The
 * binding is usable only between onCreateView and onDestroyView.
 */
package com.belvatra.md.ui.fragment.contacts

import android.Manifest
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.belvatra.md.R
import com.belvatra.md.databinding.FragmentContactsBinding
import com.belvatra.md.domain.model.contacts.Contacts
import com.belvatra.md.ui.dialog.terms.BottomSheetFragment
import com.belvatra.md.ui.dialog.terms.LOAD_TYPE
import com.belvatra.md.ui.dialog.terms.TermsType
import com.belvatra.md.ui.fragment.BaseFragmentV2
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener

class ContactsFragment : BaseFragmentV2() {

    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter throws if it is read
     * outside that window.
     */
    private var _binding: FragmentContactsBinding? = null
    private val binding get() = _binding!!

    /**
     * Scoped to this fragment, so the same view model instance and its loaded contacts survive a
     * configuration change.
     */
    internal val viewModel by lazy {
        ViewModelProvider(this)[ContactsViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onViewCreated, which reads user for the request's token and language.
        getUser()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observable()
        // Runs on every view creation, such as a return from the back stack, so each one sends a
        // new request; a null user or field becomes the literal text "null".
        viewModel.getContacts(user?.token.toString(), user?.lang.toString())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentContactsBinding.inflate(inflater, container, false)
        return binding.root
    }


    @SuppressLint("SetTextI18n")
    private fun observable() {
        // Tied to the view lifecycle, so collection is suspended while stopped and cancelled once
        // the view is destroyed, before the binding is cleared.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.contacts.collect {
                // The flow starts as null and stays null after a failed first load, so the views
                // keep their layout defaults until real data arrives.
                if (it != null) {
                    setView(it)
                    // Listeners are re-registered on each emission so their lambdas capture the
                    // latest Contacts.
                    clickListener(it)
                }
            }
        }

    }

    @SuppressLint("SetTextI18n")
    internal fun setView(contacts: Contacts) {
        with(binding) {
            infoAddress.txtAddress.text = contacts.address
            infoCall.tvPhoneCall.text = contacts.phone
            infoFacebook.fbGroup.text = contacts.facebook_text
            infoMail.tvMail.text = contacts.email
        }
    }

    @SuppressLint("QueryPermissionsNeeded")
    internal fun clickListener(contacts: Contacts) {
        with(binding) {
            infoFacebook.root.setOnClickListener {
                // A slash is appended to the stored link, so a value ending in "/page" opens
                // ".../page/".
                val webPage: Uri = Uri.parse("${contacts.facebook}/")
                val intent = Intent(Intent.ACTION_VIEW, webPage)
                startActivity(intent)
            }

            infoMail.root.setOnClickListener {
                // Takes the address from the view model's current value; the subject is fixed and
                // the body is a single space.
                sendEmail(viewModel.contacts.value?.email.toString(), "Ev point Android", " ")
            }

            infoCall.ivWhatSap.setOnClickListener {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW, "https://api.whatsapp.com/send?phone=+37300000000&text= ".toUri()
                    )
                )
            }

            infoCall.ivTelegram.setOnClickListener {

                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("https://t.me/sample_chat")
                startActivity(intent)
            }

            infoCall.ivViber.setOnClickListener {
                // The number goes through launchViberChat, which falls back to a store page when
                // the app is missing.
                launchViberChat("00000000")
            }

            infoCall.tvPhoneCall.setOnClickListener {

                // CALL_PHONE is requested at tap time because ACTION_CALL dials immediately and
                // needs that permission.
                Dexter.withContext(this@ContactsFragment.baseActivity)
                    .withPermission(Manifest.permission.CALL_PHONE)
                    .withListener(object : PermissionListener {
                        override fun onPermissionGranted(response: PermissionGrantedResponse) {
                            // The phone is read from the view model when permission is granted; if
                            // no contacts are loaded, the URI becomes "tel:null".
                            val num = viewModel.contacts.value?.phone
                            val intent =
                                Intent(Intent.ACTION_CALL, Uri.parse("tel:${num}"))
                            startActivity(intent)
                        }

                        override fun onPermissionDenied(response: PermissionDeniedResponse) {

                        }

                        override fun onPermissionRationaleShouldBeShown(
                            permission: PermissionRequest?,
                            token: PermissionToken?
                        ) {
                            // Continuing without a custom rationale lets the system permission
                            // dialog appear again.
                            token?.continuePermissionRequest()
                        }

                    })
                    .check()


            }

            infoAddress.root.setOnClickListener {

                // The 0,0 coordinates with a q parameter make the map app search for the address
                // text.
                val map = Uri.parse("geo:0,0?q=${contacts.address}")
                val intent = Intent(Intent.ACTION_VIEW, map)
                // Restricts the intent to the Google Maps app instead of any geo handler.
                intent.setPackage("com.google.android.apps.maps")
                startActivity(intent)

            }


            // politics1 opens the terms of service and politics opens the privacy policy, both
            // through the same bottom sheet.
            politics1.setOnClickListener {
                loadUrl(contacts.terms_of_service_info)
            }

            politics.setOnClickListener {
                loadUrl(contacts.privacy_policy_info)
            }


        }
    }


    /**
     * Wraps the text as TermsType.ContactTerms under the LOAD_TYPE key in the sheet's arguments;
     * nothing is shown when baseActivity or its fragment manager is null.
     */
    private fun loadUrl(content: String) {

        val args = bundleOf(LOAD_TYPE to TermsType.ContactTerms(content))
        val modalBottomSheet = BottomSheetFragment()
        modalBottomSheet.arguments = args
        baseActivity?.supportFragmentManager?.let { modalBottomSheet.show(it, modalBottomSheet.tag) }


    }


    /**
     * If the app is installed, it opens the app's welcome screen with a tel: URI; otherwise it
     * opens the web store page. If a launch throws ActivityNotFoundException, it tries the market:
     * URI and then the web store page.
     */
    private fun launchViberChat(phoneNumber: String) {
        try {
            val isViberInstalled = baseActivity?.packageManager?.let { isPackageInstalled("com.viber.voip", it) }

            if (isViberInstalled == true) {
                // Encoding escapes characters such as "+" to "%2B" inside the tel: URI.
                val uri: Uri = Uri.parse("tel:${Uri.encode(phoneNumber)}")
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setClassName("com.viber.voip", "com.viber.voip.WelcomeActivity")
                intent.data = uri

                baseActivity?.startActivity(intent)
            } else {
                activity?.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.viber.voip")
                    )
                )
            }
        } catch (e: ActivityNotFoundException) {
            try {
                activity?.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.viber.voip")
                    )
                )
            } catch (e: ActivityNotFoundException) {
                activity?.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.viber.voip")
                    )
                )
            }
        }
    }


    /**
     * getPackageInfo throws NameNotFoundException for a package it cannot see, which is reported
     * as false; flag 0 asks for no extra details.
     */
    private fun isPackageInstalled(packageName: String, packageManager: PackageManager): Boolean {
        return try {
            packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * The chooser lists apps that accept an ACTION_SEND of text/plain; any exception from
     * launching it is shown as a long toast with its message.
     */
    private fun sendEmail(recipient: String, subject: String, message: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.data = Uri.parse("mailto:")
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(recipient))
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, message)

        try {
            intent.let {
                startActivity(Intent.createChooser(intent, getString(R.string.choose_mail_client)))
            }
        } catch (e: Exception) {
            Toast.makeText(baseActivity, e.message, Toast.LENGTH_LONG).show()
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment outlives its view, so the reference is dropped to release the view
        // hierarchy.
        _binding = null
    }

}

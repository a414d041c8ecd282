/*
 * Drives the account top-up and card management flows end to end against a local BelvatraServer
 * that starts once for the class. Before each test the app is pointed at that server and its
 * refill state is reset. Each test logs in through the splash screen's form, then taps Compose
 * text nodes and classic views while the server records requests. The helpers until, tap and shown
 * poll the UI and the server together, because the server answers in real time while Compose's
 * clock moves only in waitForIdle. Per-test hooks such as refill.onPayment decide how a payment
 * turns out.
 */
package com.belvatra.md

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.ColorSpace
import android.net.Uri
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import com.belvatra.md.host.AppHost
import com.belvatra.md.server.BelvatraServer
import com.belvatra.md.server.markPaid
import com.belvatra.md.server.refill
import com.belvatra.md.server.registerCard
import com.belvatra.md.server.resetRefill
import com.belvatra.md.server.CardState
import com.belvatra.md.ui.activity.MapActivity
import com.belvatra.md.ui.activity.SplashActivity
import com.belvatra.md.ui.fragment.profile.ProfileFragmentDirections
import com.belvatra.md.until.SharedPreference
import java.util.Locale
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLegacyBitmap
import org.robolectric.shadows.ShadowDialog

/** Robolectric's legacy Bitmap lacks the overload Compose caches vector icons in; it gets the one without a display. */
@Implements(Bitmap::class)
class ComposeVectorBitmapShadow : ShadowLegacyBitmap() {
    companion object {
        /**
         * Looks up ShadowLegacyBitmap's display-less createBitmap once by reflection and makes it
         * accessible, so every call through the display overload below reuses the same Method.
         */
        private val withoutDisplay = ShadowLegacyBitmap::class.java.getDeclaredMethod("createBitmap", Int::class.java,
            Int::class.java, Bitmap.Config::class.java, Boolean::class.java, ColorSpace::class.java).apply { isAccessible = true }

        /**
         * Takes the place of the Bitmap.createBitmap overload that has a DisplayMetrics argument.
         * It drops the display and passes the other five arguments, in order, to the reflected
         * method with a null receiver, because that method is static.
         */
        @Implementation @JvmStatic
        fun createBitmap(display: DisplayMetrics?, width: Int, height: Int, config: Bitmap.Config, hasAlpha: Boolean, colorSpace: ColorSpace): Bitmap =
            withoutDisplay.invoke(null, width, height, config, hasAlpha, colorSpace) as Bitmap
    }
}

/**
 * Legacy graphics mode makes Robolectric use ShadowLegacyBitmap, which the custom shadow listed in
 * the Config extends.
 */
@GraphicsMode(GraphicsMode.Mode.LEGACY)
// a tall screen, so that the lazy card lists compose every row
@Config(qualifiers = "w411dp-h1400dp", shadows = [ComposeVectorBitmapShadow::class])
@RunWith(RobolectricTestRunner::class)
class RefillTest {
    /**
     * One server is shared by every test in the class: it starts before the first test and shuts
     * down after the last, so per-test server state has to be cleared in pointAtServer.
     */
    companion object {
        lateinit var server: BelvatraServer

        @BeforeClass @JvmStatic fun startServer() { server = BelvatraServer().start() }

        @AfterClass @JvmStatic fun stopServer() = server.shutdown()

        const val LOGIN = "demo@belvatra.md"
    }

    /**
     * An empty compose rule sets no content of its own; it finds the Compose hierarchies of
     * whatever activities the app launches.
     */
    @get:Rule val compose = createEmptyComposeRule()

    private val context: Context get() = ApplicationProvider.getApplicationContext()

    /**
     * Runs before each test. It sends the app's traffic to this class's server and saves English
     * so that text matchers such as "Top up account" match. It also resets the refill state and
     * sets the login user's country to "1"; the !! fails setup at once if the server does not know
     * that user.
     */
    @Before
    fun pointAtServer() {
        AppHost.useServer(server.baseUrl, server.socketUrl)
        SharedPreference(context).saveLanguage("en")
        server.resetRefill()
        server.user(LOGIN)!!.country = "1"
    }

    /**
     * Fills the splash screen's form with the shared login and its password, then presses login
     * and lets AppHost.settle run until the app lands. The cast fails the test unless the
     * resulting activity is MapActivity.
     */
    private fun logIn(): MapActivity {
        val main = AppHost.start(SplashActivity::class.java)
        main.findViewById<TextView>(R.id.tieMail).text = LOGIN
        main.findViewById<TextView>(R.id.tiePassword).text = "secret1"
        main.findViewById<View>(R.id.buttonLogin).performClick()
        return AppHost.settle(main) as MapActivity
    }

    private fun until(what: String, condition: () -> Boolean) {
        // compose's test clock moves only in waitForIdle; the server answers in real time
        repeat(150) { compose.waitForIdle(); if (condition()) return; AppHost.idle(100); Thread.sleep(40) }
        // On timeout it collects every Text semantics value in the unmerged tree and the paths the
        // server received, so the failure message shows where the flow stopped.
        val texts = compose.onAllNodes(SemanticsMatcher("any") { true }, useUnmergedTree = true).fetchSemanticsNodes()
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        throw AssertionError("timed out waiting for $what; on screen $texts; the server got ${server.received.map { it.path }}")
    }

    /**
     * True when at least one node in the merged tree has the text. It never throws, so it works
     * both inside until and inside assertFalse.
     */
    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    /**
     * Waits for the text to appear, then clicks the one node that has both the text and a click
     * action, which skips plain labels with the same text. onNode fails if several clickable nodes
     * match. The app then gets 300 ms to react.
     */
    private fun tap(text: String) {
        until(text) { shown(text) }
        compose.onNode(hasText(text) and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        AppHost.idle(300)
    }

    /**
     * Reads the balance bar's amount text, such as "250.00 MDL", through MapActivity's view
     * binding.
     */
    private fun balance(map: MapActivity) = map.binding.include2.tvAmount.text.toString()

    /** The balance bar's refill → the amount screen; types [amount] and goes on. */
    private fun enterAmount(map: MapActivity, amount: String) {
        map.binding.include2.lvRefill.performClick()
        until("amount screen") { shown("Other amount") }
        // The amount screen is expected to have exactly one editable field; onNode fails if there
        // is none or there are several.
        compose.onNode(hasSetTextAction()).performTextInput(amount)
        tap("Top up account")
    }

    /**
     * Pays 500: choose bank card, Next, pick the saved card by its masked number, Next. Each step
     * waits for its text, so a missing screen fails in until's timeout with the texts that were on
     * screen.
     */
    private fun payWithSavedCard(map: MapActivity) {
        enterAmount(map, "500")
        tap("Bank card")
        tap("Next")
        tap("4111 11** **** 1111")
        tap("Next")
    }

    @Test
    fun paidTopUpWithSavedCardShowsSuccessGoesHomeAndRaisesTheBalance() {
        // The server marks each new payment as paid right away, so this test takes the success
        // path; without this hook the payment stays unpaid, as in the next test.
        server.refill.onPayment = { server.markPaid(it.id) }
        val map = logIn()
        // The starting 250.00 plus the 500 paid gives the 750.00 MDL that is awaited at the end.
        assertEquals("250.00 MDL", balance(map))

        payWithSavedCard(map)
        until("success dialog") { shown("Payment successful.") }
        tap("OK")

        // The saved card's id "1" and the typed amount "500" must both reach the latest
        // api/pay_card request.
        assertEquals("1", server.requests("api/pay_card").last()["card_id"])
        assertEquals("500", server.requests("api/pay_card").last()["amount"])
        assertEquals(R.id.navigation_home, map.findNavController(R.id.nav_host_fragment).currentDestination?.id)
        // The balance is refreshed asynchronously after returning home, so it is polled rather
        // than read once.
        until("balance") { balance(map) == "750.00 MDL" }
    }

    @Test
    fun unpaidTopUpShowsTheErrorAndKeepsTheBalance() {
        val map = logIn()
        val before = balance(map)

        // No onPayment hook is set, so the payment is created but never marked paid.
        payWithSavedCard(map)

        until("error dialog") { shown("Something went wrong. Please try again.") }
        assertFalse(server.refill.payments.last().paid)
        // Gives any late balance refresh a full second before checking that the balance is
        // unchanged.
        AppHost.idle(1000)
        assertEquals(before, balance(map))
    }

    @Test
    fun amountBelowTheMinimumShowsTheMinimumMessage() {
        val map = logIn()

        // 20 is below the minimum, so the flow must stop at the amount screen and never show the
        // payment method choice.
        enterAmount(map, "20")

        until("min dialog") { shown("The amount is below the minimum.") }
        assertFalse(shown("Bank card"))
    }

    @Test
    fun miaOpensTheServersLinkOutsideTheApp() {
        val map = logIn()

        enterAmount(map, "250")
        tap("MIA instant payment")
        tap("Next")
        var intent: Intent? = null
        // nextStartedActivity consumes the recorded intent, so it is polled until the app has
        // started one, and the captured intent is kept for the asserts below.
        until("browser") { intent = shadowOf(map).nextStartedActivity; intent != null }
        assertEquals(Intent.ACTION_VIEW, intent!!.action)
        // The external view intent must carry exactly the URL the server stored on its latest
        // payment, and the amount 250 must have been sent to api/mia.
        assertEquals(server.refill.payments.last().url, intent!!.dataString)
        assertEquals("250", server.requests("api/mia").last()["amount"])
    }

    @Test
    fun miaRequestThatFailsShowsTheError() {
        // The hook throws while the server creates the payment, so the MIA request fails.
        server.refill.onPayment = { throw IllegalStateException("bank unavailable") }
        val map = logIn()

        enterAmount(map, "250")
        tap("MIA instant payment")
        tap("Next")

        until("error dialog") { shown("Something went wrong. Please try again.") }
        tap("OK")
        // After OK the error dialog is gone and the MIA option is still on screen, so the user can
        // try again.
        assertFalse(shown("Something went wrong. Please try again."))
        assertTrue(shown("MIA instant payment"))
    }

    /**
     * Selects the profile tab, then navigates straight to the add-card screen with argument 2 and
     * waits until the saved card is listed.
     */
    private fun openManageCards(map: MapActivity) {
        map.binding.navView.selectedItemId = R.id.navigation_notifications
        AppHost.idle(500)
        // the profile's card field (its layout is not built yet) takes this action
        map.findNavController(R.id.nav_host_fragment).navigate(ProfileFragmentDirections.actionNavigationNotificationsToAddCardFragment(2))
        until("card list") { shown("4111 11** **** 1111") }
    }

    @Test
    fun manageCardsMakesTheSecondPrimaryAndDeletesTheFirst() {
        // Adds a second card for the user with id "17" while holding the server's lock.
        server.locked { server.refill.cards += CardState("2", "17", "5500 00** **** 0004") }
        val map = logIn()
        openManageCards(map)
        until("two cards") { shown("4111 11** **** 1111") && shown("5500 00** **** 0004") }
        assertFalse(shown("Primary card"))

        // Popup menus are indexed in list order: [1] belongs to the second card and [0] to the
        // first.
        compose.onAllNodesWithContentDescription("Popup menu")[1].performSemanticsAction(SemanticsActions.OnClick)
        tap("Make primary")
        tap("Confirm")
        until("primary label") { shown("Primary card") }
        // The choice is stored on the device too: the JSON saved under user_data_ must name card
        // "2" as its primary_card_id.
        assertEquals("2", SharedPreference(context).getValueString("user_data_")!!.let {
            com.google.gson.JsonParser.parseString(it).asJsonObject["primary_card_id"].asString
        })

        compose.onAllNodesWithContentDescription("Popup menu")[0].performSemanticsAction(SemanticsActions.OnClick)
        tap("Delete")
        tap("Confirm")
        tap("OK")

        // The delete request carries card 1's id, and afterwards only card 2 is left on the server
        // for that user.
        assertEquals("1", server.requests("api/delete_card").last()["card_id"])
        assertEquals(listOf("2"), server.refill.cards.filter { it.userId == "17" }.map { it.id })
        assertFalse(shown("4111 11** **** 1111"))
        assertTrue(shown("5500 00** **** 0004"))
    }

    /**
     * A minimal GET request for a resource outside the main frame; it is used to report an error
     * for a single image on the page.
     */
    private fun subresource(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = false
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /**
     * Searches the view tree depth-first and returns the first WebView it finds, or null when none
     * is attached. It is used both to find the bank page and to show that the page was closed.
     */
    private fun webView(root: View): WebView? = when (root) {
        is WebView -> root
        is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { webView(root.getChildAt(it)) }
        else -> null
    }

    @Test
    fun cardAddedInTheWebViewClosesItAndShowsInTheList() {
        val map = logIn()
        openManageCards(map)
        tap("Add card")
        until("api/add_card") { server.requests("api/add_card").isNotEmpty() }
        until("web view") { webView(map.window.decorView) != null }
        val web = webView(map.window.decorView)!!
        // The card registration appears as the server's latest payment record, and its url is the
        // page the web view must load.
        val registration = server.refill.payments.last()
        until("bank page") { shadowOf(web).lastLoadedUrl == registration.url }

        // a missing image on the bank's page is no failed registration
        shadowOf(web).webViewClient.onReceivedError(web, subresource("${server.baseUrl}favicon.ico"), null)
        AppHost.idle(300)
        assertFalse(shown("Something went wrong. Please try again."))
        // the bank's app link opens only as a browsable link; with the app missing, its fallback page opens
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "intent://pay?id=1#Intent;scheme=maibank;package=md.maib.maibank;end")
        assertTrue(shadowOf(map).nextStartedActivity.hasCategory(Intent.CATEGORY_BROWSABLE))
        val fallback = "${server.baseUrl}bank/pay?id=1"
        // Registers a browser activity only for the fallback URL and makes Robolectric reject
        // intents that cannot be resolved, so launching the app link fails and the app has to open
        // the fallback instead.
        shadowOf(context.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(fallback)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } })
        shadowOf(context as Application).checkActivities(true)
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web,
            "intent://pay?id=1#Intent;scheme=maibank;package=md.maib.maibank;S.browser_fallback_url=${Uri.encode(fallback)};end")
        assertEquals(fallback, shadowOf(map).nextStartedActivity.dataString)

        // The server attaches the new card's masked number to the registration and returns the
        // success page URL; the page finishing is what the app reacts to.
        val successPage = server.registerCard(registration.id, "6011 00** **** 0000")
        shadowOf(web).webViewClient.onPageFinished(web, successPage)
        until("added dialog") { shown("The card was added.") }
        tap("OK")

        until("new card") { shown("6011 00** **** 0000") }
        // Once the card is added, the web view is no longer anywhere in the window.
        assertTrue(webView(map.window.decorView) == null)
    }

    @Test
    fun romanianUsersTopUpOpensTheWebPageAndItsSuccessShowsTheDialog() {
        // Country "2" sends top-up to the web page flow instead of the amount screen.
        server.user(LOGIN)!!.country = "2"
        val map = logIn()

        map.binding.include2.lvRefill.performClick()
        AppHost.idle(500)
        val web = map.findViewById<WebView>(R.id.webView)
        // The expected URL is built from the default locale's language, the reload path and the
        // user's token from the server.
        val page = "${server.baseUrl}${Locale.getDefault().language}/reload/?token=${server.tokenOf(LOGIN)}"
        assertEquals(page, shadowOf(web).lastLoadedUrl)

        // the wallet's page opens outside, and the web view does not load it too
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://pay.google.com/gp/p/ui/pay"))
        // Loading the same page with the success parameter appended is what the app turns into the
        // top-up success dialog.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "$page&euplatesc=success")
        AppHost.idle(300)

        // The dialog is an AppCompat AlertDialog rather than Compose, so it is read through
        // ShadowDialog.
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals("Your account was topped up.", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun feedbackOpensThePageTheServerReturned() {
        val map = logIn()

        map.binding.include2.lvFeedBack.performClick()
        // The feedback URL comes back from a server call, so the test waits until the web view has
        // loaded anything, then checks that it is the server's feedback page with lang=en.
        until("feedback page") { map.findViewById<WebView>(R.id.webView)?.let { shadowOf(it).lastLoadedUrl } != null }

        assertEquals("${server.baseUrl}feedback/?lang=en", shadowOf(map.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }
}

package app.gifting

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.resources.SelriTiaConfig
import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationAPIClient
import com.sylavel.couriermail.R
import com.sylavel.handset.SplashScreenActivityTest
import com.sylavel.handset.SplashScreenActivityTest.Companion.waitFor
import com.sylavel.handset.v2.ArticlePagerActivityV2
import com.sylavel.taldatia.common.data.ArticleArgs
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.StandInServer
import storage.MenuLoader
import com.sylavel.handset.utils.AccessHolder
import entitlements.Anonymous
import entitlements.Subscriber

@Config(qualifiers = "w400dp-h2000dp")
@RunWith(RobolectricTestRunner::class)
class GiftingTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var server: StandInServer
    /**
     * Set in setup; sent as the Bearer token when the limit test calls the gifting API directly.
     */
    private lateinit var idToken: String

    /** A signed-in reader whose account holds a subscription. */
    @Before
    fun signInAsSubscriber() {
        server = StandInServer.start(SplashScreenActivityTest.PORT, SplashScreenActivityTest.DATA)
        val credentials = AuthenticationAPIClient(Auth0(app.getString(R.string.auth0_client_id), app.getString(R.string.auth0_domain)))
            .login("reader@localhost", "reads-daily").execute()
        MenuLoader(app).saveCredentials(credentials)
        idToken = credentials.idToken
        // accessState outlives the test, so it is set here and reset in teardown. Otherwise a
        // later test would start as a subscriber.
        AccessHolder.accessState.value = Subscriber
    }

    @After
    fun stop() {
        AccessHolder.accessState.value = Anonymous
        server.stop()
    }

    /**
     * Depth-first, each parent before its children. Because the tree is unmerged, a text node
     * stays separate from the clickable node that holds it.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * Answers the first ViewRootForTest found depth-first, or null when no Compose host lies under
     * the view.
     */
    private fun root(view: View): ViewRootForTest? =
        view as? ViewRootForTest ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }

    /**
     * With no Compose host this is an empty list rather than an error, so a waitFor on it keeps
     * polling.
     */
    private fun all(view: View) = root(view)?.let { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }.orEmpty()

    /**
     * One node's Text property can hold several strings; all of them are flattened into one list.
     */
    private fun texts(view: View) = all(view).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    /**
     * Text nodes in the unmerged tree often lack the click action. This walks up through the
     * parents to the first node that has it, and throws if none does.
     */
    private fun click(node: SemanticsNode) =
        generateSequence(node) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action!!.invoke()

    /**
     * Matches a node whose text is exactly the one given string, not one that merely contains it.
     */
    private fun tap(view: View, text: String) = click(all(view).first { it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } == listOf(text) })

    private fun open(intent: Intent): ArticlePagerActivityV2 {
        // The controller is built but not yet created. The config must be set on its activity
        // before setup, because setup runs onCreate. The proxy answers every method with null.
        val c = Robolectric.buildActivity(ArticlePagerActivityV2::class.java, intent)
        // As ArticlePagerActivityV2Test does, until the activity's injector sets it.
        c.get().appResourceProvider = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SelriTiaConfig::class.java)) { _, _, _ -> null } as SelriTiaConfig
        return c.setup().get()
    }

    /** Opens story 1001 and its gift sheet; gives the sheet's view. */
    private fun openGiftSheet(): View {
        val activity = open(ArticlePagerActivityV2.createIntent(app, ArticleArgs(id = "1001")))
        // The bottom bar's gift button (before share), which a subscriber has.
        val bar = {
            val buttons = all(activity.window.decorView).filter { it.config.getOrNull(SemanticsProperties.Role) == androidx.compose.ui.semantics.Role.Button }
            buttons.filter { it.boundsInRoot.bottom == buttons.maxOfOrNull { b -> b.boundsInRoot.bottom } }.sortedBy { it.boundsInRoot.left }
        }
        // Four buttons means the subscriber's gift button has appeared. Index 2 below is the third
        // from the left.
        waitFor { bar().size == 4 }
        click(bar()[2])
        // Assigned inside the polling lambda, so the sheet that passed the check is still there
        // after the wait.
        var sheet: GiftingBottomSheetFragment? = null
        waitFor {
            sheet = activity.supportFragmentManager.fragments.filterIsInstance<GiftingBottomSheetFragment>().firstOrNull()
            sheet?.dialog?.window?.decorView?.let { "Gift an Article" in texts(it) } == true
        }
        // These !! calls hold, because the wait only returned once each link of this chain was
        // non-null.
        return sheet!!.dialog!!.window!!.decorView
    }

    @Test
    fun subscriberMakesAGiftLinkThatOpensTheStoryThroughTheDeepLink() {
        val sheet = openGiftSheet()
        tap(sheet, "Generate gift link")
        waitFor { texts(sheet).any { "giftid=" in it } }
        val link = texts(sheet).first { "giftid=" in it }
        assertTrue(link, link.startsWith("http://localhost:8089/news/1001?giftid="))
        tap(sheet, "Copy link")
        // Copy link puts the same link as the first item of the system clipboard.
        assertEquals(link, (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text)

        // The link opens in the linked-story screen, which unlocks the gift (DeepLinkedArticleActivityTest).
        val open = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        // resolveActivity only matches the link against the manifest's intent filters; it starts
        // nothing.
        assertEquals(com.sylavel.handset.DeepLinkedArticleActivity::class.java.name, app.packageManager.resolveActivity(open, 0)!!.activityInfo.name)
    }

    @Test
    fun pastTheMonthlyLimitTheSheetShowsTheServicesMessage() {
        // Ten gifts already made this month.
        repeat(10) {
            // Each call posts a gift for story 1002 to the gifting API's links endpoint, signed
            // with the saved id token. Each must answer 201, so ten are spent before the sheet
            // asks for the next one.
            val request = Request.Builder().url(app.getString(R.string.gifting_base_url) + "links")
                .header("Authorization", "Bearer $idToken")
                .post("""{"articleId":"1002","link":"http://localhost:8089/news/1002"}""".toRequestBody("application/json".toMediaType()))
                .build()
            // use closes each response body.
            OkHttpClient().newCall(request).execute().use { assertEquals(201, it.code) }
        }
        val sheet = openGiftSheet()
        tap(sheet, "Generate gift link")
        // The eleventh request, made from the sheet, is refused, and the sheet shows the service's
        // message.
        waitFor { "You have gifted all 10 of your articles this month." in texts(sheet) }
        assertTrue("Go to my gifts" in texts(sheet))
    }
}

package com.sylavel.taldatia.article.viewmodels

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import articlestate.TrackingContext
import bridge.LocalConfigDataStorage
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.UnpaidBillingClient
import com.sylavel.handset.BaseApplication
import com.sylavel.handset.SplashScreenActivityTest
import com.sylavel.taldatia.common.data.ArticleArgs
import content.ContentRepository
import fetch.FetchMode
import contentapi.ContentFetcher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.coroutines.runBlocking
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import subscription.SubscriptionRepository
import subscription.UnpaidSubscriptionRepository

@RunWith(RobolectricTestRunner::class)
class ArticleViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private var server: StandInServer? = null

    @After
    fun stopServer() {
        server?.stop()
    }

    private fun load(args: ArticleArgs, serve: Boolean = true, subscriptions: bridge.RequestHandler = UnpaidSubscriptionRepository()): TrackingContext {
        if (serve) server = StandInServer.start(SplashScreenActivityTest.PORT, SplashScreenActivityTest.DATA)
        val model = ArticleViewModel(
            app, ContentRepository(ContentFetcher.api(ContentFetcher.contentDomain(app))),
            subscriptions, LocalConfigDataStorage()
        )
        model.load(args)
        val end = System.currentTimeMillis() + 10_000
        while (model.uiState.value == TrackingContext.Idle && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return model.uiState.value
    }

    @Test
    fun storyByIdIsReadyWithTheServersStory() {
        val article = (load(ArticleArgs(id = "1001")) as TrackingContext.Ready).article
        assertEquals("Council approves new riverside bikeway", article.story.headline)
        assertEquals("news", article.mainSection)
        assertFalse(article.isPremiumContentBlocked)
    }

    @Test
    fun lockedStoryIsBlockedForANonSubscriber() {
        val article = (load(ArticleArgs(id = "1003")) as TrackingContext.Ready).article
        assertTrue(article.isPremiumContentBlocked)
    }

    @Test
    fun aSubscriptionTheStoreHoldsUnlocksTheLockedStory() {
        // Only a test pays: the billing stand-in holds a purchase signed as the store signs it.
        val json = """{"orderId":"GPA.0002","packageName":"com.sylavel.couriermail","productId":"digital_monthly","purchaseTime":1,"purchaseState":0,"purchaseToken":"token-2","acknowledged":true}"""
        val storeKey = java.security.KeyFactory.getInstance("RSA").generatePrivate(java.security.spec.PKCS8EncodedKeySpec(java.util.Base64.getDecoder().decode(STORE_KEY)))
        val signature = java.security.Signature.getInstance("SHA1withRSA").run { initSign(storeKey); update(json.toByteArray()); sign() }
        UnpaidBillingClient.purchases += Purchase(json, java.util.Base64.getEncoder().encodeToString(signature))
        val receipts = (app as BaseApplication).receiptService
        try {
            val article = (load(ArticleArgs(id = "1003"), subscriptions = SubscriptionRepository(app, receipts)) as TrackingContext.Ready).article
            assertFalse(article.isPremiumContentBlocked)
        } finally {
            UnpaidBillingClient.purchases.clear()
            runBlocking { receipts.billingDataSource.refreshPurchases() }
            // The store's one data source (a singleton for the JVM) keeps the purchase it last found valid, once it has taken it.
            val held = com.news.receipt.datasource.BillingDataSource::class.java.getDeclaredField("currentValidPurchase").apply { isAccessible = true }
            val end = System.currentTimeMillis() + 5_000
            while (held.get(receipts.billingDataSource) == null && System.currentTimeMillis() < end) Thread.sleep(20)
            held.set(receipts.billingDataSource, null)
        }
    }

    @Test
    fun videoStoryOpensAsItsVideo() {
        val state = load(ArticleArgs(id = "2002")) as TrackingContext.VideoStory
        assertTrue(state.videoArguments.isNotEmpty())
    }

    @Test
    fun routeOpensThePagerAtTheTappedStoryWithinWhatTheFeedShowed() {
        val all = load(ArticleArgs(route = "/sport", id = "2003")) as TrackingContext.ListLoaded
        assertEquals(listOf("2001", "2002", "2003"), all.articles.map { it.story.id })
        assertEquals(2, all.currentIndex)
        server?.stop()

        val shown = load(ArticleArgs(route = "/sport", id = "2003", itemCount = 2)) as TrackingContext.ListLoaded
        assertEquals(listOf("2001", "2002"), shown.articles.map { it.story.id })
        assertEquals(0, shown.currentIndex)
    }

    @Test
    fun authorsStoriesOpenAtTheTappedStory() {
        val state = load(ArticleArgs(fetchMode = FetchMode.BY_AUTHOR_ID_AND_DOMAIN, authorId = "a-101", id = "2003"))
        val stories = (state as TrackingContext.ListLoaded).articles.map { it.story }
        assertTrue(stories.all { story -> story.authorsProfiles!!.any { it.id == "a-101" } })
        assertEquals("2003", stories[state.currentIndex].id)
    }

    @Test
    fun unknownStoryOrNoServerIsAnError() {
        assertEquals(TrackingContext.Error("Network error"), load(ArticleArgs(id = "9999")))
        server?.stop()
        assertEquals(TrackingContext.Error("Network error"), load(ArticleArgs(id = "1001"), serve = false))
    }

    companion object {
        /** The billing stand-in's signing key: the private half of the app's play_store_monetisation_key. */
        private const val STORE_KEY = "MIICeAIBADANBgkqhkiG9w0BAQEFAASCAmIwggJeAgEAAoGBAPs+s7z/S5j8f5dZSFrBuxIUXWB+tch12WjjJBsQsKI8fwXMirNZnO5Yg3pNeFrjXbkcmdYVyLusSgNOsF0z5LD5MMTF0sN6V362CJAedevwo/+uqukzoMGWad6QRjP+0Uwgj1K9IRvEuvYnarRrB+H2dHcZD1xaXnDoWQ9g0fe5AgMBAAECgYEAhWoRZc4nZbDHTCZEDrWLUhlwUFpYy38RGOps9NZTBYOcbAbmrEBs3gAwqRRUUeckkLTIV++vbUEa+FCjxIpW6DnCOt/KuGCCK/t8ufZJzHMF+F3thdERBtc4ERGn5EZr0UWnEzAXQ7rGk7HTFE+COIAQnpv1GczsD3dqWadu0zUCQQD+WePNVSR3NX0ur6/2P6/pgkGcLpTC5DiohnfrB6BCWYaKqvhq4fnR64S3V6OFDtTr4dI7kmIjSB2ySuFMP04fAkEA/N+oRucIcDZqYpzm0HKm80KGmbxlZjQjeNLmKmt1DTNTUdDlpvLq0k0ptnd9mkRoKMp1C9V1Xvr8pBUDaL7PJwJAUg2Blb3/040n4yW+KDyHbVcd/1pvlye0t3kZunJtWroy0w0wsppP006dM+BL2iLcwXPKNHmWuzcKjXfmkohhlQJBAPFTQPTpZ1QvmjeiJWSpBksBIhN1iA+RkoisPJwfEQYYBVv/UCuTiCZLHZPVVTj0L7M+A5XXkLukK5crtqUv8+ECQQCuAxJCw++tf/qb8gfSA0w/8+2J1eUKqUl/pbSg+k4DiWCN0l8n/jNE+X5blWmapkMclTHwPHxpov22iTyGEaqL"
    }
}

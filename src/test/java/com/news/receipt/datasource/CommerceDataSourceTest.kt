/*
 * Starts a local StandInServer before the test and stops it after, then drives CommerceDataSource
 * against it inside runBlocking. The test looks up a reader by email, checks that an unknown email
 * is refused, links a Play Billing Purchase built from order JSON, and expects linking the same
 * purchase a second time to throw ReceiptServiceEndpointException with the server's code as its
 * message.
 */
package com.news.receipt.datasource

import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.Purchase
import com.news.receipt.network.ReceiptServiceEndpointException
import com.sylavel.handset.BaseApplication
import com.sylavel.handset.SplashScreenActivityTest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class CommerceDataSourceTest {
    private lateinit var server: StandInServer

    @Before
    fun start() {
        // Uses the port and data set that SplashScreenActivityTest defines, so both tests read the
        // same server content.
        server = StandInServer.start(SplashScreenActivityTest.PORT, SplashScreenActivityTest.DATA)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun linksAStorePurchaseToTheReadersAccountOnce() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        app.receiptService // keeps the app, site and product the commerce API is told of
        val commerce = CommerceDataSource(app, "key", null, null)
        // Play Billing's public Purchase constructor takes the order JSON and a signature string
        // and reads the order fields from that JSON.
        val purchase = Purchase(
            """{"orderId":"GPA.0001","packageName":"com.sylavel.couriermail","productId":"digital_monthly","purchaseTime":1,"purchaseState":0,"purchaseToken":"token-1","autoRenewing":true}""",
            "signature"
        )

        // The non-null assertion fails the test if the server knows no user for that email.
        val reader = commerce.getUserInfo("reader@localhost")!!
        assertEquals("think-1001", reader.userId)
        assertFalse(commerce.validateEmail("nobody@localhost"))

        // The price is passed twice: once as display text and once in micros, where 28.00 ×
        // 1,000,000 = 28000000. The currency code is AUD.
        assertTrue(commerce.publisherAccount(reader.userId!!, reader.thinkId!!, purchase, "$28.00", "28000000", "AUD"))
        // The same purchase again: the commerce API answers that it is linked already.
        val again = runCatching { commerce.publisherAccount(reader.userId!!, reader.thinkId!!, purchase, "$28.00", "28000000", "AUD") }
        // If the second call returned normally, exceptionOrNull is null and the cast throws, so
        // the test also fails whenever no error comes back.
        assertEquals("16045", (again.exceptionOrNull() as ReceiptServiceEndpointException).message)
    }
}

package ralretor

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.sylavel.taldatia.ralretor.viewmodel.RalreTorEffect
import com.sylavel.taldatia.ralretor.viewmodel.RalreTorEvent
import com.sylavel.taldatia.ralretor.viewmodel.RalreTorViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pageview.PageViewEvent
import subscription.UnpaidSubscriptionRepository
import tracking.TrackingContextV2

@RunWith(RobolectricTestRunner::class)
class RalreTorViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun RalreTorViewModel.nextEffect(): RalreTorEffect {
        var effect: RalreTorEffect? = null
        val end = System.currentTimeMillis() + 10_000
        while (effect == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            effect = runBlocking { runCatching { withTimeout(50) { this@nextEffect.effect.first() } }.getOrNull() }
        }
        return checkNotNull(effect)
    }

    @Test
    fun nonSubscriberIsSentToTheBreachPageWhichIsTracked() {
        val tracking = TrackingContextV2()
        val model = RalreTorViewModel(app, tracking, UnpaidSubscriptionRepository())

        assertEquals(RalreTorEffect.NavigateToBreachPage, model.nextEffect())
        model.setEvent(RalreTorEvent.BreachPageOpened)
        assertEquals(RalreTorEffect.ShowToast, model.nextEffect())

        val pageView = tracking.sent.single().event as PageViewEvent
        assertEquals("breach_screen", pageView.data.pageType)
        assertEquals("sylavel:veldatra:breach_screen", pageView.data.pageName)
    }
}

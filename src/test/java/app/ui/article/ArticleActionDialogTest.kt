/*
 * Robolectric tests for ArticleActionDialog, each showing it over a plain Activity for one fixed
 * NewsStory from the "home" context and clicking its buttons. The save test opens two dialogs in a
 * row and relies on ReadStatusStore keeping the saved state between them, so the second dialog
 * reads what the first wrote. The share test catches the chooser the activity starts and unwraps
 * the send intent inside it.
 */
package app.ui.article

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.sylavel.api.content.model.NewsStory
import com.sylavel.couriermail.R
import com.sylavel.handset.utils.ReadStatusStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tracking.TrackingContextV2

@RunWith(RobolectricTestRunner::class)
class ArticleActionDialogTest {

    /** Delivers the saved count the store posted: a post left on the looper is dropped with it, and the store's LiveData then takes no other. */
    @After
    fun deliverPosts() = shadowOf(android.os.Looper.getMainLooper()).idle()

    /**
     * The id is the key checked in ReadStatusStore, and the link is what the share test expects to
     * find as EXTRA_TEXT.
     */
    private fun story() = NewsStory().apply {
        id = "story-1"
        title = "Flood warning for the coast"
        link = "http://localhost:8089/news/story-1"
    }

    private fun show(activity: Activity, tracker: TrackingContextV2): ArticleActionDialog =
        ArticleActionDialog(activity, story(), "home", tracker).also { it.show() }

    /**
     * The non-null assertion fails the test with a NullPointerException if the dialog's layout has
     * no save button.
     */
    private fun saveButton(dialog: ArticleActionDialog): android.view.View = dialog.findViewById(R.id.save_button)!!

    /**
     * Reads the TextView nested in the save button, which shows "Save" while the story is not
     * saved and "Remove" once it is.
     */
    private fun label(dialog: ArticleActionDialog) = saveButton(dialog).findViewById<TextView>(R.id.actionButtonText)!!.text.toString()

    @Test
    fun saveKeepsTheStoryForLaterAndASecondTapTakesItOff() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val tracker = TrackingContextV2()

        val first = show(activity, tracker)
        assertEquals("Flood warning for the coast", first.findViewById<TextView>(R.id.title)!!.text.toString())
        assertEquals("Save", label(first))
        // One click both stores the story and dismisses the dialog, as the two assertions after it
        // check.
        saveButton(first).performClick()
        assertTrue(ReadStatusStore.Companion.isSaved("story-1"))
        assertFalse(first.isShowing)

        // The same tracker is reused so its sent list holds both events in the order they were
        // fired.
        val second = show(activity, tracker)
        assertEquals("Remove", label(second))
        saveButton(second).performClick()
        assertFalse(ReadStatusStore.Companion.isSaved("story-1"))
        assertEquals(listOf("articlesave", "articleunsave"), tracker.sent.map { it.event })
    }

    @Test
    fun shareOffersTheStorysLink() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dialog = show(activity, TrackingContextV2())
        dialog.findViewById<android.view.View>(R.id.share_button)!!.performClick()
        // The started activity is the chooser, and the real ACTION_SEND intent travels inside it
        // as EXTRA_INTENT; the typed getParcelableExtra overload needs API 33 or later.
        val chooser = shadowOf(activity).nextStartedActivity
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("http://localhost:8089/news/story-1", send.getStringExtra(Intent.EXTRA_TEXT))
    }
}

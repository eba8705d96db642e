/*
 * Tests of LoginActivity against a StandInServer: a helper opens the screen, fills in the login
 * dialog and presses its positive button, and each test then checks the toast, the stored session
 * and the shared access state. AccessHolder.accessState is a static value shared by every test, so
 * it is set to Anonymous both before and after each test, and each test starts from the signed-out
 * state.
 */
package com.sylavel.handset

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.widget.EditText
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import auth.SessionManager
import com.sylavel.handset.SplashScreenActivityTest.Companion.waitFor
import com.sylavel.handset.utils.AccessHolder
import com.sylavel.handset.viewmodel.LoginActivityViewModel
import entitlements.Anonymous
import entitlements.LoggedInNonSubscriber
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    private lateinit var server: StandInServer
    private val app = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun startServer() {
        server = StandInServer.start(SplashScreenActivityTest.PORT, SplashScreenActivityTest.DATA)
        // Resetting the access state here means a state left by another test class cannot leak
        // into these assertions.
        AccessHolder.accessState.value = Anonymous
    }

    @After
    fun stopServer() {
        server.stop()
        AccessHolder.accessState.value = Anonymous
    }

    /** Opens the login screen and answers its login page with the given email and password. */
    private fun logIn(email: String, password: String): LoginActivity {
        // Without this reset, a second call in one test would find the previous screen's dialog
        // first.
        ShadowAlertDialog.reset()
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        waitFor { ShadowAlertDialog.getLatestAlertDialog() != null }
        // The login page is an AlertDialog whose custom view holds the fields.
        val page = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // The email field is the first child of the view and the password field the second; the
        // code relies on this order.
        val fields = shadowOf(page).view as LinearLayout
        (fields.getChildAt(0) as EditText).setText(email)
        (fields.getChildAt(1) as EditText).setText(password)
        page.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The screen finishes after a failed login as well as a successful one, since the error
        // test waits on the same condition.
        waitFor { activity.isFinishing }
        return activity
    }

    @Test
    fun testUserSignsInWithTheContactKeySyncedThenSignsOut() {
        val activity = logIn("reader@localhost", "reads-daily")

        // A successful login reports RESULT_OK to the caller.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("Logged In Successfully", ShadowToast.getTextOfLatestToast())
        assertEquals("think-1001", SessionManager(app).getCurrentSession()?.userId)
        assertEquals(LoggedInNonSubscriber, AccessHolder.accessState.value)
        // The contact key is stored some time after the session itself, so the test polls for it.
        waitFor { SessionManager(app).getCurrentSession()?.contactKey != null }
        assertEquals("CK-7f3a9b21", SessionManager(app).getCurrentSession()?.contactKey)

        // Logging out through the view model's auth manager must clear the stored session and set
        // the access state back to Anonymous.
        ViewModelProvider(activity)[LoginActivityViewModel::class.java].authenticationApiHelper.authManager().logout()
        assertNull(SessionManager(app).getCurrentSession())
        assertEquals(Anonymous, AccessHolder.accessState.value)
    }

    @Test
    fun wrongPasswordOrEmptyFieldShowsTheErrorAndStaysSignedOut() {
        logIn("reader@localhost", "wrong")
        assertEquals("Wrong email or password.", ShadowToast.getTextOfLatestToast())

        // An empty password gives a different message from a wrong one.
        logIn("reader@localhost", "")
        assertEquals("Please enter your email and password.", ShadowToast.getTextOfLatestToast())

        // After both failures, no session is stored and the user is still treated as anonymous.
        assertNull(SessionManager(app).getCurrentSession())
        assertEquals(Anonymous, AccessHolder.accessState.value)
    }
}

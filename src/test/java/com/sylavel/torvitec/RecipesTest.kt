/*
 * Drives the recipe screens (collection index, recipe page and search results) while a
 * StandInServer, started for each test, serves their data. Their Compose UI is read through
 * semantics instead of a Compose test rule. root() finds the ViewRootForTest in the decor view,
 * and Activity.nodes() lays it out and flattens the unmerged semantics tree. texts() collects
 * every node's Text, and tap() finds a node by exact text and invokes the OnClick of that node or
 * its nearest clickable ancestor. Activities start from intents carrying the section, recipe id or
 * search text extras.
 */
package com.sylavel.torvitec

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.LinearLayout
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import com.sylavel.handset.SplashScreenActivityTest
import com.sylavel.handset.SplashScreenActivityTest.Companion.waitFor
import com.sylavel.handset.utils.readIdToken
import com.sylavel.torvitec.viewmodel.RecipeReviewsWebViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class RecipesTest {
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.start(SplashScreenActivityTest.PORT, SplashScreenActivityTest.DATA)
    }

    @After
    fun stopServer() = server.stop()

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * The search is depth first. A child that is neither a ViewRootForTest nor a ViewGroup throws
     * on the cast and runCatching skips it; firstNotNullOf throws when no child holds a root.
     */
    private fun root(view: View): ViewRootForTest =
        view as? ViewRootForTest ?: (0 until (view as ViewGroup).childCount).firstNotNullOf { runCatching { root(view.getChildAt(it)) }.getOrNull() }

    /** Lays the screen out first, as Compose's test rule does: the lazy grid places its new items then. */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun Activity.nodes() = root(window.decorView).let {
        it.measureAndLayoutForTest()
        // The tree is unmerged, so each text sits on its own node and tap() has to climb to the
        // clickable parent.
        nodes(it.semanticsOwner.unmergedRootSemanticsNode)
    }

    private fun Activity.texts() =
        nodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun Activity.tap(text: String) {
        // first throws NoSuchElementException if no node shows exactly this text; with duplicates,
        // the first node in tree order is used.
        val node = nodes().first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        // generateSequence stops at the root, whose parent is null, so a text with no clickable
        // ancestor makes first throw.
        generateSequence(node) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun showsTheAskedCollectionThenAnotherAndOpensARecipe() {
        val intent = Intent(Intent.ACTION_VIEW).putExtra("section_type_key", "collection").putExtra("section_value_key", "baking")
        val activity = Robolectric.buildActivity(RecipeIndexActivity::class.java, intent).setup().get()
        // The chips and cards come from the server after launch, so checks begin only once a
        // baking recipe is shown.
        waitFor { "Classic scones" in activity.texts() }

        val baking = activity.texts()
        assertTrue(baking.containsAll(listOf("Trending", "Baking", "Vegetarian", "Classic scones", "Chocolate cake")))
        // A title outside the baking collection must not be shown.
        assertFalse("Test recipe" in baking)

        activity.tap("Vegetarian")
        waitFor { "Pumpkin soup" in activity.texts() }
        // Switching collection replaces the cards instead of adding to them.
        assertFalse("Classic scones" in activity.texts())

        activity.tap("Pumpkin soup")
        // Tapping a card starts RecipesActivity with the recipe's id in recipe_id_key; r104 is the
        // id that the recipe-page tests open to show Pumpkin soup.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(RecipesActivity::class.java.name, started.component!!.className)
        assertEquals("r104", started.getStringExtra("recipe_id_key"))
    }

    @Test
    fun withoutASectionShowsTheTrendingRecipes() {
        val activity = Robolectric.buildActivity(RecipeIndexActivity::class.java).setup().get()
        waitFor { "Chocolate cake" in activity.texts() }

        val shown = activity.texts()
        // Semantics tree order is taken as the order on screen, so a lower index means the recipe
        // comes first.
        assertTrue(shown.indexOf("Chocolate cake") < shown.indexOf("Pumpkin soup"))
    }

    @Test
    fun aRecipeShowsItsPageAndIsSaved() {
        val intent = Intent(Intent.ACTION_VIEW).putExtra("recipe_id_key", "r104")
        val activity = Robolectric.buildActivity(RecipesActivity::class.java, intent).setup().get()
        waitFor { "Pumpkin soup" in activity.texts() }

        // The meta line must match exactly, including the two spaces on each side of the dot.
        assertTrue(activity.texts().containsAll(listOf("50 min  ·  Serves 6", "Velvety roast pumpkin soup with a little nutmeg.")))
        activity.tap("Save")
        waitFor { "Saved" in activity.texts() }
        // The saved list is read from recipeutil.SavedRecipes' flow, which must hold exactly r104.
        assertEquals(listOf("r104"), recipeutil.SavedRecipes.flow().value)
    }

    @Test
    fun aRecreatedRecipeBuildsItsReviewsForTheNewScreen() {
        val intent = Intent(Intent.ACTION_VIEW).putExtra("recipe_id_key", "r104")
        // The controller is kept, not just the activity, so recreate() can be called on it.
        val controller = Robolectric.buildActivity(RecipesActivity::class.java, intent).setup()
        waitFor { "Pumpkin soup" in controller.get().texts() }

        // As on rotation: the reviews, kept by the screen's view model, now belong to the new screen.
        controller.recreate()
        // After recreate() the controller returns the new activity instance.
        val activity = controller.get()
        waitFor { "Pumpkin soup" in activity.texts() }
        val reviews = ViewModelProvider(activity)[RecipeReviewsWebViewModel::class.java]
        // getWebView must hand back a view whose context is the new activity, not the destroyed
        // one.
        assertSame(activity, reviews.getWebView(activity, "r104", "", null)!!.context)
    }

    @Test
    fun loggingInFromTheReviewsKeepsTheLoginsIdToken() {
        val intent = Intent(Intent.ACTION_VIEW).putExtra("recipe_id_key", "r104")
        val activity = Robolectric.buildActivity(RecipesActivity::class.java, intent).setup().get()
        val reviews = ViewModelProvider(activity)[RecipeReviewsWebViewModel::class.java]
        // getWebView returns a container whose first child is the WebView the reviews page runs
        // in.
        val page = reviews.getWebView(activity, "r104", "", null)!!.getChildAt(0) as WebView

        // The reviews page's login button, then the login page answered with the stand-in's reader.
        ShadowAlertDialog.reset()
        // The reset just before this means the later latest-dialog check can only find a dialog
        // opened by this login.
        val login = shadowOf(page).getJavascriptInterface("reviews")
        // The object registered under the name reviews has its login method called by reflection,
        // as the page's script would call it; isAccessible is set so the call also works when the
        // object's class is not public.
        login.javaClass.getMethod("login").apply { isAccessible = true }.invoke(login)
        waitFor { ShadowAlertDialog.getLatestAlertDialog() != null }
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // The dialog's view is a LinearLayout whose first two children are the EditTexts, filled
        // in order before the positive button is pressed.
        val fields = shadowOf(dialog).view as LinearLayout
        (fields.getChildAt(0) as EditText).setText("reader@localhost")
        (fields.getChildAt(1) as EditText).setText("reads-daily")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The login is kept once readIdToken finds a token for the activity.
        waitFor { readIdToken(activity) != null }
    }

    @Test
    fun searchListsMatchesAndSortsThem() {
        val intent = Intent(Intent.ACTION_VIEW).putExtra("search_text_key", "pumpkin")
        val activity = Robolectric.buildActivity(RecipeSearchResultActivity::class.java, intent).setup().get()
        // The count text appears once the search has answered; two recipes match pumpkin.
        waitFor { "2 recipes" in activity.texts() }

        val byRelevance = activity.texts()
        // The default sort puts Pumpkin soup ahead of the curry, and sorting by total time must
        // reverse that.
        assertTrue(byRelevance.indexOf("Pumpkin soup") < byRelevance.indexOf("Chicken and vegetable curry"))
        activity.tap("Time (prep + cook)")
        // in 0 until indexOf(soup) needs the curry to be present and ahead of the soup. For
        // example, curry at 3 and soup at 5 passes, while a missing curry gives -1, which is
        // outside the range.
        waitFor { activity.texts().let { it.indexOf("Chicken and vegetable curry") in 0 until it.indexOf("Pumpkin soup") } }
    }

    @Test
    fun searchWithNoMatchShowsTheEmptyState() {
        val intent = Intent(Intent.ACTION_VIEW).putExtra("search_text_key", "xyzzy")
        val activity = Robolectric.buildActivity(RecipeSearchResultActivity::class.java, intent).setup().get()

        // A search with no match must end in the empty-state message.
        waitFor { "No recipes match your search" in activity.texts() }
    }
}

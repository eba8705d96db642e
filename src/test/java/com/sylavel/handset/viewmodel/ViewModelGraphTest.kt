/*
 * Checks three view models fetched through ViewModelProvider on SplashScreenActivity instances,
 * with no server running. ArticlePagerV2ViewModel follows the font scale set through FontSettings.
 * SectionHolderViewModel hands sections from one activity to a separate one. LiveStateViewModel
 * maps the AccessHolder entitlement to a UserState.
 */
package com.sylavel.handset.viewmodel

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.viewmodel.LiveStateViewModel
import com.sylavel.api.config.model.Section
import com.sylavel.handset.utils.AccessHolder
import entitlements.Anonymous
import entitlements.Subscriber
import com.sylavel.handset.SplashScreenActivity
import com.sylavel.handset.SplashScreenActivityTest.Companion.waitFor
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import userstate.UserState
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import settings.FontSettings

@RunWith(RobolectricTestRunner::class)
class ViewModelGraphTest {

    @Test
    fun articlePagerFollowsTheChosenTextScale() {
        val activity = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        FontSettings.setFontScale(activity, 1.3f)
        val viewModel = ViewModelProvider(activity)[ArticlePagerV2ViewModel::class.java]
        // An empty collector keeps state collected on the activity's lifecycleScope while the
        // scale changes; it ends when that scope ends.
        activity.lifecycleScope.launch { viewModel.state.collect {} }
        waitFor { viewModel.state.value == 1.3f }

        FontSettings.setFontScale(activity, 1.5f)
        waitFor { viewModel.state.value == 1.5f }
        // A second lookup on the same activity returns the same instance from its ViewModelStore,
        // so it must already show 1.5.
        assertEquals(1.5f, ViewModelProvider(activity)[ArticlePagerV2ViewModel::class.java].state.value)
    }

    @Test
    fun sectionHolderKeepsTheMenuForTheNextScreen() {
        val first = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        ViewModelProvider(first)[SectionHolderViewModel::class.java]
            .setSections(listOf(Section("news", "News", subSections = listOf(Section("news/world", "World")))))

        // A new activity has its own ViewModelStore and gets a fresh instance, so the sections can
        // reach it only through state held beyond one view model.
        val next = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        val sections = ViewModelProvider(next)[SectionHolderViewModel::class.java].getSections()!!
        assertEquals("World", sections.single().subSections!!.single().title)
    }

    @Test
    fun liveStateFollowsTheEntitlement() {
        // Set before the activity starts so that the first observed value maps Anonymous to Guest;
        // it is reset at the end for the other tests.
        AccessHolder.accessState.value = Anonymous
        val activity = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity)[LiveStateViewModel::class.java]
        val seen = mutableListOf<Any?>()
        viewModel.userState.observe(activity) { seen.add(it) }
        waitFor { seen.isNotEmpty() }

        AccessHolder.accessState.value = Subscriber
        // seen keeps every value, so first() is the Anonymous mapping and last() is the Subscriber
        // one.
        waitFor { seen.last() == UserState.Subscriber }
        assertEquals(UserState.Guest, seen.first())
        AccessHolder.accessState.value = Anonymous
    }
}

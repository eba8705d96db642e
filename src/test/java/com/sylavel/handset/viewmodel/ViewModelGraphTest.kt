package com.sylavel.handset.viewmodel

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.sylavel.api.config.model.Section
import com.sylavel.handset.SplashScreenActivity
import com.sylavel.handset.SplashScreenActivityTest.Companion.waitFor
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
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
        activity.lifecycleScope.launch { viewModel.state.collect {} }
        waitFor { viewModel.state.value == 1.3f }

        FontSettings.setFontScale(activity, 1.5f)
        waitFor { viewModel.state.value == 1.5f }
        assertEquals(1.5f, ViewModelProvider(activity)[ArticlePagerV2ViewModel::class.java].state.value)
    }

    @Test
    fun sectionHolderKeepsTheMenuForTheNextScreen() {
        val first = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        ViewModelProvider(first)[SectionHolderViewModel::class.java]
            .setSections(listOf(Section("news", "News", subSections = listOf(Section("news/world", "World")))))

        val next = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        val sections = ViewModelProvider(next)[SectionHolderViewModel::class.java].getSections()!!
        assertEquals("World", sections.single().subSections!!.single().title)
    }
}

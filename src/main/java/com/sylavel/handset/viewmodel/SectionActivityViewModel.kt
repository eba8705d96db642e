/*
 * Keeps the current Section in the SavedStateHandle under the "section" key, and getSection
 * returns null until one is set.
 */
package com.sylavel.handset.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.sylavel.api.config.model.Section

class SectionActivityViewModel(
    private val savedState: SavedStateHandle
) : ViewModel() {

    fun getSection(): Section? = savedState.get("section")

    fun setSection(section: Section) {
        savedState.set("section", section)
    }
}

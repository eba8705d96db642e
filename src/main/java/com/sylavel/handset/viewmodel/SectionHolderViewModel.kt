/*
 * Caches the section list in memory, loading it from MenuStorage on first read and writing through
 * to storage on every set.
 */
package com.sylavel.handset.viewmodel

import androidx.lifecycle.ViewModel
import com.sylavel.api.config.model.Section
import com.sylavel.handset.utils.MenuStorage

class SectionHolderViewModel(private val menuStorage: MenuStorage) : ViewModel() {

    private var sections: List<Section>? = null

    fun getSections(): List<Section>? {
        // If load returns null, storage is asked again on the next call.
        if (sections == null) {
            sections = menuStorage.load()
        }
        return sections
    }

    fun setSections(sectionList: List<Section>) {
        menuStorage.save(sectionList)
        sections = sectionList
    }
}

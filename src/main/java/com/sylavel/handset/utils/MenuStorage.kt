package com.sylavel.handset.utils

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sylavel.api.config.model.Section

/**
 * Keeps the menu's sections, and each section a screen opened, between screens and openings, so a
 * screen rebuilt from its saved slug finds its section again.
 */
class MenuStorage(context: Context) {

    private val preferences = context.getSharedPreferences("menu_storage", Context.MODE_PRIVATE)
    private val gson = Gson()

    fun load(): List<Section>? =
        preferences.getString(MENU, null)?.let { gson.fromJson<List<Section>>(it, object : TypeToken<List<Section>>() {}.type) }

    fun save(sections: List<Section>) {
        preferences.edit().putString(MENU, gson.toJson(sections)).apply()
    }

    fun saveSection(section: Section) {
        preferences.edit().putString(SECTION + section.slug, gson.toJson(section)).apply()
    }

    /** The section opened under this slug, else the menu's section (or sub-section) with it. */
    fun getSectionBySlug(slug: String): Section? =
        preferences.getString(SECTION + slug, null)?.let { gson.fromJson(it, Section::class.java) }
            ?: load()?.let { find(it, slug) }

    private fun find(sections: List<Section>, slug: String): Section? =
        sections.firstNotNullOfOrNull { if (it.slug == slug) it else it.subSections?.let { sub -> find(sub, slug) } }

    private companion object {
        const val MENU = "menu"
        const val SECTION = "section:"
    }
}

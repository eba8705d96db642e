package util

import android.content.Context

/** Whether the gallery last opened from an article was opened by its link (or by its picture). */
object GalleryPrefs {
    private const val KEY = "gallery_opened_from_link"

    @JvmStatic
    fun setOpenedFromLink(context: Context?, fromLink: Boolean) {
        context?.getSharedPreferences("gallery", Context.MODE_PRIVATE)?.edit()?.putBoolean(KEY, fromLink)?.apply()
    }

    @JvmStatic
    fun isOpenedFromLink(context: Context): Boolean =
        context.getSharedPreferences("gallery", Context.MODE_PRIVATE).getBoolean(KEY, false)
}

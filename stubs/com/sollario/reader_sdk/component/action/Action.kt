package com.sollario.reader_sdk.component.action

import android.os.Parcel
import android.os.Parcelable

/**
 * Stands in for the reader SDK's action (not served): something the reader does, named, with its
 * values. The reader sends its actions to the app as "newsstandManagerNotification" local
 * broadcasts, the action under the extra "action".
 */
class Action(val name: ActionName, val params: Map<ActionParam, Any?>? = emptyMap()) : Parcelable {
    /** An action's name; the SDK names more actions than the app takes, so it is no closed set. */
    data class ActionName(val name: String) {
        companion object {
            @JvmField val OPEN_VIDEO = ActionName("OPEN_VIDEO")
            @JvmField val EDITION_OPENED = ActionName("EDITION_OPENED")
            @JvmField val EDITION_LOADED = ActionName("EDITION_LOADED")
            @JvmField val PAGE_CHANGED = ActionName("PAGE_CHANGED")
            @JvmField val SECTION_SELECTED = ActionName("SECTION_SELECTED")
            @JvmField val OPEN_URI = ActionName("OPEN_URI")
            @JvmField val EDITION_CLOSED = ActionName("EDITION_CLOSED")
            @JvmField val DOWNLOAD_EDITION_FINISHED = ActionName("DOWNLOAD_EDITION_FINISHED")
        }
    }

    enum class ActionParam { MEDIA_OBJECT, PUBLICATION_GUID, PUBLICATION_NAME, EDITION_GUID, EDITION_NAME, SECTION_NAME, TITLE, PAGE_GUID, PAGE_NUM, URI }

    fun getParam(param: ActionParam): Any? = params?.get(param)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name.name)
        dest.writeMap(params?.mapKeys { it.key.name })
    }

    companion object {
        /** The name of the local broadcasts the reader sends its actions in. */
        const val NOTIFICATION = "newsstandManagerNotification"

        @JvmField
        val CREATOR = object : Parcelable.Creator<Action> {
            override fun createFromParcel(source: Parcel): Action {
                val name = ActionName(source.readString()!!)
                val params = HashMap<String, Any?>().also { source.readMap(it, Action::class.java.classLoader) }
                return Action(name, params.mapKeys { ActionParam.valueOf(it.key) })
            }

            override fun newArray(size: Int) = arrayOfNulls<Action>(size)
        }
    }
}

package com.sollario.reader_sdk.component.action

/** Stands in for the reader SDK's action (not served): something the reader does, named, with its values. */
class Action(val name: ActionName, private val params: Map<ActionParam, Any?> = emptyMap()) {
    enum class ActionName { OPEN_VIDEO, PAGE_CHANGED }

    enum class ActionParam { MEDIA_OBJECT, PAGE_NUMBER }

    fun getParam(param: ActionParam): Any? = params[param]
}

package com.brightcove.player.event

/** Stands in for the Brightcove player SDK's event: its type and the values sent with it. */
class Event(val type: String, val properties: MutableMap<String, Any?> = mutableMapOf()) {
    fun getIntegerProperty(name: String): Int = (properties[name] as? Number)?.toInt() ?: 0
}

/** Stands in for the Brightcove player SDK's event listener. */
fun interface EventListener {
    fun processEvent(event: Event)
}

/** Stands in for the Brightcove player SDK's event emitter: listeners by event type. */
interface EventEmitter {
    fun on(type: String, listener: EventListener): Int
    fun off(type: String, token: Int)
    fun emit(type: String, properties: Map<String, Any?> = emptyMap())

    /** Listens for the next event of the type only. */
    fun once(type: String, listener: EventListener): Int {
        var token = -1
        token = on(type) { event ->
            off(type, token)
            listener.processEvent(event)
        }
        return token
    }

    /** Starts sending events to listeners; this emitter sends from the start, so nothing is held back. */
    fun enable() {
    }
}

/** The emitter a video view owns; listeners run on the thread that emits. */
class EventEmitterImpl : EventEmitter {
    private val listeners = mutableMapOf<String, MutableMap<Int, EventListener>>()
    private var nextToken = 0

    override fun on(type: String, listener: EventListener): Int {
        val token = nextToken++
        listeners.getOrPut(type) { linkedMapOf() }[token] = listener
        return token
    }

    override fun off(type: String, token: Int) {
        listeners[type]?.remove(token)
    }

    override fun emit(type: String, properties: Map<String, Any?>) {
        val event = Event(type, properties.toMutableMap())
        listeners[type]?.values?.toList()?.forEach { it.processEvent(event) }
    }
}

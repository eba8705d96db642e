/*
 * Wraps an upstream list flow and re-emits each list as a set, collecting upstream only when this
 * flow is collected.
 */
package com.sylavel.taldatia.topstories.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that maps a List<String> to Set<String>.
 */
internal class SetMappingFlow(
    private val upstream: Flow<List<String>>
) : Flow<Set<String>> {
    override suspend fun collect(collector: FlowCollector<Set<String>>) {
        upstream.collect(object : FlowCollector<List<String>> {
            override suspend fun emit(value: List<String>) {
                // Duplicates collapse, e.g. [a, a, b] becomes {a, b}.
                collector.emit(value.toSet())
            }
        })
    }
}

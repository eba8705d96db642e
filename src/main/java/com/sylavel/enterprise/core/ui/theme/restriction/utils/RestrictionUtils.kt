/*
 * Collects every namespace string reachable from a Namespace object by walking its property values
 * through reflection, then checks custom token keys against that set; the extension forms delegate
 * to the top-level functions.
 */
package com.sylavel.enterprise.core.ui.theme.restriction.utils

import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.iconcollection.IconTokenState
import com.sylavel.enterprise.core.ui.theme.restriction.api.token.Namespace
import kotlin.reflect.full.isSubtypeOf
import kotlin.reflect.full.memberProperties
import kotlin.reflect.typeOf

internal fun collectNamespaces(obj: Any): Set<String> {
    val namespaces = mutableSetOf<String>()

    // Values that are not Namespace instances, including leaves reached by recursion, add nothing,
    // and the set drops duplicate names.
    when (obj) {
        is Namespace -> {
            namespaces.add(obj.namespace)
            getTokenProperties(obj).forEach { value ->
                namespaces.addAll(collectNamespaces(value))
            }
        }
    }

    return namespaces
}

private fun getTokenProperties(obj: Any): List<Any> {
    // Properties whose declared type is a Map or IconTokenState are skipped, and null values are
    // dropped.
    return obj::class.memberProperties
        .filter { prop ->
            // Skip Map types and IconTokenState
            !prop.returnType.isSubtypeOf(typeOf<Map<*, *>>()) &&
                    !prop.returnType.isSubtypeOf(typeOf<IconTokenState>())
        }
        .mapNotNull { prop ->
            prop.getter.call(obj)
        }
}

internal fun validateTokens(
    definedNamespaces: Set<String>,
    customTokens: Map<String, Any>
): Boolean {
    // Example: defined {color, space} and custom keys {brand, color} overlap in {color}, so this
    // returns false.
    val conflictingNamespaces = definedNamespaces.intersect(customTokens.keys)
    return conflictingNamespaces.isEmpty()
}

/**
 * JvmName avoids a JVM signature clash with the top-level function.
 */
@JvmName("collectNamespacesOf")
internal fun Any.collectNamespaces(): Set<String> = collectNamespaces(this)

@JvmName("validateTokensOf")
internal fun Set<String>.validateTokens(customTokens: Map<String, Any>): Boolean = validateTokens(this, customTokens)

internal fun createConflictErrorMessage(namespace: String) =
    "Custom $namespace token names conflict with existing token namespaces."

@JvmName("createConflictErrorMessageOf")
internal fun String.createConflictErrorMessage() = createConflictErrorMessage(this)

/*
 * An implementation of PaddingProvider that declares no members of its own.
 */
package com.sylavel.handset.utils

import layout.PaddingProvider

class PaddingProviderImpl : PaddingProvider

/*
 * Adds no members of its own and takes what BundleProvider itself supplies.
 */
package com.sylavel.handset.utils

import bundles.BundleProvider

class BundleProviderImpl : BundleProvider

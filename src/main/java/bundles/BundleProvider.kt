package bundles

/** Hands screens their argument bundles. */
interface BundleProvider

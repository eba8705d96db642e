package e2

import androidx.compose.ui.layout.MeasurePolicy

/** Minified name of Compose's MeasurePolicy as the decompiled code types it: the policy it wraps, handed on unchanged. */
class f0_2(policy: MeasurePolicy) : MeasurePolicy by policy

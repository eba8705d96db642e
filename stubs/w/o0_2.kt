package w

import androidx.compose.foundation.layout.PaddingValues

/** Minified name of Compose's PaddingValues as the decompiled code types it: the padding it wraps, handed on unchanged. */
class o0_2(padding: PaddingValues) : PaddingValues by padding

package com.sylavel.enterprise.core.ui.theme.primitive.font.weight

import u2.b0_2

/**
 * Fixed values with no custom tokens, namespace or validation, unlike FontSize.
 */
object FontWeight {
    val fontWeight10: b0_2 = b0_2.e.i()
    val fontWeight20: b0_2 = b0_2.e.d()
    val fontWeight30: b0_2 = b0_2.e.e()
    val fontWeight40: b0_2 = b0_2.e.g()
    val fontWeight50: b0_2 = b0_2.e.f()
    val fontWeight60: b0_2 = b0_2.e.h()
    val fontWeight70: b0_2 = b0_2.e.b()
    val fontWeight80: b0_2 = b0_2.e.c()
    val fontWeight90: b0_2 = b0_2.e.a()
}

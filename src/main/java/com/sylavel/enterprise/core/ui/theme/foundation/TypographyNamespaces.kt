/*
 * Collects the string keys for the typography styles, each formed from the root namespace, a dot
 * and the style name.
 */
package com.sylavel.enterprise.core.ui.theme.foundation

import androidx.compose.runtime.Stable

@Stable
object TypographyNamespaces {
    /**
     * Every other key here starts with this value plus a dot, so the keys must change together if
     * the root changes.
     */
    const val TYPOGRAPHY_ROOT_NAMESPACE = "typography"
    const val TYPOGRAPHY_DISPLAY_01 = "typography.display01"
    const val TYPOGRAPHY_DISPLAY_02 = "typography.display02"
    const val TYPOGRAPHY_DISPLAY_03 = "typography.display03"
    const val TYPOGRAPHY_HEADING_01 = "typography.heading01"
    const val TYPOGRAPHY_HEADING_02 = "typography.heading02"
    const val TYPOGRAPHY_HEADING_03 = "typography.heading03"
    const val TYPOGRAPHY_HEADING_04 = "typography.heading04"
    const val TYPOGRAPHY_HEADING_05 = "typography.heading05"
    const val TYPOGRAPHY_HEADING_06 = "typography.heading06"
    /**
     * Meta and form keys use camelCase names, while display, heading, subhead, body and label keys
     * end in two-digit numbers.
     */
    const val TYPOGRAPHY_META_CAPTION = "typography.metaCaption"
    const val TYPOGRAPHY_META_ANNOTATION = "typography.metaAnnotation"
    const val TYPOGRAPHY_SUBHEAD_01 = "typography.subhead01"
    const val TYPOGRAPHY_SUBHEAD_02 = "typography.subhead02"
    const val TYPOGRAPHY_BODY_01 = "typography.body01"
    const val TYPOGRAPHY_BODY_02 = "typography.body02"
    const val TYPOGRAPHY_LABEL_01 = "typography.label01"
    const val TYPOGRAPHY_LABEL_02 = "typography.label02"
    const val TYPOGRAPHY_LABEL_03 = "typography.label03"
    const val TYPOGRAPHY_FORM_HELPER = "typography.formHelper"
    const val TYPOGRAPHY_FORM_BODY = "typography.formBody"
}

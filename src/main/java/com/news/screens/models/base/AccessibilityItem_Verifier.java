/*
 * Verifier for AccessibilityItem: it checks only that the object has the expected type, throws
 * IllegalArgumentException otherwise, and applies no field validators.
 */
package com.news.screens.models.base;

public final class AccessibilityItem_Verifier implements com.news.annotation.Verifier {
  public static final void verify(final com.news.screens.repository.typeadapter.Verifiable verifiableObj, final java.util.Map<java.lang.Class<?>, ? extends com.news.screens.repository.typeadapter.validators.FieldValidator> verifiers) {
    if (!(verifiableObj instanceof com.news.screens.models.base.AccessibilityItem)) throw new IllegalArgumentException("expected verifiableObj as instance of AccessibilityItem");
    // No field is validated, so the verifiers map can lack every entry without an error.
    com.news.screens.models.base.AccessibilityItem object = (com.news.screens.models.base.AccessibilityItem)verifiableObj;
  }
}

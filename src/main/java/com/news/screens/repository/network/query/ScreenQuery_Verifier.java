/*
 * Verifier for ScreenQuery: it rejects objects of another type with IllegalArgumentException, then
 * reads the screen id without passing it to any validator.
 */
package com.news.screens.repository.network.query;

public final class ScreenQuery_Verifier implements com.news.annotation.Verifier {
  public static final void verify(final com.news.screens.repository.typeadapter.Verifiable verifiableObj, final java.util.Map<java.lang.Class<?>, ? extends com.news.screens.repository.typeadapter.validators.FieldValidator> verifiers) {
    if (!(verifiableObj instanceof com.news.screens.repository.network.query.ScreenQuery)) throw new IllegalArgumentException("expected verifiableObj as instance of ScreenQuery");
    com.news.screens.repository.network.query.ScreenQuery object = (com.news.screens.repository.network.query.ScreenQuery)verifiableObj;
    // The returned id is discarded, and the validator map is not read for this type.
    object.getScreenId();
  }
}

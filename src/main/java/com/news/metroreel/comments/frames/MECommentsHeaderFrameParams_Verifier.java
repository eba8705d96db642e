/*
 * Checks a comments header frame params object after parsing: it confirms the object's type, looks
 * up the validator registered for the ColorString annotation in the supplied map, and runs it on
 * the background color.
 */
package com.news.metroreel.comments.frames;

public final class MECommentsHeaderFrameParams_Verifier implements com.news.annotation.Verifier {
  public static final void verify(final com.news.screens.repository.typeadapter.Verifiable verifiableObj, final java.util.Map<java.lang.Class<?>, ? extends com.news.screens.repository.typeadapter.validators.FieldValidator> verifiers) {
    // An object of the wrong type fails with IllegalArgumentException before the cast.
    if (!(verifiableObj instanceof com.news.metroreel.comments.frames.MECommentsHeaderFrameParams)) throw new IllegalArgumentException("expected verifiableObj as instance of MECommentsHeaderFrameParams");
    com.news.metroreel.comments.frames.MECommentsHeaderFrameParams object = (com.news.metroreel.comments.frames.MECommentsHeaderFrameParams)verifiableObj;
    com.news.screens.repository.typeadapter.validators.FieldValidator colorStringValidator = verifiers.get(com.news.screens.repository.typeadapter.annotations.ColorString.class);
    // A map without a ColorString entry counts as a setup error and raises RuntimeException
    // instead of skipping the check.
    if (null == colorStringValidator) {
      throw new java.lang.RuntimeException("no validator provided for com.news.screens.repository.typeadapter.annotations.ColorString");
    }
    colorStringValidator.validate(object.getBackgroundColor());
  }
}

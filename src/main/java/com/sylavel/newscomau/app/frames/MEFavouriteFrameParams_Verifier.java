/*
 * Checks a MEFavouriteFrameParams by handing its background color to the validator the caller
 * registered under the ColorString key.
 */
package com.sylavel.newscomau.app.frames;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.annotations.ColorString;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class MEFavouriteFrameParams_Verifier implements Verifier {
  public static final void verify(Verifiable verifiableObj,
      Map<Class<?>, ? extends FieldValidator> verifiers) {
    // Null fails instanceof too, so both null and any other Verifiable end here with
    // IllegalArgumentException.
    if(!(verifiableObj instanceof MEFavouriteFrameParams)) {
      throw new IllegalArgumentException("expected verifiableObj as instance of MEFavouriteFrameParams");
    }
    MEFavouriteFrameParams instance = (MEFavouriteFrameParams) verifiableObj;
    FieldValidator fieldValidator = verifiers.get(ColorString.class);
    if(fieldValidator != null) {
      fieldValidator.validate(instance.getBackgroundColor());
    } else {
      // Without a ColorString validator in the map the method throws instead of leaving the color
      // unchecked.
      throw new RuntimeException("no validator provided for com.news.screens.repository.typeadapter.annotations.ColorString");
    }
  }
}

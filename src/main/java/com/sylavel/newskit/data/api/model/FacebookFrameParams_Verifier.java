/*
 * Checks the background color of a FacebookFrameParams object with the validator registered for
 * the ColorString annotation. The static verify method casts the object, finds that validator by
 * annotation class in the supplied map, and passes it the color.
 */
package com.sylavel.newskit.data.api.model;

import com.news.annotation.Verifier;
import com.news.screens.repository.typeadapter.Verifiable;
import com.news.screens.repository.typeadapter.annotations.ColorString;
import com.news.screens.repository.typeadapter.validators.FieldValidator;

import java.util.Map;

public final class FacebookFrameParams_Verifier implements Verifier {
    @SuppressWarnings("unchecked")
    public static final void verify(final Verifiable verifiableObj,
            final Map<Class<?>, ? extends FieldValidator> verifiers) {
        // Any other Verifiable, and null (instanceof is false for null), fails here before the map
        // is read.
        if (!(verifiableObj instanceof FacebookFrameParams)) throw new IllegalArgumentException("expected verifiableObj as instance of FacebookFrameParams");
        FacebookFrameParams instance = (FacebookFrameParams) verifiableObj;
        FieldValidator validator = verifiers.get(ColorString.class);
        // A map without a ColorString entry fails before any field is checked.
        if(validator == null) throw new RuntimeException("no validator provided for com.news.screens.repository.typeadapter.annotations.ColorString");
    	// This is the one field validated.
    	validator.validate(instance.getBackgroundColor());
    }
}

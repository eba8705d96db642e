package com.medallia.digital.mobilesdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the Medallia feedback SDK. It keeps the custom parameters and the forms asked for;
 * it has no forms to show, so every form request ends in FORM_NOT_AVAILABLE.
 */
public final class MedalliaDigital {
    public static final Map<String, Object> customParameters = Collections.synchronizedMap(new LinkedHashMap<>());

    public static final List<String> formsRequested = Collections.synchronizedList(new ArrayList<>());

    private MedalliaDigital() {
    }

    public static void setCustomParameter(String name, Object value) {
        customParameters.put(name, value);
    }

    public static void showForm(String formId, MDResultCallback callback) {
        formsRequested.add(formId);
        if (callback != null) {
            callback.onError(new MDExternalError(MDExternalError.ExternalError.FORM_NOT_AVAILABLE));
        }
    }
}

package com.medallia.digital.mobilesdk;

/** Stands in for Medallia's error: why a form could not be shown, with its code. */
public final class MDExternalError {
    public enum ExternalError {
        REQUEST_TIMEOUT(10010),
        FORM_NOT_AVAILABLE(10040);

        final int code;

        ExternalError(int code) {
            this.code = code;
        }
    }

    private final ExternalError error;

    public MDExternalError(ExternalError error) {
        this.error = error;
    }

    public int getErrorCode() {
        return error.code;
    }

    @Override
    public String toString() {
        return error.toString();
    }
}

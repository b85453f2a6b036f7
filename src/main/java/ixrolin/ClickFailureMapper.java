/*
 * Maps a Throwable to a fixed failure token string, first reporting the error under a fixed tag
 * when the reportClickErrors flag is on.
 */
package ixrolin;

import adinternal.AdServices;

public final class ClickFailureMapper implements MappingFunction {

    public static final ClickFailureMapper INSTANCE = new ClickFailureMapper();

    @Override
    public final Object apply(Object input) {
        Throwable error = (Throwable) input;
        if ((Boolean) ReportingFlags.reportClickErrors.get()) {
            AdServices.instance.errorReporter.report(error, "prepareClickUrl.attestation1");
        }
        return "failure_click_attok";
    }
}

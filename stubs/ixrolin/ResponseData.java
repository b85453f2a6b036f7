// Stand-in for a Google Mobile Ads internal service response (not served): its status.
package ixrolin;

public final class ResponseData {
    public int status;
}

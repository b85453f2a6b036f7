/*
 * Generic loader contract: canLoad screens a request and response, and load returns a future
 * result.
 */
package ixrolin;

public interface AdLoader<AdT> {

    ResultFuture<AdT> load(AdRequestContext request, AdResponse response);

    boolean canLoad(AdRequestContext request, AdResponse response);
}

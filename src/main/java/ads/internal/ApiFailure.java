/*
 * Empty subclass of ApiBase; TypedApiFailure adds a type parameter to it.
 */
package ads.internal;

import api.ApiBase;

public class ApiFailure extends ApiBase {
}

/*
 * ApiFailure with an options type parameter and no members of its own.
 */
package ads.internal;

import api.Api;

public final class TypedApiFailure<O extends Api.Options> extends ApiFailure {

}

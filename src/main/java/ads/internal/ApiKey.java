/*
 * Value with two final fields pairing a client key with a feature, so the pair can serve as one
 * lookup key. equals and hashCode both use exactly these two fields, so equal keys hash alike.
 * toString lists both.
 */
package ads.internal;

import java.util.Arrays;

import common.Feature;
import connection.ObjectUtils;

public final class ApiKey {
    public final ClientKey<?> key;
    public final Feature feature;

    public ApiKey(ClientKey key, Feature feature) {
        this.key = key;
        this.feature = feature;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == null || !(other instanceof ApiKey)) {
            return false;
        }
        ApiKey otherKey = (ApiKey) other;
        return ObjectUtils.equal(this.key, otherKey.key) && ObjectUtils.equal(this.feature, otherKey.feature);
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode accepts null elements, so a null key or feature still hashes.
        return Arrays.hashCode(new Object[]{this.key, this.feature});
    }

    @Override
    public final String toString() {
        ObjectUtils.ToStringBuilder builder = new ObjectUtils.ToStringBuilder(this);
        builder.add("key", this.key);
        builder.add("feature", this.feature);
        return builder.toString();
    }
}

package prefs;

import com.tencent.mmkv.MMKV;

import kotlin.reflect.KProperty;

// A string value kept in the default MMKV under the property's name, with a default while unset.
public final class StringPref {
    private final String defaultValue;

    public StringPref(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public String getValue(KProperty<?> property) {
        // Unset keys fall back to defaultValue.
        String value = MMKV.defaultMMKV().decodeString(property.getName(), defaultValue);
        // A null read also becomes the default, so null is returned only when defaultValue is
        // null.
        return value == null ? defaultValue : value;
    }

    public void setValue(KProperty<?> property, String value) {
        MMKV.defaultMMKV().encode(property.getName(), value);
    }
}

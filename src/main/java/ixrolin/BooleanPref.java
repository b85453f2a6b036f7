package ixrolin;

import com.tencent.mmkv.MMKV;

import kotlin.reflect.KProperty;

// A boolean value kept in the default MMKV under the property's name, with a default while unset.
public final class BooleanPref {
    private final boolean defaultValue;

    public BooleanPref(boolean defaultValue) {
        this.defaultValue = defaultValue;
    }

    public boolean getValue(KProperty<?> property) {
        // An unset key reads as defaultValue, and a read writes nothing back.
        return MMKV.defaultMMKV().decodeBool(property.getName(), defaultValue);
    }

    public void setValue(KProperty<?> property, boolean value) {
        // Stored under the property name, so renaming the property loses the saved value.
        MMKV.defaultMMKV().encode(property.getName(), value);
    }
}

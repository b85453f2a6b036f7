/*
 * Declares two constructors taking ad unit strings and a boolean, plus two ints in the longer one;
 * instances carry no fields.
 */
package app.ads;

public class AdUnitConfig {
    // The arguments are not kept.
    public AdUnitConfig(String id, String unitId, String enable, String adConfig, boolean pwpro_is_is) {

    }

    public AdUnitConfig(String id, String unitId, String format, String format2, String name, String sourct, boolean pwpro_is_is, int i, int j) {

    }
}

/*
 * Declares a constructor like c_2's but with an ExtraConfig last. It forwards the context, three
 * strings, two Bundles, flag, Location and two ints to the superclass constructor in their
 * declared order.
 */
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import javax.annotation.ParametersAreNonnullByDefault;

import adextras.ExtraConfig;

@ParametersAreNonnullByDefault
public class e_2 extends a_2 {
    public e_2(Context context, String firstText, Bundle firstBundle, Bundle secondBundle, boolean flag, Location location, int firstNumber, int secondNumber, String secondText, String thirdText, ExtraConfig extraConfig) {
        super(context, firstText, firstBundle, secondBundle, flag, location, firstNumber, secondNumber, secondText, thirdText);
    }
}

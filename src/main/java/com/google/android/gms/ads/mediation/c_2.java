/*
 * Declares a constructor taking a context, three strings, two Bundles, a flag, a Location, two
 * ints and an AdSpec. It forwards the context, strings, Bundles, flag, Location and ints to the
 * superclass constructor, with thirdText placed last.
 */
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;

import javax.annotation.ParametersAreNonnullByDefault;

import adtypes.AdSpec;

@ParametersAreNonnullByDefault
public class c_2 extends a_2 {
    public c_2(@RecentlyNonNull Context context, @RecentlyNonNull String firstText, @RecentlyNonNull Bundle firstBundle, @RecentlyNonNull Bundle secondBundle, boolean flag, Location location, int firstNumber, int secondNumber, @RecentlyNonNull String secondText, AdSpec spec, @RecentlyNonNull String thirdText) {
        super(context, firstText, firstBundle, secondBundle, flag, location, firstNumber, secondNumber, secondText, thirdText);
    }
}

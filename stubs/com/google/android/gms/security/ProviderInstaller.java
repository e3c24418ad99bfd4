// Stand-in for Google Play services' ProviderInstaller (com.google.android.gms.security): there is
// no Play services provider to install; the platform's own security provider serves.
package com.google.android.gms.security;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.util.Objects;

public class ProviderInstaller {

    public static void installIfNeeded(Context context)
            throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
        Objects.requireNonNull(context, "Context must not be null");
    }
}

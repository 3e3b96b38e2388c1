// Stand-in for Google Mobile Ads: parcel helpers.
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class agx {
    private agx() {
    }

    // Writes 0 for null, else 1 followed by the value.
    public static void a(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}

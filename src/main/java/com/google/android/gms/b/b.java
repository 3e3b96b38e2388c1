/*
 * Turns an IBinder into an a. A null binder yields null, and a same-process binder that already
 * implements a comes back through queryLocalInterface. Any other binder is wrapped in the proxy c.
 * onTransact always throws NoSuchMethodError, so incoming transactions are not served by this
 * class.
 */
package com.google.android.gms.b;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.agw;

public abstract class b extends agw implements a {
    public static a a(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.iid.IMessengerCompat");
        return queryLocalInterface instanceof a ? (a) queryLocalInterface : new c(iBinder);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        throw new NoSuchMethodError();
    }
}

// Stand-in for Google Mobile Ads: the local side of a binder interface.
package com.google.android.gms.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class agw extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }
}

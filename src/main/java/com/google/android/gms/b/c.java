/*
 * A client proxy that sends a Message over an IBinder under the same descriptor string that b.a
 * looks up. a(Message) writes the message into the parcel returned by t() and passes it with code
 * 1 to c. A RemoteException from that call propagates to the caller.
 */
package com.google.android.gms.b;

import android.os.IBinder;
import android.os.Message;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.agv;
import com.google.android.gms.internal.agx;

public final class c extends agv implements a {
    c(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.iid.IMessengerCompat");
    }

    @Override
    public final void a(Message message) throws RemoteException {
        Parcel parcel = t();
        agx.a(parcel, message);
        c(1, parcel);
    }
}

// Stand-in for Google Mobile Ads: a binder interface that passes a Message.
package com.google.android.gms.b;

import android.os.IInterface;
import android.os.Message;
import android.os.RemoteException;

public interface a extends IInterface {
    void a(Message message) throws RemoteException;
}

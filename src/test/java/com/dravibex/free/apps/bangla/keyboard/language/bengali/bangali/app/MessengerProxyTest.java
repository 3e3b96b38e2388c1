/*
 * Checks a message sent through b.a against a local Binder that records what reaches its
 * onTransact. The binder checks the interface token, reads the parcelled Message and stores the
 * transaction code, what and arg1. Sending Message.obtain(null, 7, 3, 0) must record {1, 7, 3},
 * and passing a null binder must return null.
 */
package com.dravibex.free.apps.bangla.keyboard.language.bengali.bangali.app;

import android.os.Binder;
import android.os.IBinder;
import android.os.Message;
import android.os.Parcel;

import com.google.android.gms.b.b;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class MessengerProxyTest {

    @Test
    public void proxySendsTheMessageThroughTheBinder() throws Exception {
        int[] sent = new int[3];
        Binder binder = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // enforceInterface throws when the parcel does not begin with this token, which
                // makes the test fail.
                data.enforceInterface("com.google.android.gms.iid.IMessengerCompat");
                // An int of 1 marks a parcelled Message after it; otherwise an empty Message is
                // used, whose what and arg1 are 0.
                Message message = data.readInt() == 1 ? Message.CREATOR.createFromParcel(data) : new Message();
                sent[0] = code;
                sent[1] = message.what;
                sent[2] = message.arg1;
                return true;
            }
        };
        // obtain(null, 7, 3, 0) sets what = 7, arg1 = 3 and arg2 = 0.
        b.a(binder).a(Message.obtain(null, 7, 3, 0));
        assertArrayEquals(new int[]{1, 7, 3}, sent);
        assertNull(b.a((IBinder) null));
    }
}

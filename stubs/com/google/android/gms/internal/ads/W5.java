// Stand-in for the Play services binder proxy base (BaseProxy).
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;

public class W5 implements IInterface {
    // remote binder
    public final IBinder z;
    // interface token
    public final String A;

    public W5(IBinder remote, String descriptor) {
        this.z = remote;
        this.A = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return this.z;
    }
}

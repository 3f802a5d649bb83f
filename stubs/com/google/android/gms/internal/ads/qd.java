// Stand-in for the ads SDK's four-slot holder (the interpreter's scope; the screens' dialog holder).
package com.google.android.gms.internal.ads;

public class qd {
    public Object y;
    public Object z;
    public Object A;
    public Object B;
}

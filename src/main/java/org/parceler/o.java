package org.parceler;

import android.os.Parcel;

import org.parceler.a.i_2;

final class o extends i_2 {
    @Override
    public Object b(Parcel parcel) {
        // Reverses b(Object, Parcel): reads the wrapper written there, then unwraps it.
        return Parcels.unwrap(parcel.readParcelable(c_2.C.class.getClassLoader()));
    }

    @Override
    public void b(Object input, Parcel parcel) {
        parcel.writeParcelable(Parcels.wrap(input), 0);
    }
}

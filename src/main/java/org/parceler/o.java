/*
 * Serializes linked-list items for Parceler: each item is wrapped by Parcels.wrap and written as a
 * Parcelable with flags 0, and itemFromParcel undoes both steps.
 */
package org.parceler;

import android.os.Parcel;

import org.parceler.converter.LinkedListParcelConverter;

final class o extends LinkedListParcelConverter {
    @Override
    public Object itemFromParcel(Parcel parcel) {
        // Reverses itemToParcel: reads the wrapper written there, then unwraps it.
        return Parcels.unwrap(parcel.readParcelable(NonParcelRepository.LinkedListParcelable.class.getClassLoader()));
    }

    @Override
    public void itemToParcel(Object input, Parcel parcel) {
        parcel.writeParcelable(Parcels.wrap(input), 0);
    }
}

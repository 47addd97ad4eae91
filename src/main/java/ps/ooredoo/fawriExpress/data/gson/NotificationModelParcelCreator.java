/*
 * Parcelable.Creator that turns a Parcel back into a NotificationModel$$Parcelable wrapper.
 */
package ps.ooredoo.fawriExpress.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

class NotificationModelParcelCreator implements Parcelable.Creator<NotificationModel$$Parcelable>{

    @Override
    public NotificationModel$$Parcelable createFromParcel(Parcel in) {
        // Each call uses a fresh IdentityCollection, so no identity state is shared between
        // parcels.
        return new NotificationModel$$Parcelable(NotificationModel$$Parcelable.read(in, new org.parceler.IdentityCollection()));
    }

    @Override
    public NotificationModel$$Parcelable[] newArray(int size) {
        return new NotificationModel$$Parcelable[size];
    }
}

/*
 * Rebuilds AttachmentModelResponse$$Parcelable wrappers from a Parcel for Android's Parcelable
 * machinery.
 */
package ps.ooredoo.fawriExpress.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

class AttachmentModelResponseParcelCreator implements Parcelable.Creator<AttachmentModelResponse$$Parcelable>{

    @Override
    public AttachmentModelResponse$$Parcelable createFromParcel(Parcel in) {
        return new AttachmentModelResponse$$Parcelable(AttachmentModelResponse$$Parcelable.read(in, new org.parceler.IdentityCollection()));
    }

    @Override
    public AttachmentModelResponse$$Parcelable[] newArray(int size) {
        // Returns an array of the requested size in which every element is still null.
        return new AttachmentModelResponse$$Parcelable[size];
    }
}

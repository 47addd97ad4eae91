/*
 * Parcelable.Creator that rebuilds a DownloadFileResponse$$Parcelable through its static read,
 * giving each parcel a fresh IdentityCollection so references tracked while reading one parcel
 * never carry into another.
 */
package ps.ooredoo.fawriExpress.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;

class DownloadFileResponseCreator implements Parcelable.Creator<DownloadFileResponse$$Parcelable> {
    @Override
    public DownloadFileResponse$$Parcelable createFromParcel(Parcel parcel) {
        return new DownloadFileResponse$$Parcelable(DownloadFileResponse$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public DownloadFileResponse$$Parcelable[] newArray(int size) {
        return new DownloadFileResponse$$Parcelable[size];
    }
}

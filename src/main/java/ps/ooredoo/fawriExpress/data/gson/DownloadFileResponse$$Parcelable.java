/*
 * Wraps a DownloadFileResponse so it can travel through an Android Parcel. writeToParcel starts a
 * new IdentityCollection and hands off to the static write, and read rebuilds the object from the
 * same stream. Both sides use one fixed order after a leading identity int: fileName,
 * attachmentType, content, fileType. Any field that is added or reordered must change write and
 * read together.
 */
package ps.ooredoo.fawriExpress.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DownloadFileResponse$$Parcelable
        implements Parcelable, ParcelWrapper<DownloadFileResponse> {
    /**
     * Android finds this public static final field by name when it rebuilds the wrapper from a
     * Parcel.
     */
    public static final Parcelable.Creator<DownloadFileResponse$$Parcelable> CREATOR = new DownloadFileResponseCreator();

    private DownloadFileResponse downloadFileResponse;

    public DownloadFileResponse$$Parcelable(DownloadFileResponse downloadFileResponse) {
        this.downloadFileResponse = downloadFileResponse;
    }

    @Override
    public DownloadFileResponse getParcel() {
        return downloadFileResponse;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write gets a fresh IdentityCollection, so identities are shared only
        // among objects written within this one call.
        write(downloadFileResponse, parcel, flags, new IdentityCollection());
    }

    public static void write(DownloadFileResponse downloadFileResponse, Parcel parcel, int flags, IdentityCollection identitySet) {
        int identity = identitySet.getKey(downloadFileResponse);
        // If identitySet.getKey gives anything but -1, only that int is written and no fields follow.
        // read returns early on that same int without reading any fields.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identitySet.put(downloadFileResponse));
            parcel.writeString(downloadFileResponse.fileName);
            parcel.writeString(downloadFileResponse.attachmentType);
            parcel.writeString(downloadFileResponse.content);
            parcel.writeString(downloadFileResponse.fileType);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the identity int first. A known and finished identity returns the stored instance. A
     * reserved one means that object is still being built, so the read aborts with
     * ParcelerRuntimeException.
     */
    public static DownloadFileResponse read(Parcel parcel, IdentityCollection identitySet) {
        int identity = parcel.readInt();
        if (identitySet.containsKey(identity)) {
            if (identitySet.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (DownloadFileResponse) identitySet.get(identity);
        }

        // The new instance is registered under a reserved key before any field is read. It is
        // registered again under the identity from the parcel once its four strings are filled.
        DownloadFileResponse downloadFileResponse = new DownloadFileResponse();
        int assignedIdentity = identitySet.reserve();
        identitySet.put(assignedIdentity, downloadFileResponse);

        downloadFileResponse.fileName = parcel.readString();
        downloadFileResponse.attachmentType = parcel.readString();
        downloadFileResponse.content = parcel.readString();
        downloadFileResponse.fileType = parcel.readString();

        identitySet.put(identity, downloadFileResponse);
        return downloadFileResponse;
    }
}

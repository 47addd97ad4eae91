/*
 * Wraps a GetListOfPackageResponse so Android can pass it through a Parcel, using Parceler's
 * IdentityCollection so a repeated instance is written once. writeToParcel starts a fresh
 * collection and calls the static write, which emits an identity key, then the status and error
 * records, the package list and the operation type. read takes the same values back in the same
 * order, and GetListOfPackageResponseCreator calls read when a Parcel is unpacked. Nested records
 * go through their own write and read methods and share the one collection.
 */
package ps.ooredoo.fawriExpress.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class GetListOfPackageResponse$$Parcelable implements Parcelable, ParcelWrapper<GetListOfPackageResponse> {
    private GetListOfPackageResponse getListOfPackageResponse$$0;
    /**
     * Android looks up this public static field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<GetListOfPackageResponse$$Parcelable> CREATOR = new GetListOfPackageResponseCreator();

    public GetListOfPackageResponse$$Parcelable(GetListOfPackageResponse getListOfPackageResponse$$2) {
        this.getListOfPackageResponse$$0 = getListOfPackageResponse$$2;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.getListOfPackageResponse$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(GetListOfPackageResponse getListOfPackageResponse$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identitySet$$0) {
        // A key other than -1 means this instance was already written in this pass, so only its
        // key is emitted and a reader resolves it to the earlier object.
        int identityHash$$0 = identitySet$$0.getKey(getListOfPackageResponse$$1);
        if (identityHash$$0 != -1) {
            parcel$$1.writeInt(identityHash$$0);
            return;
        }
        // put registers the instance and returns its new key, which is written ahead of the fields
        // so read can find it.
        parcel$$1.writeInt(identitySet$$0.put(getListOfPackageResponse$$1));
        StatusInformation$$Parcelable.write(getListOfPackageResponse$$1.statusInformation, parcel$$1, flags$$0, identitySet$$0);
        ErrorInformation$$Parcelable.write(getListOfPackageResponse$$1.errorInformation, parcel$$1, flags$$0, identitySet$$0);
        // A null list is written as size -1, kept apart from an empty list's 0; a list of 2
        // packages writes 2 and then two package records.
        if (getListOfPackageResponse$$1.packageListArrayList == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(getListOfPackageResponse$$1.packageListArrayList.size());
            Iterator<PackageList> Iterator$$0 = getListOfPackageResponse$$1.packageListArrayList.iterator();
            while (Iterator$$0.hasNext()) {
                PackageList$$Parcelable.write(Iterator$$0.next(), parcel$$1, flags$$0, identitySet$$0);
            }
        }
        // Must stay last, matching the final readInt in read; reordering either side shifts every
        // value after it.
        parcel$$1.writeInt(getListOfPackageResponse$$1.operationType);
    }

    /**
     * Reads must mirror write field for field, because a Parcel carries no field names.
     */
    public static GetListOfPackageResponse read(Parcel parcel$$2, IdentityCollection identitySet$$1) {
        int size$$0 = parcel$$2.readInt();
        // A key seen before returns the shared instance; if isReserved still flags it, read throws
        // ParcelerRuntimeException instead of returning it.
        if (identitySet$$1.containsKey(size$$0)) {
            if (identitySet$$1.isReserved(size$$0)) {
                ParcelerRuntimeException exception$$0 = new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
                throw exception$$0;
            }
            return (GetListOfPackageResponse) identitySet$$1.get(size$$0);
        }
        // A slot is reserved and filled with the new instance before its children are read, so
        // nested reads find it in the collection.
        int reservation$$0 = identitySet$$1.reserve();
        // The reads below overwrite the default list and records that the constructor creates.
        GetListOfPackageResponse getListOfPackageResponse$$3 = new GetListOfPackageResponse();
        identitySet$$1.put(reservation$$0, getListOfPackageResponse$$3);
        getListOfPackageResponse$$3.statusInformation = StatusInformation$$Parcelable.read(parcel$$2, identitySet$$1);
        getListOfPackageResponse$$3.errorInformation = ErrorInformation$$Parcelable.read(parcel$$2, identitySet$$1);
        int size$$1$$0 = parcel$$2.readInt();
        ArrayList<PackageList> list$$inline$$0;
        // A negative size restores null, while 0 yields an empty ArrayList.
        if (size$$1$$0 < 0) {
            list$$inline$$0 = null;
        } else {
            list$$inline$$0 = new ArrayList<>(size$$1$$0);
            ArrayList<PackageList> list$$inline$$1 = list$$inline$$0;
            for (int i = 0; i < size$$1$$0; i++) {
                list$$inline$$1.add(PackageList$$Parcelable.read(parcel$$2, identitySet$$1));
            }
        }
        getListOfPackageResponse$$3.packageListArrayList = list$$inline$$0;
        getListOfPackageResponse$$3.operationType = parcel$$2.readInt();
        // Registers the instance under the key read at the start, so later references to that key
        // in the same Parcel return this object.
        identitySet$$1.put(size$$0, getListOfPackageResponse$$3);
        return getListOfPackageResponse$$3;
    }

    @Override
    public GetListOfPackageResponse getParcel() {
        return this.getListOfPackageResponse$$0;
    }
}

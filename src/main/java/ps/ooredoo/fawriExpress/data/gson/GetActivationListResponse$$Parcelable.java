/*
 * Flattens a GetActivationListResponse into an Android Parcel and rebuilds it. After the identity
 * int, the stream holds status, error and page info through their own writers, then a raw
 * operationType int. The transaction list comes last, as a length followed by each item through
 * ActivationListTransactionItem$$Parcelable. All nested calls share the one IdentityCollection,
 * and read must consume the values in the order write produced them.
 */
package ps.ooredoo.fawriExpress.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class GetActivationListResponse$$Parcelable
        implements Parcelable, ParcelWrapper<GetActivationListResponse> {
    /**
     * Android uses this creator when unparcelling; GetActivationListResponseParcelCreator starts
     * each read with an empty IdentityCollection.
     */
    public static final Parcelable.Creator<GetActivationListResponse$$Parcelable> CREATOR = new GetActivationListResponseParcelCreator();

    private GetActivationListResponse getActivationListResponse;

    public GetActivationListResponse$$Parcelable(GetActivationListResponse getActivationListResponse) {
        this.getActivationListResponse = getActivationListResponse;
    }

    @Override
    public GetActivationListResponse getParcel() {
        return getActivationListResponse;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(getActivationListResponse, parcel, flags, new IdentityCollection());
    }

    public static void write(GetActivationListResponse getActivationListResponse, Parcel parcel, int flags, IdentityCollection identitySet) {
        int identity = identitySet.getKey(getActivationListResponse);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identitySet.put(getActivationListResponse));
            StatusInformation$$Parcelable.write(getActivationListResponse.statusInformation, parcel, flags, identitySet);
            ErrorInformation$$Parcelable.write(getActivationListResponse.errorInformation, parcel, flags, identitySet);
            PageInfo$$Parcelable.write(getActivationListResponse.pageInfo, parcel, flags, identitySet);
            // operationType is a primitive int, so it is written with no null marker, unlike the
            // list that follows.
            parcel.writeInt(getActivationListResponse.operationType);
            // A -1 length marks a null list, and no items follow it. Otherwise the size is
            // written, then each item in iteration order; for example, three items write 3 and
            // then three item records.
            if (getActivationListResponse.activationListTransactionItemList == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(getActivationListResponse.activationListTransactionItemList.size());
                for (ActivationListTransactionItem item : getActivationListResponse.activationListTransactionItemList) {
                    ActivationListTransactionItem$$Parcelable.write(item, parcel, flags, identitySet);
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static GetActivationListResponse read(Parcel parcel, IdentityCollection identitySet) {
        int identity = parcel.readInt();
        // A key already in the collection returns the instance built earlier in this read, so a
        // repeated reference yields the same object.
        if (identitySet.containsKey(identity)) {
            if (identitySet.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (GetActivationListResponse) identitySet.get(identity);
        }

        GetActivationListResponse getActivationListResponse = new GetActivationListResponse();
        int assignedIdentity = identitySet.reserve();
        identitySet.put(assignedIdentity, getActivationListResponse);

        getActivationListResponse.statusInformation = StatusInformation$$Parcelable.read(parcel, identitySet);
        getActivationListResponse.errorInformation = ErrorInformation$$Parcelable.read(parcel, identitySet);
        getActivationListResponse.pageInfo = PageInfo$$Parcelable.read(parcel, identitySet);
        getActivationListResponse.operationType = parcel.readInt();
        // Any negative size restores null, which keeps a null list and an empty list distinct:
        // null writes -1, while an empty list writes 0 and reads back as an empty ArrayList.
        int size = parcel.readInt();
        ArrayList<ActivationListTransactionItem> list;
        if (size < 0) {
            list = null;
        } else {
            // Capacity is preset to the count that was read, and items are appended in the order
            // they were written.
            list = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                list.add(ActivationListTransactionItem$$Parcelable.read(parcel, identitySet));
            }
        }
        getActivationListResponse.activationListTransactionItemList = list;

        identitySet.put(identity, getActivationListResponse);
        return getActivationListResponse;
    }
}

/*
 * Wraps a MsisdnDetails so it can travel in an Android Parcel: its eight string fields are written
 * and then read back in one fixed order. writeToParcel and CREATOR each start a new
 * IdentityCollection. The static write and read use it to give each instance an integer key, so an
 * object met a second time is emitted only as a reference to that key. The field order in write
 * and read must match exactly, and adding a field means changing both.
 */
package ps.ooredoo.fawriExpress.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MsisdnDetails$$Parcelable
    implements Parcelable, ParcelWrapper<MsisdnDetails>
{

    private MsisdnDetails msisdnDetails;
    /**
     * The platform rebuilds the wrapper through this creator, and each rebuild decodes the parcel
     * with its own empty identity map.
     */
    public static final Parcelable.Creator<MsisdnDetails$$Parcelable> CREATOR = new Parcelable.Creator<MsisdnDetails$$Parcelable>() {


        @Override
        public MsisdnDetails$$Parcelable createFromParcel(Parcel parcel) {
            return new MsisdnDetails$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public MsisdnDetails$$Parcelable[] newArray(int size) {
            return new MsisdnDetails$$Parcelable[size] ;
        }

    }
    ;

    public MsisdnDetails$$Parcelable(MsisdnDetails details) {
        msisdnDetails = details;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(msisdnDetails, parcel, flags, new IdentityCollection());
    }

    /**
     * Emits either a back-reference or a full record: an instance already in the map becomes just
     * its int key, and otherwise a newly assigned key is followed by all fields.
     */
    public static void write(MsisdnDetails details, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap .getKey(details);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            // The key goes before the fields so read can tell a first occurrence from a repeat
            // before it consumes any field data.
            parcel .writeInt(identityMap .put(details));
            // Strings go out in this exact order and read takes them back in the same order;
            // changing the order on one side shifts every later field into the wrong property.
            parcel .writeString(details .tarifPlan);
            parcel .writeString(details .accountId);
            parcel .writeString(details .iccid);
            parcel .writeString(details .tarifPlanName);
            parcel .writeString(details .msisdn);
            parcel .writeString(details .region);
            parcel .writeString(details .category);
            parcel .writeString(details .rowId);
        }
    }

    @Override
    public MsisdnDetails getParcel() {
        return msisdnDetails;
    }

    /**
     * Reads the key first; a key that is already known means the instance was decoded earlier in
     * this parcel, and the same object is returned without reading any fields.
     */
    public static MsisdnDetails read(Parcel parcel, IdentityCollection identityMap) {
        MsisdnDetails details;
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity)) {
            // A key that is still only reserved belongs to an object whose fields are not yet
            // read, so handing it back would expose a half-built instance.
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            details = ((MsisdnDetails) identityMap .get(identity));
        } else {
            // The empty instance is registered under a reservation before any field is read, which
            // lets a nested reference to it during reading be detected as a loop.
            int reservation = identityMap .reserve();
            details = new MsisdnDetails();
            identityMap .put(reservation, details);
            details .tarifPlan = (parcel .readString());
            details .accountId = (parcel .readString());
            details .iccid = (parcel .readString());
            details .tarifPlanName = (parcel .readString());
            details .msisdn = (parcel .readString());
            details .region = (parcel .readString());
            details .category = (parcel .readString());
            details .rowId = (parcel .readString());
            // The finished instance is recorded under the key from the parcel, so later
            // back-references to that key resolve to this same object.
            identityMap .put(identity, details);
        }
        return details;
    }

}

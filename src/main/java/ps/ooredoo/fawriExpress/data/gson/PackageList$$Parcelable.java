/*
 * Lets a PackageList travel in an Android Parcel by writing its eight strings and two booleans in
 * one fixed order and reading them back in the same order. writeToParcel and CREATOR each begin a
 * new IdentityCollection, which write and read share to key instances. An instance repeated in the
 * same parcel is written once and then only referenced by its key. Because the fields are
 * positional, write and read must change together.
 */
package ps.ooredoo.fawriExpress.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PackageList$$Parcelable
    implements Parcelable, ParcelWrapper<PackageList>
{

    private PackageList packageList;
    public static final Parcelable.Creator<PackageList$$Parcelable> CREATOR = new Parcelable.Creator<PackageList$$Parcelable>() {


        @Override
        public PackageList$$Parcelable createFromParcel(Parcel parcel) {
            return new PackageList$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public PackageList$$Parcelable[] newArray(int size) {
            return new PackageList$$Parcelable[size] ;
        }

    }
    ;

    public PackageList$$Parcelable(PackageList list) {
        packageList = list;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(packageList, parcel, flags, new IdentityCollection());
    }

    /**
     * An already-keyed list is written as just its key, and a new one as a fresh key followed by
     * every field.
     */
    public static void write(PackageList list, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap .getKey(list);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            parcel .writeInt(identityMap .put(list));
            parcel .writeString(list .erpItemId);
            parcel .writeString(list .subCategory);
            // The primitive boolean is written as one int, 1 for true and 0 for false, with no
            // null flag, because the field can never be null.
            parcel .writeInt(((list .migrationPackage)?1 :0));
            parcel .writeString(list .schemaId);
            parcel .writeString(list .name);
            parcel .writeString(list .packageId);
            // migratable uses the same 1 or 0 encoding, in the slot after packageId; read expects
            // it exactly there.
            parcel .writeInt(((list .migratable)?1 :0));
            parcel .writeString(list .id);
            parcel .writeString(list .packageName);
            parcel .writeString(list .category);
        }
    }

    @Override
    public PackageList getParcel() {
        return packageList;
    }

    /**
     * Reads the key; a key already seen returns the earlier object, and an unseen one builds a new
     * list from the following fields.
     */
    public static PackageList read(Parcel parcel, IdentityCollection identityMap) {
        PackageList list;
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity)) {
            if (identityMap .isReserved(identity)) {
                // The exception fires when the key points at an object still under construction,
                // meaning decoding has looped back into itself.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            list = ((PackageList) identityMap .get(identity));
        } else {
            // The instance is registered under a reservation before any field is read, so a loop
            // back to it during reading is detectable.
            int reservation = identityMap .reserve();
            list = new PackageList();
            identityMap .put(reservation, list);
            list .erpItemId = (parcel .readString());
            list .subCategory = (parcel .readString());
            // Only the int 1 becomes true, so the 1 written for true restores true and the 0
            // written for false restores false.
            list .migrationPackage = (parcel .readInt() == 1?true : false);
            list .schemaId = (parcel .readString());
            list .name = (parcel .readString());
            list .packageId = (parcel .readString());
            list .migratable = (parcel .readInt() == 1?true : false);
            list .id = (parcel .readString());
            list .packageName = (parcel .readString());
            list .category = (parcel .readString());
            // Recording the list under the parcel's key lets later references to that key resolve
            // to it.
            identityMap .put(identity, list);
        }
        return list;
    }

}

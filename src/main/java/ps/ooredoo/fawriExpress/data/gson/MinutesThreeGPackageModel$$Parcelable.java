/*
 * Carries a MinutesThreeGPackageModel through an Android Parcel. writeToParcel starts a new
 * IdentityCollection and calls the static write, which emits an identity key and then the fields
 * in a fixed order of interleaved ints and strings. The nullable isActive is coded as a flag
 * followed by a value. read consumes the same sequence, and MinutesThreeGPackageModelCreator,
 * named by CREATOR, calls it when the Parcel is unpacked; getParcel returns the wrapped object.
 */
package ps.ooredoo.fawriExpress.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MinutesThreeGPackageModel$$Parcelable implements Parcelable, ParcelWrapper<MinutesThreeGPackageModel> {
    private MinutesThreeGPackageModel minutesThreeGPackageModel$$0;
    public static final Creator<MinutesThreeGPackageModel$$Parcelable> CREATOR = new MinutesThreeGPackageModelCreator();

    public MinutesThreeGPackageModel$$Parcelable(MinutesThreeGPackageModel minutesThreeGPackageModel$$2) {
        this.minutesThreeGPackageModel$$0 = minutesThreeGPackageModel$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.minutesThreeGPackageModel$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(MinutesThreeGPackageModel minutesThreeGPackageModel$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identitySet$$0) {
        // A key other than -1 marks an instance already written in this pass, so only the key is
        // emitted.
        int identityHash$$0 = identitySet$$0.getKey(minutesThreeGPackageModel$$1);
        if (identityHash$$0 != -1) {
            parcel$$1.writeInt(identityHash$$0);
            return;
        }
        parcel$$1.writeInt(identitySet$$0.put(minutesThreeGPackageModel$$1));
        // This order is the wire format: categoryOrder, six strings, isActive,
        // packageBackgroundColor, packageIcon, then three strings; read must match it call for
        // call.
        parcel$$1.writeInt(minutesThreeGPackageModel$$1.categoryOrder);
        parcel$$1.writeString(minutesThreeGPackageModel$$1.tabID);
        parcel$$1.writeString(minutesThreeGPackageModel$$1.tabName);
        parcel$$1.writeString(minutesThreeGPackageModel$$1.activeCategoryName);
        parcel$$1.writeString(minutesThreeGPackageModel$$1.icon);
        parcel$$1.writeString(minutesThreeGPackageModel$$1.mobileNormalColor);
        parcel$$1.writeString(minutesThreeGPackageModel$$1.mobileLightColor);
        // Boolean can be null, so it takes a flag: null writes -1 alone, false writes 1 then 0,
        // and true writes 1 then 1.
        if (minutesThreeGPackageModel$$1.isActive == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(1);
            parcel$$1.writeInt(minutesThreeGPackageModel$$1.isActive ? 1 : 0);
        }
        parcel$$1.writeString(minutesThreeGPackageModel$$1.packageBackgroundColor);
        parcel$$1.writeInt(minutesThreeGPackageModel$$1.packageIcon);
        parcel$$1.writeString(minutesThreeGPackageModel$$1.mobileDarkColor);
        parcel$$1.writeString(minutesThreeGPackageModel$$1.id);
        parcel$$1.writeString(minutesThreeGPackageModel$$1.packageName);
    }

    public static MinutesThreeGPackageModel read(Parcel parcel$$2, IdentityCollection identitySet$$1) {
        int size$$0 = parcel$$2.readInt();
        // A key already in the collection returns that instance, unless isReserved reports it
        // mid-construction, which throws.
        if (identitySet$$1.containsKey(size$$0)) {
            if (identitySet$$1.isReserved(size$$0)) {
                ParcelerRuntimeException exception$$0 = new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
                throw exception$$0;
            }
            return (MinutesThreeGPackageModel) identitySet$$1.get(size$$0);
        }
        // The new instance is stored under a reserved slot before its fields are read.
        int reservation$$0 = identitySet$$1.reserve();
        MinutesThreeGPackageModel minutesThreeGPackageModel = new MinutesThreeGPackageModel();
        identitySet$$1.put(reservation$$0, minutesThreeGPackageModel);
        minutesThreeGPackageModel.categoryOrder = parcel$$2.readInt();
        minutesThreeGPackageModel.tabID = parcel$$2.readString();
        minutesThreeGPackageModel.tabName = parcel$$2.readString();
        minutesThreeGPackageModel.activeCategoryName = parcel$$2.readString();
        minutesThreeGPackageModel.icon = parcel$$2.readString();
        minutesThreeGPackageModel.mobileNormalColor = parcel$$2.readString();
        minutesThreeGPackageModel.mobileLightColor = parcel$$2.readString();
        // The first readInt is the presence flag: below 0 gives null without consuming a second
        // int; otherwise the next int is the value, with 1 meaning true. For false, write left 1
        // then 0, so the flag passes and the value reads false.
        minutesThreeGPackageModel.isActive = parcel$$2.readInt() < 0 ? null : Boolean.valueOf(parcel$$2.readInt() == 1);
        minutesThreeGPackageModel.packageBackgroundColor = parcel$$2.readString();
        minutesThreeGPackageModel.packageIcon = parcel$$2.readInt();
        minutesThreeGPackageModel.mobileDarkColor = parcel$$2.readString();
        minutesThreeGPackageModel.id = parcel$$2.readString();
        minutesThreeGPackageModel.packageName = parcel$$2.readString();
        // Binds the key from the start of the record to the finished instance.
        identitySet$$1.put(size$$0, minutesThreeGPackageModel);
        return minutesThreeGPackageModel;
    }

    @Override
    public MinutesThreeGPackageModel getParcel() {
        return this.minutesThreeGPackageModel$$0;
    }
}

/*
 * Carries a CaptchaResponse through an Android Parcel for Parceler. writeToParcel and CREATOR each
 * open a fresh IdentityCollection and pass it to the static write and read, which other wrappers
 * may call with a shared one. The image string is written before GUID and read back in that same
 * order.
 */
package ps.ooredoo.fawriExpress.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

public class CaptchaResponse$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<CaptchaResponse> {
    private CaptchaResponse captchaResponse$$0;

    public CaptchaResponse$$Parcelable(CaptchaResponse captchaResponse$$2) {
        this.captchaResponse$$0 = captchaResponse$$2;
    }

    public static final Creator<CaptchaResponse$$Parcelable> CREATOR = new Creator<CaptchaResponse$$Parcelable>() {
        @Override
        public CaptchaResponse$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new CaptchaResponse$$Parcelable(CaptchaResponse$$Parcelable.read(parcel$$2, new org.parceler.IdentityCollection()));
        }

        @Override
        public CaptchaResponse$$Parcelable[] newArray(int size) {
            return new CaptchaResponse$$Parcelable[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(captchaResponse$$0, parcel$$2, flags, new org.parceler.IdentityCollection());
    }

    /**
     * Writes only the existing key for an instance seen before in this collection. Otherwise it
     * writes a new key from put, then image and GUID.
     */
    public static void write(CaptchaResponse captchaResponse$$1, Parcel parcel$$3, int flags$$1, org.parceler.IdentityCollection identityMap$$1) {
        int identity$$1 = identityMap$$1.getKey(captchaResponse$$1);
        if (identity$$1 != -1) {
            parcel$$3.writeInt(identity$$1);
        } else {
            parcel$$3.writeInt(identityMap$$1.put(captchaResponse$$1));
            parcel$$3.writeString(captchaResponse$$1.image);
            parcel$$3.writeString(captchaResponse$$1.GUID);
        }
    }

    /**
     * Gives back the earlier instance for a known id and throws a ParcelerRuntimeException if that
     * id is still reserved. Otherwise it builds a new CaptchaResponse, registering it under a
     * reserved key before its strings are read.
     */
    public static CaptchaResponse read(Parcel parcel$$3, org.parceler.IdentityCollection identityMap$$2) {
        int id$$1 = parcel$$3.readInt();
        if (identityMap$$2.containsKey(id$$1)) {
            if (identityMap$$2.isReserved(id$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (CaptchaResponse) identityMap$$2.get(id$$1);
        }
        int key$$14 = identityMap$$2.reserve();
        CaptchaResponse captchaResponse$$3 = new CaptchaResponse();
        identityMap$$2.put(key$$14, captchaResponse$$3);
        captchaResponse$$3.image = parcel$$3.readString();
        // GUID holds whatever Gson mapped from the JSON key value; the parcel identifies it only
        // by position, not by any key.
        captchaResponse$$3.GUID = parcel$$3.readString();
        identityMap$$2.put(id$$1, captchaResponse$$3);
        return captchaResponse$$3;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public CaptchaResponse getParcel() {
        return captchaResponse$$0;
    }
}

/*
 * Carries a Captcha through an Android Parcel for Parceler. writeToParcel and CREATOR each start a
 * fresh IdentityCollection and call the static write and read. write emits an identity int, then
 * value and transactionId in that order, and read takes them back in the same order, so both must
 * change together.
 */
package ps.ooredoo.fawriExpress.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

public class Captcha$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<Captcha> {
    private Captcha captcha$$0;

    public Captcha$$Parcelable(Captcha captcha$$2) {
        this.captcha$$0 = captcha$$2;
    }

    public static final Creator<Captcha$$Parcelable> CREATOR = new Creator<Captcha$$Parcelable>() {
        @Override
        public Captcha$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new Captcha$$Parcelable(Captcha$$Parcelable.read(parcel$$2, new org.parceler.IdentityCollection()));
        }

        @Override
        public Captcha$$Parcelable[] newArray(int size) {
            return new Captcha$$Parcelable[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(captcha$$0, parcel$$2, flags, new org.parceler.IdentityCollection());
    }

    /**
     * An instance already in the collection is written as just its key. A new one gets a key from
     * put, written ahead of its two strings.
     */
    public static void write(Captcha captcha$$1, Parcel parcel$$3, int flags$$1, org.parceler.IdentityCollection identityMap$$1) {
        int identity$$1 = identityMap$$1.getKey(captcha$$1);
        if (identity$$1 != -1) {
            parcel$$3.writeInt(identity$$1);
        } else {
            parcel$$3.writeInt(identityMap$$1.put(captcha$$1));
            parcel$$3.writeString(captcha$$1.value);
            parcel$$3.writeString(captcha$$1.transactionId);
        }
    }

    /**
     * Returns the instance already built for a known id and throws if that id is still reserved
     * mid-build. Otherwise it creates a Captcha, registers it, and reads value before
     * transactionId to match write.
     */
    public static Captcha read(Parcel parcel$$3, org.parceler.IdentityCollection identityMap$$2) {
        int id$$1 = parcel$$3.readInt();
        if (identityMap$$2.containsKey(id$$1)) {
            if (identityMap$$2.isReserved(id$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Captcha) identityMap$$2.get(id$$1);
        }
        int key$$14 = identityMap$$2.reserve();
        Captcha captcha$$3 = new Captcha();
        identityMap$$2.put(key$$14, captcha$$3);
        captcha$$3.value = parcel$$3.readString();
        captcha$$3.transactionId = parcel$$3.readString();
        identityMap$$2.put(id$$1, captcha$$3);
        return captcha$$3;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Captcha getParcel() {
        return captcha$$0;
    }
}

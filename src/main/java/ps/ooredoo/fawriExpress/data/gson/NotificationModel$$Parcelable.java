/*
 * Lets a NotificationModel travel in an Android Parcel by writing its nine strings and its
 * nullable isRead and id in a fixed order, then reading them back in that same order. A new
 * IdentityCollection is created for each writeToParcel and for each CREATOR call, and the static
 * write and read share it. It gives each instance a key, so a repeated instance is written once
 * and afterwards referenced by key. Because write and read walk the fields in lockstep, any change
 * to one must be mirrored in the other.
 */
package ps.ooredoo.fawriExpress.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class NotificationModel$$Parcelable
    implements Parcelable, ParcelWrapper<NotificationModel>
{

    private NotificationModel notificationModel;
    public static final Parcelable.Creator<NotificationModel$$Parcelable> CREATOR = new Parcelable.Creator<NotificationModel$$Parcelable>() {


        @Override
        public NotificationModel$$Parcelable createFromParcel(Parcel parcel) {
            return new NotificationModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public NotificationModel$$Parcelable[] newArray(int size) {
            return new NotificationModel$$Parcelable[size] ;
        }

    }
    ;

    public NotificationModel$$Parcelable(NotificationModel model) {
        notificationModel = model;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(notificationModel, parcel, flags, new IdentityCollection());
    }

    /**
     * An instance already in the map is written as its key alone, and a new one as a fresh key
     * followed by the full field list.
     */
    public static void write(NotificationModel model, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap .getKey(model);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            parcel .writeInt(identityMap .put(model));
            // The five strings before the flags and the four after them must keep this order,
            // because read consumes them positionally.
            parcel .writeString(model .recordId);
            parcel .writeString(model .dateEntered);
            parcel .writeString(model .eventId);
            parcel .writeString(model .image);
            parcel .writeString(model .readDate);
            // Boxed values use a presence flag: -1 means null and no value follows, while 1 is
            // followed by the value. For example, isRead = false writes 1 then 0, and isRead =
            // null writes only -1.
            if (model .isRead == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeInt(((model .isRead)?1 :0));
            }
            // id follows the same flag scheme, so id = 42 writes 1 then 42.
            if (model .id == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeInt(model .id);
            }
            parcel .writeString(model .title);
            parcel .writeString(model .body);
            parcel .writeString(model .url);
            parcel .writeString(model .elapsedTime);
        }
    }

    @Override
    public NotificationModel getParcel() {
        return notificationModel;
    }

    /**
     * The key comes first: a key that is fully known returns the earlier object, and an unseen key
     * triggers a full read of the fields.
     */
    public static NotificationModel read(Parcel parcel, IdentityCollection identityMap) {
        NotificationModel model;
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity)) {
            // A reserved but unfinished key means decoding has looped back into an object still
            // being built, so reading stops with an exception.
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            model = ((NotificationModel) identityMap .get(identity));
        } else {
            // The blank model is registered under a reservation before its fields are read, so a
            // self-reference met during reading can be caught by the check above.
            int reservation = identityMap .reserve();
            model = new NotificationModel();
            identityMap .put(reservation, model);
            model .recordId = (parcel .readString());
            model .dateEntered = (parcel .readString());
            model .eventId = (parcel .readString());
            model .image = (parcel .readString());
            model .readDate = (parcel .readString());
            // Any negative flag means null and skips the value. Otherwise the next int is read,
            // and isRead becomes true only when that int equals 1, so a stored 0 gives false.
            boolean isReadMissing = parcel .readInt()<0;
            model .isRead = ((isReadMissing ?null : ((parcel .readInt() == 1?true : false))));
            // For id, a flag of 1 followed by 42 restores 42, and a flag of -1 restores null
            // without consuming another int.
            boolean idMissing = parcel .readInt()<0;
            model .id = ((idMissing ?null : parcel .readInt()));
            model .title = (parcel .readString());
            model .body = (parcel .readString());
            model .url = (parcel .readString());
            model .elapsedTime = (parcel .readString());
            // Registering the finished model under the parcel's key makes later back-references to
            // that key return this object.
            identityMap .put(identity, model);
        }
        return model;
    }

}

/*
 * Lets a PageInfo travel in an Android Parcel by writing its three nullable Integer fields, each
 * behind a presence flag, and reading them back in the same order. A new IdentityCollection is
 * made for each writeToParcel and each CREATOR call, and it is shared by write and read. It
 * assigns each instance a key so a repeated instance is stored once and afterwards referenced by
 * that key. The parcel order is pageIndex, rowsCount, pageSize, which differs from the class's
 * declaration order; only the agreement between write and read matters.
 */
package ps.ooredoo.fawriExpress.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PageInfo$$Parcelable
    implements Parcelable, ParcelWrapper<PageInfo>
{

    private PageInfo pageInfo;
    public static final Parcelable.Creator<PageInfo$$Parcelable> CREATOR = new Parcelable.Creator<PageInfo$$Parcelable>() {


        @Override
        public PageInfo$$Parcelable createFromParcel(Parcel parcel) {
            return new PageInfo$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public PageInfo$$Parcelable[] newArray(int size) {
            return new PageInfo$$Parcelable[size] ;
        }

    }
    ;

    public PageInfo$$Parcelable(PageInfo info) {
        pageInfo = info;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(pageInfo, parcel, flags, new IdentityCollection());
    }

    /**
     * A known instance is written as its key only, and a new one as a fresh key followed by three
     * flagged values.
     */
    public static void write(PageInfo info, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap .getKey(info);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            parcel .writeInt(identityMap .put(info));
            // Each Integer is written as -1 when null, or as 1 followed by its value. For example,
            // pageIndex 2, rowsCount null and pageSize 20 give the ints 1, 2, -1, 1, 20 after the
            // key.
            if (info .pageIndex == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeInt(info .pageIndex);
            }
            if (info .rowsCount == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeInt(info .rowsCount);
            }
            if (info .pageSize == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeInt(info .pageSize);
            }
        }
    }

    @Override
    public PageInfo getParcel() {
        return pageInfo;
    }

    /**
     * Reads the key; a key already seen returns the earlier PageInfo, and an unseen one decodes
     * the three flagged values that follow.
     */
    public static PageInfo read(Parcel parcel, IdentityCollection identityMap) {
        PageInfo info;
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity)) {
            if (identityMap .isReserved(identity)) {
                // The exception fires when the key belongs to an object whose reading has not
                // finished.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            info = ((PageInfo) identityMap .get(identity));
        } else {
            // Registered under a reservation before decoding so that a loop back to this instance
            // can be recognised.
            int reservation = identityMap .reserve();
            info = new PageInfo();
            identityMap .put(reservation, info);
            // A negative flag means null and no value is consumed; tracing 1, 2, -1, 1, 20 gives
            // pageIndex 2, rowsCount null and pageSize 20.
            boolean pageIndexMissing = parcel .readInt()<0;
            info .pageIndex = ((pageIndexMissing ?null : parcel .readInt()));
            boolean rowsCountMissing = parcel .readInt()<0;
            info .rowsCount = ((rowsCountMissing ?null : parcel .readInt()));
            boolean pageSizeMissing = parcel .readInt()<0;
            info .pageSize = ((pageSizeMissing ?null : parcel .readInt()));
            // Recording the PageInfo under the parcel's key makes later references to that key
            // resolve to it.
            identityMap .put(identity, info);
        }
        return info;
    }

}

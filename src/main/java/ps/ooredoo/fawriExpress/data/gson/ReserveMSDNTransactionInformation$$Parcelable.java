/*
 * Writes a ReserveMSDNTransactionInformation into an Android Parcel and rebuilds it, for Parceler.
 * Its three strings follow the identity int, and a string written as null reads back as null. The
 * IdentityCollection passed to read() and write() ties each object to one int, so repeated
 * references in one parcel resolve to one instance.
 */
package ps.ooredoo.fawriExpress.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wire order is identity, reservationId, category, subCategory; read() and write() must stay in step.
 */
public class ReserveMSDNTransactionInformation$$Parcelable
    implements Parcelable, ParcelWrapper<ReserveMSDNTransactionInformation>
{
  private ReserveMSDNTransactionInformation reserveMSDNTransactionInformation$$0;
  /**
   * Android reads this static creator to turn parcel data back into the wrapper.
   */
  public static final Parcelable.Creator<ReserveMSDNTransactionInformation$$Parcelable> CREATOR = new ReserveMSDNTransactionInformationParcelCreator();

  public ReserveMSDNTransactionInformation$$Parcelable(ReserveMSDNTransactionInformation reserveMSDNTransactionInformation)
  {
    this.reserveMSDNTransactionInformation$$0 = reserveMSDNTransactionInformation;
  }

  public static ReserveMSDNTransactionInformation read(Parcel parcel, IdentityCollection identityMap)
  {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      // A reserved but unfinished identity means a loop back into an object still being read; it
      // throws instead of returning a half-built object.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ReserveMSDNTransactionInformation)identityMap.get(identity);
    }
    // Reserving first and storing under the parcel's identity last means later lookups of that
    // identity get the finished object.
    int reservation = identityMap.reserve();
    ReserveMSDNTransactionInformation reserveMSDNTransactionInformation = new ReserveMSDNTransactionInformation();
    identityMap.put(reservation, reserveMSDNTransactionInformation);
    reserveMSDNTransactionInformation.reservationId = parcel.readString();
    reserveMSDNTransactionInformation.category = parcel.readString();
    reserveMSDNTransactionInformation.subCategory = parcel.readString();
    identityMap.put(identity, reserveMSDNTransactionInformation);
    return reserveMSDNTransactionInformation;
  }

  public static void write(ReserveMSDNTransactionInformation reserveMSDNTransactionInformation, Parcel parcel, int flags, IdentityCollection identityMap)
  {
    // Any result but -1 is an identity already handed out in this collection, and only that int is
    // written.
    int identity = identityMap.getKey(reserveMSDNTransactionInformation);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(reserveMSDNTransactionInformation));
      parcel.writeString(reserveMSDNTransactionInformation.reservationId);
      parcel.writeString(reserveMSDNTransactionInformation.category);
      parcel.writeString(reserveMSDNTransactionInformation.subCategory);
    }
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public ReserveMSDNTransactionInformation getParcel()
  {
    return this.reserveMSDNTransactionInformation$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    write(this.reserveMSDNTransactionInformation$$0, parcel, flags, new IdentityCollection());
  }
}

/*
 * Writes a StatusInformation to an Android Parcel and reads it back for Parceler, keeping a null
 * statusCode apart from a real code. The static read() and write() take the IdentityCollection so
 * shared references stay shared, and writeToParcel starts each write with a fresh one.
 */
package ps.ooredoo.fawriExpress.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wire order is identity, statusCode, status; read() and write() must stay in step.
 */
public class StatusInformation$$Parcelable
    implements Parcelable, ParcelWrapper<StatusInformation>
{
  private StatusInformation statusInformation$$0;
  public static final Parcelable.Creator<StatusInformation$$Parcelable> CREATOR = new StatusInformationParcelCreator();

  public StatusInformation$$Parcelable(StatusInformation statusInformation)
  {
    this.statusInformation$$0 = statusInformation;
  }

  public static StatusInformation read(Parcel parcel, IdentityCollection identityMap)
  {
    int identity = parcel.readInt();
    // Known identity: the earlier object is returned, or an exception is thrown if it is still
    // only reserved.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (StatusInformation)identityMap.get(identity);
    }
    int reservation = identityMap.reserve();
    StatusInformation statusInformation = new StatusInformation();
    identityMap.put(reservation, statusInformation);
    // The ternary reads the flag first and reads the value only when the flag is not negative.
    // Example: statusCode 404 goes out as 1, 404 and returns as 404; null goes out as -1 and
    // returns as null.
    statusInformation.statusCode = parcel.readInt() < 0 ? null : parcel.readInt();
    statusInformation.status = parcel.readString();
    identityMap.put(identity, statusInformation);
    return statusInformation;
  }

  public static void write(StatusInformation statusInformation, Parcel parcel, int flags, IdentityCollection identityMap)
  {
    int identity = identityMap.getKey(statusInformation);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(statusInformation));
      // -1 marks null, else 1 and then the value.
      if (statusInformation.statusCode == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(statusInformation.statusCode);
      }
      parcel.writeString(statusInformation.status);
    }
  }

  @Override
  public int describeContents()
  {
    // 0 means no file descriptor is in the written content.
    return 0;
  }

  @Override
  public StatusInformation getParcel()
  {
    return this.statusInformation$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    write(this.statusInformation$$0, parcel, flags, new IdentityCollection());
  }
}

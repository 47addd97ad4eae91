/*
 * Moves an ActivateSIMStatusInformation in and out of an Android Parcel for Parceler, keeping a
 * null statusCode distinct from zero. writeToParcel passes the held instance to write() with a new
 * IdentityCollection; read() reverses it and returns a shared instance when an identity repeats.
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
public class ActivateSIMStatusInformation$$Parcelable
    implements Parcelable, ParcelWrapper<ActivateSIMStatusInformation>
{
  private ActivateSIMStatusInformation activateSIMStatusInformation$$0;
  public static final Parcelable.Creator<ActivateSIMStatusInformation$$Parcelable> CREATOR = new ActivateSIMStatusInformationParcelCreator();

  public ActivateSIMStatusInformation$$Parcelable(ActivateSIMStatusInformation activateSIMStatusInformation)
  {
    this.activateSIMStatusInformation$$0 = activateSIMStatusInformation;
  }

  public static ActivateSIMStatusInformation read(Parcel parcel, IdentityCollection identityMap)
  {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      // A reserved identity means the object under construction is reached again before it is
      // finished, so reading cannot go on and throws.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ActivateSIMStatusInformation)identityMap.get(identity);
    }
    int reservation = identityMap.reserve();
    ActivateSIMStatusInformation activateSIMStatusInformation = new ActivateSIMStatusInformation();
    identityMap.put(reservation, activateSIMStatusInformation);
    // The first readInt is the flag; only when it is not negative is a second int read as the
    // value. Example: statusCode 7 is written as 1, 7 and read back as 7; null is written as -1
    // and read as null with no further read.
    activateSIMStatusInformation.statusCode = parcel.readInt() < 0 ? null : parcel.readInt();
    activateSIMStatusInformation.status = parcel.readString();
    identityMap.put(identity, activateSIMStatusInformation);
    return activateSIMStatusInformation;
  }

  public static void write(ActivateSIMStatusInformation activateSIMStatusInformation, Parcel parcel, int flags, IdentityCollection identityMap)
  {
    // -1 from getKey means this object is new to the collection, so put() numbers it and the
    // fields follow.
    int identity = identityMap.getKey(activateSIMStatusInformation);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(activateSIMStatusInformation));
      // -1 marks null, else 1 and then the value.
      if (activateSIMStatusInformation.statusCode == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(activateSIMStatusInformation.statusCode);
      }
      parcel.writeString(activateSIMStatusInformation.status);
    }
  }

  @Override
  public int describeContents()
  {
    // 0 because the parcel holds no file descriptors.
    return 0;
  }

  @Override
  public ActivateSIMStatusInformation getParcel()
  {
    return this.activateSIMStatusInformation$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    write(this.activateSIMStatusInformation$$0, parcel, flags, new IdentityCollection());
  }
}

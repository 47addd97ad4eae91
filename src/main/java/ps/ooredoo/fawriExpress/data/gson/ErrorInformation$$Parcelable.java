/*
 * Parcels an ErrorInformation for Parceler: write() emits an identity and, the first time an
 * object is seen, its int errorCode and String error; read() consumes the same sequence and
 * rebuilds the object. Objects met again in one parcel are matched by identity through the shared
 * IdentityCollection.
 */
package ps.ooredoo.fawriExpress.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wire order is identity, errorCode, error; read() and write() must stay in step.
 */
public class ErrorInformation$$Parcelable
    implements Parcelable, ParcelWrapper<ErrorInformation>
{
  private ErrorInformation errorInformation$$0;
  /**
   * Android finds this static field by name to rebuild the wrapper from a parcel.
   */
  public static final Parcelable.Creator<ErrorInformation$$Parcelable> CREATOR = new ErrorInformationParcelableCreator();

  public ErrorInformation$$Parcelable(ErrorInformation errorInformation)
  {
    this.errorInformation$$0 = errorInformation;
  }

  public static ErrorInformation read(Parcel parcel, IdentityCollection identityMap)
  {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ErrorInformation)identityMap.get(identity);
    }
    int reservation = identityMap.reserve();
    ErrorInformation errorInformation = new ErrorInformation();
    identityMap.put(reservation, errorInformation);
    // errorCode is a primitive, so no null flag is needed; a reply without the code travels as 0.
    errorInformation.errorCode = parcel.readInt();
    errorInformation.error = parcel.readString();
    identityMap.put(identity, errorInformation);
    return errorInformation;
  }

  public static void write(ErrorInformation errorInformation, Parcel parcel, int flags, IdentityCollection identityMap)
  {
    // A known object writes only its identity, and read() then returns the instance it already
    // built.
    int identity = identityMap.getKey(errorInformation);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(errorInformation));
      parcel.writeInt(errorInformation.errorCode);
      parcel.writeString(errorInformation.error);
    }
  }

  @Override
  public int describeContents()
  {
    // No file descriptors are written, so the content flags are 0.
    return 0;
  }

  @Override
  public ErrorInformation getParcel()
  {
    return this.errorInformation$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    write(this.errorInformation$$0, parcel, flags, new IdentityCollection());
  }
}

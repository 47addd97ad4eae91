/*
 * Carries an ActivateSIMErrorInformation through an Android Parcel with Parceler. The wrapper
 * holds one instance; writeToParcel sends it to the static write() with a new IdentityCollection,
 * and read() rebuilds it. The collection numbers each object within one pass, so an object met
 * twice is written once and read back as the same instance.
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
public class ActivateSIMErrorInformation$$Parcelable
    implements Parcelable, ParcelWrapper<ActivateSIMErrorInformation>
{
  private ActivateSIMErrorInformation activateSIMErrorInformation$$0;
  public static final Parcelable.Creator<ActivateSIMErrorInformation$$Parcelable> CREATOR = new ActivateSIMErrorInformationParcelCreator();

  public ActivateSIMErrorInformation$$Parcelable(ActivateSIMErrorInformation activateSIMErrorInformation)
  {
    this.activateSIMErrorInformation$$0 = activateSIMErrorInformation;
  }

  /**
   * An identity already complete in the collection returns the stored object; one only reserved
   * means an object still being built is referenced again, and reading stops with an exception.
   */
  public static ActivateSIMErrorInformation read(Parcel parcel, IdentityCollection identityMap)
  {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ActivateSIMErrorInformation)identityMap.get(identity);
    }
    // The new object is held under a reserved key while its fields are read, then stored under the
    // identity taken from the parcel.
    int reservation = identityMap.reserve();
    ActivateSIMErrorInformation activateSIMErrorInformation = new ActivateSIMErrorInformation();
    identityMap.put(reservation, activateSIMErrorInformation);
    activateSIMErrorInformation.errorCode = parcel.readInt();
    activateSIMErrorInformation.error = parcel.readString();
    identityMap.put(identity, activateSIMErrorInformation);
    return activateSIMErrorInformation;
  }

  public static void write(ActivateSIMErrorInformation activateSIMErrorInformation, Parcel parcel, int flags, IdentityCollection identityMap)
  {
    // getKey gives -1 for an object not yet written with this collection; otherwise only its
    // identity is written.
    int identity = identityMap.getKey(activateSIMErrorInformation);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(activateSIMErrorInformation));
      parcel.writeInt(activateSIMErrorInformation.errorCode);
      parcel.writeString(activateSIMErrorInformation.error);
    }
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public ActivateSIMErrorInformation getParcel()
  {
    return this.activateSIMErrorInformation$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    // A fresh collection per call means identities are shared only within this one write.
    write(this.activateSIMErrorInformation$$0, parcel, flags, new IdentityCollection());
  }
}

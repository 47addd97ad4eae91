/*
 * Parceler wrapper that moves a SerialTransactionInformation through an Android Parcel. The static
 * write emits an identity int, then recordId, the validity flag and msisdn, and the static read
 * consumes them in the same order. Read returns the earlier instance when an identity repeats.
 * writeToParcel begins a new IdentityCollection for each top-level write.
 */
package ps.ooredoo.fawriExpress.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SerialTransactionInformation$$Parcelable
    implements Parcelable, ParcelWrapper<SerialTransactionInformation>
{
  private SerialTransactionInformation serialTransactionInformation$$0;
  public static final Parcelable.Creator<SerialTransactionInformation$$Parcelable> CREATOR = new SerialTransactionInformationParcelCreator();
  
  public SerialTransactionInformation$$Parcelable(SerialTransactionInformation serialTransactionInformation)
  {
    this.serialTransactionInformation$$0 = serialTransactionInformation;
  }
  
  /**
   * An identity that is reserved but not yet filled signals a reference loop, and read throws
   * rather than return a half-built object.
   */
  public static SerialTransactionInformation read(Parcel parcel, IdentityCollection identityMap)
  {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (SerialTransactionInformation)identityMap.get(identity);
    }
    int reservation = identityMap.reserve();
    SerialTransactionInformation serialTransactionInformation = new SerialTransactionInformation();
    identityMap.put(reservation, serialTransactionInformation);
    serialTransactionInformation.recordId = parcel.readString();
    // The boolean travels as an int: 1 restores true, and any other value, including the 0 that
    // write emits for false, restores false.
    serialTransactionInformation.validity = parcel.readInt() == 1;
    serialTransactionInformation.msisdn = parcel.readString();
    identityMap.put(identity, serialTransactionInformation);
    return serialTransactionInformation;
  }
  
  public static void write(SerialTransactionInformation serialTransactionInformation, Parcel parcel, int flags, IdentityCollection identityMap)
  {
    int identity = identityMap.getKey(serialTransactionInformation);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // identityMap.put assigns the number written here. A later write of the same object into
      // this collection finds it through getKey and emits only that number.
      parcel.writeInt(identityMap.put(serialTransactionInformation));
      parcel.writeString(serialTransactionInformation.recordId);
      parcel.writeInt(serialTransactionInformation.validity ? 1 : 0);
      parcel.writeString(serialTransactionInformation.msisdn);
    }
  }
  
  @Override
  public int describeContents()
  {
    return 0;
  }
  
  @Override
  public SerialTransactionInformation getParcel()
  {
    return this.serialTransactionInformation$$0;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    write(this.serialTransactionInformation$$0, parcel, flags, new IdentityCollection());
  }
}

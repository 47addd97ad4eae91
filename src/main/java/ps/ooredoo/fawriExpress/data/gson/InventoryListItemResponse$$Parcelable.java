/*
 * Saves and restores an InventoryListItemResponse in an Android Parcel for Parceler, using three
 * encodings: itemName as a string, the nullable Double balance behind an int flag, and the boolean
 * topup as an int. writeToParcel drives write() with a new IdentityCollection, and read() must
 * consume the values in the same order.
 */
package ps.ooredoo.fawriExpress.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wire order is identity, itemName, balance, topup; read() and write() must stay in step.
 */
public class InventoryListItemResponse$$Parcelable
    implements Parcelable, ParcelWrapper<InventoryListItemResponse>
{
  private InventoryListItemResponse inventoryListItemResponse$$0;
  public static final Parcelable.Creator<InventoryListItemResponse$$Parcelable> CREATOR = new InventoryListItemResponseCreator();

  public InventoryListItemResponse$$Parcelable(InventoryListItemResponse inventoryListItemResponse)
  {
    this.inventoryListItemResponse$$0 = inventoryListItemResponse;
  }

  public static InventoryListItemResponse read(Parcel parcel, IdentityCollection identityMap)
  {
    int identity = parcel.readInt();
    // An identity already in the map ends the read early with the stored object, or with an
    // exception if that object is still being built.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (InventoryListItemResponse)identityMap.get(identity);
    }
    int reservation = identityMap.reserve();
    InventoryListItemResponse inventoryListItemResponse = new InventoryListItemResponse();
    identityMap.put(reservation, inventoryListItemResponse);
    inventoryListItemResponse.itemName = parcel.readString();
    // The flag int is read first; the double follows only when the flag is not negative. Example:
    // balance 12.5 is written as 1 then 12.5, and null as -1 alone, which reads back as null.
    inventoryListItemResponse.balance = parcel.readInt() < 0 ? null : parcel.readDouble();
    // Only 1 reads as true; any other int, 0 included, gives false.
    inventoryListItemResponse.topup = parcel.readInt() == 1;
    identityMap.put(identity, inventoryListItemResponse);
    return inventoryListItemResponse;
  }

  public static void write(InventoryListItemResponse inventoryListItemResponse, Parcel parcel, int flags, IdentityCollection identityMap)
  {
    int identity = identityMap.getKey(inventoryListItemResponse);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // put() gives the new object its identity, which is written before its fields.
      parcel.writeInt(identityMap.put(inventoryListItemResponse));
      parcel.writeString(inventoryListItemResponse.itemName);
      // -1 marks null, else 1 and then the value.
      if (inventoryListItemResponse.balance == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeDouble(inventoryListItemResponse.balance);
      }
      parcel.writeInt(inventoryListItemResponse.topup ? 1 : 0);
    }
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public InventoryListItemResponse getParcel()
  {
    return this.inventoryListItemResponse$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    write(this.inventoryListItemResponse$$0, parcel, flags, new IdentityCollection());
  }
}

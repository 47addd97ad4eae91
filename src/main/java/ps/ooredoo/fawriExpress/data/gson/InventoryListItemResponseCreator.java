/*
 * Parcelable.Creator that rebuilds an InventoryListItemResponse$$Parcelable from a Parcel by
 * delegating to that class's static read. Each call passes a fresh IdentityCollection, so identity
 * numbers found in the parcel are resolved only within that one top-level entry. newArray only
 * allocates a typed array of the requested size.
 */
package ps.ooredoo.fawriExpress.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;

class InventoryListItemResponseCreator
  implements Parcelable.Creator<InventoryListItemResponse$$Parcelable>
{
  @Override
  public InventoryListItemResponse$$Parcelable createFromParcel(Parcel parcel)
  {
    return new InventoryListItemResponse$$Parcelable(InventoryListItemResponse$$Parcelable.read(parcel, new IdentityCollection()));
  }
  
  @Override
  public InventoryListItemResponse$$Parcelable[] newArray(int size)
  {
    return new InventoryListItemResponse$$Parcelable[size];
  }
}

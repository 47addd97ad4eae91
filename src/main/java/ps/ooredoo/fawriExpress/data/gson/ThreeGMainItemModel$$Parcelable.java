/*
 * Parceler wrapper that moves a ThreeGMainItemModel through an Android Parcel. The static write
 * and read exchange an identity int, then tabID, packageId, isTopup, packageName, cardtype, label,
 * isActive, cardOrder and categoryID in that fixed order. Each of the two Boolean fields takes
 * either one int or two, so that null survives the trip. writeToParcel starts a fresh
 * IdentityCollection for every top-level write.
 */
package ps.ooredoo.fawriExpress.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ThreeGMainItemModel$$Parcelable
    implements Parcelable, ParcelWrapper<ThreeGMainItemModel>
{
  private ThreeGMainItemModel threeGMainItemModel$$0;
  public static final Parcelable.Creator<ThreeGMainItemModel$$Parcelable> CREATOR = new ThreeGMainItemModelParcelCreator();
  
  public ThreeGMainItemModel$$Parcelable(ThreeGMainItemModel threeGMainItemModel)
  {
    this.threeGMainItemModel$$0 = threeGMainItemModel;
  }
  
  /**
   * A repeated identity returns the instance built earlier. A reserved one means a back-reference
   * to an unfinished object and raises an exception.
   */
  public static ThreeGMainItemModel read(Parcel parcel, IdentityCollection identityMap)
  {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ThreeGMainItemModel)identityMap.get(identity);
    }
    int reservation = identityMap.reserve();
    ThreeGMainItemModel threeGMainItemModel = new ThreeGMainItemModel();
    identityMap.put(reservation, threeGMainItemModel);
    threeGMainItemModel.tabID = parcel.readString();
    threeGMainItemModel.packageId = parcel.readString();
    // a negative marker stands for a null Boolean
    threeGMainItemModel.isTopup = parcel.readInt() < 0 ? null : Boolean.valueOf(parcel.readInt() == 1);
    threeGMainItemModel.packageName = parcel.readString();
    threeGMainItemModel.cardtype = parcel.readString();
    threeGMainItemModel.label = parcel.readString();
    // This uses the same encoding as isTopup with the test inverted: a marker of 0 or more means a
    // value follows, and that value is read as true only when it equals 1.
    threeGMainItemModel.isActive = parcel.readInt() >= 0 ? Boolean.valueOf(parcel.readInt() == 1) : null;
    threeGMainItemModel.cardOrder = parcel.readString();
    threeGMainItemModel.categoryID = parcel.readString();
    identityMap.put(identity, threeGMainItemModel);
    return threeGMainItemModel;
  }
  
  public static void write(ThreeGMainItemModel threeGMainItemModel, Parcel parcel, int flags, IdentityCollection identityMap)
  {
    int identity = identityMap.getKey(threeGMainItemModel);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(threeGMainItemModel));
      parcel.writeString(threeGMainItemModel.tabID);
      parcel.writeString(threeGMainItemModel.packageId);
      // Example: null writes just -1, Boolean.TRUE writes 1 then 1, and Boolean.FALSE writes 1
      // then 0. read consumes the second int only when the first is not negative, so both sides
      // stay aligned.
      if (threeGMainItemModel.isTopup == null)
      {
        parcel.writeInt(-1);
      }
      else
      {
        parcel.writeInt(1);
        parcel.writeInt(threeGMainItemModel.isTopup.booleanValue() ? 1 : 0);
      }
      parcel.writeString(threeGMainItemModel.packageName);
      parcel.writeString(threeGMainItemModel.cardtype);
      parcel.writeString(threeGMainItemModel.label);
      if (threeGMainItemModel.isActive == null)
      {
        parcel.writeInt(-1);
      }
      else
      {
        parcel.writeInt(1);
        parcel.writeInt(threeGMainItemModel.isActive.booleanValue() ? 1 : 0);
      }
      // cardOrder and categoryID come after isActive, so any change to the Boolean encoding above
      // shifts these reads too.
      parcel.writeString(threeGMainItemModel.cardOrder);
      parcel.writeString(threeGMainItemModel.categoryID);
    }
  }
  
  @Override
  public int describeContents()
  {
    return 0;
  }
  
  @Override
  public ThreeGMainItemModel getParcel()
  {
    return this.threeGMainItemModel$$0;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    write(this.threeGMainItemModel$$0, parcel, flags, new IdentityCollection());
  }
}

/*
 * Parcelable.Creator that rebuilds a MinutesThreeGPackageModel$$Parcelable by calling its static
 * read with a new IdentityCollection. Because the collection is created per call, shared
 * references are matched only inside a single parcel entry. newArray returns an empty typed array
 * of the given length.
 */
package ps.ooredoo.fawriExpress.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;

class MinutesThreeGPackageModelCreator
  implements Parcelable.Creator<MinutesThreeGPackageModel$$Parcelable>
{
  @Override
  public MinutesThreeGPackageModel$$Parcelable createFromParcel(Parcel parcel)
  {
    return new MinutesThreeGPackageModel$$Parcelable(MinutesThreeGPackageModel$$Parcelable.read(parcel, new IdentityCollection()));
  }
  
  @Override
  public MinutesThreeGPackageModel$$Parcelable[] newArray(int size)
  {
    return new MinutesThreeGPackageModel$$Parcelable[size];
  }
}

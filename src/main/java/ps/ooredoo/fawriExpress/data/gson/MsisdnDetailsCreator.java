/*
 * Parcelable.Creator for MsisdnDetails$$Parcelable: createFromParcel wraps the result of the
 * static read, which is given a fresh IdentityCollection for that entry, and newArray allocates a
 * typed array.
 */
package ps.ooredoo.fawriExpress.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;

class MsisdnDetailsCreator
  implements Parcelable.Creator<MsisdnDetails$$Parcelable>
{
  @Override
  public MsisdnDetails$$Parcelable createFromParcel(Parcel parcel)
  {
    return new MsisdnDetails$$Parcelable(MsisdnDetails$$Parcelable.read(parcel, new IdentityCollection()));
  }
  
  @Override
  public MsisdnDetails$$Parcelable[] newArray(int size)
  {
    return new MsisdnDetails$$Parcelable[size];
  }
}

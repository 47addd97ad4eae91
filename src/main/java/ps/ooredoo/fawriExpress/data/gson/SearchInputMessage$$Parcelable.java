/*
 * Parceler wrapper that lets a SearchInputMessage travel through an Android Parcel. writeToParcel
 * calls the static write with a new IdentityCollection. The static write and read exchange an
 * identity int, then the MSISDN string, then the nested Captcha through Captcha$$Parcelable. The
 * identity lets an object that appears twice in one parcel be written once and restored as the
 * same instance.
 */
package ps.ooredoo.fawriExpress.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SearchInputMessage$$Parcelable
    implements Parcelable, ParcelWrapper<SearchInputMessage>
{
  private SearchInputMessage searchInputMessage$$0;
  public static final Parcelable.Creator<SearchInputMessage$$Parcelable> CREATOR = new SearchInputMessageParcelCreator();
  
  public SearchInputMessage$$Parcelable(SearchInputMessage searchInputMessage)
  {
    this.searchInputMessage$$0 = searchInputMessage;
  }
  
  /**
   * Reads the identity first. A known identity returns the instance that was already built. An
   * identity that is only reserved means the object is still under construction, so the read stops
   * with an exception instead of recursing forever.
   */
  public static SearchInputMessage read(Parcel parcel, IdentityCollection identityMap)
  {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (SearchInputMessage)identityMap.get(identity);
    }
    // The object is placed under the reservation before the Captcha is read, so nested reads see
    // it as under construction. The parcel identity is bound only after every field is filled.
    int reservation = identityMap.reserve();
    SearchInputMessage searchInputMessage = new SearchInputMessage();
    identityMap.put(reservation, searchInputMessage);
    searchInputMessage.MSISDN = parcel.readString();
    searchInputMessage.captcha = Captcha$$Parcelable.read(parcel, identityMap);
    identityMap.put(identity, searchInputMessage);
    return searchInputMessage;
  }
  
  public static void write(SearchInputMessage searchInputMessage, Parcel parcel, int flags, IdentityCollection identityMap)
  {
    int identity = identityMap.getKey(searchInputMessage);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // Field order here must match read exactly, because the parcel carries no field names:
      // MSISDN first, then the Captcha.
      parcel.writeInt(identityMap.put(searchInputMessage));
      parcel.writeString(searchInputMessage.MSISDN);
      Captcha$$Parcelable.write(searchInputMessage.captcha, parcel, flags, identityMap);
    }
  }
  
  @Override
  public int describeContents()
  {
    return 0;
  }
  
  @Override
  public SearchInputMessage getParcel()
  {
    return this.searchInputMessage$$0;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    write(this.searchInputMessage$$0, parcel, flags, new IdentityCollection());
  }
}

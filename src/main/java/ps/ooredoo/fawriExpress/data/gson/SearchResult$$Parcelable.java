/*
 * Parceler wrapper that moves a SearchResult through an Android Parcel as an identity int followed
 * by its eight string fields. SearchMSISDNResponse$$Parcelable also calls the static read and
 * write for each list element, sharing its IdentityCollection. writeToParcel starts a new
 * collection for a standalone entry.
 */
package ps.ooredoo.fawriExpress.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SearchResult$$Parcelable
    implements Parcelable, ParcelWrapper<SearchResult>
{
  private SearchResult searchResult$$0;
  public static final Parcelable.Creator<SearchResult$$Parcelable> CREATOR = new SearchResultParcelCreator();
  
  public SearchResult$$Parcelable(SearchResult searchResult)
  {
    this.searchResult$$0 = searchResult;
  }
  
  /**
   * If the identity is already complete, the earlier instance is returned without reading any
   * strings, because write emitted only the identity for a repeated object.
   */
  public static SearchResult read(Parcel parcel, IdentityCollection identityMap)
  {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (SearchResult)identityMap.get(identity);
    }
    // Reserving first marks the object as under construction. The strings are read next, and only
    // then is the parcel identity bound.
    int reservation = identityMap.reserve();
    SearchResult searchResult = new SearchResult();
    identityMap.put(reservation, searchResult);
    searchResult.iccid = parcel.readString();
    searchResult.subCategory = parcel.readString();
    searchResult.isValid = parcel.readString();
    searchResult.errMsg = parcel.readString();
    searchResult.msisdn = parcel.readString();
    searchResult.category = parcel.readString();
    searchResult.region = parcel.readString();
    searchResult.status = parcel.readString();
    identityMap.put(identity, searchResult);
    return searchResult;
  }
  
  public static void write(SearchResult searchResult, Parcel parcel, int flags, IdentityCollection identityMap)
  {
    int identity = identityMap.getKey(searchResult);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(searchResult));
      // The string order iccid, subCategory, isValid, errMsg, msisdn, category, region, status
      // must stay identical to read, since strings are matched by position; swapping two lines
      // would silently exchange their values.
      parcel.writeString(searchResult.iccid);
      parcel.writeString(searchResult.subCategory);
      parcel.writeString(searchResult.isValid);
      parcel.writeString(searchResult.errMsg);
      parcel.writeString(searchResult.msisdn);
      parcel.writeString(searchResult.category);
      parcel.writeString(searchResult.region);
      parcel.writeString(searchResult.status);
    }
  }
  
  @Override
  public int describeContents()
  {
    return 0;
  }
  
  @Override
  public SearchResult getParcel()
  {
    return this.searchResult$$0;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    write(this.searchResult$$0, parcel, flags, new IdentityCollection());
  }
}

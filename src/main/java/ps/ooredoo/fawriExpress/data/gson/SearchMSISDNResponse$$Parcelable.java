/*
 * Parceler wrapper that moves a SearchMSISDNResponse through an Android Parcel. The static write
 * and read exchange, in this order, an identity int, the search result list as a size followed by
 * each SearchResult, then StatusInformation, ErrorInformation and the operationType int. Nested
 * objects go through their own $$Parcelable classes with the same IdentityCollection. Sharing that
 * collection is what lets a SearchResult referenced twice come back as one instance.
 */
package ps.ooredoo.fawriExpress.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SearchMSISDNResponse$$Parcelable
    implements Parcelable, ParcelWrapper<SearchMSISDNResponse>
{
  private SearchMSISDNResponse searchMSISDNResponse$$0;
  public static final Parcelable.Creator<SearchMSISDNResponse$$Parcelable> CREATOR = new SearchMSISDNResponseParcelCreator();
  
  public SearchMSISDNResponse$$Parcelable(SearchMSISDNResponse searchMSISDNResponse)
  {
    this.searchMSISDNResponse$$0 = searchMSISDNResponse;
  }
  
  /**
   * A reserved but unfilled identity means the parcel refers back to an object that is still being
   * read. That cannot be resolved, so an exception is thrown.
   */
  public static SearchMSISDNResponse read(Parcel parcel, IdentityCollection identityMap)
  {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (SearchMSISDNResponse)identityMap.get(identity);
    }
    int reservation = identityMap.reserve();
    SearchMSISDNResponse searchMSISDNResponse = new SearchMSISDNResponse();
    identityMap.put(reservation, searchMSISDNResponse);
    // Example: a list of two results arrives as 2 followed by two SearchResult records. An empty
    // list arrives as 0 and yields an empty ArrayList, which stays distinct from null.
    int size = parcel.readInt();
    ArrayList<SearchResult> searchResults;
    // a negative size marks a null list
    if (size < 0) {
      searchResults = null;
    } else {
      searchResults = new ArrayList<>(size);
      for (int index = 0; index < size; index++) {
        searchResults.add(SearchResult$$Parcelable.read(parcel, identityMap));
      }
    }
    searchMSISDNResponse.searchResultArrayList = searchResults;
    searchMSISDNResponse.statusInformation = StatusInformation$$Parcelable.read(parcel, identityMap);
    searchMSISDNResponse.errorInformation = ErrorInformation$$Parcelable.read(parcel, identityMap);
    searchMSISDNResponse.operationType = parcel.readInt();
    // The instance is bound to the identity from the parcel only after the list and all three
    // trailing fields have been read.
    identityMap.put(identity, searchMSISDNResponse);
    return searchMSISDNResponse;
  }
  
  public static void write(SearchMSISDNResponse searchMSISDNResponse, Parcel parcel, int flags, IdentityCollection identityMap)
  {
    int identity = identityMap.getKey(searchMSISDNResponse);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(searchMSISDNResponse));
      ArrayList<SearchResult> searchResultArrayList = searchMSISDNResponse.searchResultArrayList;
      // Null is kept distinct from empty: -1 is written here, versus 0 for an empty list, so read
      // restores exactly what was written.
      if (searchResultArrayList == null)
      {
        parcel.writeInt(-1);
      }
      else
      {
        parcel.writeInt(searchResultArrayList.size());
        // The field and the local refer to the same list here, so the size written above matches
        // the number of records that follow.
        for (SearchResult searchResult : searchMSISDNResponse.searchResultArrayList)
        {
          SearchResult$$Parcelable.write(searchResult, parcel, flags, identityMap);
        }
      }
      StatusInformation$$Parcelable.write(searchMSISDNResponse.statusInformation, parcel, flags, identityMap);
      ErrorInformation$$Parcelable.write(searchMSISDNResponse.errorInformation, parcel, flags, identityMap);
      // operationType is written last, so read must consume it after ErrorInformation.
      parcel.writeInt(searchMSISDNResponse.operationType);
    }
  }
  
  @Override
  public int describeContents()
  {
    return 0;
  }
  
  @Override
  public SearchMSISDNResponse getParcel()
  {
    return this.searchMSISDNResponse$$0;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    // Each top-level write starts a new IdentityCollection, so identity numbers are scoped to this
    // one wrapped object.
    write(this.searchMSISDNResponse$$0, parcel, flags, new IdentityCollection());
  }
}

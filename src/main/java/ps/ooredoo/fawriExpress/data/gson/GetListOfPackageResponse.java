/*
 * Models a package-list reply parsed by Gson: package entries from the JSON key packagesList,
 * status and error records, and an operation type, with a getter and setter for each.
 */
package ps.ooredoo.fawriExpress.data.gson;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetListOfPackageResponse {

    @SerializedName("packagesList")
    ArrayList<PackageList> packageListArrayList;

    @SerializedName("statusInformation")
    StatusInformation statusInformation;
    @SerializedName("errorInformation")
    ErrorInformation errorInformation;
    /**
     * Primitive int, so a missing key reads as 0.
     */
    @SerializedName("operationType")
    int operationType;


    /**
     * Starts with an empty list and empty status and error records, so keys absent from the JSON
     * leave these defaults rather than null; an explicit JSON null still overwrites them.
     */
    public GetListOfPackageResponse() {
        packageListArrayList = new ArrayList<PackageList>();
        statusInformation = new StatusInformation();
        errorInformation = new ErrorInformation();
    }

    public ErrorInformation getErrorInformation() {
        return errorInformation;
    }

    public int getOperationType() {
        return operationType;
    }

    public ArrayList<PackageList> getPackageListArrayList() {
        return packageListArrayList;
    }

    public StatusInformation getStatusInformation() {
        return statusInformation;
    }

    public void setErrorInformation(ErrorInformation errorInformation) {
        this.errorInformation = errorInformation;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    public void setPackageListArrayList(ArrayList<PackageList> packageListArrayList) {
        this.packageListArrayList = packageListArrayList;
    }

    public void setStatusInformation(StatusInformation statusInformation) {
        this.statusInformation = statusInformation;
    }
}

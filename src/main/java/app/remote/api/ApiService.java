/*
 * Declares the backend's HTTP endpoints as a Retrofit interface. A Retrofit instance turns each
 * method into a Call, building the request from the method's annotations and the arguments passed
 * in. Most methods take the same five leading string headers: Content-Type, Authorization,
 * language, IpAddress and IMIE. getCaptcha sends only the first three. getToken sends no
 * Authorization and adds OS. Every returned Call can be executed or enqueued once; to send the
 * same request again, the caller must clone it.
 */
package app.remote.api;

import java.util.List;

import ps.ooredoo.fawriExpress.data.gson.ActivateSIMResponse;
import ps.ooredoo.fawriExpress.data.gson.AccessModel;
import ps.ooredoo.fawriExpress.data.gson.CaptchaResponse;
import ps.ooredoo.fawriExpress.data.gson.CheckIdentityResponse;
import ps.ooredoo.fawriExpress.data.gson.CheckSerialResponse;
import ps.ooredoo.fawriExpress.data.gson.DownloadFileResponse;
import ps.ooredoo.fawriExpress.data.gson.ErrorOnlyResponse;
import ps.ooredoo.fawriExpress.data.gson.FilteredPageRequest;
import ps.ooredoo.fawriExpress.data.gson.GetActivationByIdResponse;
import ps.ooredoo.fawriExpress.data.gson.GetActivationListResponse;
import ps.ooredoo.fawriExpress.data.gson.GetBannerResponse;
import ps.ooredoo.fawriExpress.data.gson.GetListOfPackageResponse;
import ps.ooredoo.fawriExpress.data.gson.GetLoginResponse;
import ps.ooredoo.fawriExpress.data.gson.IdModel;
import ps.ooredoo.fawriExpress.data.gson.IdentityCheckRequest;
import ps.ooredoo.fawriExpress.data.gson.IdentityRequest;
import ps.ooredoo.fawriExpress.data.gson.InventoryListItemResponse;
import ps.ooredoo.fawriExpress.data.gson.KeyValuePair;
import ps.ooredoo.fawriExpress.data.gson.ModuleAccess2;
import ps.ooredoo.fawriExpress.data.gson.MinutesThreeGPackageModel;
import ps.ooredoo.fawriExpress.data.gson.MsisdnRequest;
import ps.ooredoo.fawriExpress.data.gson.NotificationModel;
import ps.ooredoo.fawriExpress.data.gson.NotificationsResponse;
import ps.ooredoo.fawriExpress.data.gson.OperationRequest;
import ps.ooredoo.fawriExpress.data.gson.OperationTypeRequest;
import ps.ooredoo.fawriExpress.data.gson.PagingWrapper;
import ps.ooredoo.fawriExpress.data.gson.PageInfoRequest;
import ps.ooredoo.fawriExpress.data.gson.ProductModel;
import ps.ooredoo.fawriExpress.data.gson.ReserveMSDNResponse;
import ps.ooredoo.fawriExpress.data.gson.SearchInputMessage;
import ps.ooredoo.fawriExpress.data.gson.SearchMSISDNResponse;
import ps.ooredoo.fawriExpress.data.gson.SerialIdentityRequest;
import ps.ooredoo.fawriExpress.data.gson.ServiceResponse;
import ps.ooredoo.fawriExpress.data.gson.Tab;
import ps.ooredoo.fawriExpress.data.gson.ThreeGMainItemModel;
import ps.ooredoo.fawriExpress.data.gson.TokenRequest;
import ps.ooredoo.fawriExpress.data.gson.TransactionHistoryResponse;
import ps.ooredoo.fawriExpress.data.gson.TransactionResult;
import ps.ooredoo.fawriExpress.data.gson.TransferRequest;
import ps.ooredoo.fawriExpress.data.gson.ValueModel;
import ps.ooredoo.fawriExpress.data.gson.BundleRequest;
import ps.ooredoo.fawriExpress.data.gson.ChangePasswordRequest;
import ps.ooredoo.fawriExpress.data.gson.DistributorStock;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Paths without a leading slash resolve relative to the base URL of the Retrofit instance that
 * creates this interface. Header, query and field names are sent exactly as written, including
 * their case.
 */
public interface ApiService {




    /**
     * Only three headers are sent here, and they bind by position. Passing the strings in the
     * wrong order still compiles, but puts values under the wrong header names.
     */
    @GET("api/Captcha")
    Call<CaptchaResponse> getCaptcha(
            @Header("Content-Type") String contentType,
            @Header("Authorization") String authorization,
            @Header("language") String lang

    );


    /**
     * All five header arguments are plain Strings bound by position. The order at each call site
     * is the only thing that ties a value to its header. A null value makes Retrofit omit that
     * header.
     */
    @GET("api/values/GetBanners")
    Call<List<GetBannerResponse>> getBanners(
            @Header("Content-Type") String contentType,
            @Header("Authorization") String authorization,
            @Header("language") String lang,
            @Header("IpAddress") String ipAddress,
            @Header("IMIE") String IMIE
    );

    /**
     * The tabId argument becomes the TabId query parameter. For example, "3" produces
     * api/eTopup/GetCategories?TabId=3. A null tabId drops the parameter, because Retrofit skips
     * null query values.
     */
    @GET("api/eTopup/GetCategories")
    Call<List<MinutesThreeGPackageModel>> getCategories(
            @Header("Content-Type") String contentType,
            @Header("Authorization") String authorization,
            @Header("language") String lang,
            @Header("IpAddress") String ipAddress,
            @Header("IMIE") String IMIE,
            @Query( "TabId") String tabId
    );


    /**
     * isTopup is a boxed Boolean, so it has three cases. true or false send IsTopup=true or
     * IsTopup=false, and null leaves IsTopup out of the URL while CardId is still sent.
     */
    @GET("api/eTopup/GetBundles")
    Call<List<ProductModel>> getBundles(
            @Header("Content-Type") String contentType,
            @Header("Authorization") String authorization,
            @Header("language") String lang,
            @Header("IpAddress") String ipAddress,
            @Header("IMIE") String IMIE,
            @Query("CardId") String cardId,
            @Query("IsTopup") Boolean isTopup
    );

    /**
     * The language header and the Lang query parameter come from separate arguments. A caller can
     * therefore set them to different values.
     */
    @GET("api/Values")
    Call<List<KeyValuePair>> getValues(
            @Header("Content-Type") String contentType,
            @Header("Authorization") String authorization,
            @Header("language") String language,
            @Header("IpAddress") String ipAddress,
            @Header("IMIE") String imei,
            @Query("Lang") String lang,
            @Query("Name") String name
    );




    @FormUrlEncoded
    @POST("GetToken")
    Call<GetLoginResponse> getToken(

            @Header("Content-Type") String contentType,
            @Header("language") String language,
            @Header("IpAddress") String ipAddress,
            @Header("IMIE") String imei,
            @Header("OS") String os,
            @Field("grant_type") String grantType,

            @Field("UserName") String username,
            @Field("Password") String password
    );

    /**
     * The FilteredPageRequest is written as the request body by the converter registered on the
     * Retrofit instance. The reply decodes into a single response object, not a list.
     */
    @POST("api/SimActivation/GetActivationList")
    Call<GetActivationListResponse> getActivationList(
            @Header("Content-Type") String contentType,
            @Header("Authorization") String authorization,
            @Header("language") String language,
            @Header("IpAddress") String ipAddress,
            @Header("IMIE") String IMIE,
            @Body FilteredPageRequest filteredPageRequest
    );

    /**
     * The OperationTypeRequest body selects which packages the server lists. The result is one
     * wrapper object rather than a bare list.
     */
    @POST("api/MSISDNOperations/GetListOfPackages")
    Call<GetListOfPackageResponse> getListOfPackages(
            @Header("Content-Type") String contentType,
            @Header("Authorization") String authorization,
            @Header("language") String language,
            @Header("IpAddress") String ipAddress,
            @Header("IMIE") String IMIE,
            @Body OperationTypeRequest getListOfPackageBody
    );

    /**
     * Paging parameters travel in the PageInfoRequest body rather than the query string, which is
     * why this read is a POST.
     */
    @POST("api/Notifications/GetUserNotifications")
    Call<NotificationsResponse> getUserNotifications(
            @Header("Content-Type") String contentType,
            @Header("Authorization") String authorization,
            @Header("language") String language,
            @Header("IpAddress") String ipAddress,
            @Header("IMIE") String IMIE,
            @Body PageInfoRequest pageInfoRequest
    );

    /**
     * The search criteria go in the SearchInputMessage body, and the matches come back inside one
     * SearchMSISDNResponse.
     */
    @POST("api/MSISDNOperations/SearchMSISDN")
    Call<SearchMSISDNResponse> searchMsisdn(
            @Header("Content-Type") String contentType,
            @Header("Authorization") String authorization,
            @Header("language") String language,
            @Header("IpAddress") String ipAddress,
            @Header("IMIE") String IMIE,
            @Body SearchInputMessage searchInputMessage
    );

    /**
     * Paging travels in the PagingWrapper body, but the reply is decoded straight into a list of
     * items with no wrapper.
     */
    @POST("api/Inventory/InventoryList")
    Call<List<InventoryListItemResponse>> getInventoryList(
            @Header("Content-Type") String contentType,
            @Header("Authorization") String authorization,
            @Header("language") String language,
            @Header("IpAddress") String ipAddress,
            @Header("IMIE") String IMIE,
            @Body PagingWrapper pagingWrapper
    );

    /**
     * The request is a POST with an AccessModel body, and it returns the list of ModuleAccess2
     * entries decoded from the response array.
     */
    @POST("api/Users/GetUserAccess")
    Call<List<ModuleAccess2>> getUserAccess(
            @Header("Content-Type") String contentType,
            @Header("Authorization") String authorization,
            @Header("language") String language,
            @Header("IpAddress") String ipAddress,
            @Header("IMIE") String IMIE,
            @Body AccessModel accessModel
    );

    /**
     * The TransactionResult body identifies the payment to cancel. The reply type carries only
     * error information.
     */
    @POST("api/eTopup/PaymentCancellation")
    Call<ErrorOnlyResponse> cancelPayment(
            @Header("Content-Type") String contentType,
            @Header("Authorization") String authorization,
            @Header("language") String language,
            @Header("IpAddress") String ipAddress,
            @Header("IMIE") String IMIE,
            @Body TransactionResult transactionResult
    );

    /**
     * The OperationRequest body drives the activation. ActivateSIMResponse is also the return type
     * of submitRejectedTransaction, so both replies can be handled the same way.
     */
    @POST("api/MSISDNOperations/ActivateSIM")
    Call<ActivateSIMResponse> activateSim(
            @Header("Content-Type") String contentType,
            @Header("Authorization") String authorization,
            @Header("language") String language,
            @Header("IpAddress") String ipAddress,
            @Header("IMIE") String IMIE,
            @Body OperationRequest operationRequest
    );


    /**
     * The response body is delivered as a String rather than a model object. unregisterToken takes
     * the same TokenRequest body type.
     */
    @POST("api/Token/RegisterToken")
    Call<String> registerToken(
            @Header("Content-Type") String contentType,
            @Header("Authorization") String authorization,
            @Header("language") String language,
            @Header("IpAddress") String ipAddress,
            @Header("IMIE") String IMIE,
            @Body TokenRequest tokenRequest
    );

    /**
     * The MsisdnRequest body names the number to reserve, and the result is decoded into
     * ReserveMSDNResponse.
     */
    @POST("api/MSISDNOperations/MSISDNReservation")
    Call<ReserveMSDNResponse> reserveMsisdn(
            @Header("Content-Type") String contentType,
            @Header("Authorization") String authorization,
            @Header("language") String language,
            @Header("IpAddress") String ipAddress,
            @Header("IMIE") String IMIE,
            @Body MsisdnRequest msisdnRequest
    );

    /**
     * The body parameter is named changeAllInfoRequest but has the type ChangePasswordRequest. Its
     * contents are sent as JSON, or whatever format the configured converter writes.
     */
    @POST("api/Users/ChangePassword")
    Call<ServiceResponse> changePassword(
            @Header("Content-Type") String contentType,
            @Header("Authorization") String authorization,
            @Header("language") String language,
            @Header("IpAddress") String ipAddress,
            @Header("IMIE") String IMIE,
            @Body ChangePasswordRequest changeAllInfoRequest
    );

    /**
     * The IdentityRequest body is checked by the SIMValidation endpoint, and the reply decodes
     * into CheckIdentityResponse.
     */
    @POST("api/SIMValidation/CheckIdentity")
    Call<CheckIdentityResponse> checkIdentity(
            @Header("Content-Type") String contentType,
            @Header("Authorization") String authorization,
            @Header("language") String language,
            @Header("IpAddress") String ipAddress,
            @Header("IMIE") String IMIE,
            @Body IdentityRequest identityRequest
    );

    /**
     * This call is the serial-number counterpart of checkIdentity. It has the same headers, but
     * takes a SerialIdentityRequest body and returns a CheckSerialResponse.
     */
    @POST("api/SIMValidation/CheckSerial")
    Call<CheckSerialResponse> checkSerial(
            @Header("Content-Type") String contentType,
            @Header("Authorization") String authorization,
            @Header("language") String language,
            @Header("IpAddress") String ipAddress,
            @Header("IMIE") String IMIE,
            @Body SerialIdentityRequest serialIdentityRequest
    );

    /**
     * The IdentityCheckRequest body is sent to the SimActivation path. The reply decodes into
     * ActivateSIMResponse, the same type that activateSim returns.
     */
    @POST("api/SimActivation/SubmitRejectedTransaction")
    Call<ActivateSIMResponse> submitRejectedTransaction(
            @Header("Content-Type") String contentType,
            @Header("Authorization") String authorization,
            @Header("language") String language,
            @Header("IpAddress") String ipAddress,
            @Header("IMIE") String IMIE,
            @Body IdentityCheckRequest identityCheckRequest
    );

    /**
     * The BundleRequest body registers a data-bundle payment. Like cancelPayment and
     * registerEtopupPayment, it returns only an ErrorOnlyResponse.
     */
    @POST("api/eTopup/DataBundlePaymentRegistration")
    Call<ErrorOnlyResponse> registerDataBundlePayment(
            @Header("Content-Type") String contentType,
            @Header("Authorization") String authorization,
            @Header("language") String language,
            @Header("IpAddress") String ipAddress,
            @Header("IMIE") String IMIE,
            @Body BundleRequest bundleRequest
    );

    /**
     * The IdModel body identifies the notifications to mark. The reply is taken as a raw String.
     */
    @POST("api/Notifications/UpdateReadNotifications")
    Call<String> updateReadNotifications(
            @Header("Content-Type") String contentType,
            @Header("Authorization") String authorization,
            @Header("language") String language,
            @Header("IpAddress") String ipAddress,
            @Header("IMIE") String IMIE,
            @Body IdModel idModel
    );

    /**
     * This is the e-topup counterpart of registerDataBundlePayment. It takes a TransferRequest
     * body and also returns ErrorOnlyResponse.
     */
    @POST("api/eTopup/eTopupPaymentRegistration")
    Call<ErrorOnlyResponse> registerEtopupPayment(
            @Header("Content-Type") String contentType,
            @Header("Authorization") String authorization,
            @Header("language") String language,
            @Header("IpAddress") String ipAddress,
            @Header("IMIE") String IMIE,
            @Body TransferRequest transferRequest
    );

    @POST("api/eTopup/GetMyTransactions")
    Call<TransactionHistoryResponse> getMyTransactions(
            @Header("Content-Type") String contentType,
            @Header("Authorization") String authorization,
            @Header("language") String language,
            @Header("IpAddress") String ipAddress,
            @Header("IMIE") String IMIE
    );

    /**
     * The argument named tabId is sent as the CategoryId query parameter. A null value omits
     * CategoryId from the URL.
     */
    @GET("api/eTopup/GetCards")
    Call<List<ThreeGMainItemModel>> getCards(
            @Header("Content-Type") String contentType,
            @Header("Authorization") String authorization,
            @Header("language") String lang,
            @Header("IpAddress") String ipAddress,
            @Header("IMIE") String IMIE,
            @Query( "CategoryId") String tabId
    );

    /**
     * This method uses the same path, headers and query names as getValues. For identical
     * arguments, the two methods build the same request.
     */
    @GET("api/Values")
    Call<List<KeyValuePair>> fetchValues(
            @Header("Content-Type") String contentType,
            @Header("Authorization") String authorization,
            @Header("language") String language,
            @Header("IpAddress") String ipAddress,
            @Header("IMIE") String imei,
            @Query("Lang") String lang,
            @Query("Name") String name
    );

    /**
     * This takes the same TokenRequest body as registerToken and receives the reply as a raw
     * String.
     */
    @POST("api/Token/UnRegisterToken")
    Call<String> unregisterToken(
            @Header("Content-Type") String contentType,
            @Header("Authorization") String authorization,
            @Header("language") String language,
            @Header("IpAddress") String ipAddress,
            @Header("IMIE") String IMIE,
            @Body TokenRequest tokenRequest
    );


    /**
     * The path is fixed at api/Values/1, so no argument can choose another id. The reply decodes
     * into one ValueModel rather than a list of KeyValuePair.
     */
    @GET("api/Values/1")
    Call<ValueModel> getFirstValue(
            @Header("Content-Type") String contentType,
            @Header("Authorization") String authorization,
            @Header("language") String lang,
            @Header("IpAddress") String ipAddress,
            @Header("IMIE") String IMIE
    );

    /**
     * notificationId is sent as the Id query parameter, with a capital I. By contrast,
     * getActivationById uses a lowercase id.
     */
    @GET("api/Notifications/GetNotificationsById")
    Call<NotificationModel> getNotificationById(
            @Header("Content-Type") String contentType,
            @Header("Authorization") String authorization,
            @Header("language") String lang,
            @Header("IpAddress") String ipAddress,
            @Header("IMIE") String IMIE,
            @Query("Id") String notificationId
    );

    /**
     * The leading slash makes Retrofit resolve this path against the host root. Any path segments
     * in the base URL are dropped for this call only. With Call<Void>, the body is discarded, so
     * success can only be judged from the response status.
     */
    @POST("/api/Users/Logout")
    Call<Void> logout(

            @Header("Content-Type") String contentType,
            @Header("Authorization") String authorization,
            @Header("language") String lang,
            @Header("IpAddress") String ipAddress,
            @Header("IMIE") String IMIE

    );


    /**
     * The FileId query selects the file. The reply is decoded into a DownloadFileResponse object
     * rather than read as a raw byte stream.
     */
    @GET("api/SimActivation/DownloadFile")
    Call<DownloadFileResponse> downloadFile(
            @Header("Content-Type") String contentType,
            @Header("Authorization") String authorization,
            @Header("language") String lang,
            @Header("IpAddress") String ipAddress,
            @Header("IMIE") String IMIE,
            @Query( "FileId") String fileId
    );

    /**
     * This request takes no query or body. The five headers are its only input, and it returns the
     * tabs as a list.
     */
    @GET("api/eTopup/GetTabs")
    Call<List<Tab>> getTabs(
            @Header("Content-Type") String contentType,
            @Header("Authorization") String authorization,
            @Header("language") String lang,
            @Header("IpAddress") String ipAddress,
            @Header("IMIE") String IMIE
    );

    /**
     * The query name is the lowercase id. Retrofit sends it exactly as written, so it differs from
     * the Id used by getNotificationById.
     */
    @GET("api/SimActivation/GetById")
    Call<GetActivationByIdResponse> getActivationById(
            @Header("Content-Type") String contentType,
            @Header("Authorization") String authorization,
            @Header("language") String lang,
            @Header("IpAddress") String ipAddress,
            @Header("IMIE") String IMIE,
            @Query( "id") String id
    );

    /**
     * The request has no parameters beyond the headers. Each element of the returned array decodes
     * into one DistributorStock.
     */
    @GET("api/eTopup/GetTopupBalances")
    Call<List<DistributorStock>> getTopupBalances(
            @Header("Content-Type") String contentType,
            @Header("Authorization") String authorization,
            @Header("language") String lang,
            @Header("IpAddress") String ipAddress,
            @Header("IMIE") String IMIE
    );

    /**
     * The count comes back wrapped in a ValueModel, the same type that getFirstValue returns,
     * rather than as a bare number.
     */
    @GET("api/Notifications/UnReadCount")
    Call<ValueModel> getUnreadCount(
            @Header("Content-Type") String contentType,
            @Header("Authorization") String authorization,
            @Header("language") String lang,
            @Header("IpAddress") String ipAddress,
            @Header("IMIE") String IMIE
    );
}

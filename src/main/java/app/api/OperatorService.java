/*
 * Retrofit declaration of the operator backend's HTTP routes. Each method maps to a verb and a
 * path relative to the Retrofit base URL and returns an unstarted Call, which can be executed or
 * enqueued at most once; clone() gives a fresh copy. Path segments come from @Path arguments,
 * filters from @Query arguments, and payloads from @Body or multipart parts, converted by the
 * Retrofit instance's converters.
 */
package app.api;

import com.jaldevik.jcboperator.data.api.dto.AssetAlertsDto;
import com.jaldevik.jcboperator.data.api.dto.AssetMetricsDto;
import com.jaldevik.jcboperator.data.api.dto.AssetTelemetryDto;
import com.jaldevik.jcboperator.data.api.dto.CheckDto;
import com.jaldevik.jcboperator.data.api.dto.EmailRequestDto;
import com.jaldevik.jcboperator.data.api.dto.MediaUploadDto;
import com.jaldevik.jcboperator.data.api.dto.ProductGroupDto;
import com.jaldevik.jcboperator.data.api.dto.UserRegistration;
import com.jaldevik.jcboperator.data.entities.AssetMetadata;
import com.jaldevik.jcboperator.data.entities.Document;
import com.jaldevik.jcboperator.data.entities.Invitation;
import com.jaldevik.jcboperator.data.entities.User;

import java.time.Instant;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.Call;

public interface OperatorService {
    @GET("checks/new")
    Call<CheckDto> newCheck();

    /**
     * Same route as newCheck with an equipment_id query added; Retrofit omits a query parameter
     * whose value is null, so a null eqId makes this identical to newCheck.
     */
    @GET("checks/new")
    Call<CheckDto> getNewCheckForEquipment(@Query("equipment_id") String eqId);

    @POST("checks")
    Call<CheckDto> createCheck(@Body CheckDto check);

    @POST("checks/{checkId}/email")
    Call<String> sendCheckEmail(@Path("checkId") String checkId, @Body EmailRequestDto emailRequest);

    @PUT("invitations/{id}")
    Call<String> deleteInvitation(@Path("id") String id);

    /**
     * The response string fills a path segment and is URL-encoded like the id, so a value
     * containing a slash stays within one segment.
     */
    @PUT("invitations/{id}/{response}")
    Call<String> respondToInvitation(@Path("id") String id, @Path("response") String response);

    @Multipart
    @POST("media")
    Call<MediaUploadDto> uploadMedia(@Part MultipartBody.Part file);

    @GET("users/me")
    Call<User> getCurrentUser();

    @GET("invitations")
    Call<List<Invitation>> getInvitations();

    @GET("equipment/{equipmentId}/documents/{documentId}")
    @Streaming
    Call<ResponseBody> getDocumentFile(@Path("equipmentId") String equipmentId, @Path("documentId") String documentId);

    @GET("equipment/{equipmentId}/documents")
    Call<List<Document>> getDocuments(@Path("equipmentId") String equipmentId);

    @GET("product-groups")
    Call<List<ProductGroupDto>> getProductGroups();

    @GET("assets/telemetry")
    Call<List<AssetTelemetryDto>> getTelemetry();

    @GET("assets/{assetId}/alerts")
    Call<AssetAlertsDto> getAssetAlerts(@Path("assetId") String assetId);

    @GET("assets/metadata")
    Call<List<AssetMetadata>> getMetadata();

    @GET("assets/{assetId}/telemetry")
    Call<AssetTelemetryDto> getAssetTelemetry(@Path("assetId") String assetId);

    /**
     * Instant query values pass through a registered string converter, or else through toString,
     * which renders ISO-8601 form.
     */
    @GET("assets/{assetId}/metrics")
    Call<AssetMetricsDto> getMetrics(@Path("assetId") String assetId, @Query("from-date") Instant fromDate, @Query("to-date") Instant toDate);

    @POST("users/register")
    Call<User> registerUser(@Body UserRegistration userRegistration);
}

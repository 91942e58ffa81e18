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

import app.endpoint.Body;
import app.endpoint.GET;
import app.endpoint.Multipart;
import app.endpoint.POST;
import app.endpoint.PUT;
import app.endpoint.Part;
import app.endpoint.Path;
import app.endpoint.Query;
import app.endpoint.Streaming;
import app.rest.ApiRequest;

public interface OperatorService {
    @GET("checks/new")
    ApiRequest<CheckDto> newCheck();

    /**
     * Same path as newCheck, with equipment_id added as a query parameter.
     */
    @GET("checks/new")
    ApiRequest<CheckDto> getNewCheckForEquipment(@Query("equipment_id") String eqId);

    @POST("checks")
    ApiRequest<CheckDto> createCheck(@Body CheckDto check);

    @POST("checks/{checkId}/email")
    ApiRequest<String> sendCheckEmail(@Path("checkId") String checkId, @Body EmailRequestDto emailRequest);

    /**
     * Uses PUT on the invitation path without the response segment that respondToInvitation adds.
     */
    @PUT("invitations/{id}")
    ApiRequest<String> deleteInvitation(@Path("id") String id);

    /**
     * response becomes a path segment, so its text goes into the URL.
     */
    @PUT("invitations/{id}/{response}")
    ApiRequest<String> respondToInvitation(@Path("id") String id, @Path("response") String response);

    @Multipart
    @POST("media")
    ApiRequest<MediaUploadDto> uploadMedia(@Part MultipartBody.Part file);

    @GET("users/me")
    ApiRequest<User> getCurrentUser();

    @GET("invitations")
    ApiRequest<List<Invitation>> getInvitations();

    @GET("equipment/{equipmentId}/documents/{documentId}")
    @Streaming
    ApiRequest<ResponseBody> getDocumentFile(@Path("equipmentId") String equipmentId, @Path("documentId") String documentId);

    @GET("equipment/{equipmentId}/documents")
    ApiRequest<List<Document>> getDocuments(@Path("equipmentId") String equipmentId);

    @GET("product-groups")
    ApiRequest<List<ProductGroupDto>> getProductGroups();

    /**
     * With no asset id, this returns telemetry for all assets as a list.
     */
    @GET("assets/telemetry")
    ApiRequest<List<AssetTelemetryDto>> getTelemetry();

    @GET("assets/{assetId}/alerts")
    ApiRequest<AssetAlertsDto> getAssetAlerts(@Path("assetId") String assetId);

    @GET("assets/metadata")
    ApiRequest<List<AssetMetadata>> getMetadata();

    @GET("assets/{assetId}/telemetry")
    ApiRequest<AssetTelemetryDto> getAssetTelemetry(@Path("assetId") String assetId);

    /**
     * fromDate and toDate are sent as the from-date and to-date query parameters.
     */
    @GET("assets/{assetId}/metrics")
    ApiRequest<AssetMetricsDto> getMetrics(@Path("assetId") String assetId, @Query("from-date") Instant fromDate, @Query("to-date") Instant toDate);

    @POST("users/register")
    ApiRequest<User> registerUser(@Body UserRegistration userRegistration);
}

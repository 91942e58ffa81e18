/*
 * Callback-style contract for the operator backend. Every method returns void and delivers its
 * result or error later through an ApiCallback whose type parameter names the result, such as a
 * User, a CheckDto or a list of Invitations. Calls that only acknowledge an action, like sending a
 * check email or answering an invitation, report a String. Callers handle both onSuccess and
 * onFailure instead of reading a return value.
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
import com.jaldevik.jcboperator.data.entities.CheckItemImage;
import com.jaldevik.jcboperator.data.entities.Document;
import com.jaldevik.jcboperator.data.entities.Invitation;
import com.jaldevik.jcboperator.data.entities.User;
import com.jaldevik.jcboperator.data.entities.UserInfo;

import java.time.Instant;

import java.util.List;

import okhttp3.ResponseBody;

public interface OperatorApiFacade {
    void sendCheckEmail(String checkId, EmailRequestDto base64PdfImage, ApiCallback<String> callback);

    void deleteInvitation(String invite, ApiCallback<String> callback);

    void setInvitationStatus(String invite, boolean accept, ApiCallback<String> callback);

    void createCheck(CheckDto check, ApiCallback<CheckDto> apiCallback);

    void getCheck(String equipmentId, ApiCallback<CheckDto> callback);

    void uploadMedia(CheckItemImage image, ApiCallback<MediaUploadDto> callback);

    void getCurrentUser(ApiCallback<User> callback);

    void getInvitations(ApiCallback<List<Invitation>> callback);

    void getUserInfo(ApiCallback<UserInfo> userInfoCallback);

    /**
     * The document arrives as a raw OkHttp ResponseBody, which whoever receives it must read and
     * close.
     */
    void getDocumentFile(String id, String documentId, ApiCallback<ResponseBody> response);

    void getDocuments(String id, ApiCallback<List<Document>> callback);

    void getProductGroups(ApiCallback<List<ProductGroupDto>> callback);

    void getTelemetry(ApiCallback<List<AssetTelemetryDto>> callback);

    void getAssetTelemetry(String assetId, ApiCallback<AssetTelemetryDto> callback);

    /**
     * from and to bound the metrics window, as Instants, for the asset named by assetId.
     */
    void getMetrics(String assetId, Instant from, Instant to, ApiCallback<AssetMetricsDto> callback);

    void getMetadata(ApiCallback<List<AssetMetadata>> callback);

    void getAssetAlerts(String assetId, ApiCallback<AssetAlertsDto> callback);

    void registerUser(UserRegistration registerDto, ApiCallback<User> callback);
}

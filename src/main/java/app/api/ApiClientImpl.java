/*
 * Gives the app access to the operator backend through OperatorApiFacade, with one method per
 * remote operation and results delivered to an ApiCallback. Each method builds a Retrofit Call,
 * from OperatorService or, for user info, from UserInfoService, and passes it to execute. execute
 * routes every request through the AppAuth AuthState held by AuthContext. It wraps the request in
 * a FreshTokenAction and hands that to performActionWithFreshTokens, so the access token is
 * refreshed when needed before the action runs. The nested exception types give callers a general
 * failure and an HTTP failure that carries its status code.
 */
package app.api;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.jaldevik.jcboperator.R;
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

import authstate.AuthContext;
import app.auth.FreshTokenAction;
import app.common.Checks;
import net.openid.appauth.ClientAuthentication;
import app.diagnostics.Logger2;
import retrofit2.Call;

import java.time.Instant;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class ApiClientImpl
implements OperatorApiFacade {
    public final Logger2 preferences;
    public final UserInfoService userStore;
    public final AuthContext authContext;
    /**
     * Source of every Call in this class except getUserInfo, which uses userStore instead.
     */
    public final OperatorService endpoints;
    public final AuthInterceptor config;

    public ApiClientImpl(Context context, Logger2 logger2, UserInfoService userInfoService, OperatorService operatorService, AuthContext authContext, AuthInterceptor authInterceptor) {
        this.preferences = logger2;
        this.userStore = userInfoService;
        this.authContext = authContext;
        context.getString(R.string.client_secret);
        this.config = authInterceptor;
        this.endpoints = operatorService;
    }

    @Override
    public void setInvitationStatus(String invitationId, boolean accept, ApiCallback<String> apiCallback) {
        // The boolean becomes the literal status string, so accept=true sends "accept" and false
        // sends "reject".
        String status = accept ? "accept" : "reject";
        this.execute(this.endpoints.respondToInvitation(invitationId, status), apiCallback);
    }

    @Override
    public void getCheck(String equipmentId, ApiCallback<CheckDto> apiCallback) {
        // A null equipmentId requests a check not bound to equipment; any other value, including
        // an empty string, goes to the per-equipment endpoint.
        if (equipmentId == null) {
            this.execute(this.endpoints.newCheck(), apiCallback);
            return;
        }
        this.execute(this.endpoints.getNewCheckForEquipment(equipmentId), apiCallback);
    }

    @Override
    public void getAssetAlerts(String assetId, ApiCallback<AssetAlertsDto> apiCallback) {
        this.execute(this.endpoints.getAssetAlerts(assetId), apiCallback);
    }

    @Override
    public void getProductGroups(ApiCallback<List<ProductGroupDto>> apiCallback) {
        this.execute(this.endpoints.getProductGroups(), apiCallback);
    }

    @Override
    public void sendCheckEmail(String checkId, EmailRequestDto emailRequestDto, ApiCallback<String> apiCallback) {
        this.execute(this.endpoints.sendCheckEmail(checkId, emailRequestDto), apiCallback);
    }

    @Override
    public void getDocuments(String assetId, ApiCallback<List<Document>> apiCallback) {
        this.execute(this.endpoints.getDocuments(assetId), apiCallback);
    }

    @Override
    public void getInvitations(ApiCallback<List<Invitation>> apiCallback) {
        this.execute(this.endpoints.getInvitations(), apiCallback);
    }

    @Override
    public void getUserInfo(ApiCallback<UserInfo> apiCallback) {
        this.execute(this.userStore.getUserInfo(), apiCallback);
    }

    @Override
    public void getDocumentFile(String assetId, String documentId, ApiCallback<ResponseBody> apiCallback) {
        this.execute(this.endpoints.getDocumentFile(assetId, documentId), apiCallback);
    }

    @Override
    public void getMetadata(ApiCallback<List<AssetMetadata>> apiCallback) {
        this.execute(this.endpoints.getMetadata(), apiCallback);
    }

    @Override
    public void createCheck(CheckDto checkDto, ApiCallback<CheckDto> apiCallback) {
        this.execute(this.endpoints.createCheck(checkDto), apiCallback);
    }

    @Override
    public void getCurrentUser(ApiCallback<User> apiCallback) {
        this.execute(this.endpoints.getCurrentUser(), apiCallback);
    }

    @Override
    public void getTelemetry(ApiCallback<List<AssetTelemetryDto>> apiCallback) {
        this.execute(this.endpoints.getTelemetry(), apiCallback);
    }

    @Override
    public void deleteInvitation(String invitationId, ApiCallback<String> apiCallback) {
        this.execute(this.endpoints.deleteInvitation(invitationId), apiCallback);
    }

    @Override
    public void uploadMedia(CheckItemImage image, ApiCallback<MediaUploadDto> apiCallback) {
        // The stored path is parsed as a URI and only its path part is kept, so a file: URI and a
        // plain absolute path both end up as the same File.
        Uri uri = Uri.parse(image.getLocalFilePath());
        File file = new File(uri.getPath());
        String name = file.getName();
        // Takes the text after the last dot, so "IMG_1.jpg" gives "jpg"; a name with no dot yields
        // the whole name, because lastIndexOf returns -1 and substring then starts at 0.
        String extension = name.substring(name.lastIndexOf(".") + 1);
        boolean hasExtension = MimeTypeMap.getSingleton().hasExtension(extension);
        MultipartBody.Part part = null;
        String mimeType;
        // The MIME type is looked up only for extensions the platform map knows; otherwise it
        // stays null.
        if (hasExtension) {
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        } else {
            mimeType = null;
        }
        if (mimeType != null) {
            // The request body streams the file itself with the looked-up type, and the part is
            // sent under the form field "file" with the file's own name.
            RequestBody body = RequestBody.create(MediaType.parse(mimeType), file);
            part = MultipartBody.Part.createFormData("file", file.getName(), body);
        }
        if (part != null) {
            this.execute(this.endpoints.uploadMedia(part), apiCallback);
            return;
        }
        // Reached only when no MIME type was found: the callback fails at once, no request is made
        // and execute is never entered.
        apiCallback.onFailure(new Exception("MultipartBody was null for image"));
    }

    @Override
    public void getMetrics(String assetId, Instant from, Instant to, ApiCallback<AssetMetricsDto> apiCallback) {
        this.execute(this.endpoints.getMetrics(assetId, from, to), apiCallback);
    }

    @Override
    public void registerUser(UserRegistration userRegistration, ApiCallback<User> apiCallback) {
        this.execute(this.endpoints.registerUser(userRegistration), apiCallback);
    }

    @Override
    public void getAssetTelemetry(String assetId, ApiCallback<AssetTelemetryDto> apiCallback) {
        this.execute(this.endpoints.getAssetTelemetry(assetId), apiCallback);
    }

    /**
     * Every facade method ends here. A new TokenRefreshCallback binds this client, the caller's
     * callback and the request, and a new FreshTokenAction wraps it. AppAuth's
     * performActionWithFreshTokens then refreshes the access token if required before invoking
     * that action, with an empty map of extra refresh parameters. The Call is not executed
     * directly in this method.
     */
    public final <T> void execute(Call<T> request, ApiCallback<T> callback) {
        AuthContext auth = this.authContext;
        TokenRefreshCallback refreshCallback = new TokenRefreshCallback(this, callback, request);
        net.openid.appauth.AuthState authState = auth.getAuthState();
        net.openid.appauth.AuthorizationService service = auth.authorizationService;
        ClientAuthentication clientAuth = auth.clientAuthentication;
        FreshTokenAction action = new FreshTokenAction(auth, refreshCallback);
        // A null auth state throws NullPointerException here, before any request is attempted and
        // without the callback being invoked.
        Objects.requireNonNull(authState);
        Map<String, String> additionalParams = Collections.emptyMap();
        Checks.requireNotNull(service, "service cannot be null");
        Checks.requireNotNull(clientAuth, "client authentication cannot be null");
        Checks.requireNotNull(additionalParams, "additional params cannot be null");
        Checks.requireNotNull(action, "action cannot be null");
        authState.performActionWithFreshTokens(service, clientAuth, additionalParams, action);
    }

    /**
     * General failure type for API calls, with or without an underlying cause.
     */
    public static class ApiException
    extends Exception {
        public ApiException(String message) {
            super(message);
        }

        public ApiException(String message, Throwable throwable) {
            super(message, throwable);
        }
    }

    public static class HttpApiException
    extends ApiException {
        /**
         * HTTP status code of the failed response, as supplied by the code that raised the
         * exception.
         */
        public final int statusCode;

        public HttpApiException(String message, int statusCode) {
            super(message);
            this.statusCode = statusCode;
        }
    }
}

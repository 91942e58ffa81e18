package app.api;

import com.jaldevik.jcboperator.data.entities.UserInfo;

import app.endpoint.GET;
import app.rest.ApiRequest;

/**
 * Single userinfo endpoint, declared apart from OperatorService.
 */
public interface UserInfoService {
    @GET("userinfo")
    ApiRequest<UserInfo> getUserInfo();
}

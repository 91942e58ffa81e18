/*
 * Retrofit declaration of a single GET on the relative path userinfo, returning a UserInfo.
 */
package app.api;

import com.jaldevik.jcboperator.data.entities.UserInfo;

import retrofit2.http.GET;
import retrofit2.Call;

public interface UserInfoService {
    @GET("userinfo")
    Call<UserInfo> getUserInfo();
}

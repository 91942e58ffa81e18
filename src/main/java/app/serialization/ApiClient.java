/*
 * Passes the Context, ServiceApis.API, a null third argument and a new ExceptionMapper to the b_2
 * base constructor, and adds nothing else.
 */
package app.serialization;

import android.content.Context;

import app.errors.ExceptionMapper;
import app.services.ServiceApis;
import app.services.ServiceClient;

public final class ApiClient extends com.google.android.gms.common.api.b_2<Object> implements ServiceClient {
    public ApiClient(Context context) {
        super(context, ServiceApis.API, null, new ExceptionMapper());
    }
}

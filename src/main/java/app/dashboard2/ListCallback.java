/*
 * Passes an API result straight to the wrapped callback. Failures go through unchanged and without
 * logging, and successes are cast to a raw List and forwarded.
 */
package app.dashboard2;

import java.util.List;

import app.api.ApiCallback;

public class ListCallback implements ApiCallback {
    public final ApiCallback callback;

    public ListCallback(InvitationsRepository invitationsRepository, ApiCallback callback){
        this.callback = callback;
    }

    @Override
    public void onFailure(Exception e) {
        callback.onFailure(e);
    }

    @Override
    public void onSuccess(Object obj) {
        // A non-list result throws ClassCastException here; null passes through to the callback.
        List invitations = (List) obj;
        callback.onSuccess(invitations);
    }
}

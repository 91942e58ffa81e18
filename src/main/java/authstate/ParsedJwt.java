package authstate;

import org.json.JSONObject;

/**
 * The decoded header and claims of a JWT such as an ID token.
 */
public class ParsedJwt {
    public final JSONObject header;
    public final JSONObject claims;
    /** The auth_time claim (seconds since the epoch), or null when the token has none. */
    public final Long authTime;

    public ParsedJwt(JSONObject header, JSONObject claims) {
        this.header = header;
        this.claims = claims;
        this.authTime = claims.has("auth_time") ? Long.valueOf(claims.optLong("auth_time")) : null;
    }
}

package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/**
 * Stand-in for the app's back-end API (OperatorService under /api/, UserInfoService under
 * /identity/) and its OpenID Connect sign-in service (/identity/), for the tests and the start on
 * this machine. One HTTPS server on 127.0.0.1 with a certificate it makes; its data lives in
 * memory, seeded from data.json beside this file, and what is posted is kept.
 */
public final class StandInServer {

    /** Settings, as system properties. */
    public static final String PORT = "server.port";
    public static final String DATA = "server.data";
    public static final String IDENTITY = "server.identity";
    public static final String REFUSE = "server.refuse";
    public static final String TOKEN_SECONDS = "server.tokenSeconds";

    private static final Gson gson = new Gson();
    private static final SecureRandom random = new SecureRandom();
    private static final Object lock = new Object();
    private static final HeldCertificate certificate = new HeldCertificate.Builder()
            .commonName("127.0.0.1").addSubjectAlternativeName("127.0.0.1")
            .duration(3650, TimeUnit.DAYS).build();
    private static HandshakeCertificates clientCertificates;

    private static HttpsServer http;
    private static volatile int port;
    private static JsonObject data;
    private static final Map<String, Grant> codes = new HashMap<>();
    private static final Map<String, Grant> accessTokens = new HashMap<>();
    private static final Map<String, Grant> refreshTokens = new HashMap<>();
    private static final Map<String, byte[]> mediaFiles = new HashMap<>();
    private static long lastAuthTime;

    /** What a code or token was issued for. */
    private static final class Grant {
        String sub, nonce, scope, redirectUri, challenge, challengeMethod;
        long authTime, expires;
    }

    private StandInServer() {
    }

    public static void main(String[] args) {
        start();
        System.out.println("Stand-in server on " + baseUrl() + " (api/, identity/); Ctrl-C stops it.");
    }

    /** Seeds the data (unless it is held) and listens on the port setting (default 8443). */
    public static synchronized void start() {
        synchronized (lock) {
            if (data == null) {
                try (Reader reader = new FileReader(System.getProperty(DATA, "stubs/server/data.json"))) {
                    data = gson.fromJson(reader, JsonObject.class);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }
        down(false);
    }

    /** Stops listening and drops everything held. */
    public static synchronized void stop() {
        down(true);
        synchronized (lock) {
            data = null;
            codes.clear();
            accessTokens.clear();
            refreshTokens.clear();
            mediaFiles.clear();
        }
    }

    /** Takes the server down (connections are refused) or up again, keeping its data. */
    public static synchronized void down(boolean down) {
        if (down && http != null) {
            http.stop(0);
            http = null;
        } else if (!down && http == null) {
            HttpsServer server;
            try {
                server = HttpsServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(System.getProperty(PORT, "8443"))), 0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            server.setHttpsConfigurator(new HttpsConfigurator(new HandshakeCertificates.Builder()
                    .heldCertificate(certificate).build().sslContext()));
            server.createContext("/", StandInServer::handle);
            server.start();
            port = server.getAddress().getPort();
            http = server;
        }
    }

    public static int port() {
        return port;
    }

    public static String baseUrl() {
        return "https://127.0.0.1:" + port() + "/";
    }

    /**
     * The host's part: makes this JVM trust the server's certificate, besides the platform's, for
     * HttpsURLConnection, the default SSLContext and OkHttp clients built with platform defaults.
     */
    public static synchronized void trust() {
        try {
            HandshakeCertificates trusted = handshake();
            SSLContext.setDefault(trusted.sslContext());
            HttpsURLConnection.setDefaultSSLSocketFactory(trusted.sslSocketFactory());
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(null, null);
            X509Certificate[] issuers = trusted.trustManager().getAcceptedIssuers();
            for (int i = 0; i < issuers.length; i++) {
                store.setCertificateEntry("ca" + i, issuers[i]);
            }
            File file = File.createTempFile("stand-in-trust", ".p12");
            file.deleteOnExit();
            try (OutputStream out = new FileOutputStream(file)) {
                store.store(out, "changeit".toCharArray());
            }
            System.setProperty("javax.net.ssl.trustStore", file.getPath());
            System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static X509TrustManager trustManager() {
        return handshake().trustManager();
    }

    public static SSLSocketFactory sslSocketFactory() {
        return handshake().sslSocketFactory();
    }

    private static synchronized HandshakeCertificates handshake() {
        if (clientCertificates == null) {
            clientCertificates = new HandshakeCertificates.Builder()
                    .addTrustedCertificate(certificate.certificate()).addPlatformTrustedCertificates().build();
        }
        return clientCertificates;
    }

    /** Plays the browser: opens an authorization URL and returns where it redirects to. */
    public static String browse(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setInstanceFollowRedirects(false);
        try {
            return connection.getResponseCode() == 302 ? connection.getHeaderField("Location") : null;
        } finally {
            connection.disconnect();
        }
    }

    /** Copies of a list the server holds: users, invitations, assets, checks, emails, media... */
    public static List<JsonObject> list(String name) {
        synchronized (lock) {
            List<JsonObject> copies = new ArrayList<>();
            for (JsonElement element : data.getAsJsonArray(name)) {
                copies.add(element.getAsJsonObject().deepCopy());
            }
            return copies;
        }
    }

    /** The bytes of an uploaded media file. */
    public static byte[] mediaFile(String id) {
        synchronized (lock) {
            return mediaFiles.get(id);
        }
    }

    /** Adds an asset (JSON as in data.json); its organisation defaults to the first one. */
    public static JsonObject addAsset(String json) {
        synchronized (lock) {
            JsonObject asset = gson.fromJson(json, JsonObject.class);
            if (!asset.has("organisation_id")) {
                asset.add("organisation_id", first("organisations").get("id"));
            }
            for (String key : new String[]{"metrics", "alerts", "documents"}) {
                if (!asset.has(key)) {
                    asset.add(key, new JsonArray());
                }
            }
            data.getAsJsonArray("assets").add(asset);
            return asset.deepCopy();
        }
    }

    // ---- HTTP ----

    private static final class Answer {
        int status;
        String type = "application/json";
        byte[] body = new byte[0];
        String location;

        Answer(int status, Object json) {
            this.status = status;
            if (json != null) {
                body = (json instanceof String ? (String) json : gson.toJson(json)).getBytes(StandardCharsets.UTF_8);
            }
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        Answer answer;
        synchronized (lock) {
            try {
                answer = route(exchange.getRequestMethod(), exchange.getRequestURI(), exchange.getRequestHeaders(), body);
            } catch (RuntimeException e) {
                answer = error(400, "invalid_request", String.valueOf(e));
            }
        }
        if (answer.body.length > 0) {
            exchange.getResponseHeaders().set("Content-Type", answer.type);
        }
        if (answer.location != null) {
            exchange.getResponseHeaders().set("Location", answer.location);
        }
        exchange.sendResponseHeaders(answer.status, answer.body.length == 0 ? -1 : answer.body.length);
        if (answer.body.length > 0) {
            exchange.getResponseBody().write(answer.body);
        }
        exchange.close();
    }

    private static Answer route(String method, URI uri, Headers headers, byte[] body) {
        String[] p = uri.getRawPath().substring(1).split("/");
        Map<String, String> query = form(uri.getRawQuery());
        String base = baseUrl();
        if (at(p, "identity", ".well-known", "openid-configuration")) {
            return new Answer(200, discovery(base + "identity"));
        } else if (at(p, "identity", "jwks")) {
            // The key set is empty, unlike that of a provider that signs with public keys; ID
            // tokens here are HS256, keyed with the client secret, so checking them needs no
            // published key.
            return new Answer(200, "{\"keys\":[]}");
        } else if (at(p, "identity", "connect", "authorize")) {
            return authorize(query);
        } else if (at(p, "identity", "connect", "token") && method.equals("POST")) {
            return token(headers, form(new String(body, StandardCharsets.UTF_8)));
        } else if (at(p, "images", "*")) {
            return image(p[1]);
        }
        String sub = subject(headers);
        if (sub == null && (at(p, "identity", "userinfo") || p[0].equals("api"))) {
            return error(401, "invalid_token", "A valid bearer token is needed");
        }
        if (at(p, "identity", "userinfo")) {
            JsonObject identity = find("identities", "sub", sub);
            return identity == null ? error(404, "not_found", sub) : new Answer(200, identity);
        }
        if (!p[0].equals("api")) {
            return error(404, "not_found", uri.getPath());
        }
        JsonObject user = find("users", "identity", sub);
        if (method.equals("GET") && at(p, "api", "users", "me")) {
            return user == null ? error(400, "not_registered", sub) : new Answer(200, user);
        } else if (method.equals("POST") && at(p, "api", "users", "register")) {
            return register(sub, user, gson.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class));
        } else if (method.equals("GET") && at(p, "api", "invitations")) {
            return new Answer(200, invitations(sub, user));
        } else if (method.equals("PUT") && at(p, "api", "invitations", "*")) {
            // The link mailed with an invitation carries its uid: who signs in with it claims it.
            JsonObject invitation = find("invitations", "uid", p[2]);
            if (invitation == null || !string(invitation, "status").equals("pending")) {
                return error(404, "not_found", p[2]);
            }
            invitation.addProperty("identity", sub);
            return new Answer(204, null);
        } else if (method.equals("PUT") && at(p, "api", "invitations", "*", "*")) {
            return answerInvitation(p[2], p[3], sub, user);
        } else if (method.equals("GET") && at(p, "api", "product-groups")) {
            JsonArray groups = new JsonArray();
            for (JsonElement group : data.getAsJsonArray("product_groups")) {
                JsonObject g = pick(group.getAsJsonObject(), "id", "names", "parent_id", "modified", "created");
                g.addProperty("image_url_png", base + "images/" + g.get("id").getAsString() + ".png");
                g.addProperty("image_url_svg", base + "images/" + g.get("id").getAsString() + ".svg");
                groups.add(g);
            }
            return new Answer(200, groups);
        } else if (method.equals("GET") && at(p, "api", "assets", "metadata")) {
            JsonArray list = new JsonArray();
            for (JsonObject asset : assets(user)) {
                JsonObject meta = pick(asset, "asset_id", "product_group_id", "model", "serial", "pin", "fleet_id");
                JsonObject group = find("product_groups", "id", string(asset, "product_group_id"));
                if (group != null) {
                    meta.add("product_group_code", group.get("code"));
                    meta.add("product_group_name", group.getAsJsonArray("names").get(0).getAsJsonObject().get("value"));
                }
                list.add(meta);
            }
            return new Answer(200, list);
        } else if (method.equals("GET") && at(p, "api", "assets", "telemetry")) {
            JsonArray list = new JsonArray();
            for (JsonObject asset : assets(user)) {
                list.add(telemetry(asset));
            }
            return new Answer(200, list);
        } else if (method.equals("GET") && (at(p, "api", "assets", "*", "*") || at(p, "api", "equipment", "*", "documents")
                || at(p, "api", "equipment", "*", "documents", "*"))) {
            JsonObject asset = null;
            for (JsonObject visible : assets(user)) {
                asset = p[2].equals(string(visible, "asset_id")) ? visible : asset;
            }
            return asset == null ? error(404, "not_found", p[2]) : assetAnswer(asset, p, query);
        } else if (method.equals("GET") && at(p, "api", "checks", "new")) {
            return newCheck(query.get("equipment_id"));
        } else if (method.equals("POST") && at(p, "api", "checks")) {
            JsonObject check = gson.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
            check.addProperty("id", "chk-" + (data.getAsJsonArray("checks").size() + 1));
            data.getAsJsonArray("checks").add(check);
            return new Answer(201, check);
        } else if (method.equals("POST") && at(p, "api", "checks", "*", "email")) {
            if (find("checks", "id", p[2]) == null) {
                return error(404, "not_found", p[2]);
            }
            JsonObject email = gson.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
            email.addProperty("check_id", p[2]);
            email.addProperty("sent", Instant.now().toString());
            data.getAsJsonArray("emails").add(email);
            return new Answer(204, null);
        } else if (method.equals("POST") && at(p, "api", "media")) {
            return media(headers.getFirst("Content-Type"), body);
        }
        return error(404, "not_found", method + " " + uri.getPath());
    }

    private static boolean at(String[] path, String... pattern) {
        if (path.length != pattern.length) {
            return false;
        }
        for (int i = 0; i < path.length; i++) {
            if (!pattern[i].equals("*") && !pattern[i].equals(path[i])) {
                return false;
            }
        }
        return true;
    }

    private static Answer error(int status, String error, String description) {
        JsonObject json = new JsonObject();
        json.addProperty("error", error);
        json.addProperty("error_description", description);
        return new Answer(status, json);
    }

    // ---- Sign-in ----

    private static JsonObject discovery(String issuer) {
        JsonObject json = new JsonObject();
        json.addProperty("issuer", issuer);
        json.addProperty("authorization_endpoint", issuer + "/connect/authorize");
        json.addProperty("token_endpoint", issuer + "/connect/token");
        json.addProperty("userinfo_endpoint", issuer + "/userinfo");
        json.addProperty("jwks_uri", issuer + "/jwks");
        json.add("response_types_supported", gson.toJsonTree(new String[]{"code", "code id_token"}));
        json.add("subject_types_supported", gson.toJsonTree(new String[]{"public"}));
        json.add("id_token_signing_alg_values_supported", gson.toJsonTree(new String[]{"HS256"}));
        json.add("grant_types_supported", gson.toJsonTree(new String[]{"authorization_code", "refresh_token"}));
        json.add("code_challenge_methods_supported", gson.toJsonTree(new String[]{"S256", "plain"}));
        json.add("token_endpoint_auth_methods_supported", gson.toJsonTree(new String[]{"client_secret_basic", "client_secret_post"}));
        return json;
    }

    /**
     * Unlike an OpenID Connect provider, which has the user sign in before it answers, this
     * redirects at once. It grants for the identity named by the server.identity property, or else
     * for the first identity in the data. It refuses with access_denied when server.refuse is set
     * or when that identity is unknown. Every answer goes in the redirect's query, hybrid ones
     * included, whereas OpenID Connect puts a code id_token answer in the fragment by default.
     */
    private static Answer authorize(Map<String, String> q) {
        JsonObject client = data.getAsJsonObject("client");
        String redirect = q.get("redirect_uri");
        if (!string(client, "client_id").equals(q.get("client_id"))
                || redirect == null || !client.getAsJsonArray("redirect_uris").contains(gson.toJsonTree(redirect))) {
            return error(400, "invalid_client", "Unknown client or redirect URI");
        }
        String sub = System.getProperty(IDENTITY, string(first("identities"), "sub"));
        Map<String, String> answer = new HashMap<>();
        answer.put("state", q.get("state"));
        String type = q.getOrDefault("response_type", "");
        if (Boolean.getBoolean(REFUSE) || find("identities", "sub", sub) == null) {
            answer.put("error", "access_denied");
            answer.put("error_description", "The sign-in was refused");
        } else if (!type.contains("code")) {
            answer.put("error", "unsupported_response_type");
        } else {
            Grant grant = new Grant();
            grant.sub = sub;
            grant.nonce = q.get("nonce");
            grant.scope = q.get("scope");
            grant.redirectUri = redirect;
            grant.challenge = q.get("code_challenge");
            grant.challengeMethod = q.getOrDefault("code_challenge_method", "plain");
            // Strictly increasing, so that two sign-ins within one second differ.
            lastAuthTime = Math.max(Instant.now().getEpochSecond(), lastAuthTime + 1);
            grant.authTime = lastAuthTime;
            String code = newToken();
            // The code is single-use because redemption removes it, but it has no time limit and
            // lasts until it is used or the server stops. OAuth 2.0 requires codes to expire
            // shortly after they are issued.
            codes.put(code, grant);
            answer.put("code", code);
            answer.put("scope", grant.scope);
            if (type.contains("id_token")) {
                // The ID token issued here, alongside the code, has no c_hash claim, which OpenID
                // Connect requires for an ID token issued with a code from the authorization
                // endpoint.
                answer.put("id_token", idToken(grant));
            }
        }
        StringBuilder location = new StringBuilder(redirect).append(redirect.contains("?") ? '&' : '?');
        for (Map.Entry<String, String> entry : answer.entrySet()) {
            if (entry.getValue() != null) {
                location.append(entry.getKey()).append('=').append(URLEncoder.encode(entry.getValue(), StandardCharsets.UTF_8)).append('&');
            }
        }
        Answer redirectAnswer = new Answer(302, null);
        redirectAnswer.location = location.substring(0, location.length() - 1);
        return redirectAnswer;
    }

    private static Answer token(Headers headers, Map<String, String> f) {
        JsonObject client = data.getAsJsonObject("client");
        String id = f.get("client_id");
        String secret = f.get("client_secret");
        String authorization = headers.getFirst("Authorization");
        if (authorization != null && authorization.startsWith("Basic ")) {
            String[] pair = new String(Base64.getDecoder().decode(authorization.substring(6)), StandardCharsets.UTF_8).split(":", 2);
            id = URLDecoder.decode(pair[0], StandardCharsets.UTF_8);
            secret = pair.length > 1 ? URLDecoder.decode(pair[1], StandardCharsets.UTF_8) : null;
        }
        if (!string(client, "client_id").equals(id) || !string(client, "client_secret").equals(secret)) {
            return error(401, "invalid_client", "Unknown client or wrong secret");
        }
        String grantType = String.valueOf(f.get("grant_type"));
        Grant grant;
        if (grantType.equals("authorization_code")) {
            grant = codes.remove(String.valueOf(f.get("code")));
            if (grant == null || !grant.redirectUri.equals(f.get("redirect_uri"))
                    || !verifies(grant, f.get("code_verifier"))) {
                return error(400, "invalid_grant", "Unknown code, or wrong redirect URI or code verifier");
            }
        } else if (grantType.equals("refresh_token")) {
            grant = refreshTokens.get(String.valueOf(f.get("refresh_token")));
            if (grant == null) {
                return error(400, "invalid_grant", "Unknown refresh token");
            }
        } else {
            return error(400, "unsupported_grant_type", grantType);
        }
        long seconds = Long.getLong(TOKEN_SECONDS, 3600);
        Grant access = new Grant();
        access.sub = grant.sub;
        access.expires = Instant.now().getEpochSecond() + seconds;
        String accessToken = newToken();
        accessTokens.put(accessToken, access);
        JsonObject json = new JsonObject();
        json.addProperty("access_token", accessToken);
        json.addProperty("token_type", "Bearer");
        json.addProperty("expires_in", seconds);
        json.addProperty("scope", grant.scope);
        if (grantType.equals("authorization_code")) {
            String refreshToken = newToken();
            refreshTokens.put(refreshToken, grant);
            json.addProperty("refresh_token", refreshToken);
            json.addProperty("id_token", idToken(grant));
        }
        return new Answer(200, json);
    }

    private static boolean verifies(Grant grant, String verifier) {
        if (grant.challenge == null || verifier == null) {
            return grant.challenge == null;
        }
        try {
            String expected = !grant.challengeMethod.equals("S256") ? verifier : Base64.getUrlEncoder().withoutPadding()
                    .encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII)));
            return expected.equals(grant.challenge);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** An HS256 JWT keyed with the client secret. */
    private static String idToken(Grant grant) {
        long now = Instant.now().getEpochSecond();
        JsonObject claims = new JsonObject();
        claims.addProperty("iss", baseUrl() + "identity");
        claims.addProperty("sub", grant.sub);
        claims.addProperty("aud", string(data.getAsJsonObject("client"), "client_id"));
        claims.addProperty("iat", now);
        claims.addProperty("exp", now + Long.getLong(TOKEN_SECONDS, 3600));
        claims.addProperty("auth_time", grant.authTime);
        claims.addProperty("nonce", grant.nonce);
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        String signed = encoder.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
                + "." + encoder.encodeToString(gson.toJson(claims).getBytes(StandardCharsets.UTF_8));
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(string(data.getAsJsonObject("client"), "client_secret").getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return signed + "." + encoder.encodeToString(mac.doFinal(signed.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String newToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    /** The subject of a live bearer token, else null. */
    private static String subject(Headers headers) {
        String authorization = headers.getFirst("Authorization");
        Grant grant = authorization == null || !authorization.startsWith("Bearer ") ? null
                : accessTokens.get(authorization.substring(7));
        return grant == null || grant.expires <= Instant.now().getEpochSecond() ? null : grant.sub;
    }

    // ---- Back-end ----

    private static Answer register(String sub, JsonObject user, JsonObject registration) {
        if (user != null) {
            return error(409, "already_registered", sub);
        }
        JsonObject identity = find("identities", "sub", sub);
        JsonObject created = pick(registration, "first_name", "last_name", "contact");
        created.addProperty("id", "user-" + (data.getAsJsonArray("users").size() + 1));
        created.addProperty("identity", sub);
        created.add("username", registration.get("username"));
        created.addProperty("preferred_language", identity == null ? null : string(identity, "locale").split("-")[0]);
        created.add("operator_organisation_ids", new JsonArray());
        created.addProperty("tnc_accepted", true);
        data.getAsJsonArray("users").add(created);
        return new Answer(200, created);
    }

    /** Pending invitations for this identity or for its e-mail address. */
    private static JsonArray invitations(String sub, JsonObject user) {
        JsonArray list = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("invitations")) {
            JsonObject invitation = invitation(string(element.getAsJsonObject(), "uid"), sub, user);
            if (invitation != null && string(invitation, "status").equals("pending")) {
                JsonObject answer = pick(invitation, "uid", "expires", "organisation_id", "identity", "name", "type", "created_by", "email");
                answer.add("organisation_name", find("organisations", "id", string(invitation, "organisation_id")).get("name"));
                list.add(answer);
            }
        }
        return list;
    }

    private static JsonObject invitation(String uid, String sub, JsonObject user) {
        JsonObject invitation = find("invitations", "uid", uid);
        JsonObject identity = find("identities", "sub", sub);
        String email = user != null && user.has("contact") ? string(user.getAsJsonObject("contact"), "email")
                : identity == null ? null : string(identity, "preferred_username");
        return invitation != null && (sub.equals(string(invitation, "identity"))
                || String.valueOf(email).equalsIgnoreCase(string(invitation, "email"))) ? invitation : null;
    }

    /** Accepting makes the user an operator of the organisation (and its member, if it had none). */
    private static Answer answerInvitation(String uid, String response, String sub, JsonObject user) {
        JsonObject invitation = invitation(uid, sub, user);
        if (invitation == null || !string(invitation, "status").equals("pending")) {
            return error(404, "not_found", uid);
        }
        if (response.equals("accept")) {
            if (user == null) {
                return error(400, "not_registered", sub);
            }
            JsonElement organisation = invitation.get("organisation_id");
            if (!user.getAsJsonArray("operator_organisation_ids").contains(organisation)) {
                user.getAsJsonArray("operator_organisation_ids").add(organisation);
            }
            if (!user.has("organisation_id") || user.get("organisation_id").isJsonNull()) {
                user.add("organisation_id", organisation);
            }
            invitation.addProperty("status", "accepted");
        } else if (response.equals("reject")) {
            invitation.addProperty("status", "rejected");
        } else {
            return error(400, "invalid_request", response);
        }
        return new Answer(204, null);
    }

    /** Assets of the organisations the user belongs to or operates for. */
    private static List<JsonObject> assets(JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        if (user == null) {
            return list;
        }
        JsonArray organisations = user.getAsJsonArray("operator_organisation_ids").deepCopy();
        if (user.has("organisation_id")) {
            organisations.add(user.get("organisation_id"));
        }
        for (JsonElement asset : data.getAsJsonArray("assets")) {
            if (organisations.contains(asset.getAsJsonObject().get("organisation_id"))) {
                list.add(asset.getAsJsonObject());
            }
        }
        return list;
    }

    private static JsonObject telemetry(JsonObject asset) {
        JsonObject telemetry = asset.has("telemetry") ? asset.getAsJsonObject("telemetry").deepCopy() : new JsonObject();
        telemetry.add("asset_id", asset.get("asset_id"));
        return telemetry;
    }

    private static Answer assetAnswer(JsonObject asset, String[] p, Map<String, String> query) {
        String base = baseUrl() + "api/equipment/" + p[2] + "/documents/";
        if (p[1].equals("equipment")) {
            JsonArray list = new JsonArray();
            for (JsonElement element : asset.getAsJsonArray("documents")) {
                JsonObject document = element.getAsJsonObject();
                if (p.length == 5 && p[4].equals(string(document, "id"))) {
                    Answer file = new Answer(200, null);
                    file.type = "application/pdf";
                    file.body = pdf(string(document, "title"));
                    return file;
                }
                JsonObject answer = pick(document, "id", "category", "modified", "title");
                answer.addProperty("size", String.valueOf(pdf(string(document, "title")).length));
                answer.addProperty("url", base + string(document, "id"));
                list.add(answer);
            }
            return p.length == 5 ? error(404, "not_found", p[4]) : new Answer(200, list);
        } else if (p[3].equals("telemetry")) {
            return new Answer(200, telemetry(asset));
        } else if (p[3].equals("alerts")) {
            JsonObject alerts = new JsonObject();
            for (String type : new String[]{"health", "operational", "operator", "safety"}) {
                JsonArray list = new JsonArray();
                for (JsonElement alert : asset.getAsJsonArray("alerts")) {
                    if (type.equals(string(alert.getAsJsonObject(), "type"))) {
                        list.add(alert);
                    }
                }
                alerts.add(type + "_alerts", list);
            }
            return new Answer(200, alerts);
        } else if (p[3].equals("metrics")) {
            return metrics(asset, Instant.parse(query.get("from-date")), Instant.parse(query.get("to-date")));
        }
        return error(404, "not_found", p[3]);
    }

    /** Sums the days (taken at noon UTC) that fall between the two instants. */
    private static Answer metrics(JsonObject asset, Instant from, Instant to) {
        double hours = 0, idle = 0, fuel = 0;
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        for (JsonElement element : asset.getAsJsonArray("metrics")) {
            JsonObject day = element.getAsJsonObject();
            Instant noon = today.minusDays(day.get("days_ago").getAsLong()).atTime(12, 0).toInstant(ZoneOffset.UTC);
            if (!noon.isBefore(from) && noon.isBefore(to)) {
                hours += day.get("hours").getAsDouble();
                idle += day.get("idle_hours").getAsDouble();
                fuel += day.get("fuel_litres").getAsDouble();
            }
        }
        JsonObject json = new JsonObject();
        if (hours > 0) {
            json.addProperty("fuel_used_per_hour_in_litres", Math.round(fuel / hours * 10) / 10f);
            json.addProperty("time_idle_in_percentage", Math.round(idle / hours * 1000) / 1000f);
        }
        return new Answer(200, json);
    }

    /** The template for the equipment's product group, else the default one. */
    private static Answer newCheck(String equipmentId) {
        JsonObject asset = equipmentId == null ? null : find("assets", "asset_id", equipmentId);
        if (equipmentId != null && asset == null) {
            return error(404, "not_found", equipmentId);
        }
        JsonObject template = null;
        for (JsonElement element : data.getAsJsonArray("templates")) {
            JsonObject candidate = element.getAsJsonObject();
            boolean fits = asset != null && candidate.getAsJsonArray("product_group_ids").contains(asset.get("product_group_id"));
            if (fits || (template == null && candidate.get("is_default").getAsBoolean())) {
                template = candidate;
            }
        }
        JsonObject check = asset == null ? new JsonObject() : pick(asset, "serial", "make");
        if (asset != null) {
            check.add("vin", asset.get("pin"));
            check.add("equipment_id", asset.get("asset_id"));
        }
        check.add("type", template.get("type"));
        check.add("template", pick(template, "id", "organisation_id", "is_default"));
        check.add("checks", template.get("checks"));
        return new Answer(200, check);
    }

    /** Keeps the part named "file" of a multipart body. */
    private static Answer media(String contentType, byte[] body) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (int start = text.indexOf(boundary); start >= 0; start = text.indexOf(boundary, start + 1)) {
            int headersEnd = text.indexOf("\r\n\r\n", start);
            int end = text.indexOf("\r\n" + boundary, start + 1);
            String partHeaders = headersEnd < 0 ? "" : text.substring(start, headersEnd);
            if (end > 0 && partHeaders.contains("name=\"file\"")) {
                JsonObject media = new JsonObject();
                media.addProperty("id", "media-" + (data.getAsJsonArray("media").size() + 1));
                media.addProperty("file_name", header(partHeaders, "filename=\"", "\""));
                media.addProperty("content_type", header(partHeaders, "Content-Type: ", "\r\n"));
                media.addProperty("size", end - headersEnd - 4);
                mediaFiles.put(string(media, "id"), text.substring(headersEnd + 4, end).getBytes(StandardCharsets.ISO_8859_1));
                data.getAsJsonArray("media").add(media);
                return new Answer(201, pick(media, "id"));
            }
        }
        return error(400, "invalid_request", "No part named file");
    }

    private static String header(String headers, String before, String after) {
        int start = headers.indexOf(before);
        if (start < 0) {
            return null;
        }
        int end = (headers + after).indexOf(after, start + before.length());
        return headers.substring(start + before.length(), end);
    }

    /** A one-page PDF that shows the title. */
    private static byte[] pdf(String title) {
        String text = "BT /F1 20 Tf 72 760 Td (" + title.replaceAll("([()\\\\])", "\\\\$1") + ") Tj ET";
        String[] objects = {"<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                "<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Contents 4 0 R/Resources<</Font<</F1 5 0 R>>>>>>",
                "<</Length " + text.length() + ">>\nstream\n" + text + "\nendstream",
                "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<</Size 6/Root 1 0 R>>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** A product group's picture: a square in its colour, as PNG or SVG. */
    private static Answer image(String name) {
        int dot = name.lastIndexOf('.');
        JsonObject group = dot < 0 ? null : find("product_groups", "id", name.substring(0, dot));
        if (group == null) {
            return error(404, "not_found", name);
        }
        String colour = string(group, "colour");
        Answer answer = new Answer(200, null);
        if (name.endsWith(".svg")) {
            answer.type = "image/svg+xml";
            answer.body = ("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"64\" height=\"64\"><rect width=\"64\" height=\"64\" fill=\"#"
                    + colour + "\"/></svg>").getBytes(StandardCharsets.UTF_8);
            return answer;
        }
        BufferedImage picture = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = picture.createGraphics();
        graphics.setColor(new Color(Integer.parseInt(colour, 16)));
        graphics.fillRect(0, 0, 64, 64);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(picture, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        answer.type = "image/png";
        answer.body = out.toByteArray();
        return answer;
    }

    // ---- Data ----

    private static JsonObject first(String list) {
        return data.getAsJsonArray(list).get(0).getAsJsonObject();
    }

    private static JsonObject find(String list, String key, String value) {
        for (JsonElement element : data.getAsJsonArray(list)) {
            if (value != null && value.equals(string(element.getAsJsonObject(), key))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static JsonObject pick(JsonObject object, String... keys) {
        JsonObject copy = new JsonObject();
        for (String key : keys) {
            if (object.has(key)) {
                copy.add(key, object.get(key).deepCopy());
            }
        }
        return copy;
    }

    private static Map<String, String> form(String text) {
        Map<String, String> map = new HashMap<>();
        if (text != null && !text.isEmpty()) {
            for (String pair : text.split("&")) {
                String[] parts = pair.split("=", 2);
                map.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return map;
    }
}

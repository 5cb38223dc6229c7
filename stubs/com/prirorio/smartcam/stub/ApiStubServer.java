// Stand-in for the app's own HTTP API server (the Retrofit service behind
// request/location/RequestApi): a small server on this machine's loopback that keeps accounts,
// verification codes, picture captchas, share rules, avatars, published app versions and feedback
// in memory. Replies are
// {"resultCode":0,"body":...}; a refused request gets a non-zero resultCode and a "message" (1001
// request failed, 1003 bad email, 1004 bad phone, 1056 wrong picture code, 1057 picture check
// needed). It tells the IoT cloud stand-in which account
// each auth code it issues belongs to, and the nickname and avatar an account sets; it asks that
// stand-in who a camera is bound to and which cameras it knows. App versions are published per
// package name (publishVersion, from the setting smartcam.published.version); camera firmware and
// a notice are published by the settings smartcam.published.firmware=<version>:<change-log items
// separated by ;> and smartcam.published.notice=<title>:<message>; no cloud-storage plan is
// published here.
//
//   GET  app/version, app/version2     type, name, language   -> body {upgradeVersion,force,logs} of the
//                                      version published for that name, else {}
//   GET  app/features                                         -> body {}
//   GET  server/notify                 language               -> body [{title,message,beginTime}]: the published notice
//   GET  burn/batch                    name                   -> body [batch]: the first four characters
//                                      of each serial number of the cloud's cameras
//   GET  burn/element                  uid                    -> body {licenseInfo:{mainInfo:{productKey,deviceName,sn}}}
//                                      of the cloud's camera with that serial number (its device name)
//   GET  burn/firmware/upgrade         vendor, serialNo, version, buildDate, language -> body {upgrade:1,version,buildDate,fileSize,md5,uri,logList:[{log,level}]}
//                                      when the published firmware is newer than version, else {upgrade:0}
//   GET  verification/image                                   -> body {hash,url}
//   GET  verification/picture          hash                   -> new digits for the hash, drawn as a PNG
//   POST verification/token            {hash, code}           -> body {token} (each drawing answers one try)
//   The code requests below take accessToken: a recipient whose last code is still unused gets a
//   new one only with a token from verification/token (else 1057); each token is good once.
//   GET  user/register/code            account                -> a code for a new account
//   GET  user/register/code/phone, user/register/code/v4/phone   phone
//   GET  user/register/code/email, user/register/code/v4/email   email
//   GET  user/login/code               phone                  -> a code for a sign-in by phone
//   GET  user/password/reset/code      account                -> a code for a known account
//   POST user/register                 {email or phone, password, verifyCode, location}
//   POST user/password/reset           {account, password, verifyCode}
//   GET  oauth/login/password          account, password      -> body {authCode,identityId,location,userId,token,serverSite,account}
//                                      location: the country the account registered with ("CN" if outside the app)
//   GET  oauth/login/phone             phone, verifyCode, location -> the same (the account is made on first use)
//   GET  oauth/login/without-password  userId, token          -> the same
//   POST user/info/edit                {userId, token, nickName, pictureUrl} -> body {token}
//   POST user/password/edit            {userId, token, password, newPassword} -> body {token}
//   GET  user/account                  userId, token, account, vendor -> body {userId,identityId}: an account to share with
//   POST user/delete                   {userId, token}
//   POST user/feedback                 {userId, token, content}: the text is kept; an empty one is refused
//   GET  cloud/has                     deviceName, userId     -> body {used,payType} of the camera's cloud-storage
//                                      plan, {used:0,payType:0} (none) unless a test set one (setCloudPlan)
//   POST device/delete                 {userId, token, iotId} (the device itself is unbound in the IoT cloud)
//   GET  device/bind/user              userId, token, deviceName -> body {account}: who the camera is bound to
//   GET  cloud/info                    deviceName, userId     -> no body: no plan to describe (the billing
//                                      stand-in never pays); a camera the cloud does not know is refused
//   POST share/rule/submit             {userId, token, identity, qrKey, info:[{mainId,iotId,rule,...}]}
//                                      (with an empty qrKey: the rules of the account the IoT cloud
//                                      shares the device with, taken on the next share/rule/get)
//   POST share/join                    {userId, token, identity, iotId, qrKey}: the rules of that QR code
//                                      for the device become the joining user's
//   POST share/rule/get                {userId, token[, info:[{mainId}]]} -> body [{mainId,shareId,shareIdentity,iotId,rule}]
//                                      of the devices shared with the user and of those it shares
//   POST share/rule/edit               {userId, token, info:[{mainId,shareId,iotId,rule}]}: the sharer replaces rules
//   POST share/rule/delete             {userId, token, info:[{mainId,shareId,iotId}]}: the sharer removes sharees
//   GET  share/count                   userId, token, mainId  -> body {count,total}: users the device is shared with
//   GET  device/password/find          userId, token, email, phone, self, password -> body {showMessage}: the
//                                      password (3DES as the app encrypts it, key and IV from the settings
//                                      smartcam.des3.key/iv) is sent to the e-mail and phone given
//   PUT/GET user/avatar/<name>         the picture bytes
//   PUT/GET osd/<name>                 an OSD file the app hands to a camera
//
// Passwords arrive URL-encoded by the app; they are kept and compared decoded. The codes the
// server "sends" go to an outbox, as a mail or SMS gateway would: each is printed as
// "code <N> sent to <recipient>" (a device's password "device password <P> sent to <recipient>") and
// the last one a recipient got can be read (the user reading it).
package com.prirorio.smartcam.stub;

import com.aliyun.iot.aep.sdk.apiclient.InMemoryCloud;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

public class ApiStubServer {

    private static final int FAILED = 1001;
    private static final int BAD_EMAIL = 1003;
    private static final int BAD_PHONE = 1004;
    private static final int WRONG_PICTURE_CODE = 1056;
    private static final int PICTURE_CHECK = 1057;
    /** Most users one device can be shared with. */
    private static final int MAX_SHARES = 10;

    private static final class Account {
        final String name;
        final String userId;
        String password;
        String token;
        String nickName;
        String pictureUrl;
        // The country (its domain abbreviation) the account registered with.
        String location = "CN";

        Account(String name, String userId) {
            this.name = name;
            this.userId = userId;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> outbox = new HashMap<>();
    private final Map<String, String> captchas = new HashMap<>();
    // Tokens of passed picture checks, each good for one code request.
    private final Set<String> pictureTokens = new HashSet<>();
    private String lastPicture;
    private final Map<String, String> authCodes = new HashMap<>();
    private final Map<String, byte[]> avatars = new HashMap<>();
    // Share rules submitted with a QR code, by qrKey (each row with the sharer's "ownerId"); rules
    // of users who joined a share.
    private final Map<String, JSONArray> offeredShares = new HashMap<>();
    private final List<JSONObject> shareRules = new ArrayList<>();
    /** Rules submitted without a QR code, until the account the device is shared with asks. */
    private final List<JSONObject> directShares = new ArrayList<>();
    // Published app versions by package name; feedback texts as sent, each with the sender's account.
    private final Map<String, JSONObject> versions = new HashMap<>();
    private final List<JSONObject> feedback = new ArrayList<>();
    // Cloud-storage plans by device name: never bought here, only set by a test.
    private final Map<String, JSONObject> cloudPlans = new HashMap<>();
    private int nextUserId = 1;
    /** When the published notice went out: when this server started. */
    private final long noticeTime = System.currentTimeMillis();
    private HttpServer server;

    /**
     * Starts serving on 127.0.0.1 at port (0 picks a free one); returns the port.
     */
    public synchronized int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        server.start();
        InMemoryCloud.getInstance().setAuthCodeExchange(new InMemoryCloud.AuthCodeExchange() {
            @Override
            public String accountOf(String authCode) {
                synchronized (ApiStubServer.this) {
                    return authCodes.get(authCode);
                }
            }
        });
        return server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            InMemoryCloud.getInstance().setAuthCodeExchange(null);
        }
    }

    /** The base URL for the app's server setting (StringConstantResource.getHttpBaseUrl1). */
    public synchronized String getBaseUrl() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    /** The digits drawn in the last captcha picture served, or null (the user reading it). */
    public synchronized String lastPictureDigits() {
        return lastPicture;
    }

    /** An account registered earlier, outside the app (for tests and the start command); the
     * password as the app sends it. */
    public synchronized void addAccount(String name, String password) {
        newAccount(name).password = password;
    }

    /**
     * Publishes a version of the app with that package name, given as the setting
     * smartcam.published.version: "versionCode:force:change-log items separated by ;".
     */
    public synchronized void publishVersion(String name, String setting) throws JSONException {
        String[] parts = setting.split(":", 3);
        versions.put(name, new JSONObject().put("upgradeVersion", Integer.parseInt(parts[0].trim()))
                .put("force", parts.length > 1 ? Integer.parseInt(parts[1].trim()) : 0)
                .put("logs", parts.length > 2 ? parts[2] : ""));
    }

    /** The feedback texts received, each as {account, content}. */
    public synchronized List<JSONObject> getFeedback() {
        return new ArrayList<>(feedback);
    }

    /** A test's own cloud-storage plan for a camera: its state (used) and payment type. */
    public synchronized void setCloudPlan(String deviceName, int used, int payType) throws JSONException {
        cloudPlans.put(deviceName, new JSONObject().put("used", used).put("payType", payType));
    }

    /** The last code sent to that recipient, or null. */
    public synchronized String lastCodeSentTo(String recipient) {
        return outbox.get(recipient);
    }

    /** Forgets every sign-in session, as after the server's own restart; accounts stay. */
    public synchronized void expireSessions() {
        for (Account account : accounts.values()) {
            account.token = null;
        }
    }

    // ---- serving ----

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
        String method = exchange.getRequestMethod();
        byte[] in = readAll(exchange.getRequestBody());
        try {
            if (path.startsWith("user/avatar/") || path.startsWith("osd/")) {
                serveAvatar(exchange, method, path, in);
                return;
            }
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            if (path.equals("verification/picture")) {
                String answer;
                synchronized (this) {
                    // Each load draws new digits for the hash.
                    answer = captchas.containsKey(query.get("hash")) ? digits(4) : null;
                    if (answer != null) {
                        captchas.put(query.get("hash"), answer);
                        lastPicture = answer;
                    }
                }
                send(exchange, answer == null ? 404 : 200, answer == null ? new byte[0] : picture(answer), "image/png");
                return;
            }
            JSONObject body = "POST".equals(method) && in.length > 0 ? new JSONObject(new String(in, StandardCharsets.UTF_8)) : new JSONObject();
            JSONObject reply;
            synchronized (this) {
                reply = answer(path, query, body);
            }
            send(exchange, reply == null ? 404 : 200, reply == null ? new byte[0] : reply.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        } catch (JSONException e) {
            send(exchange, 200, refused(FAILED, "malformed request").toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        }
    }

    private void serveAvatar(HttpExchange exchange, String method, String name, byte[] in) throws IOException {
        if ("PUT".equals(method)) {
            synchronized (this) {
                avatars.put(name, in);
            }
            send(exchange, 200, new byte[0], "text/plain");
            return;
        }
        byte[] picture;
        synchronized (this) {
            picture = avatars.get(name);
        }
        send(exchange, picture == null ? 404 : 200, picture == null ? new byte[0] : picture, "image/jpeg");
    }

    /**
     * The firmware published by the setting smartcam.published.firmware=version:log;log..., as an
     * upgrade for a camera running an older version; upgrade 0 when nothing newer is published.
     */
    private static JSONObject firmware(String running) throws JSONException {
        String[] published = System.getProperty("smartcam.published.firmware", "").split(":", 2);
        if (published[0].isEmpty() || running == null || compareVersions(published[0], running) <= 0) {
            return new JSONObject().put("upgrade", 0);
        }
        JSONArray logs = new JSONArray();
        for (String log : (published.length > 1 ? published[1] : "").split(";")) {
            if (!log.trim().isEmpty()) {
                logs.put(new JSONObject().put("log", log.trim()).put("level", 0));
            }
        }
        byte[] file = ("firmware " + published[0]).getBytes(StandardCharsets.UTF_8);
        return new JSONObject().put("upgrade", 1).put("version", published[0])
                .put("buildDate", new SimpleDateFormat("yyyyMMdd").format(new Date()))
                .put("fileSize", file.length).put("md5", md5(file)).put("uri", "firmware/" + published[0])
                .put("logList", logs);
    }

    /** Compares versions such as V1.2.0 by their numbers, part by part. */
    private static int compareVersions(String a, String b) {
        String[] x = a.replaceAll("[^0-9.]", "").split("\\.");
        String[] y = b.replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long r = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != r) {
                return Long.compare(p, r);
            }
        }
        return 0;
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The notices published by the setting smartcam.published.notice=title:message. */
    private JSONArray notices() throws JSONException {
        JSONArray list = new JSONArray();
        String[] notice = System.getProperty("smartcam.published.notice", "").split(":", 2);
        if (!notice[0].isEmpty()) {
            list.put(new JSONObject().put("title", notice[0]).put("message", notice.length > 1 ? notice[1] : "")
                    .put("beginTime", String.valueOf(noticeTime / 1000)));
        }
        return list;
    }

    private JSONObject answer(String path, Map<String, String> q, JSONObject b) throws JSONException {
        switch (path) {
            case "app/version":
            case "app/version2":
                return ok(versions.containsKey(q.get("name")) ? versions.get(q.get("name")) : new JSONObject());
            case "app/features":
                return ok(new JSONObject());
            case "server/notify":
                return ok(notices());
            case "burn/batch":
                // The batches of the serial numbers the factory made (the cloud's cameras).
                return ok(new JSONArray(InMemoryCloud.getInstance().batches()));
            case "burn/element": {
                // A camera's serial number is its device name.
                String productKey = InMemoryCloud.getInstance().productKeyOf(q.get("uid"));
                return productKey == null ? refused(FAILED, "unknown serial number")
                        : ok(new JSONObject().put("licenseInfo", new JSONObject().put("mainInfo", new JSONObject()
                        .put("productKey", productKey).put("deviceName", q.get("uid")).put("sn", q.get("uid")))));
            }
            case "burn/firmware/upgrade":
                return ok(firmware(q.get("version")));
            case "verification/image": {
                String hash = UUID.randomUUID().toString();
                captchas.put(hash, digits(4));
                // The app loads the picture from the base URL, the url and "?hash=".
                return ok(new JSONObject().put("hash", hash).put("url", "verification/picture"));
            }
            case "verification/token": {
                // Each drawing answers one try.
                String answer = captchas.containsKey(b.optString("hash")) ? captchas.put(b.optString("hash"), digits(4)) : null;
                if (answer == null || !answer.equals(b.optString("code"))) {
                    return refused(WRONG_PICTURE_CODE, "wrong picture code");
                }
                String token = UUID.randomUUID().toString();
                pictureTokens.add(token);
                return ok(new JSONObject().put("token", token));
            }
            case "user/register/code":
                return sendCode(q.get("account"), false, q.get("accessToken"));
            case "user/register/code/phone":
            case "user/register/code/v4/phone":
                return isPhone(q.get("phone")) ? sendCode(q.get("phone"), false, q.get("accessToken")) : refused(BAD_PHONE, "invalid phone number");
            case "user/register/code/email":
            case "user/register/code/v4/email":
                return isEmail(q.get("email")) ? sendCode(q.get("email"), false, q.get("accessToken")) : refused(BAD_EMAIL, "invalid email address");
            case "user/login/code":
                return isPhone(q.get("phone")) ? sendCode(q.get("phone"), null, q.get("accessToken")) : refused(BAD_PHONE, "invalid phone number");
            case "user/password/reset/code":
                return sendCode(q.get("account"), true, q.get("accessToken"));
            case "user/register": {
                String name = b.has("email") ? b.optString("email") : b.optString("phone");
                if (accounts.containsKey(name)) {
                    return refused(FAILED, "the account is already registered");
                }
                if (!useCode(name, b.optString("verifyCode"))) {
                    return refused(FAILED, "wrong verification code");
                }
                Account account = newAccount(name);
                account.password = decode(b.optString("password"));
                account.location = b.optString("location", account.location);
                return ok(null);
            }
            case "user/password/reset": {
                Account account = accounts.get(b.optString("account"));
                if (account == null || !useCode(account.name, b.optString("verifyCode"))) {
                    return refused(FAILED, "wrong verification code");
                }
                account.password = decode(b.optString("password"));
                return ok(null);
            }
            case "oauth/login/password": {
                Account account = accounts.get(q.get("account"));
                if (account == null || account.password == null || !account.password.equals(q.get("password"))) {
                    return refused(FAILED, "wrong account or password");
                }
                return signIn(account);
            }
            case "oauth/login/phone": {
                String phone = q.get("phone");
                if (!useCode(phone, q.get("verifyCode"))) {
                    return refused(FAILED, "wrong verification code");
                }
                Account account = accounts.get(phone);
                if (account == null) {
                    account = newAccount(phone);
                    account.location = q.containsKey("location") ? q.get("location") : account.location;
                }
                return signIn(account);
            }
            case "oauth/login/without-password": {
                Account account = byToken(q.get("userId"), q.get("token"));
                return account == null ? refused(FAILED, "please sign in again") : signIn(account);
            }
            case "user/info/edit": {
                Account account = byToken(b.optString("userId"), b.optString("token"));
                if (account == null) {
                    return refused(FAILED, "please sign in again");
                }
                if (b.has("nickName")) {
                    account.nickName = b.getString("nickName");
                }
                if (b.has("pictureUrl")) {
                    account.pictureUrl = b.getString("pictureUrl");
                }
                InMemoryCloud.getInstance().setProfile(account.name, account.nickName, account.pictureUrl);
                return ok(new JSONObject().put("token", account.token));
            }
            case "user/password/edit": {
                Account account = byToken(b.optString("userId"), b.optString("token"));
                if (account == null || account.password == null || !account.password.equals(decode(b.optString("password")))) {
                    return refused(FAILED, "wrong password");
                }
                account.password = decode(b.optString("newPassword"));
                account.token = UUID.randomUUID().toString();
                return ok(new JSONObject().put("token", account.token));
            }
            case "share/rule/submit": {
                Account account = byToken(b.optString("userId"), b.optString("token"));
                if (account == null) {
                    return refused(FAILED, "please sign in again");
                }
                JSONArray info = b.optJSONArray("info");
                if (info == null) {
                    return refused(FAILED, "no share");
                }
                for (int i = 0; i < info.length(); i++) {
                    info.getJSONObject(i).put("ownerId", account.userId);
                    if (b.optString("qrKey").isEmpty()) {
                        // Without a QR code the rules are for the accounts the device is shared
                        // with in the IoT cloud.
                        directShares.add(info.getJSONObject(i));
                    }
                }
                if (!b.optString("qrKey").isEmpty()) {
                    offeredShares.put(b.optString("qrKey"), info);
                }
                return ok(null);
            }
            case "share/join": {
                Account account = byToken(b.optString("userId"), b.optString("token"));
                if (account == null) {
                    return refused(FAILED, "please sign in again");
                }
                JSONArray info = offeredShares.get(b.optString("qrKey"));
                boolean joined = false;
                for (int i = 0; info != null && i < info.length(); i++) {
                    JSONObject row = info.getJSONObject(i);
                    if (row.optString("mainId").equals(b.optString("iotId"))) {
                        shareRules.add(new JSONObject().put("mainId", row.optString("mainId"))
                                .put("iotId", row.optString("iotId")).put("rule", row.optString("rule"))
                                .put("shareId", account.userId).put("shareIdentity", b.optString("identity"))
                                .put("ownerId", row.optString("ownerId")));
                        joined = true;
                    }
                }
                return joined ? ok(null) : refused(FAILED, "the share code is not valid");
            }
            case "share/rule/get": {
                Account account = byToken(b.optString("userId"), b.optString("token"));
                if (account == null) {
                    return refused(FAILED, "please sign in again");
                }
                List<String> mainIds = new ArrayList<>();
                JSONArray info = b.optJSONArray("info");
                for (int i = 0; info != null && i < info.length(); i++) {
                    mainIds.add(info.getJSONObject(i).optString("mainId"));
                }
                for (Iterator<JSONObject> offers = directShares.iterator(); offers.hasNext(); ) {
                    JSONObject row = offers.next();
                    for (Account sharee : accounts.values()) {
                        if (InMemoryCloud.getInstance().isSharedWith(row.optString("mainId"), sharee.name)) {
                            shareRules.add(new JSONObject().put("mainId", row.optString("mainId"))
                                    .put("iotId", row.optString("iotId")).put("rule", row.optString("rule"))
                                    .put("shareId", sharee.userId).put("shareIdentity", InMemoryCloud.getInstance().identityOf(sharee.name))
                                    .put("ownerId", row.optString("ownerId")));
                            offers.remove();
                            break;
                        }
                    }
                }
                JSONArray rules = new JSONArray();
                for (JSONObject rule : shareRules) {
                    if ((rule.optString("shareId").equals(account.userId) || rule.optString("ownerId").equals(account.userId))
                            && (info == null || mainIds.contains(rule.optString("mainId")))) {
                        rules.put(rule);
                    }
                }
                return ok(rules);
            }
            case "share/rule/edit":
            case "share/rule/delete": {
                Account account = byToken(b.optString("userId"), b.optString("token"));
                if (account == null) {
                    return refused(FAILED, "please sign in again");
                }
                JSONArray info = b.optJSONArray("info");
                if (info == null || info.length() == 0) {
                    return refused(FAILED, "no share");
                }
                boolean found = false;
                for (int i = 0; i < info.length(); i++) {
                    JSONObject row = info.getJSONObject(i);
                    for (Iterator<JSONObject> rules = shareRules.iterator(); rules.hasNext(); ) {
                        JSONObject rule = rules.next();
                        if (rule.optString("ownerId").equals(account.userId) && rule.optString("mainId").equals(row.optString("mainId"))
                                && rule.optString("shareId").equals(row.optString("shareId"))) {
                            found = true;
                            if (path.equals("share/rule/delete")) {
                                rules.remove();
                            } else if (rule.optString("iotId").equals(row.optString("iotId"))) {
                                rule.put("rule", row.optString("rule"));
                            }
                        }
                    }
                }
                return found ? ok(null) : refused(FAILED, "no such share");
            }
            case "share/count": {
                if (byToken(q.get("userId"), q.get("token")) == null) {
                    return refused(FAILED, "please sign in again");
                }
                int count = 0;
                for (JSONObject rule : shareRules) {
                    if (rule.optString("mainId").equals(q.get("mainId"))) {
                        count++;
                    }
                }
                return ok(new JSONObject().put("count", count).put("total", MAX_SHARES));
            }
            case "user/account": {
                if (byToken(q.get("userId"), q.get("token")) == null) {
                    return refused(FAILED, "please sign in again");
                }
                Account account = accounts.get(q.get("account"));
                return account == null ? refused(FAILED, "the account does not exist")
                        : ok(new JSONObject().put("userId", account.userId).put("identityId", InMemoryCloud.getInstance().identityOf(account.name)));
            }
            case "device/bind/user": {
                if (byToken(q.get("userId"), q.get("token")) == null) {
                    return refused(FAILED, "please sign in again");
                }
                String owner = InMemoryCloud.getInstance().ownerOf(q.get("deviceName"));
                return owner == null ? refused(FAILED, "the device is not bound") : ok(new JSONObject().put("account", owner));
            }
            case "cloud/info": {
                if (InMemoryCloud.getInstance().productKeyOf(q.get("deviceName")) == null) {
                    return refused(FAILED, "unknown device");
                }
                // No plan is ever paid for, so there is none to describe.
                return ok(null);
            }
            case "device/delete": {
                if (byToken(b.optString("userId"), b.optString("token")) == null) {
                    return refused(FAILED, "please sign in again");
                }
                return b.optString("iotId").isEmpty() ? refused(FAILED, "no device") : ok(null);
            }
            case "user/delete": {
                Account account = byToken(b.optString("userId"), b.optString("token"));
                if (account == null) {
                    return refused(FAILED, "please sign in again");
                }
                accounts.remove(account.name);
                return ok(null);
            }
            case "user/feedback": {
                Account account = byToken(b.optString("userId"), b.optString("token"));
                if (account == null) {
                    return refused(FAILED, "please sign in again");
                }
                if (b.optString("content").trim().isEmpty()) {
                    return refused(FAILED, "no feedback text");
                }
                feedback.add(new JSONObject().put("account", account.name).put("content", b.optString("content")));
                return ok(null);
            }
            case "device/password/find": {
                if (byToken(q.get("userId"), q.get("token")) == null) {
                    return refused(FAILED, "please sign in again");
                }
                String password = decrypt(q.get("password"));
                List<String> to = new ArrayList<>();
                for (String recipient : new String[]{q.get("email"), q.get("phone")}) {
                    if (recipient != null && !recipient.isEmpty()) {
                        to.add(recipient);
                    }
                }
                if (password == null || password.isEmpty() || to.isEmpty()) {
                    return refused(FAILED, to.isEmpty() ? "no e-mail or phone" : "no password");
                }
                for (String recipient : to) {
                    outbox.put(recipient, password);
                    System.out.println("device password " + password + " sent to " + recipient);
                }
                return ok(new JSONObject().put("showMessage", "The device password has been sent to " + String.join(", ", to)));
            }
            case "cloud/has":
                // No cloud-storage plan is ever bought here: nothing used, no payment type.
                if (InMemoryCloud.getInstance().productKeyOf(q.get("deviceName")) == null) {
                    return refused(FAILED, "unknown device");
                }
                return ok(cloudPlans.containsKey(q.get("deviceName")) ? cloudPlans.get(q.get("deviceName"))
                        : new JSONObject().put("used", 0).put("payType", 0));
            default:
                return null;
        }
    }

    /**
     * registered: true for a known account only, false for a new one only, null for either. A
     * recipient whose last code is still unused gets a new one only with the token of a passed
     * picture check.
     */
    private JSONObject sendCode(String account, Boolean registered, String pictureToken) throws JSONException {
        if (account == null || account.isEmpty()) {
            return refused(FAILED, "no account");
        }
        if (codes.containsKey(account) && !pictureTokens.remove(pictureToken)) {
            return refused(PICTURE_CHECK, "please pass the picture check");
        }
        if (registered != null && registered != accounts.containsKey(account)) {
            return refused(FAILED, registered ? "unknown account" : "the account is already registered");
        }
        String code = digits(6);
        codes.put(account, code);
        outbox.put(account, code);
        System.out.println("code " + code + " sent to " + account);
        return ok(null);
    }

    /** A password as the app encrypts it (AndroidDes3Util.encode2), or null. */
    private static String decrypt(String encrypted) {
        String key = System.getProperty("smartcam.des3.key");
        String iv = System.getProperty("smartcam.des3.iv");
        if (encrypted == null || key == null || iv == null) {
            return null;
        }
        try {
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("DESede/CBC/PKCS5Padding");
            cipher.init(javax.crypto.Cipher.DECRYPT_MODE, javax.crypto.SecretKeyFactory.getInstance("DESede")
                    .generateSecret(new javax.crypto.spec.DESedeKeySpec(key.getBytes(StandardCharsets.UTF_8))),
                    new javax.crypto.spec.IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    private boolean useCode(String account, String code) {
        String sent = codes.get(account);
        if (sent == null || !sent.equals(code)) {
            return false;
        }
        codes.remove(account);
        return true;
    }

    private Account newAccount(String name) {
        Account account = new Account(name, String.valueOf(nextUserId++));
        accounts.put(name, account);
        // Every account of the app has its account in the IoT cloud (the OAuth link), whose
        // identity is the account's identity here too.
        InMemoryCloud.getInstance().addAccount(name);
        return account;
    }

    private Account byToken(String userId, String token) {
        for (Account account : accounts.values()) {
            if (account.userId.equals(userId) && account.token != null && account.token.equals(token)) {
                return account;
            }
        }
        return null;
    }

    private JSONObject signIn(Account account) throws JSONException {
        account.token = UUID.randomUUID().toString();
        String authCode = UUID.randomUUID().toString();
        authCodes.put(authCode, account.name);
        return ok(new JSONObject().put("authCode", authCode).put("identityId", InMemoryCloud.getInstance().identityOf(account.name))
                .put("location", account.location).put("userId", account.userId).put("token", account.token)
                .put("serverSite", "").put("account", account.name));
    }

    private static boolean isPhone(String phone) {
        return phone != null && phone.matches("\\d{5,15}");
    }

    private static boolean isEmail(String email) {
        return email != null && email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    private String digits(int count) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < count; i++) {
            builder.append(random.nextInt(10));
        }
        return builder.toString();
    }

    // The digits 0-9 as 3x5 pixel glyphs, row by row from the top, 3 bits a row.
    private static final int[] GLYPHS = {075557, 026227, 071747, 071717, 055711, 074717, 074757, 071111, 075757, 075717};
    private static final int SCALE = 6;

    /** Draws the digits dark on light as a PNG. */
    private static byte[] picture(String digits) throws IOException {
        BufferedImage image = new BufferedImage((digits.length() * 4 + 1) * SCALE, 7 * SCALE, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                int col = x / SCALE - 1;
                int row = y / SCALE - 1;
                boolean dark = col >= 0 && col % 4 < 3 && col / 4 < digits.length() && row >= 0 && row < 5
                        && (GLYPHS[digits.charAt(col / 4) - '0'] >> ((4 - row) * 3 + 2 - col % 4) & 1) != 0;
                image.setRGB(x, y, dark ? 0x202020 : 0xF0F0F0);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static JSONObject ok(Object body) throws JSONException {
        JSONObject reply = new JSONObject().put("resultCode", 0);
        if (body != null) {
            reply.put("body", body);
        }
        return reply;
    }

    private static JSONObject refused(int code, String message) {
        try {
            return new JSONObject().put("resultCode", code).put("message", message);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String decode(String value) {
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return value;
        }
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            query.put(key, eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return query;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes, String contentType) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

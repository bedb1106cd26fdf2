/*
 * Fetches temporary OSS credentials for the OSS SDK by calling a configured server URL with a
 * blocking HTTP GET. The JSON reply may be wrapped in a "datas" object or be flat, and a
 * StatusCode other than 200 yields null instead of a token.
 */
package com.torrato.babipai.utils.oss;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;

import org.json.JSONObject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 从服务器获取 OSS 临时凭证 (STS)
 */
public class STSGetter extends OSSFederationCredentialProvider {
    /**
     * Full URL of the credential endpoint, requested as-is with no parameters.
     */
    private final String stsServer;

    public STSGetter(String stsServer) {
        this.stsServer = stsServer;
    }

    @Override
    public OSSFederationToken getFederationToken() throws ClientException {
        // Builds a new OkHttpClient on each call and blocks in execute(), so it must not run on
        // the main thread. try-with-resources closes the response on every path.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(stsServer).build()).execute()) {
            JSONObject json = new JSONObject(response.body().string());
            // Accepts both shapes: {"datas":{...}} and the fields at top level.
            JSONObject datas = json.optJSONObject("datas");
            if (datas != null) {
                json = datas;
            }
            // optInt returns 0 when StatusCode is missing, so a missing code is also treated as a
            // failure.
            if (json.optInt("StatusCode") != 200) {
                return null;
            }
            // getString throws JSONException if any of the four fields is absent, and the catch
            // below turns that into a ClientException.
            return new OSSFederationToken(json.getString("AccessKeyId"), json.getString("AccessKeySecret"),
                    json.getString("SecurityToken"), json.getString("Expiration"));
        } catch (Exception e) {
            // Network, parse and null-body errors are all rethrown as ClientException, the type
            // this provider method declares.
            throw new ClientException(e);
        }
    }
}

// Stand-in for the Alibaba Cloud OSS Android SDK (com.alibaba.sdk.android.oss.OSSClient): the file is
// PUT to the API server stand-in under /oss/<object key> on the host of the setting api.host (the
// endpoint and bucket are not used), after the credential provider has given a token. Callbacks
// come on a background thread, as the SDK's do.
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OSSClient implements OSS {
    private final OSSFederationCredentialProvider credentialProvider;
    private final OkHttpClient client;

    public OSSClient(Context context, String endpoint, OSSFederationCredentialProvider credentialProvider, ClientConfiguration conf) {
        this.credentialProvider = credentialProvider;
        this.client = new OkHttpClient.Builder()
                .connectTimeout(conf.connectionTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(conf.socketTimeout, TimeUnit.MILLISECONDS)
                .build();
    }

    @Override
    public void asyncPutObject(final PutObjectRequest request, final OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        new Thread(() -> {
            try {
                if (credentialProvider.getFederationToken() == null) {
                    throw new ClientException("no federation token");
                }
                File file = new File(request.getUploadFilePath());
                HttpUrl url = HttpUrl.get(System.getProperty("api.host", "http://127.0.0.1:8090/index.php/api/v1"))
                        .newBuilder().encodedPath("/oss/").addPathSegments(request.getObjectKey()).build();
                Request put = new Request.Builder().url(url)
                        .put(RequestBody.create(MediaType.parse("application/octet-stream"), file)).build();
                try (Response response = client.newCall(put).execute()) {
                    if (!response.isSuccessful()) {
                        callback.onFailure(request, null, new ServiceException(response.code(), response.message()));
                        return;
                    }
                }
                // Progress is reported only once, after the upload, as the whole length of the
                // whole length, whereas the SDK reports it while bytes go out.
                if (request.getProgressCallback() != null) {
                    request.getProgressCallback().onProgress(request, file.length(), file.length());
                }
                callback.onSuccess(request, new PutObjectResult());
            } catch (ClientException e) {
                callback.onFailure(request, e, null);
            } catch (Exception e) {
                callback.onFailure(request, new ClientException(e), null);
            }
        }, "oss-upload").start();
    }
}

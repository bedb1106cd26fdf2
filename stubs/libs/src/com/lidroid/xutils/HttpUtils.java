// Stand-in for xUtils' com.lidroid.xutils.HttpUtils: real requests through OkHttp, with the
// callbacks handed to the main thread. Answers are never cached.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpUtils {
    private static final OkHttpClient BASE_CLIENT = new OkHttpClient();
    private final OkHttpClient client;

    /**
     * userAgent is ignored here, unlike xUtils, which sends it as the User-Agent header.
     */
    public HttpUtils(int connTimeout, String userAgent) {
        client = BASE_CLIENT.newBuilder()
                .connectTimeout(connTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(connTimeout, TimeUnit.MILLISECONDS)
                .build();
    }

    /**
     * The expiry is ignored here, unlike xUtils, which keeps GET answers in its HttpCache for that
     * long.
     */
    public HttpUtils configCurrentHttpCacheExpiry(long expiry) {
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T> HttpHandler<T> send(HttpRequest.HttpMethod method, String url, RequestParams params, final RequestCallBack<T> callBack) {
        if (params == null) {
            params = new RequestParams();
        }
        Request.Builder builder = new Request.Builder().url(params.buildUrl(url));
        if (method == HttpRequest.HttpMethod.GET) {
            builder.get();
        } else {
            builder.method(method.name(), params.buildBody());
        }
        Call call = client.newCall(builder.build());
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(callBack::onStart);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callBack.onFailure(new HttpException(e), String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final int code = response.code();
                final String body = response.body() == null ? "" : response.body().string();
                response.close();
                if (response.isSuccessful()) {
                    main.post(() -> callBack.onSuccess(new ResponseInfo<>((T) body, code)));
                } else {
                    main.post(() -> callBack.onFailure(new HttpException(code, response.message()), body));
                }
            }
        });
        return new HttpHandler<>(call);
    }
}

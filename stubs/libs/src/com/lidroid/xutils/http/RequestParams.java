// Stand-in for xUtils' com.lidroid.xutils.http.RequestParams: body parameters and files,
// built into an OkHttp request body (a form, or multipart when files are added).
package com.lidroid.xutils.http;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RequestParams {
    private final Map<String, String> bodyParams = new LinkedHashMap<>();
    private final transient Map<String, File> fileParams = new LinkedHashMap<>();

    public void addBodyParameter(String name, String value) {
        bodyParams.put(name, value);
    }

    public void addBodyParameter(String name, File file) {
        fileParams.put(name, file);
    }

    public HttpUrl buildUrl(String url) {
        return HttpUrl.get(url);
    }

    public RequestBody buildBody() {
        if (fileParams.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : bodyParams.entrySet()) {
                form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> e : bodyParams.entrySet()) {
            multipart.addFormDataPart(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        for (Map.Entry<String, File> e : fileParams.entrySet()) {
            multipart.addFormDataPart(e.getKey(), e.getValue().getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), e.getValue()));
        }
        return multipart.build();
    }
}

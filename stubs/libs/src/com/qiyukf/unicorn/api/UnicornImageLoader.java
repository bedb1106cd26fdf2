// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn.api.UnicornImageLoader): the app's image loader for the service screens.
package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

public interface UnicornImageLoader {
    Bitmap loadImageSync(String uri, int width, int height);
}

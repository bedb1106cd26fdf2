/*
 * Wraps sharing for one Activity. showShare opens a SharePop built from a ShareInfo. shareUrl
 * packs a link, title, description and optional thumbnail into a Umeng UMWeb and sends it to one
 * platform through ShareAction, reporting back through the given ShareListener.
 */
package com.torrato.babipai.help;

import android.app.Activity;
import android.text.TextUtils;

import com.lxj.xpopup.XPopup;
import com.torrato.babipai.custom.SharePop;
import com.torrato.babipai.model.bean.ShareInfo;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 分享：showShare 弹出选择平台的 SharePop，shareUrl 把链接分享到选中的平台
 */
public class ShareHelper {
    private final Activity activity;

    public ShareHelper(Activity activity) {
        this.activity = activity;
    }

    public void showShare(ShareInfo shareInfo) {
        new XPopup.Builder(activity).asCustom(new SharePop(activity, shareInfo)).show();
    }

    public void shareUrl(SHARE_MEDIA media, String imageUrl, String url, String title, String content, ShareListener listener) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(content);
        // A null or empty imageUrl leaves the card without a thumbnail instead of building a
        // UMImage from a blank source.
        if (!TextUtils.isEmpty(imageUrl)) {
            web.setThumb(new UMImage(activity, imageUrl));
        }
        new ShareAction(activity).setPlatform(media).withMedia(web).setCallback(listener).share();
    }
}

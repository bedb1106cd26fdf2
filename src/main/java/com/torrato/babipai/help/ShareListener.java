/*
 * Implements every UMShareListener callback, so an instance or an anonymous subclass can be passed
 * straight to ShareHelper.shareUrl.
 */
package com.torrato.babipai.help;

import com.torrato.babipai.utils.system.ToastUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享结果，调用者按需覆盖 onResult；失败和取消时提示一下
 */
public class ShareListener implements UMShareListener {

    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
    }

    /**
     * A subclass that overrides this or onCancel without calling super loses the toast.
     */
    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        ToastUtils.show("分享失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        ToastUtils.show("分享已取消");
    }
}

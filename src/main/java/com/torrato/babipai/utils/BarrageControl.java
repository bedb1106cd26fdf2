/*
 * Wraps a BarrageView to show scrolling comment items. Callers hand it the view with
 * setDanmakuView, then add single items or lists, and forward lifecycle events to pause, resume
 * and destroy. Each add method builds BaseBarrage models through BarrageFactory and sets their
 * text, their paddings converted from dp with the stored context, and their radius, offset, start
 * x and colors; it then queues them on the view and calls start. The lifecycle methods do nothing
 * while no view is set, but the add methods use the view directly, so they need setDanmakuView
 * first and must not run after destroy.
 */
package com.torrato.babipai.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.ixvetor.BarrageFactory;
import com.ixvetor.BarrageView;
import com.ixvetor.model.BaseBarrage;
import com.ixvetor.utils.DpOrSp2PxUtil;
import com.torrato.babipai.model.bean.BarrageBean;

import java.util.ArrayList;

public class BarrageControl {
    /**
     * Null until setDanmakuView is called, and null again after destroy.
     */
    private BarrageView barrageView;

    public void setDanmakuView(BarrageView danmakuView) {
        this.barrageView = danmakuView;
    }


    private Context context;

    public BarrageControl(Context context) {
        // Used only to convert dp sizes to pixels for each model.
        this.context = context;
    }


    public void pause() {
        if (barrageView != null) {
            barrageView.pause();
        }
    }


    public void resume() {
        if (barrageView != null) {
            barrageView.resume();
        }
    }

    public void destroy() {
        if (barrageView != null) {
            // Stopping and then dropping the reference turns later pause and resume calls into
            // no-ops.
            barrageView.stop();
            barrageView = null;
        }
    }

    public void addBarrage(String name, String msg) {
        // Always uses TYPE_SCROLL_BT with compact spacing and an opaque black background, while
        // the other add methods take the type from the caller and use half-transparent black. The
        // name and message are joined with a colon, and Java string concatenation turns a null
        // name into "null:msg".
        BaseBarrage model = BarrageFactory.create(BaseBarrage.BarrageType.TYPE_SCROLL_BT);
        model.setText(name + ":" + msg);
        model.setPaddingTop(DpOrSp2PxUtil.dp2px(context, 3));//bitmap 距离头布局的距离
        model.setPaddingBottom(DpOrSp2PxUtil.dp2px(context, 3));//bitmap 距离尾布局的距离
        model.setPaddingLeft(DpOrSp2PxUtil.dp2px(context, 5));//bitmap 距离左布局的距离
        model.setPaddingRight(DpOrSp2PxUtil.dp2px(context, 5));//text 距离右布局的距离
        model.setDanmuRadius(DpOrSp2PxUtil.dp2px(context, 80));//bitmap 圆角弧度
        model.setOffset(DpOrSp2PxUtil.dp2px(context, 5));//数据偏移量
        model.setOriginX(DpOrSp2PxUtil.dp2px(context, 20));
        model.setBgColor(Color.parseColor("#000000"));//背景颜色
        model.setFirstTextColor(Color.parseColor("#FFD61B"));//切割的第一部分颜色,如果设置为其他颜色，则不会切割颜色使用统一的颜色

        barrageView.addDanmuku(model);
        barrageView.start();
    }


    public void addBarrage(BarrageBean barrageBean, BaseBarrage.BarrageType type) {
        BaseBarrage model = BarrageFactory.create(type);
        // TextUtils.isEmpty covers both null and "", so a bean without a nickname shows only its
        // content: nickname "Ann" with content "hi" gives "Ann:hi", and nickname "" gives "hi".
        if (!TextUtils.isEmpty(barrageBean.nickname)) {
            model.setText(barrageBean.nickname + ":" + barrageBean.content);
        } else {
            model.setText(barrageBean.content);
        }
        // Right-to-left items get larger spacing (8dp vertical and 20dp horizontal padding, 10dp
        // offset) than any other type (3dp, 5dp, 5dp); radius and start x are the same in both
        // branches.
        if (type == BaseBarrage.BarrageType.TYPE_SCROLL_RL) {
            model.setPaddingTop(DpOrSp2PxUtil.dp2px(context, 8));//bitmap 距离头布局的距离
            model.setPaddingBottom(DpOrSp2PxUtil.dp2px(context, 8));//bitmap 距离尾布局的距离
            model.setPaddingLeft(DpOrSp2PxUtil.dp2px(context, 20));//bitmap 距离左布局的距离
            model.setPaddingRight(DpOrSp2PxUtil.dp2px(context, 20));//text 距离右布局的距离
            model.setDanmuRadius(DpOrSp2PxUtil.dp2px(context, 80));//bitmap 圆角弧度
            model.setOffset(DpOrSp2PxUtil.dp2px(context, 10));//数据偏移量
            model.setOriginX(DpOrSp2PxUtil.dp2px(context, 20));//起始横坐标
        } else {
            model.setPaddingTop(DpOrSp2PxUtil.dp2px(context, 3));//bitmap 距离头布局的距离
            model.setPaddingBottom(DpOrSp2PxUtil.dp2px(context, 3));//bitmap 距离尾布局的距离
            model.setPaddingLeft(DpOrSp2PxUtil.dp2px(context, 5));//bitmap 距离左布局的距离
            model.setPaddingRight(DpOrSp2PxUtil.dp2px(context, 5));//text 距离右布局的距离
            model.setDanmuRadius(DpOrSp2PxUtil.dp2px(context, 80));//bitmap 圆角弧度
            model.setOffset(DpOrSp2PxUtil.dp2px(context, 5));//数据偏移量
            model.setOriginX(DpOrSp2PxUtil.dp2px(context, 20));//起始横坐标
        }
        model.setBgColor(Color.parseColor("#80000000"));//背景颜色
        model.setFirstTextColor(Color.parseColor("#FFD61B"));//切割的第一部分颜色,如果设置为其他颜色，则不会切割颜色使用统一的颜色

        barrageView.addDanmuku(model);
        barrageView.start();
    }

    /**
     * Builds one model per bean with compact spacing whatever the type, then adds them all in one
     * addDanmukus call and starts the view once; an empty list still reaches addDanmukus and
     * start.
     */
    public void addBarrageList(ArrayList<BarrageBean> barrageModels, BaseBarrage.BarrageType type) {
        ArrayList<BaseBarrage> barrages = new ArrayList<>();
        for (int i = 0; i < barrageModels.size(); i++) {
            BaseBarrage model = BarrageFactory.create(type);
            BarrageBean barrageModel = barrageModels.get(i);
            if (!TextUtils.isEmpty(barrageModel.nickname)) {
                model.setText(barrageModel.nickname + ":" + barrageModel.content);
            } else {
                model.setText(barrageModel.content);
            }

            model.setPaddingTop(DpOrSp2PxUtil.dp2px(context, 3));//bitmap 距离头布局的距离
            model.setPaddingBottom(DpOrSp2PxUtil.dp2px(context, 3));//bitmap 距离尾布局的距离
            model.setPaddingLeft(DpOrSp2PxUtil.dp2px(context, 5));//bitmap 距离左布局的距离
            model.setPaddingRight(DpOrSp2PxUtil.dp2px(context, 5));//text 距离右布局的距离
            model.setDanmuRadius(DpOrSp2PxUtil.dp2px(context, 80));//bitmap 圆角弧度
            model.setOffset(DpOrSp2PxUtil.dp2px(context, 5));//数据偏移量
            model.setOriginX(DpOrSp2PxUtil.dp2px(context, 20));//起始横坐标
            model.setBgColor(Color.parseColor("#80000000"));//背景颜色
            model.setFirstTextColor(Color.parseColor("#FFD61B"));//切割的第一部分颜色,如果设置为其他颜色，则不会切割颜色使用统一的颜色

            barrages.add(model);
        }
        barrageView.addDanmukus(barrages);
        barrageView.start();
    }

    /**
     * Works like addBarrageList, but every type gets the larger right-to-left spacing, and no
     * first-part text color is set on these items.
     */
    public void addActionBarrageList(ArrayList<BarrageBean> barrageModels, BaseBarrage.BarrageType type) {
        ArrayList<BaseBarrage> barrages = new ArrayList<>();
        for (int i = 0; i < barrageModels.size(); i++) {
            BaseBarrage model = BarrageFactory.create(type);
            BarrageBean barrageModel = barrageModels.get(i);
            if (!TextUtils.isEmpty(barrageModel.nickname)) {
                model.setText(barrageModel.nickname + ":" + barrageModel.content);
            } else {
                model.setText(barrageModel.content);
            }
            model.setPaddingTop(DpOrSp2PxUtil.dp2px(context, 8));//bitmap 距离头布局的距离
            model.setPaddingBottom(DpOrSp2PxUtil.dp2px(context, 8));//bitmap 距离尾布局的距离
            model.setPaddingLeft(DpOrSp2PxUtil.dp2px(context, 20));//bitmap 距离左布局的距离
            model.setPaddingRight(DpOrSp2PxUtil.dp2px(context, 20));//text 距离右布局的距离
            model.setDanmuRadius(DpOrSp2PxUtil.dp2px(context, 80));//bitmap 圆角弧度
            model.setOffset(DpOrSp2PxUtil.dp2px(context, 10));//数据偏移量
            model.setOriginX(DpOrSp2PxUtil.dp2px(context, 20));//起始横坐标
            model.setBgColor(Color.parseColor("#80000000"));//背景颜色
            barrages.add(model);
        }
        barrageView.addDanmukus(barrages);
        barrageView.start();
    }


}

/*
 * Connects the app's current member to the Unicorn customer-service SDK and opens its chat screen,
 * either plain or with a product or order card attached. init registers the app key, options and a
 * GlideImageLoader with the SDK. Each open method reads the member from DatasStore, packs
 * nickname, mobile and avatar into a JSON array through userInfoData, and sets that as the SDK
 * user info before opening the service activity, so the session starts under that identity. The
 * send methods differ only in how they build the ProductDetail card: a title prefixed by item or
 * order type, a status line with the order number, and a price note. logout clears the identity
 * from the SDK.
 */
package com.torrato.babipai.help;

import android.content.Context;
import android.text.TextUtils;

import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.StatusBarNotificationConfig;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.torrato.babipai.model.bean.DpGoodsModel;
import com.torrato.babipai.model.bean.DpMemberModel;
import com.torrato.babipai.model.bean.OrderBean;
import com.torrato.babipai.model.bean.OrderDetailBean;
import com.torrato.babipai.model.bean.RaiseOrderDetailBean;
import com.torrato.babipai.utils.system.DatasStore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UnicornHelper {
    /**
     * Key handed to Unicorn.init in init; it is read nowhere else in this class.
     */
    private static String appKey = "YOUR_UNICORN_APP_KEY";

    public static void init(Context context) {
        // Images inside the chat screen are loaded through a GlideImageLoader built with the same
        // context.
        Unicorn.init(context, appKey, options(),
                new GlideImageLoader(context));
    }

    private static YSFOptions options() {
        // Only the status-bar notification config is set, with its own defaults; every other
        // option keeps the YSFOptions default.
        YSFOptions options = new YSFOptions();
        options.statusBarNotificationConfig = new StatusBarNotificationConfig();
        return options;
    }

    public static void startServiceActivity(Context context) {
        YSFUserInfo userInfo = new YSFUserInfo();
        DpMemberModel user = DatasStore.getCurMember();
        // Concatenating with an empty string turns the id into the text form the userId field
        // takes.
        userInfo.userId = user.id + "";
        userInfo.data = userInfoData(user.nickname, user.mobile, user.avatar).toString();
        // User info is set before openServiceActivity so the chat session opens with this member's
        // id and profile data.
        Unicorn.setUserInfo(userInfo);
        // Opens the chat with the window title 客服 (customer service) and a consult source labelled
        // 联系客服 (contact customer service) that carries no product card.
        Unicorn.openServiceActivity(context, "客服", new ConsultSource(null, "联系客服", null));
    }

    public static void sendProductMessage(Context context, DpGoodsModel productDetail) {
        YSFUserInfo userInfo = new YSFUserInfo();
        DpMemberModel user = DatasStore.getCurMember();
        userInfo.userId = user.id + "";

        String exp = "";
        String title = "";
        // Type picks the title prefix: 1 gives 爆款 (hot item), 2 gives 限定 (limited), 3 gives 拍卖
        // (auction), and any other type leaves the prefix empty. For type 3 and the name Vase the
        // title becomes 【拍卖】Vase.
        if (productDetail.type == 1) {
            exp = "【爆款】";
        } else if (productDetail.type == 2) {
            exp = "【限定】";
        } else if (productDetail.type == 3) {
            exp = "【拍卖】";
        }
        title = String.format("%s%s", exp, productDetail.name);
        // The card shows the prefixed name, the goods image and the price after a yuan sign, so a
        // price of 99 gives the note ￥99; the description stays empty.
        ProductDetail product = new ProductDetail.Builder()
                .setTitle(title)
                .setDesc("")
                .setPicture(productDetail.image)
                .setNote("￥" + productDetail.price)
                .setShow(1)
                .setAlwaysSend(true)
                .build();
        ConsultSource source = new ConsultSource(null, "联系客服", null);
        // Attaching the card to the consult source is what makes the chat open with this product
        // shown.
        source.productDetail = product;

        userInfo.data = userInfoData(user.nickname, user.mobile, user.avatar).toString();
        Unicorn.setUserInfo(userInfo);
        Unicorn.openServiceActivity(context, "客服", source);
    }

    public static void sendCrowdProductMessage(Context context, DpGoodsModel productDetail) {
        YSFUserInfo userInfo = new YSFUserInfo();
        DpMemberModel user = DatasStore.getCurMember();
        userInfo.userId = user.id + "";

        // Crowdfunding goods always get the 众筹 (crowdfunding) prefix whatever their type, and the
        // price is labelled as the target amount (目标金额).
        String exp = "【众筹】";
        String title = "";
        title = String.format("%s%s", exp, productDetail.name);
        ProductDetail product = new ProductDetail.Builder()
                .setTitle(title)
                .setDesc("")
                .setPicture(productDetail.image)
                .setNote("目标金额:￥" + productDetail.price)
                .setShow(1)
                .setAlwaysSend(true)
                .build();
        ConsultSource source = new ConsultSource(null, "联系客服", null);
        source.productDetail = product;

        userInfo.data = userInfoData(user.nickname, user.mobile, user.avatar).toString();
        Unicorn.setUserInfo(userInfo);
        Unicorn.openServiceActivity(context, "客服", source);
    }

    public static void sendCrowdOrderMessage(Context context, RaiseOrderDetailBean orderDetail) {
        YSFUserInfo userInfo = new YSFUserInfo();
        // Name and image come from the nested crowd info, while the order number and total price
        // come from the order itself.
        RaiseOrderDetailBean.CrowdInfoBean goodsBean = orderDetail.getCrowd_info();
        DpMemberModel user = DatasStore.getCurMember();
        userInfo.userId = user.id + "";
        //需要显示的订单信息
        String exp = "【众筹】";
        String title = "";
        title = String.format("%s%s", exp, goodsBean.getName());
        String status = "";
        // Crowd state maps to a label: 0 not started, 1 started, 2 supported, 3, 4 and 6 all
        // succeeded, 5 refunded, 7 failed. Any other value leaves status empty, so the first
        // description line reads just 订单状态.
        if (goodsBean.getCrowd_state() == 0) {
            status = "未开始";
        } else if (goodsBean.getCrowd_state() == 1) {
            status = "已开始";
        } else if (goodsBean.getCrowd_state() == 2) {
            status = "已支持";
        } else if (goodsBean.getCrowd_state() == 3 || goodsBean.getCrowd_state() == 4 || goodsBean.getCrowd_state() == 6) {
            status = "众筹成功";
        } else if (goodsBean.getCrowd_state() == 7) {
            status = "众筹失败";
        } else if (goodsBean.getCrowd_state() == 5) {
            status = "已退款";
        }
        // The description has two lines; state 7 and order number A1 give 订单状态众筹失败 followed by
        // 订单编号:A1.
        String desc = String.format("订单状态%s\n订单编号:%s", status, orderDetail.getOrder_sn());
        ProductDetail product = new ProductDetail.Builder()
                .setTitle(title)
                .setDesc(desc)
                .setPicture(goodsBean.getImage())
                .setNote("￥" + orderDetail.getTotal_price())
                .setShow(1)
                .setAlwaysSend(true)
                .build();
        ConsultSource source = new ConsultSource(null, "联系客服", null);
        source.productDetail = product;

        userInfo.data = userInfoData(user.nickname, user.mobile, user.avatar).toString();
        Unicorn.setUserInfo(userInfo);
        Unicorn.openServiceActivity(context, "客服", source);
    }

    public static void sendOrderProductMessage(Context context, OrderBean orderDetail) {
        YSFUserInfo userInfo = new YSFUserInfo();
        DpMemberModel user = DatasStore.getCurMember();
        userInfo.userId = user.id + "";
        //需要显示的订单信息
        String exp = "";
        String title = "";
        // Order type chooses the same prefixes as the goods type does in sendProductMessage.
        if (orderDetail.getOrder_type() == 1) {
            exp = "【爆款】";
        } else if (orderDetail.getOrder_type() == 2) {
            exp = "【限定】";
        } else if (orderDetail.getOrder_type() == 3) {
            exp = "【拍卖】";
        }
        // Only the first snapshot item supplies the card's name and image, so an order with
        // several items shows just the first.
        OrderBean.SnapItemsBean goodsBean = (OrderBean.SnapItemsBean) orderDetail.getSnap_items().get(0);

        title = String.format("%s%s", exp, goodsBean.getName());
        String status = "";
        // Order state maps to a label: 0 cancelled, 1 awaiting payment, 2 awaiting shipment, 3
        // awaiting receipt, 5 refunded. State 4 splits on is_comments: 1 means completed, any
        // other value means awaiting review.
        if (orderDetail.getOrder_state() == 0) {
            status = "已取消";
        } else if (orderDetail.getOrder_state() == 1) {
            status = "待支付";
        } else if (orderDetail.getOrder_state() == 2) {
            status = "待发货";
        } else if (orderDetail.getOrder_state() == 3) {
            status = "待收货";
        } else if (orderDetail.getOrder_state() == 4) {
            if (orderDetail.getIs_comments() == 1) {
                status = "已完成";
            } else {
                status = "待评价";
            }
        } else if (orderDetail.getOrder_state() == 5) {
            status = "已退款";
        }
        String desc = String.format("订单状态%s\n订单编号:%s", status, orderDetail.getOrder_sn());
        ProductDetail product = new ProductDetail.Builder()
                .setTitle(title)
                .setDesc(desc)
                .setPicture(goodsBean.getImage())
                .setNote("￥" + orderDetail.getTotal_price())
                .setShow(1)
                .setAlwaysSend(true)
                .build();
        ConsultSource source = new ConsultSource(null, "联系客服", null);
        source.productDetail = product;

        userInfo.data = userInfoData(user.nickname, user.mobile, user.avatar).toString();
        Unicorn.setUserInfo(userInfo);
        Unicorn.openServiceActivity(context, "客服", source);
    }

    /**
     * Builds the same card as the OrderBean overload from an OrderDetailBean with matching
     * getters, so a change to one status mapping needs the matching change in the other.
     */
    public static void sendOrderProductMessage(Context context, OrderDetailBean orderDetail) {
        YSFUserInfo userInfo = new YSFUserInfo();
        DpMemberModel user = DatasStore.getCurMember();
        userInfo.userId = user.id + "";
        //需要显示的订单信息
        String exp = "";
        String title = "";
        if (orderDetail.getOrder_type() == 1) {
            exp = "【爆款】";
        } else if (orderDetail.getOrder_type() == 2) {
            exp = "【限定】";
        } else if (orderDetail.getOrder_type() == 3) {
            exp = "【拍卖】";
        }
        OrderDetailBean.SnapItemsBean goodsBean = (OrderDetailBean.SnapItemsBean) orderDetail.getSnap_items().get(0);

        title = String.format("%s%s", exp, goodsBean.getName());
        String status = "";
        if (orderDetail.getOrder_state() == 0) {
            status = "已取消";
        } else if (orderDetail.getOrder_state() == 1) {
            status = "待支付";
        } else if (orderDetail.getOrder_state() == 2) {
            status = "待发货";
        } else if (orderDetail.getOrder_state() == 3) {
            status = "待收货";
        } else if (orderDetail.getOrder_state() == 4) {
            if (orderDetail.getIs_comments() == 1) {
                status = "已完成";
            } else {
                status = "待评价";
            }
        } else if (orderDetail.getOrder_state() == 5) {
            status = "已退款";
        }
        String desc = String.format("订单状态%s\n订单编号:%s", status, orderDetail.getOrder_sn());
        ProductDetail product = new ProductDetail.Builder()
                .setTitle(title)
                .setDesc(desc)
                .setPicture(goodsBean.getImage())
                .setNote("￥" + orderDetail.getTotal_price())
                .setShow(1)
                .setAlwaysSend(true)
                .build();
        ConsultSource source = new ConsultSource(null, "联系客服", null);
        source.productDetail = product;

        userInfo.data = userInfoData(user.nickname, user.mobile, user.avatar).toString();
        Unicorn.setUserInfo(userInfo);
        Unicorn.openServiceActivity(context, "客服", source);
    }

    public static void logout() {
        // User info is cleared before the SDK logout, so no member data stays set in the SDK
        // afterwards.
        Unicorn.setUserInfo(null);
        Unicorn.logout();
    }

    /**
     * 获取用户资料，Json数组中每一项为 key/value 键值对，
     * 可选 index、label、href、hidden 字段
     */
    private static JSONArray userInfoData(String nickanme, String mobile, String photoUrl) {
        // Each item gets only key and value, since hidden is false, index is -1 and label and href
        // are null. The nickname is filed under the real_name key.
        JSONArray array = new JSONArray();

        array.put(userInfoDataItem("real_name", nickanme, false, -1, null, null));
        array.put(userInfoDataItem("mobile_phone", mobile, false, -1, null, null));
        array.put(userInfoDataItem("avatar", photoUrl, false, -1, null, null));

        return array;
    }

    /**
     * Builds one profile entry; optional fields are written only when meaningful: hidden only when
     * true, index only when zero or more, label and href only when not null or empty.
     */
    private static JSONObject userInfoDataItem(String key, Object value, boolean hidden, int index, String label, String href) {
        JSONObject object = new JSONObject();

        try {
            object.put("key", key);
            // With org.json, putting a null value removes the key, so a null mobile or avatar
            // yields an entry holding only its key.
            object.put("value", value);
            if (hidden) {
                object.put("hidden", true);
            }
            if (index >= 0) {
                object.put("index", index);
            }
            if (!TextUtils.isEmpty(label)) {
                object.put("label", label);
            }
            if (!TextUtils.isEmpty(href)) {
                object.put("href", href);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return object;
    }
}

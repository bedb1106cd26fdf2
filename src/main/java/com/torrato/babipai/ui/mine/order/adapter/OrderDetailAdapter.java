/*
 * Binds one snapshot item of an order detail into a list row for the BaseQuickAdapter library:
 * name, first spec, rounded image, quantity, a type label and a price whose prefix depends on that
 * type. The context given to the constructor is kept only for the image loader.
 */
package com.torrato.babipai.ui.mine.order.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torrato.babipai.R;
import com.torrato.babipai.model.bean.GoodsSpec;
import com.torrato.babipai.model.bean.OrderDetailBean;
import com.torrato.foundation.glide.ImageLoader;
import com.torrato.foundation.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailAdapter extends BaseQuickAdapter<OrderDetailBean.SnapItemsBean,BaseViewHolder> {
    private Context content=null;

    public OrderDetailAdapter(int layoutResId, List<OrderDetailBean.SnapItemsBean> data,Context content) {
        super(layoutResId, data);
        this.content=content;
    }

    @Override
    protected void convert(BaseViewHolder helper,OrderDetailBean.SnapItemsBean bean) {
        View convertview =helper.getConvertView();
        TextView tv_order_goodsName= convertview.findViewById(R.id.tv_order_goodsName);
        tv_order_goodsName.setText(StringUtil.isNotEmpty(bean.getName())?bean.getName(): "暂无");

        TextView tv_order_spec = convertview.findViewById(R.id.tv_order_spec);
        ArrayList<GoodsSpec> goods_spec= bean.getGoods_spec();

        // Only the first spec is shown, and with none the text is cleared; the null checks let
        // layouts without tv_order_spec bind too.
        if(goods_spec != null && goods_spec.size() >0 && tv_order_spec != null){
            tv_order_spec.setText("规格:"+goods_spec.get(0).getSpec_name());
        } else if (tv_order_spec != null) {
            tv_order_spec.setText("");
        }

        ImageView order_goodsMain = (ImageView)convertview.findViewById(R.id.img_order_goodsMain);
        String img= bean.getImage();
        img= StringUtil.isNotEmpty(img)?img:"";
        ImageLoader. loadRoundImage(content,order_goodsMain, img,5);


        TextView tv_order_goodsPrice =  convertview.findViewById(R.id.tv_order_goodsPrice);

        String price="";
        // Concatenating with an empty string turns the price into text before the empty check.
        price=price+bean.getPrice();
        price=StringUtil.isNotEmpty(price)?price:"0.0";


        TextView tv_order_goodsNum =  convertview.findViewById(R.id.tv_order_goodsNum);
        String goddname="";
        goddname=goddname+bean.getCart_num();
        goddname=StringUtil.isNotEmpty(goddname)?goddname:"0";
        tv_order_goodsNum.setText("x"+goddname);
        TextView img_order_goodsStyle =  convertview.findViewById(R.id.img_order_goodsStyle);

        // Types 1 and 2 get their own label and a plain currency price; any other type, including
        // 0, is labelled as an auction lot and its price is shown as the deal price.
        switch (bean.getType()){
            case 1:
                img_order_goodsStyle.setText("爆款");
                tv_order_goodsPrice.setText("￥"+price);
                break;
            case 2:
                img_order_goodsStyle.setText("限定");
                tv_order_goodsPrice.setText("￥"+price);
                break;
            default:
                img_order_goodsStyle.setText("拍品");
                tv_order_goodsPrice.setText("成交价￥"+price);
                break;

        }


    }
}

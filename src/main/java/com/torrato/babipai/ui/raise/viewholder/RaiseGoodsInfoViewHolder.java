/*
 * MultiType binder for RaiseDataModel: it inflates goods_content_layout into a
 * RaiseGoodsViewHolder without attaching it to the parent. On each bind it passes the model's
 * RaiseDetailBean, which may be null, to updateUI.
 */
package com.torrato.babipai.ui.raise.viewholder;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.torrato.babipai.R;
import com.torrato.babipai.ui.raise.model.RaiseDataModel;

import me.drakeet.multitype.ItemViewBinder;

public class RaiseGoodsInfoViewHolder extends ItemViewBinder<RaiseDataModel, RaiseGoodsViewHolder> {

    @NonNull
    @Override
    protected RaiseGoodsViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new RaiseGoodsViewHolder(layoutInflater.inflate(R.layout.goods_content_layout, viewGroup, false));
    }

    /**
     * The parameter shares its name with the RaiseGoodsViewHolder type, so inside this method that
     * name refers to the instance.
     */
    @Override
    protected void onBindViewHolder(@NonNull RaiseGoodsViewHolder RaiseGoodsViewHolder, @NonNull RaiseDataModel raiseDataModel) {
        RaiseGoodsViewHolder.updateUI(raiseDataModel.getRaiseDetailBean());
    }
}

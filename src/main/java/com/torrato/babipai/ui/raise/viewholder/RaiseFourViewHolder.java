/*
 * View holder whose setData puts a fixed string into the txt_lottery_time TextView; it reads no
 * model data.
 */
package com.torrato.babipai.ui.raise.viewholder;

import android.view.View;
import android.widget.TextView;

import com.torrato.babipai.R;
import com.torrato.foundation.widget.adapter.viewholder.BaseViewHolder;

public class RaiseFourViewHolder extends BaseViewHolder {
    public RaiseFourViewHolder(View itemView) {
        super(itemView);
    }

    public void setData() {
        TextView lotteryTextView = (TextView) findViewById(R.id.txt_lottery_time);
        lotteryTextView.setText("万％63 合同也会有时候改好");
    }
}

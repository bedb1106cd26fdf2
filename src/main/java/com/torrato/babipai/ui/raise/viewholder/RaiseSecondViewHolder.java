/*
 * Wraps one list row and, when setData is called, writes a fixed literal text into its
 * txt_lottery_time view. No data model is read.
 */
package com.torrato.babipai.ui.raise.viewholder;

import android.view.View;
import android.widget.TextView;

import com.torrato.babipai.R;
import com.torrato.foundation.widget.adapter.viewholder.BaseViewHolder;

public class RaiseSecondViewHolder extends BaseViewHolder {
    public RaiseSecondViewHolder(View itemView) {
        super(itemView);
    }

    public void setData(){
        TextView textView = findViewById(R.id.txt_lottery_time);
        textView.setText("十多个是的功能设计的那个看世界杯");
    }
}

/*
 * Wraps one list row and, when setData is called, writes a fixed literal text into its
 * txt_comment_count view. No data model is read.
 */
package com.torrato.babipai.ui.raise.viewholder;

import android.view.View;
import android.widget.TextView;

import com.torrato.babipai.R;
import com.torrato.foundation.widget.adapter.viewholder.BaseViewHolder;

public class RaiseThreeViewHolder extends BaseViewHolder {
    public RaiseThreeViewHolder(View itemView) {
        super(itemView);
    }

    public void setData(){
        TextView textView = findViewById(R.id.txt_comment_count);
        textView.setText("啊哈哈发生数十个还是跟你");
    }
}

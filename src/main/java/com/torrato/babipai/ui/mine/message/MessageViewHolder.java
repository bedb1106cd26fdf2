/*
 * Holds the views of one item_message row and fills them from a MessageBean. The constructor looks
 * up the icon, unread dot, title, time and content views once, so binding a recycled row only sets
 * values. setPublicUi turns null or empty strings into empty text, so no text from a previously
 * bound message remains. It also loads the avatar as a circle image and shows the unread dot only
 * when status is 0.
 */
package com.torrato.babipai.ui.mine.message;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrato.babipai.R;
import com.torrato.babipai.model.bean.MessageBean;
import com.torrato.foundation.glide.ImageLoader;
import com.torrato.foundation.utils.StringUtil;
import com.torrato.foundation.widget.adapter.viewholder.BaseViewHolder;

public class MessageViewHolder extends BaseViewHolder {


    /**
     * Context used for image loading; MessageFragment passes its own context.
     */
    private Context context = null;
    private View view = null;

    private ImageView img_message_icon;
    private ImageView img_message_point;
    private TextView tv_message_title;
    private TextView tv_message_time;
    private TextView tv_message_content;


    /**
     * initView runs here so the views exist before any setPublicUi call writes to them.
     */
    public MessageViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        this.view = itemView;
        this.initView();

    }

    private void initView() {
        img_message_icon = (ImageView) view.findViewById(R.id.img_message_icon);
        img_message_point = (ImageView) view.findViewById(R.id.img_message_point);
        tv_message_title = (TextView) view.findViewById(R.id.tv_message_title);
        tv_message_time = (TextView) view.findViewById(R.id.tv_message_time);
        tv_message_content = (TextView) view.findViewById(R.id.tv_message_content);
    }


    public void setPublicUi(int messageType, MessageBean messageBean) {
        // A null bean leaves the row showing whatever it held before.
        if (messageBean == null) {
            return;
        }
        String title = StringUtil.isNotEmpty(messageBean.getTitle()) ? messageBean.getTitle() : "";
        tv_message_title.setText(title);

        String content = StringUtil.isNotEmpty(messageBean.getContent()) ? messageBean.getContent() : "";
        tv_message_content.setText(content);

        String createTime = StringUtil.isNotEmpty(messageBean.getCreate_time()) ? messageBean.getCreate_time() : "";
        tv_message_time.setText(createTime);

        // A missing avatar is handed to the image loader as an empty string.
        String imageUrl = StringUtil.isNotEmpty(messageBean.getAvatar()) ? messageBean.getAvatar() : "";
        ImageLoader.loadCircleImage(context, img_message_icon, imageUrl);

        // 0 means unread and shows the dot; any other status, such as the 1 set by MessageFragment
        // on all-read, hides it.
        if (messageBean.getStatus() == 0) {
            //未读
            img_message_point.setVisibility(View.VISIBLE);
        } else {
            img_message_point.setVisibility(View.GONE);
        }
    }
}

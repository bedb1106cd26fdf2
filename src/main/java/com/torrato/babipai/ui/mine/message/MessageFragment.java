/*
 * Shows one paged, refreshable list of MessageBean items for a single message type, built on
 * RefreshFragment, which calls loadListData and the view-holder hooks. The type travels through
 * the fragment arguments from newInstance to onAttach and goes with every list request. A tap
 * opens the message detail for notices, or marks the message read and opens the linked dynamic for
 * other types. A long press asks for confirmation, deletes the message and reloads. All requests
 * share one lazily created CkdModle, and an all-read UpdateMessageCountEvent from the bus marks
 * the cached list read in place.
 */
package com.torrato.babipai.ui.mine.message;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.example.dependencies.BusProvider;
import com.lxj.xpopup.util.XPopupUtils;
import com.squareup.otto.Subscribe;
import com.torrato.babipai.R;
import com.torrato.babipai.base.RefreshFragment;
import com.torrato.babipai.enums.MessageType;
import com.torrato.babipai.even.UpdateMessageCountEvent;
import com.torrato.babipai.help.IntentHelper;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.DpDynamicModel;
import com.torrato.babipai.model.bean.EmptyMessage;
import com.torrato.babipai.model.bean.MessageBean;
import com.torrato.babipai.model.method.CkdModle;
import com.torrato.babipai.ui.dynamic.DynamicDetailActivity;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.foundation.utils.alertdialog.DialogHelper;

import java.util.ArrayList;

public class MessageFragment extends RefreshFragment {

    /**
     * Copied from the arguments in onAttach; stays 0 if no arguments were set.
     */
    private int messageType;
    /**
     * Items from the last successful load; null until then, and handed back unchanged when a load
     * fails.
     */
    private ArrayList<MessageBean> arrayList = null;
    /**
     * Created on the first loadListData. makeRead and messageDelete rely on it, and rows only
     * exist after a load has created it.
     */
    private CkdModle ckdModle = null;
    /**
     * Latest delete confirmation. Each long press replaces it, and the buttons cancel whichever
     * dialog is stored here.
     */
    private AlertDialog alertDialog;

    /**
     * Keeping the type in the arguments bundle lets it survive fragment re-creation, which a
     * constructor parameter would not.
     */
    public static MessageFragment newInstance(int messageType) {
        MessageFragment fragment = new MessageFragment();
        Bundle args = new Bundle();
        args.putInt("messageType", messageType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getSpacingInPixels() {
        // Item spacing from the widget_size_1 dimension, already converted to pixels.
        return getResources().getDimensionPixelSize(R.dimen.widget_size_1);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            messageType = getArguments().getInt("messageType");
        }
    }

    @Override
    public void loadListData() {
        if (ckdModle == null) {
            ckdModle = new CkdModle();
        }
        // kPage comes from RefreshFragment, and the type read in onAttach is sent with each page
        // request.
        ckdModle.my_msg_list(kPage, messageType, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object o) {
                // Replaces the cached list with the items of this response.
                arrayList = (ArrayList<MessageBean>) o;
                setListData(arrayList);
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                ToastUtils.show(resultsModel.getErrorMsg());
                // Passes the previous list again, or null before any successful load.
                setListData(arrayList);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        // Each row is inflated from item_message and bound by MessageViewHolder.
        View view = inflateContentView(R.layout.item_message);
        return new MessageViewHolder(view, mContext);
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, int type, Object item) {
        MessageViewHolder messageViewHolder = (MessageViewHolder) holder;
        final MessageBean messageBean = (MessageBean) item;
        messageViewHolder.setPublicUi(messageType, messageBean);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Notices open the detail screen with the whole bean and are not marked read from
                // here.
                if (messageType == MessageType.通知.getCode()) {
                    IntentHelper.startActivity(getActivity(), MessageDetailActivity.class, messageBean);
                } else {
                    // Comment and like messages need a dynamic id; 0 means there is nothing to
                    // open, so only a toast is shown.
                    if (messageBean.getDynamic_id() != 0) {
                        // The read request is sent and the dynamic screen opens without waiting
                        // for its reply.
                        makeRead(messageBean);
                        DpDynamicModel dpDynamicModel = new DpDynamicModel();
                        // Only the id is set on the model handed to the dynamic detail screen.
                        dpDynamicModel.id = messageBean.getDynamic_id();
                        IntentHelper.startActivity(getActivity(), DynamicDetailActivity.class, dpDynamicModel);
                    } else {
                        ToastUtils.show("数据异常");
                    }
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                messageDelete(messageBean.getId());
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });

    }

    private void makeRead(MessageBean messageBean) {
        ckdModle.make_msg_read(messageBean.getId(), new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object o) {
                // Posts a count update built with false, unlike the true sent by MessageActivity's
                // all-read action.
                BusProvider.getInstance().post(new UpdateMessageCountEvent(false));
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                ToastUtils.show(resultsModel.getErrorMsg());
            }
        });
    }

    @Override
    protected BaseModel createModel() {
        return new BaseModel();
    }


    private void messageDelete(final int messageId) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.message_delete, null);
        alertDialog = DialogHelper.getViewDialog(mContext, view);
        view.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
            }
        });
        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ckdModle.del_msg(messageId, new BaseModel.BaseModelIB() {
                    @Override
                    public void successful(Object o) {
                        ToastUtils.show("删除成功");
                        // A successful delete reloads the list through onRefresh.
                        onRefresh(refreshLayout);
                    }

                    @Override
                    public void failed(ResultsModel resultsModel) {
                        ToastUtils.show(resultsModel.getErrorMsg());
                    }
                });
                // The dialog closes as soon as the delete is sent, before any reply arrives.
                alertDialog.cancel();
            }
        });
        alertDialog.show();
        // Dialog width is 80% of the window width, e.g. 1080 px gives 864 px, applied after show.
        DialogHelper.setDialogWindowAttr(alertDialog, mContext, (int) (XPopupUtils.getWindowWidth(mContext) * 0.8));
    }

    @Override
    protected EmptyMessage getEmptyMessage() {
        // Empty-state content for this list: the no_data image and a no-messages text.
        EmptyMessage emptyMessage = new EmptyMessage();
        emptyMessage.setImage(R.mipmap.no_data);
        emptyMessage.setMessage("暂无消息");
        return emptyMessage;
    }

    @Override
    protected boolean needRegisterEvent() {
        return true;
    }


    /**
     * Runs for every UpdateMessageCountEvent on the bus, and does nothing unless the event is
     * all-read and a list has loaded.
     */
    @Subscribe
    public void refreshMemberInfo(UpdateMessageCountEvent updateMessageCountEvent){
        //全部已读不需要强行调用onRefresh
        if(updateMessageCountEvent.isAllRead() && arrayList != null){
            // Status 1 is a read value, so MessageViewHolder hides the dot; only the cached items
            // are changed, then the adapter redraws.
            for (int i = 0;i<arrayList.size();i++) {
                arrayList.get(i).setStatus(1);
            }
            _adapter.notifyDataSetChanged();
        }
    }
}

/*
 * Lists the prize-draw tasks and the state of each one. loadListData fetches the whole task list
 * with no page number, and an empty list is passed on failure. Each row shows the task's title and
 * subtitle and a finish button whose text and colour follow is_ok. Tapping an unfinished task's
 * button calls finishTask, which opens the screen for that task's id.
 */
package com.torrato.babipai.ui.lucky;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torrato.babipai.R;
import com.torrato.babipai.base.RefreshActivity;
import com.torrato.babipai.help.IntentHelper;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.LuckyTask;
import com.torrato.babipai.model.method.PrizeModel;
import com.torrato.babipai.ui.MainActivity;
import com.torrato.babipai.ui.auction.AuctionZoneActivity;
import com.torrato.babipai.ui.home.FaddishGoodsActivity;
import com.torrato.foundation.utils.navigationbar.NavigationBar;
import com.torrato.foundation.widget.adapter.viewholder.BaseViewHolder;
import com.torrato.foundation.widget.shapeview.view.SuperShapeTextView;

import java.util.ArrayList;

public class LuckyTaskActivity extends RefreshActivity {

    @Override
    protected void initData() {

    }

    @Override
    public void loadListData() {
        // Unlike the record list, this request takes no page number, so each load fetches the
        // whole task list.
        new PrizeModel().prize_task(new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object successObj) {
                ArrayList<LuckyTask> list = (ArrayList<LuckyTask>) successObj;
                setListData(list);
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                ArrayList<LuckyTask> list = new ArrayList<>();
                setListData(list);
            }
        });
    }

    @Override
    protected BaseModel createModel() {
        BaseModel model = new BaseModel();
        return model;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int layoutType) {
        return new BaseViewHolder(inflateContentView(R.layout.item_lucky_task_layout));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder viewHolder, int position, int layoutType, Object obj) {
        BaseViewHolder holder = (BaseViewHolder)viewHolder;
        LuckyTask luckyTask = (LuckyTask)obj;
        TextView txtTitle = (TextView) holder.findViewById(R.id.txt_title);
        TextView txtContent = (TextView) holder.findViewById(R.id.txt_content);
        SuperShapeTextView txtFinish = (SuperShapeTextView) holder.findViewById(R.id.txt_finish);
        txtTitle.setText(luckyTask.title);
        txtContent.setText(luckyTask.sub);

        // Only is_ok == 1 counts as done, shown as a gray 已完成. Every other value shows a yellow
        // 去完成.
        int isOk = luckyTask.is_ok;
        txtFinish.setText(isOk == 1 ? "已完成" : "去完成");
        txtFinish.getSuperManager().setSolidColor(Color.parseColor(isOk == 1 ? "#bbbbbb" : "#FFD61B"));
        txtFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only is_ok == 0 navigates. A value other than 0 or 1 shows 去完成, but tapping it
                // does nothing.
                if(isOk == 0) {
                    finishTask(luckyTask.id);
                }
            }
        });
    }

    // Opens the screen where the task with the given id can be completed
    private void finishTask(int id){
        // Ids 1 and 2 both open the auction zone, 3 opens the faddish goods list, and 4 and 5 open
        // MainActivity, with 4 also passing the value 2. Any other id does nothing.
        switch (id) {
            case 1:
            case 2:
                IntentHelper.startActivity(this, AuctionZoneActivity.class);
                break;
            case 3:
                IntentHelper.startActivity(this, FaddishGoodsActivity.class);
                break;
            case 4:
                IntentHelper.startActivity(this, MainActivity.class, 2);
                break;
            case 5:
                IntentHelper.startActivity(this, MainActivity.class);
                break;
        }
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.Builder builder = NavigationBar.getInstance(this);
        builder.setTitle("抽奖任务")
                .builder();
    }
}

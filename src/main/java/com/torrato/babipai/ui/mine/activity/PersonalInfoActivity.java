/*
 * Shows and edits the signed-in member's profile: avatar, nickname, sex, birthday, location and
 * signature. On every onResume, getMemberInfo fetches the member, fills the views, stores the
 * member as current and posts a RefreshMemberInfoEvent. Pickers and the avatar upload first write
 * their result into a view or field and then call commit. commit reads all six values back from
 * the views and fields, sends them in one member_modify request and fetches again on success. The
 * on-screen text is therefore the state that commit sends, so each edit must update its view
 * before commit runs.
 */
package com.torrato.babipai.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.dependencies.BusProvider;
import com.lxj.xpopup.XPopup;
import com.torrato.babipai.R;
import com.torrato.babipai.base.BaseActivity;
import com.torrato.babipai.even.RefreshMemberInfoEvent;
import com.torrato.babipai.help.ImagePickerHelper;
import com.torrato.babipai.help.IntentHelper;
import com.torrato.babipai.help.SelectPhoto;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.DpMemberAddressModel;
import com.torrato.babipai.model.bean.DpMemberModel;
import com.torrato.babipai.model.method.AddressModel;
import com.torrato.babipai.model.method.CkdModle;
import com.torrato.babipai.model.method.MemberModel;
import com.torrato.babipai.ui.mine.account.InputSignActivity;
import com.torrato.babipai.ui.mine.account.UpdateNickNameActivity;
import com.torrato.babipai.utils.oss.OssInfoModel;
import com.torrato.babipai.utils.system.DatasStore;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.foundation.glide.ImageLoader;
import com.torrato.foundation.task.SimpleAsyncTask;
import com.torrato.foundation.utils.DateUtils;
import com.torrato.foundation.utils.StringUtil;
import com.torrato.foundation.utils.ThreadUtils;
import com.torrato.foundation.utils.navigationbar.NavigationBar;
import com.torrato.foundation.utils.system.KeyBoardUtils;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 文件描述：个人信息
 */
public class PersonalInfoActivity extends BaseActivity<AddressModel> {

    /**
     * Created in initView and used only by commit, so commit cannot run before initView.
     */
    private CkdModle ckdModle = null;

    //头像url
    private String mImagePath;
    @BindView(R.id.ed_userHead)
    ImageView edUserHead;
    @BindView(R.id.layout_userHead)
    LinearLayout layoutUserHead;
    //昵称
    @BindView(R.id.ed_nickName)
    TextView edNickName;
    @BindView(R.id.layout_nickName)
    LinearLayout layoutNickName;
    //性别
    @BindView(R.id.ed_userSex)
    TextView edUserSex;
    //地址
    @BindView(R.id.ed_userLocation)
    TextView edUserLocation;
    /**
     * Top-level regions returned by all_area_list, kept across taps so the list is fetched once.
     */
    private ArrayList<DpMemberAddressModel> areaModels;
    /**
     * areas.get(i).get(j) holds the districts of city j in region i of areaModels; a list is empty
     * where the source child list was null.
     */
    private ArrayList<ArrayList<ArrayList<DpMemberAddressModel>>> areas;
    /**
     * citys.get(i) holds the cities of region i, in the same order as areaModels.
     */
    private ArrayList<ArrayList<DpMemberAddressModel>> citys;
    private DpMemberAddressModel province;
    private DpMemberAddressModel city;
    private DpMemberAddressModel area;
    /**
     * Region, city and district names joined with no separator.
     */
    private String locations = "";

    private OptionsPickerView optionsPickerView;

    private String sexLabel;
    /**
     * 1 shows 男 and any other value shows 女; the sex picker stores its index plus one, and commit
     * sends this value as a string.
     */
    private int sex;
    private ArrayList<String> sexList = new ArrayList<>();
    //生日
    @BindView(R.id.ed_userBirthday)
    TextView edUserBirthday;
    /**
     * Kept in a field so the custom finish and cancel buttons built inside selectDate can reach
     * the picker.
     */
    private TimePickerView startTimePickerView;
    private String startTime = "";
    //签名
    @BindView(R.id.txt_userSign)
    TextView edUserSign;

    /**
     * These getters read the trimmed text back from the views, so whatever a view shows is what
     * commit sends.
     */
    private String getUserNickName() {
        return StringUtil.getStringTrim(edNickName.getText().toString());
    }

    private String getUserLocation() {
        return StringUtil.getStringTrim(edUserLocation.getText().toString());
    }

    private String getUserBirthday() {
        return StringUtil.getStringTrim(edUserBirthday.getText().toString());
    }

    private String getUserSign() {
        return StringUtil.getStringTrim(edUserSign.getText().toString());
    }

    @Override
    protected AddressModel createModel() {
        return new AddressModel();
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("个人信息").builder();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personalinfo;
    }

    @Override
    protected void initView() {
        if (ckdModle == null) {
            ckdModle = new CkdModle();
        }
        // Index order matters: index 0 (男) becomes sex 1 and index 1 (女) becomes sex 2, matching
        // the sex == 1 test in initMemberInfo.
        sexList.add("男");
        sexList.add("女");


        // The IME search action saves the whole profile at once, and returning true consumes it;
        // any other action returns false and keeps its default handling.
        edNickName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    commit();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume also shows nickname and signature changes made in the
        // activities opened from this screen.
        getMemberInfo();
    }

    /**
     * A null model leaves the views as they are. Null or empty fields become "" so the views are
     * cleared. mImagePath is refreshed here so the next commit resends the server's avatar.
     */
    private void initMemberInfo(DpMemberModel memberModel) {
        if (memberModel != null) {
            mImagePath = StringUtil.isNotEmpty(memberModel.avatar) ? memberModel.avatar : "";
            ImageLoader.loadCircleImage(PersonalInfoActivity.this, edUserHead, mImagePath);

            String userNickName = StringUtil.isEmpty(memberModel.nickname) ? "" : memberModel.nickname;
            edNickName.setText(userNickName);

            sex = memberModel.sex;
            if (sex == 1) {
                edUserSex.setText("男");
            } else {
                edUserSex.setText("女");
            }

            String userBirthday = StringUtil.isEmpty(memberModel.birthday) ? "" : memberModel.birthday;
            edUserBirthday.setText(userBirthday);

            String userLocation = StringUtil.isEmpty(memberModel.area) ? "" : memberModel.area;
            edUserLocation.setText(userLocation);

            String userSign = StringUtil.isEmpty(memberModel.signature) ? "" : memberModel.signature;
            edUserSign.setText(userSign);
        }
    }

    /**
     * The keyboard is closed before any picker or popup opens.
     */
    @OnClick({R.id.ed_userHead, R.id.ed_userBirthday, R.id.ed_userSex, R.id.ed_userLocation, R.id.layout_nickName, R.id.layout_sign, R.id.layout_userHead, R.id.ll_sex})
    public void onViewClicked(View view) {
        KeyBoardUtils.closeKeyBoard(PersonalInfoActivity.this);
        switch (view.getId()) {
            // This case has no statements, so it falls through to layout_userHead and both views
            // open the image chooser.
            case R.id.ed_userHead://头像

            case R.id.layout_userHead://头像
                showChooseImage();
                break;
            case R.id.ed_userBirthday://生日
                selectDate();
                break;
            case R.id.ed_userSex://性别
            case R.id.ll_sex://性别
                selectSex("选择性别", sexList);
                break;
            case R.id.ed_userLocation://地址选择
                getAreaList();
                break;
            case R.id.layout_nickName://昵称
                IntentHelper.startActivity(this,UpdateNickNameActivity.class);
                break;
            case R.id.layout_sign://签名
                IntentHelper.startActivity(this,InputSignActivity.class);
                break;
            default:
                break;
        }
    }
    /**
     * A new picker is built on each call. It starts on today rather than the stored birthday and
     * allows dates from 1949-01-01 up to now.
     */
    private void selectDate() {
        Calendar startDate = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();
        // Calendar months count from zero, so 1 - 1 = 0 selects January.
        startDate.set(1949, 1 - 1, 1);
        //时间选择器
        startTimePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The view is set before commit because commit reads the birthday back through
                // getUserBirthday.
                startTime = DateUtils.getTime(date, "yyyy-MM-dd");
                edUserBirthday.setText(startTime);
                commit();
            }
        }).setDate(selectedDate)
                .setRangDate(startDate, selectedDate)
                .setLayoutRes(R.layout.pickerview_select_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        TextView finishTime = (TextView) v.findViewById(R.id.tv_finish);
                        TextView cancel = (TextView) v.findViewById(R.id.tv_cancel);
                        // returnData fires onTimeSelect, which saves the date, and then the picker
                        // closes; cancel only closes it.
                        finishTime.setOnClickListener(v1 -> {
                            startTimePickerView.returnData();
                            startTimePickerView.dismiss();
                        });
                        cancel.setOnClickListener(v12 -> {
                            startTimePickerView.dismiss();
                        });
                    }
                })
                .setLabel("年", "月", "日", "", "分", "秒")
                .isCenterLabel(false)
                .setDividerColor(Color.GRAY)
                .isDialog(false)
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();
        startTimePickerView.show();
    }

    /**
     * 已有地区数据时弹出地址选择，否则先获取地区数据
     */
    private void getAreaList() {
        // When no areas are cached, they are loaded first and the picker opens once they arrive.
        // On failure areaModels stays null, so the next tap fetches again.
        if (areaModels == null || areaModels.size() <= 0) {
            mModel.all_area_list(new BaseModel.BaseModelIB() {
                @Override
                public void successful(Object returnData) {
                    areaModels = (ArrayList<DpMemberAddressModel>) returnData;
                    showSelectAddress(areaModels);
                }

                @Override
                public void failed(ResultsModel model) {
                    ToastUtils.show(model.getErrorMsg());
                }
            });
        } else {
            showSelectAddress(areaModels);
        }
    }

    /**
     * Builds the picker, then turns the region tree into the citys and areas lists on a background
     * task, and sets the data and shows the picker only in onSuccess. The selection listener reads
     * citys and areas, so it depends on that work having finished.
     */
    private void showSelectAddress(ArrayList<DpMemberAddressModel> areaModels) {
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            province = areaModels.get(options1);
            // A region with no cities has an empty citys entry, so options2 is out of range and
            // city becomes null; area then becomes null too, and locations is just the region
            // name.
            city = options2 < citys.get(options1).size() ? citys.get(options1).get(options2) : null;
            area = city != null && options3 < areas.get(options1).get(options2).size() ? areas.get(options1).get(options2).get(options3) : null;
            // For example, region "A", city "B" and district "C" give "ABC", which commit sends as
            // the location.
            locations = province.name + (city != null ? city.name : "") + (area != null ? area.name : "");
            edUserLocation.setText(locations);
            commit();
        }).isDialog(true)
                .setCancelColor(ContextCompat.getColor(this, R.color.color_ff333333))
                .setSubmitColor(ContextCompat.getColor(this, R.color.color_ff333333))
                .build();

        new SimpleAsyncTask<Void>() {
            @Override
            protected Void doInBackground() {
                // Both lists are rebuilt on each opening, so indexes from an earlier area list are
                // not reused.
                citys = new ArrayList<>();
                areas = new ArrayList<>();
                //- 处理三级联动数据
                for (int j = 0; j < areaModels.size(); j++) {
                    ArrayList<DpMemberAddressModel> cs = new ArrayList<>();
                    ArrayList<ArrayList<DpMemberAddressModel>> as = new ArrayList<>();
                    if (areaModels.get(j).child != null) {
                        for (int k = 0; k < areaModels.get(j).child.size(); k++) {
                            cs.add(areaModels.get(j).child.get(k));
                            if (areaModels.get(j).child != null) {
                                ArrayList<DpMemberAddressModel> a = new ArrayList<>();
                                if (areaModels.get(j).child.get(k).child != null) {
                                    a.addAll(areaModels.get(j).child.get(k).child);
                                }
                                as.add(a);
                            }

                        }
                    }
                    citys.add(cs);
                    areas.add(as);
                }
                return null;
            }

            @Override
            protected void onSuccess(Void aVoid) {
                super.onSuccess(aVoid);
                // 三级联动效果
                optionsPickerView.setPicker(areaModels, citys, areas);
                optionsPickerView.show();
            }
        }.execute();

    }
    /**
     * 选择性别
     *
     * @param msg    选择框标题
     * @param labels 性别选项
     */
    private void selectSex(String msg, final ArrayList<String> labels) {
        // A new picker replaces the field on each call; the custom finish button uses the field to
        // return the chosen value and close the picker.
        optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (options1 <= labels.size()) {
                    sexLabel = labels.get(options1);
                    edUserSex.setText(sexLabel);
                    // Example: picking 女 at index 1 stores sex 2, which commit sends as "2".
                    sex = options1 + 1;
                    commit();
                }

            }
        }).setLayoutRes(R.layout.pickerview_select_sex, new CustomListener() {

            @Override
            public void customLayout(View v) {
                View finishTime = v.findViewById(R.id.tv_finish);
                finishTime.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        optionsPickerView.returnData();
                        optionsPickerView.dismiss();
                    }
                });
            }
        }).isDialog(false).setLabels("", "", "")
                .setTitleText(msg).build();

        // A single column of the labels, with no linked second or third level.
        optionsPickerView.setNPicker(labels, null, null);
        optionsPickerView.show();
    }
    /**
     * 弹出选择图片对话框
     */
    private void showChooseImage() {
        SelectPhoto selectPhoto = new SelectPhoto(this);
        new XPopup.Builder(this)
                .asCustom(selectPhoto)
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 reads the gallery paths through Matisse. Request code 2 reads the single
        // photo path held by ImagePickerHelper and wraps it in a one-item list. Other codes and
        // non-OK results are ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            upload(Matisse.obtainPathResult(data));
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            String photoPath = ImagePickerHelper.getInstance().getCurrentPhotoPath();
            List<String> photos = new ArrayList<>();
            photos.add(photoPath);

            upload(photos);
        }
    }

    //上传图片
    private void upload(List<String> photos) {
        // Only the first URL returned by the upload becomes the avatar. commit is posted to the UI
        // thread because it reads view text.
        new OssInfoModel().UpLoadImage(photos, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object o) {

                ArrayList<String> listreturn = (ArrayList<String>) o;

                mImagePath = listreturn.get(0);
                ImageLoader.loadCircleImage(mContext, edUserHead, mImagePath);
                //提交图片
                ThreadUtils.runOnUiThread(PersonalInfoActivity.this::commit);
            }

            @Override
            public void failed(ResultsModel model) {

                ToastUtils.show(model.getErrorMsg());
            }
        });

    }

    private void commit() {
        // Every call resends all six values, not only the one that changed. On success the profile
        // is fetched again so the views show what the server stored. On failure only a toast
        // appears and the views keep the edited values.
        ckdModle.member_modify(getUserNickName(), mImagePath, sex + "", getUserLocation(), getUserBirthday(), getUserSign(), new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object returnData) {
                getMemberInfo();
            }

            @Override
            public void failed(ResultsModel model) {
                ToastUtils.show(model.getErrorMsg());
            }
        });
    }
    /**
     * 获取个人信息
     */
    private void getMemberInfo() {
        new MemberModel().member_info(0, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object returnData) {
                DpMemberModel dpMemberModel = (DpMemberModel) returnData;
                initMemberInfo(dpMemberModel);
                //保存当前用户
                dpMemberModel.key = DatasStore.getCurMember().key;
                DatasStore.setCurMember(dpMemberModel);
                // Other subscribers on the bus receive the updated member so they can refresh
                // their own views.
                BusProvider.getInstance().post(new RefreshMemberInfoEvent(dpMemberModel));
            }

            @Override
            public void failed(ResultsModel model) {
                ToastUtils.show(model.getErrorMsg());
            }
        });
    }

}

/*
 * Screen for publishing a topic with a title, content text and up to nine images. Initial image
 * paths arrive in the "paths" extra and fill a four-column grid. The add-picture tile asks for
 * camera and storage permissions, then opens the picker for the remaining slots. onActivityResult
 * appends the picked paths to the grid. Send checks the input and uploads the images through
 * OssInfoModel. It then passes the comma-joined returned URLs, with title and content, to
 * DynamicModel.post_add. Success closes the screen and posts a TopicPushSuccessEvent on the bus.
 */
package com.torrato.babipai.ui.publish;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.dependencies.BusProvider;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.torrato.babipai.R;
import com.torrato.babipai.base.BaseActivity;
import com.torrato.babipai.even.TopicPushSuccessEvent;
import com.torrato.babipai.help.ImagePickerHelper;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.method.DynamicModel;
import com.torrato.babipai.ui.publish.adapter.ImageAdapter;
import com.torrato.babipai.ui.publish.adapter.onAddPicClickListener;
import com.torrato.babipai.ui.publish.enums.PubishType;
import com.torrato.babipai.utils.oss.OssInfoModel;
import com.torrato.babipai.utils.system.ToastUtils;
import com.torrato.foundation.utils.ThreadUtils;
import com.torrato.foundation.widget.shapeview.view.SuperShapeTextView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.internal.ui.widget.MediaGridInset;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布话题界面
 */
public class PublishActivity extends BaseActivity<DynamicModel> implements onAddPicClickListener {

    /**
     * 请输入标题
     */
    EditText mEdtTitle;
    /**
     * 请输入内容
     */
    EditText mEdtContent;
    /**
     * 话题介绍图片
     */
    RecyclerView mRecyclerView;
    /**
     * 取消
     */
    TextView mTxtCancel;
    /**
     * 发送
     */
    SuperShapeTextView mTxtSend;

    /**
     * Local image paths, never null after initData; given to ImageAdapter and appended to by
     * onActivityResult.
     */
    private ArrayList<String> paths;
    private ImageAdapter imageAdapter;

    private String getContent() {
        // Trimmed, so content made only of whitespace counts as empty.
        return mEdtContent.getText().toString().trim();
    }

    //获取输入的标题
    private String getInputTitle() {
        return mEdtTitle.getText().toString().trim();
    }

    /**
     * Starts the screen with the given image paths; publishType is put in the intent, but initData
     * reads only "paths".
     */
    public static void showPublishActivity(Context context, ArrayList<String> pathList, PubishType pubishType) {
        Intent intent = new Intent(context, PublishActivity.class);
        intent.putExtra("paths", pathList);
        intent.putExtra("publishType", pubishType);
        context.startActivity(intent);
    }

    @Override
    protected DynamicModel createModel() {
        return new DynamicModel();
    }


    /**
     * 1、先将图片上传到OSS
     * 2、将图片地址和输入内容上传到服务器
     */
    private void uploadFile() {
        // Content is checked before uploading so that no images are sent for an empty post; the
        // title is not checked and may be empty.
        if (TextUtils.isEmpty(getContent())) {
            ToastUtils.show("请输入内容");
            return;
        }

        if (paths == null || paths.size() == 0) {
            ToastUtils.show("请选择文件");
            return;
        }
        OssInfoModel mOssInfoModel = new OssInfoModel();
        mOssInfoModel.UpLoadImage(this.paths, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object obj) {
                // On success the upload returns the list of uploaded image URLs.
                List<String> uploadUrls = (List<String>) obj;
                // publishTopic reads the EditTexts and shows toasts, so it is run on the UI
                // thread.
                ThreadUtils.runOnUiThread(() -> publishTopic(uploadUrls));
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                ToastUtils.show(resultsModel.getErrorMsg());
            }
        });
    }

    /**
     * Joins the URLs with commas and cuts at the last comma; ["a","b"] becomes "a,b," then "a,b".
     * An empty list would make lastIndexOf return -1 and substring throw, which publishTopic's
     * size check prevents.
     */
    private String getUploadUrl(List<String> dataList) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < dataList.size(); i++) {
            String url = dataList.get(i);
            sb.append(url).append(",");
        }
        String uploadUrl = sb.toString();
        uploadUrl = uploadUrl.substring(0, uploadUrl.lastIndexOf(","));
        return uploadUrl;
    }

    private void publishTopic(List<String> uploadUrls) {
        DynamicModel model = createModel();
        // The content is checked again because the upload finishes later, and the field may have
        // been cleared in the meantime.
        if (TextUtils.isEmpty(getContent())) {
            ToastUtils.show("请输入内容");
            return;
        }
        // An empty list must be stopped here, because getUploadUrl throws on an empty list.
        if (uploadUrls.size() == 0) {
            ToastUtils.show("请上传图片");
            return;
        }

        String uploadUrl = getUploadUrl(uploadUrls);
        model.post_add(getInputTitle(), getContent(), uploadUrl, new BaseModel.BaseModelIB() {
            @Override
            public void successful(Object obj) {
                ToastUtils.show("发布成功");
                // finish does not end this method, so the success event below is still posted.
                PublishActivity.this.finish();
                /**
                 * 发送话题发布成功事件
                 */
                BusProvider.getInstance().post(new TopicPushSuccessEvent());
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                ToastUtils.show(resultsModel.getErrorMsg());
            }
        });
    }

    @Override
    protected void initView() {
        // Four columns; MediaGridInset adds the grid spacing between cells for four columns.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        int spacing = getResources().getDimensionPixelSize(R.dimen.media_grid_spacing);
        mRecyclerView.addItemDecoration(new MediaGridInset(4, spacing, false));
    }

    @Override
    protected void initData() {
        paths = getIntent().getStringArrayListExtra("paths");
        // Falls back to an empty list so later size, addAll and upload checks work without a null
        // check.
        if (paths == null) {
            paths = new ArrayList<>();
        }

        // 9 is the image limit, the same number chooseImage subtracts from.
        imageAdapter = new ImageAdapter(this, 9, paths);
        imageAdapter.setonAddPicClickListener(this);
        mRecyclerView.setAdapter(imageAdapter);
    }

    @Override
    protected void setTitleBar() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pubish_layout;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }

    @Override
    public void onAddPicClick() {
        chooseImage();
    }


    private void chooseImage() {
        //  动态申请相机和存储权限
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits true only when all three permissions are granted; if any is refused,
        // only the toast is shown.
        rxPermissions
                .request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        // 申请成功
                        ImagePickerHelper.getInstance().selectImage(this, 9 - paths.size());
                    } else {
                        // 未获取权限
                        ToastUtils.show("未授权权限，部分功能不能使用");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is handled; Matisse reads the picked file paths from
        // the result intent.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            List<String> mSelected = Matisse.obtainPathResult(data);
            paths.addAll(mSelected);
            imageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Called by the view binding for the cancel and send views; cancel closes the screen, and send
     * starts the check-and-upload flow.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_cancel:
                finish();
                break;
            case R.id.txt_send:
                uploadFile();
                break;
        }
    }
}

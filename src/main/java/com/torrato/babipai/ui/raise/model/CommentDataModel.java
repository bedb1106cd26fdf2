/*
 * Typed view-holder model carrying CommentsBean data; it adds nothing to BaseViewHolderModel.
 */
package com.torrato.babipai.ui.raise.model;

import com.torrato.babipai.model.base.BaseViewHolderModel;
import com.torrato.babipai.model.bean.CommentsBean;

public class CommentDataModel extends BaseViewHolderModel<CommentsBean> {
}

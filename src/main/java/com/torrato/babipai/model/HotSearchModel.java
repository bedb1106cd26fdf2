/*
 * View-holder model whose item data is a String, adding nothing to BaseViewHolderModel.
 */
package com.torrato.babipai.model;

import com.torrato.babipai.model.base.BaseViewHolderModel;

public class HotSearchModel extends BaseViewHolderModel<String> {


}

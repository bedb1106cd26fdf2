package com.torrato.babipai.model;

import com.torrato.babipai.model.base.BaseViewHolderModel;
import com.torrato.babipai.utils.database.SearchHistory;

/**
 * 搜索历史
 */
public class SearchModel extends BaseViewHolderModel<SearchHistory> {
}

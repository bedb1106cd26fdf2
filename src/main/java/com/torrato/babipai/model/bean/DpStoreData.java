/*
 * Pairs a name with a list of DpStoreModel entries; both fields start null.
 */
package com.torrato.babipai.model.bean;

import com.torrato.babipai.model.base.BaseModel;

import java.util.ArrayList;

public class DpStoreData extends BaseModel {
    public String name;
   public ArrayList<DpStoreModel> store_list;
}

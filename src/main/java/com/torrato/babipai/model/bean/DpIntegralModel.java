/*
 * BaseModel subclass that declares no fields or methods of its own.
 */
package com.torrato.babipai.model.bean;

import com.torrato.babipai.model.base.BaseModel;

public class DpIntegralModel extends BaseModel {
}

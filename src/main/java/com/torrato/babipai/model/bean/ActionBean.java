/*
 * Serializable class with no fields, so it carries no data.
 */
package com.torrato.babipai.model.bean;

import java.io.Serializable;

public class ActionBean implements Serializable {
}

/*
 * Serializable class with no fields of its own, so it carries no data.
 */
package com.torrato.babipai.model.bean;

import java.io.Serializable;

public class ActiveBean implements Serializable {
}

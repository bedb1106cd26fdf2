/*
 * Groups the app's permission name strings as constants, so other code can reference them without
 * repeating the literals.
 */
package com.torrato.babipai;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.torrato.babipai.permission.C2D_MESSAGE";

    public static final String MIPUSH_RECEIVE="com.torrato.babipai.permission.MIPUSH_RECEIVE";

    public static final String MESSAGE="com.torrato.babipai.push.permission.MESSAGE";
  }
}

/*
 * Holds the app's C2D_MESSAGE permission name as a constant.
 */
package com.solvovo.mobile.jjb;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.solvovo.mobile.jjb.permission.C2D_MESSAGE";
  }
}

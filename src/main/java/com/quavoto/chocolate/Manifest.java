/*
 * Exposes the application's custom permission name as a compile-time string constant.
 */
package com.quavoto.chocolate;

/** Application manifest */
public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.samplestudio.qnn.permission.C2D_MESSAGE";
  }
}

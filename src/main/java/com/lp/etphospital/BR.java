/*
 * Declares a single public integer constant, _all, fixed at zero.
 */
package com.lp.etphospital;

public class BR {
  public static final int _all = 0x00000000;
}

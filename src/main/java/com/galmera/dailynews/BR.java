/*
 * Integer ids for bindable property names used by the binding mapper.
 */
package com.galmera.dailynews;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;
}

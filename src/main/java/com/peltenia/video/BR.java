package com.peltenia.video;

/**
 * The binding-variable ids the data-binding compiler generates for the app's layouts.
 */
public class BR {
  public static final int _all = 0;

  public static final int suggestionShow = 1;
}

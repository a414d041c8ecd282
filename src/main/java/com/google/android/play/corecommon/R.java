package com.google.android.play.corecommon;

/** Resource identifiers of the Play Core common library. */
public final class R {
  // Private constructor to prevent instantiation.
  private R() {}

  public static final class style {
    public static final int Theme_PlayCore_Transparent = 0x7f1402d2;

    // Private constructor to prevent instantiation.
    private style() {}
  }
}

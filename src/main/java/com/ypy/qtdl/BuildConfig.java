package com.ypy.qtdl;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}

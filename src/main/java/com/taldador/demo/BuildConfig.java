package com.taldador.demo;

public final class BuildConfig {
   public final static boolean DEBUG = false;
}

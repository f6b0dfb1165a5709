package com.alneto.line;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.alneto.line";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 520;
  public static final String VERSION_NAME = "4.0.120";
  public static final boolean IS_NEW_ARCHITECTURE_ENABLED = false;
  public static final String PROVE_URL = "https://api.app.example/graphql";
  public static final String VGS_HOSTNAME = "https://secure.app.example/";
  public static final String VGS_VAULT_ID = "YOUR_VGS_VAULT_ID";
  public static final String DOSH_KEY = "YOUR_DOSH_KEY";
  public static final String environment = "live";
}

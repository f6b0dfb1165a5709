package dosh.core;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "dosh.core";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "external";
  public static final int VERSION_CODE = 31;
  public static final String VERSION_NAME = "2.8.2";
  public static final Boolean DOSH_LOGGING_ENABLED = false;
  public static final String DOSH_APP_ID_DEV = "APP_ID_PLACEHOLDER";
  public static final String DOSH_APP_ID_PROD = "APP_ID_PLACEHOLDER";
  public static final String CDLX_CAE_DEV_BASE_URL = "https://gateway-a.example/dev/d67c7e7ef/appId/";
  public static final String CDLX_CAE_PROD_BASE_URL = "https://gateway-a.example/dev/d67c7e7ef/appId/";
  public static final String CDLX_GQL_DEV_BASE_URL = "https://gateway-b.example/";
  public static final String CDLX_GQL_PROD_BASE_URL = "https://%s-public.partner.example/api/";
  public static final String DOSH_CAE_DEV_BASE_URL = "https://devapi.service.example/cae/d67c7e7ef/appId/";
  public static final String DOSH_CAE_PROD_BASE_URL = "https://api.service.example/cae/d67c7e7ef/appId/";
  public static final String DOSH_GQL_DEV_BASE_URL = "https://devapi.service.example/consumer/";
  public static final String DOSH_GQL_PROD_BASE_URL = "https://api.service.example/consumer/";
  public static final String DOSH_ROOT_TAG = "PoweredByDosh";
}

/*
 * Immutable settings built only through a private Builder; the only setting is the test-mode flag.
 */
package com.torrinix.sdk.mobileauth;

/**
 * Settings of a mobile authentication, made with builder().
 */
public final class AuthConfig {
  private final boolean testMode;

  private AuthConfig(Builder builder) {
    testMode = builder.testMode;
  }

  public static Builder builder() {
    return new Builder();
  }

  public boolean isTestMode() {
    return testMode;
  }

  public static final class Builder {
    /**
     * False unless testMode() is called before build().
     */
    private boolean testMode;

    private Builder() {
    }

    public Builder testMode(boolean testMode) {
      this.testMode = testMode;
      return this;
    }

    public AuthConfig build() {
      return new AuthConfig(this);
    }
  }
}

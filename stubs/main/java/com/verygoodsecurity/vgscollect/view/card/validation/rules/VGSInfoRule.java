package com.verygoodsecurity.vgscollect.view.card.validation.rules;

import java.util.regex.Pattern;

/**
 * Stand-in for the VGS collect library's rule for free-form secure fields (not served by any registry), written from
 * the app's field managers: a regular expression the whole text must match and the allowed length range, each
 * checked only when set.
 */
public class VGSInfoRule {
    private final Pattern regex;
    private final int minLength;
    private final int maxLength;

    private VGSInfoRule(Pattern regex, int minLength, int maxLength) {
        this.regex = regex;
        this.minLength = minLength;
        this.maxLength = maxLength;
    }

    public boolean isValid(String text) {
        return text.length() >= minLength && text.length() <= maxLength
                && (regex == null || regex.matcher(text).matches());
    }

    public static class ValidationBuilder {
        private Pattern regex;
        private int minLength = 0;
        private int maxLength = Integer.MAX_VALUE;

        public ValidationBuilder setRegex(String regex) {
            this.regex = Pattern.compile(regex);
            return this;
        }

        public ValidationBuilder setAllowableMinLength(int minLength) {
            this.minLength = minLength;
            return this;
        }

        public ValidationBuilder setAllowableMaxLength(int maxLength) {
            this.maxLength = maxLength;
            return this;
        }

        public VGSInfoRule build() {
            return new VGSInfoRule(regex, minLength, maxLength);
        }
    }
}

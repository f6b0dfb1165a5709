package com.verygoodsecurity.vgscollect.view.card.validation.rules;

/**
 * Stand-in for the VGS collect library's rule for free-form secure fields (not served by any registry), written from
 * the app's field managers, which build it with a regular expression and an allowed length range. Nothing in the app
 * asks a field whether its value is valid, so the rule keeps nothing.
 */
public class VGSInfoRule {

    private VGSInfoRule() {
    }

    public static class ValidationBuilder {

        public ValidationBuilder setRegex(String regex) {
            return this;
        }

        public ValidationBuilder setAllowableMinLength(int minLength) {
            return this;
        }

        public ValidationBuilder setAllowableMaxLength(int maxLength) {
            return this;
        }

        /**
         * Empty, where the VGS rule checks the regex and length range given.
         */
        public VGSInfoRule build() {
            return new VGSInfoRule();
        }
    }
}

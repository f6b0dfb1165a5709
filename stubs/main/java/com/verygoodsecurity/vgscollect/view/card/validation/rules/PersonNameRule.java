package com.verygoodsecurity.vgscollect.view.card.validation.rules;

import java.util.regex.Pattern;

/**
 * Stand-in for the VGS collect library's person-name rule (not served by any registry), written from the app's name
 * field manager: a regular expression the whole name must match.
 */
public class PersonNameRule {
    private final Pattern regex;

    private PersonNameRule(Pattern regex) {
        this.regex = regex;
    }

    public boolean isValid(String text) {
        return regex == null || regex.matcher(text).matches();
    }

    public static class ValidationBuilder {
        private Pattern regex;

        public ValidationBuilder setRegex(String regex) {
            this.regex = Pattern.compile(regex);
            return this;
        }

        public PersonNameRule build() {
            return new PersonNameRule(regex);
        }
    }
}

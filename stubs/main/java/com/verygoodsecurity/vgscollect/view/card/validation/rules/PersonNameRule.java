package com.verygoodsecurity.vgscollect.view.card.validation.rules;

/**
 * Stand-in for the VGS collect library's person-name rule (not served by any registry), written from the app's name
 * field manager, which builds it with a regular expression. Nothing in the app asks a field whether its value is
 * valid, so the rule keeps nothing.
 */
public class PersonNameRule {

    private PersonNameRule() {
    }

    public static class ValidationBuilder {

        public ValidationBuilder setRegex(String regex) {
            // Drops the regex, which the VGS rule validates the field's text with.
            return this;
        }

        public PersonNameRule build() {
            return new PersonNameRule();
        }
    }
}

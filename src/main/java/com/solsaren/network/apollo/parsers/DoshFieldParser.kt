/*
 * A FieldParser that adds nothing, so it uses the default toDateTime.
 */
package com.solsaren.network.apollo.parsers

class DoshFieldParser : FieldParser

/*
 * Response type for local-error reports, adding nothing to ServerResponseBase.
 */
package com.torrinix.sdk.proveauth;

public class ReportErrorResponse extends ServerResponseBase {
}

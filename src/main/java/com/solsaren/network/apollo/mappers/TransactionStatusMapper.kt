/*
 * Translates transaction statuses between the core model enum and the GraphQL schema enum in both
 * directions. to converts a list of core values for sending, and from converts a single received
 * schema value. Each constant maps to its same-named counterpart, and core UNKNOWN pairs with the
 * schema's $UNKNOWN.
 */
package com.solsaren.network.apollo.mappers

import dosh.core.model.TransactionStatus

object TransactionStatusMapper {
    fun to(data: List<TransactionStatus>): List<dosh.schema.model.authed.type.TransactionStatus> {
        return data.map {
            // There is no else branch: used as an expression, this when must cover every core
            // constant, so adding a status breaks compilation until it is mapped here.
            when (it) {
                TransactionStatus.FAILED ->  dosh.schema.model.authed.type.TransactionStatus.FAILED
                TransactionStatus.PENDING ->  dosh.schema.model.authed.type.TransactionStatus.PENDING
                TransactionStatus.SUCCEEDED ->  dosh.schema.model.authed.type.TransactionStatus.SUCCEEDED
                TransactionStatus.UNKNOWN ->  dosh.schema.model.authed.type.TransactionStatus.`$UNKNOWN`
            }
        }
    }

    fun from(data: dosh.schema.model.authed.type.TransactionStatus): TransactionStatus {
        // This is likewise exhaustive over the schema enum, including $UNKNOWN, so a new schema
        // constant must be mapped before this compiles.
        return when (data) {
            dosh.schema.model.authed.type.TransactionStatus.FAILED -> TransactionStatus.FAILED
            dosh.schema.model.authed.type.TransactionStatus.SUCCEEDED -> TransactionStatus.SUCCEEDED
            dosh.schema.model.authed.type.TransactionStatus.PENDING -> TransactionStatus.PENDING
            dosh.schema.model.authed.type.TransactionStatus.`$UNKNOWN` -> TransactionStatus.UNKNOWN
        }
    }
}

/*
 * Declares a mapper object that holds no functions or state.
 */
package com.solsaren.network.apollo.mappers

object SetCardNameMapper {
}

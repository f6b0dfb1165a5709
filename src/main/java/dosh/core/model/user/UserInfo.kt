/*
 * Groups a Profile with its WalletStats in a single value.
 */
package dosh.core.model.user

import dosh.core.model.Profile

data class UserInfo(
  val profile: Profile,
  val walletStats: WalletStats
)

/*
 * Models a device-risk result as a tree of nullable, Serializable values: a reference id and a
 * DeviceRisk holding reason codes and velocity metrics, which hold first- and last-seen strings
 * and per-field historical counts. Each level overrides toString, so printing the root renders the
 * whole tree as nested braces, with each level's string template calling the next level's
 * toString. No logic runs beyond construction and printing.
 */
package com.dalratix.idplus.devicerisk.androidsdk.model

import java.io.Serializable

/**
 * Unlike the nested types this is not a data class, so equals and hashCode compare identity rather
 * than field values; its toString also prints referenceId before deviceRisk, the reverse of
 * constructor order.
 */
class InformationResponse(val deviceRisk: DeviceRisk?, val referenceId: String?) : Serializable {


    data class DeviceRisk(
        val reasonCodes: List<String>?,
        val velocityMetrics: VelocityMetrics?
    ) : Serializable {


        data class VelocityMetrics(
            val firstSeen: String?,
            val historicalCount: HistoricalCount?,
            val lastSeen: String?
        ) : Serializable {


            data class HistoricalCount(
                val email: Email?,
                val firstName: FirstName?,
                val mobileNumber: MobileNumber?,
                val surName: SurName?
            ) : Serializable {


                /**
                 * The four count types have the same two fields but are distinct data classes, so
                 * an Email and a FirstName holding equal values are not equal; for example
                 * Email(3, 40) prints "{ uniqueCount = 3, uniqueSharePercent = 40 }".
                 */
                data class Email(
                    val uniqueCount: Int?,
                    val uniqueSharePercent: Int?
                ) : Serializable {

                    override fun toString(): String {
                        return "{ uniqueCount = $uniqueCount, uniqueSharePercent = $uniqueSharePercent }"
                    }
                }


                data class FirstName(
                    val uniqueCount: Int?,
                    val uniqueSharePercent: Int?
                ) : Serializable {

                    override fun toString(): String {
                        return "{ uniqueCount = $uniqueCount, uniqueSharePercent = $uniqueSharePercent }"
                    }

                }


                data class MobileNumber(
                    val uniqueCount: Int?,
                    val uniqueSharePercent: Int?
                ) : Serializable {

                    override fun toString(): String {
                        return "{ uniqueCount = $uniqueCount, uniqueSharePercent = $uniqueSharePercent }"
                    }
                }


                data class SurName(
                    val uniqueCount: Int?,
                    val uniqueSharePercent: Int?
                ) : Serializable {

                    override fun toString(): String {
                        return "{ uniqueCount = $uniqueCount, uniqueSharePercent = $uniqueSharePercent }"
                    }
                }


                /**
                 * A null member prints as the word null instead of a braced block.
                 */
                override fun toString(): String {
                    return "{ email = $email, firstName = $firstName, mobileNumber = $mobileNumber, surName = $surName }"
                }
            }


            override fun toString(): String {
                return "{ firstSeen = $firstSeen, historicalCount = $historicalCount, lastSeen = $lastSeen }"
            }
        }


        override fun toString(): String {
            return "{ reasonCodes = $reasonCodes, velocityMetrics = $velocityMetrics }"
        }
    }


    override fun toString(): String {
        return "{ referenceId = $referenceId, deviceRisk = $deviceRisk }"
    }

}

/*
 * Holds a brand's id, name and optional logo without Parcel support.
 */
package dosh.core.model.brand

import dosh.core.model.Image

data class CoreBrandDetails(val id: String,
                            val name: String,
                            val logo: Image?)

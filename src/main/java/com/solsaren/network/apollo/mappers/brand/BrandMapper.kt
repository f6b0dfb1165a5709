/*
 * Builds a core Brand from the shared brand fragment. It copies the id and name and maps the logo,
 * which may be absent, through ImageMapper.fromNullable.
 */
package com.solsaren.network.apollo.mappers.brand

import com.solsaren.network.apollo.mappers.ImageMapper
import dosh.core.model.brand.Brand
import dosh.schema.model.authed.fragment.CoreBrandDetails

object BrandMapper {

    fun from(data: CoreBrandDetails): Brand {
        return Brand(
            id = data.id(),
            name = data.name(),
            logo = ImageMapper.fromNullable(data.logo()?.fragments()?.imageDetails())
        )
    }
}

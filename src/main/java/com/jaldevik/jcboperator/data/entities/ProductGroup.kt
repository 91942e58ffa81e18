/*
 * Models a product group that the companion factory copies field by field from its DTO, converting
 * the names per language. localizedName picks the name matching the device's first system locale,
 * trying the full locale first and then the language alone.
 */
package com.jaldevik.jcboperator.data.entities

import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import com.jaldevik.jcboperator.data.api.dto.ProductGroupDto
import java.util.Locale

data class ProductGroup(
    var id: String = "",
    var names: List<ProductGroupName> = listOf(),
    var parentId: String? = null,
    var imageUrlSvg: String = "",
    var imageUrlPng: String = "",
    var modified: String? = null,
    var created: String? = null
): BaseEntity() {

    companion object {
        @JvmStatic
        fun newInstanceFromProductGroupDto(productGroupDto: ProductGroupDto):ProductGroup {
            // Starts from the defaults and overwrites every field with the DTO's value.
            var productGroup = ProductGroup()
            productGroup.id = productGroupDto.id
            productGroup.parentId = productGroupDto.parentId
            productGroup.created = productGroupDto.created
            productGroup.modified = productGroupDto.modified
            productGroup.names = ProductGroupName.newInstanceFromProductGroupNameDto(productGroupDto.names)
            productGroup.imageUrlPng = productGroupDto.imageUrlPng
            productGroup.imageUrlSvg = productGroupDto.imageUrlSvg

            return productGroup
        }
    }

    val localizedName: String
        get() {
            // Locales configured on the device.
            val languageTag = ConfigurationCompat.getLocales(Resources.getSystem().configuration)
            // Resources.getSystem() reflects the system configuration, not the app's. get(0) is
            // null for an empty locale list, hence the safe calls below.
            val currentLocale = languageTag[0]

            // Maps each name's locale to its value.
            val nameTag = this.names.map({ Locale.forLanguageTag(it.language) to  it.value}).toMap()

            // Name for the exact locale, else for the same language, else empty.
            val currentName = nameTag.get(currentLocale)
            // The exact lookup needs Locale equality, country included. A device set to en-US with
            // only an en-GB name misses the lookup but gets that name through the language match.
            // When several names share the language, the earliest one in the list wins.
            return currentName ?: nameTag.entries.find { it.key.language == currentLocale?.language }?.value ?:
                    ""
        }
}

/*
 * Parses an in-memory image with the metadata-extractor library; tags whose description is null
 * are skipped, and read or parse failures surface as the declared exceptions.
 */
package com.dalratix.idplus.devicerisk.androidsdk

import com.drew.imaging.ImageMetadataReader
import com.drew.imaging.ImageProcessingException
import com.drew.metadata.exif.ExifDirectoryBase
import java.io.ByteArrayInputStream
import java.io.IOException

/**
 * One pair per EXIF tag of the image: "<name>_<tag name>" to the tag's description.
 */
@Throws(ImageProcessingException::class, IOException::class)
fun extractExifData(image: ByteArray, name: String): MutableList<Pair<String, String>> {
    val exifData = mutableListOf<Pair<String, String>>()
    // Every directory that extends ExifDirectoryBase is read, so a tag name present in two of them
    // yields two pairs with the same key.
    ImageMetadataReader.readMetadata(ByteArrayInputStream(image))
        .getDirectoriesOfType(ExifDirectoryBase::class.java).forEach { directory ->
            directory.tags.forEach { tag ->
                tag.description?.let { exifData.add(Pair("${name}_${tag.tagName}", it)) }
            }
        }
    return exifData
}

package dosh.core.extensions

import android.net.Uri
import dosh.core.Location
import dosh.core.model.Image

/**
 * Gives null instead of throwing if parsing fails.
 */
internal fun String.toURI(): Uri? = try {
    Uri.parse(this)
} catch (e: Exception) {
    null
}

/**
 * Keeps only the scheme and host with a trailing slash. Port, path and query are dropped.
 */
internal fun Uri.toSchemeHost(): String = "$scheme://$host/"

/**
 * Fetches a location from an Uri.
 *
 * @param latitudeNameParameter the query parameter name used to fetch the latitude value, defaults to "lat".
 * @param longitudeParameter the query parameter name used to fetch the longitude value, defaults to "lon".
 * @return returns a location if the URI contains numeric latitude and longitude parameters.
 */
fun Uri.getLocation(latitudeNameParameter: String = "lat", longitudeParameter: String = "lon"): Location? {
    val latitude = getQueryParameter(latitudeNameParameter)?.toDoubleOrNull()
    val longitude = getQueryParameter(longitudeParameter)?.toDoubleOrNull()
    if (latitude != null && longitude != null) {
        return Location(latitude, longitude)
    }
    return null
}

/**
 * Fetches an image from an Uri.
 *
 * @param imageURLParameter the query parameter name used to fetch the image value, defaults to "image".
 * @return returns a image if the URI contains the image parameter.
 */
fun Uri.getImage(imageURLParameter: String = "image"): Image? {
    val image = getQueryParameter(imageURLParameter)
    if (image != null) {
        // The scaling mode is always UNKNOWN here.
        return Image(image, Image.ScalingMode.UNKNOWN)
    }
    return null
}

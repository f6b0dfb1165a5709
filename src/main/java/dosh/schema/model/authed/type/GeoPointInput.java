/*
 * Carries a latitude and longitude pair as an immutable GraphQL input object and writes both as
 * doubles named lat and lng. No field is checked: if lat or lng is never called on the builder,
 * that coordinate is 0.0.
 */
package dosh.schema.model.authed.type;

import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;

import java.io.IOException;

/**
 * Pair of decimal longitude and latitude coordinates to describe a location
 */
public final class GeoPointInput implements InputType {
  private final double lat;

  private final double lng;

  private volatile transient int $hashCode;

  private volatile transient boolean $hashCodeMemoized;

  GeoPointInput(final double lat, final double lng) {

    this.lat = lat;

    this.lng = lng;

  }

  /**
   * Latitude coordinate
   */
  public double lat() {

    return this.lat;

  }

  /**
   * Longitude coordinates
   */
  public double lng() {

    return this.lng;

  }

  public static Builder builder() {

    return new Builder();

  }

  @Override
  public InputFieldMarshaller marshaller() {

    return new InputFieldMarshaller() {
      @Override
      public void marshal(final InputFieldWriter writer) throws IOException {

        writer.writeDouble("lat", lat);

        writer.writeDouble("lng", lng);

      }
    };

  }

  @Override
  public int hashCode() {

    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      // Boxing gives the same bit-based hash that equals compares, which keeps the two consistent.
      h ^= Double.valueOf(lat).hashCode();
      h *= 1000003;
      h ^= Double.valueOf(lng).hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;

  }

  @Override
  public boolean equals(final Object o) {

    if (o == this) {
      return true;
    }
    if (o instanceof GeoPointInput) {
      final GeoPointInput that = (GeoPointInput) o;
      // Comparing the raw bits rather than using == makes NaN equal to NaN and tells 0.0 from
      // -0.0, so GeoPointInput(0.0, 1) and GeoPointInput(-0.0, 1) are unequal.
      return Double.doubleToLongBits(this.lat) == (Double.doubleToLongBits(that.lat)) && Double.doubleToLongBits(this.lng) == (Double.doubleToLongBits(that.lng));
    }
    return false;

  }

  public static final class Builder {
    private double lat;

    private double lng;

    Builder() {

    }

    /**
     * Latitude coordinate
     */
    public Builder lat(final double lat) {

      this.lat = lat;
      return this;

    }

    /**
     * Longitude coordinates
     */
    public Builder lng(final double lng) {

      this.lng = lng;
      return this;

    }

    /**
     * Nothing is rejected here, since primitive doubles cannot be null and unset ones default to
     * 0.0.
     */
    public GeoPointInput build() {

      return new GeoPointInput(this.lat, this.lng);

    }
  }
}

/*
 * Holds a latitude and longitude pair and writes it as a GraphQL input object with two double
 * fields; the content feed context uses it as its nested coordinate. The Builder sets the two
 * doubles, and build copies them into the immutable instance.
 */
package dosh.schema.model.unauthed.type;

import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;

import java.io.IOException;

/**
 * GeoPoint defines a coordinate on a map specified by latitude and longitude.
 */
public final class GeoPointInput implements InputType {
  private final double lat;

  private final double lng;

  private transient volatile boolean $hashCodeMemoized;

  private transient volatile int $hashCode;

  GeoPointInput(double lat, double lng) {
    this.lat = lat;
    this.lng = lng;
  }

  public double lat() {
    return this.lat;
  }

  public double lng() {
    return this.lng;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Both fields are always written, since primitive doubles have no absent state.
        writer.writeDouble("lat", GeoPointInput.this.lat);
        writer.writeDouble("lng", GeoPointInput.this.lng);
      }
    };
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public int hashCode() {
    // For lat = lng = 0.0 each Double hash is 0, so h becomes 1000003 and then 1000003 squared,
    // which wraps to -721379959.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= Double.valueOf(lat).hashCode();
      h *= 1000003;
      h ^= Double.valueOf(lng).hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GeoPointInput) {
      GeoPointInput that = (GeoPointInput) o;
      // Comparing bit patterns makes NaN equal to NaN and 0.0 unequal to -0.0, which matches
      // Double.hashCode.
      return Double.doubleToLongBits(this.lat) == Double.doubleToLongBits(that.lat)
       && Double.doubleToLongBits(this.lng) == Double.doubleToLongBits(that.lng);
    }
    return false;
  }

  public static final class Builder {
    /**
     * An unset coordinate stays 0.0 and build does no range check, so a Builder with nothing set
     * yields the point 0,0.
     */
    private double lat;

    private double lng;

    Builder() {
    }

    /**
     * * The latitude component of the coordinate.
     */
    public Builder lat(double lat) {
      this.lat = lat;
      return this;
    }

    /**
     * * The longitude component of the coordinate.
     */
    public Builder lng(double lng) {
      this.lng = lng;
      return this;
    }

    public GeoPointInput build() {
      return new GeoPointInput(lat, lng);
    }
  }
}

/*
 * Maps a venue object from a GraphQL response into an immutable tree of nested value classes, and
 * writes that tree back out. Reading starts at Mapper.map, which pulls each top-level field by its
 * index in $responseFields and hands nested objects to per-type child mappers. Writing runs the
 * reverse way through marshaller(), using the same indices. Brand, Distance and Offer hold nothing
 * of their own beyond __typename; their Fragments holders read and write a shared fragment type
 * against the same reader or writer as the parent object. Only distance may be null, and every
 * other reference is checked in a constructor.
 */
package dosh.schema.model.authed.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import dosh.schema.model.authed.type.CustomType;

import java.util.Collections;

public class VenueMapDetails implements GraphqlFragment {
  /**
   * GraphQL text for this fragment. Its selections must stay in step with $responseFields and the
   * nested descriptor arrays, because map and marshal work only from those arrays, in the same
   * order.
   */
  public static final String FRAGMENT_DEFINITION = "fragment venueMapDetails on Venue {\n"
      + "  __typename\n"
      + "  id\n"
      + "  brand {\n"
      + "    __typename\n"
      + "    ... coreBrandDetails\n"
      + "  }\n"
      + "  distance {\n"
      + "    __typename\n"
      + "    ... distanceDetails\n"
      + "  }\n"
      + "  location {\n"
      + "    __typename\n"
      + "    geoPoint {\n"
      + "      __typename\n"
      + "      lat\n"
      + "      lng\n"
      + "    }\n"
      + "  }\n"
      + "  offer {\n"
      + "    __typename\n"
      + "    ... brandOfferNearbyDetails\n"
      + "  }\n"
      + "}";

  /**
   * Descriptors for the top-level fields, addressed by position in both map and marshal: 0
   * __typename, 1 id, 2 brand, 3 distance, 4 location, 5 offer. The fourth argument marks a field
   * optional, and only distance has it set to true, which matches the constructor leaving it
   * unchecked. Inserting or reordering an entry shifts every index used below.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("brand", "brand", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("distance", "distance", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("location", "location", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("offer", "offer", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  /**
   * Holds the value of the ID custom type, which this class keeps as a plain String.
   */
  final String id;

  final Brand brand;

  /**
   * May be null; it is the only top-level field that can be.
   */
  final Distance distance;

  final Location location;

  final Offer offer;

  /**
   * Every argument except distance goes through Utils.checkNotNull. A missing brand, location or
   * offer therefore fails here with a NullPointerException naming the field, instead of producing
   * a partial object.
   */
  public VenueMapDetails(String __typename, String id, Brand brand, Distance distance, Location location, Offer offer) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.brand = Utils.checkNotNull(brand, "brand == null");
    this.distance = distance;
    this.location = Utils.checkNotNull(location, "location == null");
    this.offer = Utils.checkNotNull(offer, "offer == null");
  }

  public String __typename() {
    return this.__typename;
  }

  public String id() {
    return this.id;
  }

  public Brand brand() {
    return this.brand;
  }

  public Distance distance() {
    return this.distance;
  }

  public Location location() {
    return this.location;
  }

  public Offer offer() {
    return this.offer;
  }

  /**
   * Returns a new marshaller on each call. It reads the final fields only when marshal runs, so
   * writing never changes this object.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        // The cast is needed because the array is typed as ResponseField, while writeCustom takes
        // the CustomTypeField that forCustomType built at index 1.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        writer.writeObject($responseFields[2], brand.marshaller());
        // Distance is optional, so a null distance is written as a null object rather than
        // dereferenced. The other object fields are known to be non-null because the constructor
        // checked them.
        writer.writeObject($responseFields[3], distance != null ? distance.marshaller() : null);
        writer.writeObject($responseFields[4], location.marshaller());
        writer.writeObject($responseFields[5], offer.marshaller());
      }
    };
  }

  /**
   * Builds a VenueMapDetails from a reader positioned on a venue object. The child mappers are
   * created once per Mapper instance and reused on every read.
   */
  public static final class Mapper implements ResponseFieldMapper<VenueMapDetails> {
    final Brand.Mapper brandFieldMapper = new Brand.Mapper();

    final Distance.Mapper distanceFieldMapper = new Distance.Mapper();

    final Location.Mapper locationFieldMapper = new Location.Mapper();

    final Offer.Mapper offerFieldMapper = new Offer.Mapper();

    @Override
    public VenueMapDetails map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      // Each nested object is read through an ObjectReader callback. The callback receives a
      // reader scoped to that child object and passes it to the matching child mapper.
      final Brand brand = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Brand>() {
        @Override
        public Brand read(ResponseReader reader) {
          return brandFieldMapper.map(reader);
        }
      });
      // When the response has a null distance, this stays null and goes to the constructor
      // unchanged, which accepts it.
      final Distance distance = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Distance>() {
        @Override
        public Distance read(ResponseReader reader) {
          return distanceFieldMapper.map(reader);
        }
      });
      final Location location = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Location>() {
        @Override
        public Location read(ResponseReader reader) {
          return locationFieldMapper.map(reader);
        }
      });
      final Offer offer = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<Offer>() {
        @Override
        public Offer read(ResponseReader reader) {
          return offerFieldMapper.map(reader);
        }
      });
      // The constructor is the only place where required fields are enforced; map itself does no
      // null checks.
      return new VenueMapDetails(__typename, id, brand, distance, location, offer);
    }
  }

  /**
   * Wraps the brand object. It reads only __typename itself and leaves the brand's remaining
   * fields to the coreBrandDetails fragment, which is read from the same object.
   */
  public static class Brand {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public Brand(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Hands the same writer to the fragment marshaller, so the fragment's fields land in
          // this brand object next to __typename instead of in a nested object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Brand> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Brand map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Passes the same reader rather than a child one, so the fragment mapper reads its fields
        // from this brand object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Brand(__typename, fragments);
      }
    }

    /**
     * Holds the fragment data spread into the enclosing object. The fragment is required, so a
     * brand that yields no coreBrandDetails is rejected by this constructor.
     */
    public static class Fragments {
      final CoreBrandDetails coreBrandDetails;

      public Fragments(CoreBrandDetails coreBrandDetails) {
        this.coreBrandDetails = Utils.checkNotNull(coreBrandDetails, "coreBrandDetails == null");
      }

      public CoreBrandDetails coreBrandDetails() {
        return this.coreBrandDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(coreBrandDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * A fragment descriptor keyed on __typename with an empty condition list, so reading the
         * fragment is not limited to a particular type name.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final CoreBrandDetails.Mapper coreBrandDetailsFieldMapper = new CoreBrandDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final CoreBrandDetails coreBrandDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<CoreBrandDetails>() {
            @Override
            public CoreBrandDetails read(ResponseReader reader) {
              return coreBrandDetailsFieldMapper.map(reader);
            }
          });
          return new Fragments(coreBrandDetails);
        }
      }
    }
  }

  /**
   * Same shape as Brand, but wrapping the distanceDetails fragment. The distance field itself is
   * optional, yet a Distance that does exist must carry both __typename and its fragment.
   */
  public static class Distance {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public Distance(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Distance> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Distance map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Like Brand.Mapper, this reads the fragment from the distance object itself.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Distance(__typename, fragments);
      }
    }

    public static class Fragments {
      final DistanceDetails distanceDetails;

      public Fragments(DistanceDetails distanceDetails) {
        this.distanceDetails = Utils.checkNotNull(distanceDetails, "distanceDetails == null");
      }

      public DistanceDetails distanceDetails() {
        return this.distanceDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(distanceDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final DistanceDetails.Mapper distanceDetailsFieldMapper = new DistanceDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // Reads the distanceDetails fragment from the distance object. The result must be
          // non-null to pass the Fragments constructor.
          final DistanceDetails distanceDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<DistanceDetails>() {
            @Override
            public DistanceDetails read(ResponseReader reader) {
              return distanceDetailsFieldMapper.map(reader);
            }
          });
          return new Fragments(distanceDetails);
        }
      }
    }
  }

  /**
   * Unlike the fragment-backed wrappers, Location has a real nested object field, geoPoint. That
   * field is required and read through its own child reader.
   */
  public static class Location {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("geoPoint", "geoPoint", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final GeoPoint geoPoint;

    public Location(String __typename, GeoPoint geoPoint) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.geoPoint = Utils.checkNotNull(geoPoint, "geoPoint == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public GeoPoint geoPoint() {
      return this.geoPoint;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // geoPoint is written as a nested object with its own marshaller, mirroring how the
          // mapper reads it with readObject.
          writer.writeObject($responseFields[1], geoPoint.marshaller());
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Location> {
      final GeoPoint.Mapper geoPointFieldMapper = new GeoPoint.Mapper();

      @Override
      public Location map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // geoPoint is a nested object, so it is read with readObject and a child reader. This
        // differs from the flat fragment reads in Brand, Distance and Offer.
        final GeoPoint geoPoint = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<GeoPoint>() {
          @Override
          public GeoPoint read(ResponseReader reader) {
            return geoPointFieldMapper.map(reader);
          }
        });
        return new Location(__typename, geoPoint);
      }
    }
  }

  /**
   * Coordinates held as primitive doubles. Both descriptors are non-optional, and the constructor
   * applies no range check, so any double the response carries is kept as is.
   */
  public static class GeoPoint {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("lat", "lat", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("lng", "lng", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final double lat;

    final double lng;

    public GeoPoint(String __typename, double lat, double lng) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.lat = lat;
      this.lng = lng;
    }

    public String __typename() {
      return this.__typename;
    }

    public double lat() {
      return this.lat;
    }

    public double lng() {
      return this.lng;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // lat and lng are written at indices 1 and 2, in the same order the mapper reads them.
          writer.writeDouble($responseFields[1], lat);
          writer.writeDouble($responseFields[2], lng);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<GeoPoint> {
      @Override
      public GeoPoint map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final double lat = reader.readDouble($responseFields[1]);
        final double lng = reader.readDouble($responseFields[2]);
        return new GeoPoint(__typename, lat, lng);
      }
    }
  }

  /**
   * Wraps the offer object. Its data comes only from the brandOfferNearbyDetails fragment, which
   * is read from the same object as __typename.
   */
  public static class Offer {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public Offer(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Same flattening as Brand: the offer fragment's fields follow __typename in the same
          // object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Offer> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Offer map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Offer(__typename, fragments);
      }
    }

    public static class Fragments {
      final BrandOfferNearbyDetails brandOfferNearbyDetails;

      public Fragments(BrandOfferNearbyDetails brandOfferNearbyDetails) {
        this.brandOfferNearbyDetails = Utils.checkNotNull(brandOfferNearbyDetails, "brandOfferNearbyDetails == null");
      }

      public BrandOfferNearbyDetails brandOfferNearbyDetails() {
        return this.brandOfferNearbyDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(brandOfferNearbyDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * The same unconditioned __typename fragment descriptor as the other Fragments mappers;
         * each Fragments class keeps its own copy.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final BrandOfferNearbyDetails.Mapper brandOfferNearbyDetailsFieldMapper = new BrandOfferNearbyDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // The returned fragment goes straight into Fragments, whose constructor rejects null.
          final BrandOfferNearbyDetails brandOfferNearbyDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<BrandOfferNearbyDetails>() {
            @Override
            public BrandOfferNearbyDetails read(ResponseReader reader) {
              return brandOfferNearbyDetailsFieldMapper.map(reader);
            }
          });
          return new Fragments(brandOfferNearbyDetails);
        }
      }
    }
  }
}

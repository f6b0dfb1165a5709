/*
 * Models one venue as selected by the venueDetails GraphQL fragment and converts it to and from
 * Apollo's ResponseReader and ResponseWriter. VenueDetails.Mapper reads seven fields in the index
 * order of $responseFields, passing each nested object or list element to a nested type's Mapper,
 * and marshaller() walks the same indexes, calling each nested type's marshaller in turn.
 * Location, Address and GeoPoint hold plain fields, while Phone, Hour, Offer and SupportedCardType
 * hold only __typename plus a Fragments wrapper that reads the rest of the same object as a named
 * fragment. Constructors reject null for every required reference, so a missing value fails while
 * the object is built.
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
import java.util.List;

public class VenueDetails implements GraphqlFragment {
  /**
   * Query text that the nested classes mirror; each spread (phoneDetails, hoursOfOperationDetails,
   * brandOfferNearbyDetails, cardTypeDetails) corresponds to one nested Fragments class.
   */
  public static final String FRAGMENT_DEFINITION = "fragment venueDetails on Venue {\n"
      + "  __typename\n"
      + "  id\n"
      + "  location {\n"
      + "    __typename\n"
      + "    address {\n"
      + "      __typename\n"
      + "      displayableAddress\n"
      + "    }\n"
      + "    geoPoint {\n"
      + "      __typename\n"
      + "      lat\n"
      + "      lng\n"
      + "    }\n"
      + "  }\n"
      + "  phone {\n"
      + "    __typename\n"
      + "    ... phoneDetails\n"
      + "  }\n"
      + "  hours {\n"
      + "    __typename\n"
      + "    ... hoursOfOperationDetails\n"
      + "  }\n"
      + "  offer {\n"
      + "    __typename\n"
      + "    ... brandOfferNearbyDetails\n"
      + "  }\n"
      + "  supportedCardTypes {\n"
      + "    __typename\n"
      + "    ... cardTypeDetails\n"
      + "  }\n"
      + "}";

  /**
   * Indexes 0 to 6 are __typename, id, location, phone, hours, offer and supportedCardTypes,
   * shared by map and marshal; phone alone is marked optional, and it is the only reference the
   * constructor leaves unchecked.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("location", "location", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("phone", "phone", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("hours", "hours", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("offer", "offer", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("supportedCardTypes", "supportedCardTypes", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  /**
   * Read through readCustomType with CustomType.ID and stored as a String.
   */
  final String id;

  final Location location;

  /**
   * The only nullable object field, so callers must check it before use.
   */
  final Phone phone;

  /**
   * Required list; an empty list passes the constructor check, and element order is the order in
   * which elements were read.
   */
  final List<Hour> hours;

  final Offer offer;

  final List<SupportedCardType> supportedCardTypes;

  /**
   * All references except phone are checked; for example, a venue response with no offer object
   * throws here with "offer == null" after every other field has already been read.
   */
  public VenueDetails(String __typename, String id, Location location, Phone phone, List<Hour> hours, Offer offer, List<SupportedCardType> supportedCardTypes) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.location = Utils.checkNotNull(location, "location == null");
    this.phone = phone;
    this.hours = Utils.checkNotNull(hours, "hours == null");
    this.offer = Utils.checkNotNull(offer, "offer == null");
    this.supportedCardTypes = Utils.checkNotNull(supportedCardTypes, "supportedCardTypes == null");
  }

  public String __typename() {
    return this.__typename;
  }

  public String id() {
    return this.id;
  }

  public Location location() {
    return this.location;
  }

  public Phone phone() {
    return this.phone;
  }

  public List<Hour> hours() {
    return this.hours;
  }

  public Offer offer() {
    return this.offer;
  }

  public List<SupportedCardType> supportedCardTypes() {
    return this.supportedCardTypes;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        // Index 1 is cast to CustomTypeField because writeCustom needs the scalar type to encode
        // id; the cast holds only while index 1 is the forCustomType entry.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        writer.writeObject($responseFields[2], location.marshaller());
        // phone may be null, so its marshaller is requested only when present, and null is written
        // otherwise.
        writer.writeObject($responseFields[3], phone != null ? phone.marshaller() : null);
        // The writer hands back the same hours list given here, so the unchecked cast matches;
        // each element writes as its own object through its marshaller.
        writer.writeList($responseFields[4], hours, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Hour $item : (List<Hour>) items) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
        writer.writeObject($responseFields[5], offer.marshaller());
        // Same pattern as hours: each SupportedCardType writes as one list item through its own
        // marshaller.
        writer.writeList($responseFields[6], supportedCardTypes, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (SupportedCardType $item : (List<SupportedCardType>) items) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
      }
    };
  }

  /**
   * Holds one Mapper per nested type, created with this Mapper and reused for every object and
   * list element it reads, so mapping a long list creates no new mappers.
   */
  public static final class Mapper implements ResponseFieldMapper<VenueDetails> {
    final Location.Mapper locationFieldMapper = new Location.Mapper();

    final Phone.Mapper phoneFieldMapper = new Phone.Mapper();

    final Hour.Mapper hoursFieldMapper = new Hour.Mapper();

    final Offer.Mapper offerFieldMapper = new Offer.Mapper();

    final SupportedCardType.Mapper supportedCardTypesFieldMapper = new SupportedCardType.Mapper();

    @Override
    public VenueDetails map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      // Same CustomTypeField cast as in marshal, so the reader can convert the ID scalar.
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final Location location = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Location>() {
        @Override
        public Location read(ResponseReader reader) {
          return locationFieldMapper.map(reader);
        }
      });
      // phone may come back null, which the constructor accepts.
      final Phone phone = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Phone>() {
        @Override
        public Phone read(ResponseReader reader) {
          return phoneFieldMapper.map(reader);
        }
      });
      // readList invokes the ListReader once per element; each element is read as an object and
      // mapped by the shared hoursFieldMapper, so the list keeps response order.
      final List<Hour> hours = reader.readList($responseFields[4], new ResponseReader.ListReader<Hour>() {
        @Override
        public Hour read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<Hour>() {
            @Override
            public Hour read(ResponseReader reader) {
              return hoursFieldMapper.map(reader);
            }
          });
        }
      });
      final Offer offer = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<Offer>() {
        @Override
        public Offer read(ResponseReader reader) {
          return offerFieldMapper.map(reader);
        }
      });
      // Same element-by-element reading as hours, using supportedCardTypesFieldMapper.
      final List<SupportedCardType> supportedCardTypes = reader.readList($responseFields[6], new ResponseReader.ListReader<SupportedCardType>() {
        @Override
        public SupportedCardType read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<SupportedCardType>() {
            @Override
            public SupportedCardType read(ResponseReader reader) {
              return supportedCardTypesFieldMapper.map(reader);
            }
          });
        }
      });
      // Null checks run only here, after every field has been read, so a missing required field
      // surfaces at the end of the read rather than where it was met.
      return new VenueDetails(__typename, id, location, phone, hours, offer, supportedCardTypes);
    }
  }

  /**
   * Venue location with required address and geoPoint objects, each read and written through its
   * own nested Mapper and marshaller.
   */
  public static class Location {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("address", "address", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("geoPoint", "geoPoint", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Address address;

    final GeoPoint geoPoint;

    /**
     * __typename, address and geoPoint are all required; any null throws with the message shown.
     */
    public Location(String __typename, Address address, GeoPoint geoPoint) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.address = Utils.checkNotNull(address, "address == null");
      this.geoPoint = Utils.checkNotNull(geoPoint, "geoPoint == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public Address address() {
      return this.address;
    }

    public GeoPoint geoPoint() {
      return this.geoPoint;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], address.marshaller());
          writer.writeObject($responseFields[2], geoPoint.marshaller());
        }
      };
    }

    /**
     * Both child mappers are created once and reused for every location this Mapper reads.
     */
    public static final class Mapper implements ResponseFieldMapper<Location> {
      final Address.Mapper addressFieldMapper = new Address.Mapper();

      final GeoPoint.Mapper geoPointFieldMapper = new GeoPoint.Mapper();

      @Override
      public Location map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Address address = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Address>() {
          @Override
          public Address read(ResponseReader reader) {
            return addressFieldMapper.map(reader);
          }
        });
        final GeoPoint geoPoint = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<GeoPoint>() {
          @Override
          public GeoPoint read(ResponseReader reader) {
            return geoPointFieldMapper.map(reader);
          }
        });
        return new Location(__typename, address, geoPoint);
      }
    }
  }

  /**
   * Holds a single display-ready address string; both fields are required.
   */
  public static class Address {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("displayableAddress", "displayableAddress", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String displayableAddress;

    /**
     * Both arguments must be non-null, so a location with an address object but no
     * displayableAddress fails here.
     */
    public Address(String __typename, String displayableAddress) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.displayableAddress = Utils.checkNotNull(displayableAddress, "displayableAddress == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String displayableAddress() {
      return this.displayableAddress;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], displayableAddress);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Address> {
      @Override
      public Address map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String displayableAddress = reader.readString($responseFields[1]);
        return new Address(__typename, displayableAddress);
      }
    }
  }

  /**
   * Coordinates held as primitive doubles read with readDouble; no range check is made, so any
   * value the response carries is kept.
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

    /**
     * Only __typename is null-checked; lat and lng are primitives and take whatever the reader
     * returned.
     */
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
   * Phone object whose content lives entirely in the phoneDetails fragment; only __typename is
   * read directly.
   */
  public static class Phone {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public Phone(String __typename, Fragments fragments) {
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
          // Fragment fields are written into the same writer after __typename, at the same level
          // as it, not as a nested object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Phone> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Phone map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The same reader is handed on, so phoneDetails is read from the object whose __typename
        // was just read.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Phone(__typename, fragments);
      }
    }

    /**
     * Holds the phoneDetails view of the phone object, which must be non-null.
     */
    public static class Fragments {
      final PhoneDetails phoneDetails;

      public Fragments(PhoneDetails phoneDetails) {
        this.phoneDetails = Utils.checkNotNull(phoneDetails, "phoneDetails == null");
      }

      public PhoneDetails phoneDetails() {
        return this.phoneDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(phoneDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * A fragment entry keyed on __typename with no conditions, used only to tell readFragment
         * where the fragment applies.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final PhoneDetails.Mapper phoneDetailsFieldMapper = new PhoneDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // A null result would be rejected by the Fragments constructor, so a phone object
          // without phoneDetails data stops mapping.
          final PhoneDetails phoneDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<PhoneDetails>() {
            @Override
            public PhoneDetails read(ResponseReader reader) {
              return phoneDetailsFieldMapper.map(reader);
            }
          });
          return new Fragments(phoneDetails);
        }
      }
    }
  }

  /**
   * One element of the hours list, holding __typename and the hoursOfOperationDetails fragment
   * read from the same object.
   */
  public static class Hour {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public Hour(String __typename, Fragments fragments) {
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
          // Writes the fragment's fields after __typename into the same writer, so each list item
          // is one flat object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Hour> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Hour map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads the fragment from the same list element just used for __typename.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Hour(__typename, fragments);
      }
    }

    /**
     * Holds the hoursOfOperationDetails view of one hours element, which must be non-null.
     */
    public static class Fragments {
      final HoursOfOperationDetails hoursOfOperationDetails;

      public Fragments(HoursOfOperationDetails hoursOfOperationDetails) {
        this.hoursOfOperationDetails = Utils.checkNotNull(hoursOfOperationDetails, "hoursOfOperationDetails == null");
      }

      public HoursOfOperationDetails hoursOfOperationDetails() {
        return this.hoursOfOperationDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(hoursOfOperationDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final HoursOfOperationDetails.Mapper hoursOfOperationDetailsFieldMapper = new HoursOfOperationDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // A null fragment result makes the constructor below throw, stopping the whole venue
          // mapping.
          final HoursOfOperationDetails hoursOfOperationDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<HoursOfOperationDetails>() {
            @Override
            public HoursOfOperationDetails read(ResponseReader reader) {
              return hoursOfOperationDetailsFieldMapper.map(reader);
            }
          });
          return new Fragments(hoursOfOperationDetails);
        }
      }
    }
  }

  /**
   * Required offer object whose content is the brandOfferNearbyDetails fragment; only __typename
   * is read directly.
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
          // Fragment fields follow __typename in the same writer, at the same level.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Offer> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Offer map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The same reader is handed to the fragment mapper, so the fragment is read from this
        // offer object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Offer(__typename, fragments);
      }
    }

    /**
     * Holds the brandOfferNearbyDetails view of the offer, which must be non-null.
     */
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
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final BrandOfferNearbyDetails.Mapper brandOfferNearbyDetailsFieldMapper = new BrandOfferNearbyDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // A null fragment result makes the constructor below throw, so a venue's offer must
          // carry brandOfferNearbyDetails data.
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

  /**
   * One element of the supportedCardTypes list, holding __typename and the cardTypeDetails
   * fragment read from the same object.
   */
  public static class SupportedCardType {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public SupportedCardType(String __typename, Fragments fragments) {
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
          // Fragment fields are written after __typename into the same writer, so each list item
          // stays one flat object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<SupportedCardType> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public SupportedCardType map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads the fragment from the same list element just used for __typename.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new SupportedCardType(__typename, fragments);
      }
    }

    /**
     * Holds the cardTypeDetails view of one supported card type, which must be non-null.
     */
    public static class Fragments {
      final CardTypeDetails cardTypeDetails;

      public Fragments(CardTypeDetails cardTypeDetails) {
        this.cardTypeDetails = Utils.checkNotNull(cardTypeDetails, "cardTypeDetails == null");
      }

      public CardTypeDetails cardTypeDetails() {
        return this.cardTypeDetails;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(cardTypeDetails.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final CardTypeDetails.Mapper cardTypeDetailsFieldMapper = new CardTypeDetails.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // A null fragment result makes the constructor below throw, which stops mapping the
          // whole venue.
          final CardTypeDetails cardTypeDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<CardTypeDetails>() {
            @Override
            public CardTypeDetails read(ResponseReader reader) {
              return cardTypeDetailsFieldMapper.map(reader);
            }
          });
          return new Fragments(cardTypeDetails);
        }
      }
    }
  }
}

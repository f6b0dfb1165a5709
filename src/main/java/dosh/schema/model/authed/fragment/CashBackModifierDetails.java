/*
 * Maps one polymorphic CashBackModifier object from a GraphQL response into a Java value and
 * writes it back out. Mapper reads the object's __typename and builds one of three variants: a
 * time range with start and end values, a countdown with an end value, or a plain amplified
 * modifier. Any other type name falls back to AsCashBackModifier, which keeps only the name. Each
 * variant wraps its cashBack object in its own holder class (CashBack, CashBack1 or CashBack2),
 * which carries a nested cashBackFixedWithoutModifierDetails fragment read from that same object.
 * Every value is immutable, with toString and hashCode computed once and cached, and each
 * marshaller writes fields in the order its mapper reads them.
 */
package dosh.schema.model.authed.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseField.Condition;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import dosh.schema.model.authed.type.CustomType;

import java.util.Arrays;
import java.util.Collections;

import org.jetbrains.annotations.NotNull;

public interface CashBackModifierDetails extends GraphqlFragment {
  /**
   * Query text for this fragment. It selects different fields per concrete type: start and end for
   * the time-range type, end for the countdown, and only cashBack for the plain amplified type. It
   * spreads cashBackFixedWithoutModifierDetails inside each cashBack, so GraphQL needs that
   * fragment's definition in the same request. The names here must stay in step with the
   * $responseFields arrays and mappers below, which read exactly these keys.
   */
  String FRAGMENT_DEFINITION = "fragment cashBackModifierDetails on CashBackModifier {\n"
      + "  __typename\n"
      + "  ... on CashBackAmplifiedTimeRange {\n"
      + "    cashBack {\n"
      + "      __typename\n"
      + "      ... cashBackFixedWithoutModifierDetails\n"
      + "    }\n"
      + "    start\n"
      + "    end\n"
      + "  }\n"
      + "  ... on CashBackAmplifiedCountdown {\n"
      + "    cashBack {\n"
      + "      __typename\n"
      + "      ... cashBackFixedWithoutModifierDetails\n"
      + "    }\n"
      + "    end\n"
      + "  }\n"
      + "  ... on CashBackAmplified {\n"
      + "    cashBack {\n"
      + "      __typename\n"
      + "      ... cashBackFixedWithoutModifierDetails\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * Concrete type name reported by the server. Mapper.map chooses the implementation from it, and
   * every implementation's constructor rejects null for it.
   */
  @NotNull
  String __typename();

  /**
   * Returns a marshaller that writes this object's fields into a ResponseWriter in the same order
   * the matching mapper reads them.
   */
  @NotNull
  ResponseFieldMarshaller marshaller();

  /**
   * Picks the implementation for one CashBackModifier object. It tries three type-conditioned
   * fragment reads in a fixed order and, if none applies, falls back to AsCashBackModifier.
   */
  final class Mapper implements ResponseFieldMapper<CashBackModifierDetails> {
    /**
     * One entry per concrete type, all keyed on __typename. Each carries a type condition naming
     * exactly one type, so for a given __typename at most one entry can match. Entry i is used by
     * the i-th readFragment call in map.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(new Condition[]{
            Condition.typeCondition(new String[]{"CashBackAmplifiedTimeRange"})
        })),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(new Condition[]{
            Condition.typeCondition(new String[]{"CashBackAmplifiedCountdown"})
        })),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(new Condition[]{
            Condition.typeCondition(new String[]{"CashBackAmplified"})
        }))
    };

    /**
     * The sub-mappers keep no per-call state, so one instance of each is created with this Mapper
     * and reused for every map call.
     */
    final AsCashBackAmplifiedTimeRange.Mapper asCashBackAmplifiedTimeRangeFieldMapper = new AsCashBackAmplifiedTimeRange.Mapper();

    final AsCashBackAmplifiedCountdown.Mapper asCashBackAmplifiedCountdownFieldMapper = new AsCashBackAmplifiedCountdown.Mapper();

    final AsCashBackAmplified.Mapper asCashBackAmplifiedFieldMapper = new AsCashBackAmplified.Mapper();

    final AsCashBackModifier.Mapper asCashBackModifierFieldMapper = new AsCashBackModifier.Mapper();

    @Override
    public CashBackModifierDetails map(ResponseReader reader) {
      // readFragment yields null when the object's __typename does not meet the entry's type
      // condition. Only on a match does it run the nested mapper, and it runs it against this same
      // reader.
      AsCashBackAmplifiedTimeRange asCashBackAmplifiedTimeRange = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AsCashBackAmplifiedTimeRange>() {
        @Override
        public AsCashBackAmplifiedTimeRange read(ResponseReader reader) {
          return asCashBackAmplifiedTimeRangeFieldMapper.map(reader);
        }
      });
      // Returning on the first non-null result skips the later reads. For example, a __typename of
      // CashBackAmplifiedCountdown gives null here and a value at the next step, and the
      // CashBackAmplified read never runs.
      if (asCashBackAmplifiedTimeRange != null) {
        return asCashBackAmplifiedTimeRange;
      }
      AsCashBackAmplifiedCountdown asCashBackAmplifiedCountdown = reader.readFragment($responseFields[1], new ResponseReader.ObjectReader<AsCashBackAmplifiedCountdown>() {
        @Override
        public AsCashBackAmplifiedCountdown read(ResponseReader reader) {
          return asCashBackAmplifiedCountdownFieldMapper.map(reader);
        }
      });
      if (asCashBackAmplifiedCountdown != null) {
        return asCashBackAmplifiedCountdown;
      }
      // Last conditioned read; a null here means the type name matched none of the three known
      // variants.
      AsCashBackAmplified asCashBackAmplified = reader.readFragment($responseFields[2], new ResponseReader.ObjectReader<AsCashBackAmplified>() {
        @Override
        public AsCashBackAmplified read(ResponseReader reader) {
          return asCashBackAmplifiedFieldMapper.map(reader);
        }
      });
      if (asCashBackAmplified != null) {
        return asCashBackAmplified;
      }
      // Reached for any other __typename, including names this code does not know. The result
      // holds only __typename, so cashBack and any dates on such an object are never read.
      return asCashBackModifierFieldMapper.map(reader);
    }
  }

  /**
   * Variant for CashBackAmplifiedTimeRange. It holds a cashBack wrapper plus start and end values
   * of the DATETIME custom type, and all four fields are required.
   */
  class AsCashBackAmplifiedTimeRange implements CashBackModifierDetails {
    /**
     * Mapper and marshaller read and write in this order. The false argument marks each field as
     * non-optional, matching the constructor's null checks. Entries 2 and 3 are built with
     * forCustomType, so they are cast to CustomTypeField wherever they are used.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
        ResponseField.forObject("cashBack", "cashBack", null, false, Collections.<Condition>emptyList()),
        ResponseField.forCustomType("start", "start", null, false, CustomType.DATETIME, Collections.<Condition>emptyList()),
        ResponseField.forCustomType("end", "end", null, false, CustomType.DATETIME, Collections.<Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final CashBack cashBack;

    @NotNull
    final String start;

    @NotNull
    final String end;

    /**
     * Caches the toString result, built on first call. Every field it uses is final, so if two
     * threads race, both simply build the same string.
     */
    private transient volatile String $toString;

    /**
     * Together with $hashCodeMemoized, caches hashCode. The flag is set only after the value is
     * stored.
     */
    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Every argument is checked, so a response that lacks any of the four fields fails here with
     * the matching message rather than later in an accessor.
     */
    public AsCashBackAmplifiedTimeRange(@NotNull String __typename, @NotNull CashBack cashBack,
        @NotNull String start, @NotNull String end) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.cashBack = Utils.checkNotNull(cashBack, "cashBack == null");
      this.start = Utils.checkNotNull(start, "start == null");
      this.end = Utils.checkNotNull(end, "end == null");
    }

    @Override
    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public CashBack cashBack() {
      return this.cashBack;
    }

    /**
     * start and end keep the DATETIME values exactly as read. Nothing here parses them or checks
     * that start comes before end.
     */
    @NotNull
    public String start() {
      return this.start;
    }

    @NotNull
    public String end() {
      return this.end;
    }

    @Override
    @NotNull
    public ResponseFieldMarshaller marshaller() {
      // Each call builds a new marshaller. It captures this object's final fields, so it writes
      // the same output however often it runs.
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // cashBack is written as a nested object through its own marshaller, which emits its
          // __typename followed by its fragment's fields.
          writer.writeObject($responseFields[1], cashBack.marshaller());
          // writeCustom takes a CustomTypeField, hence the cast. It holds because entries 2 and 3
          // were created with forCustomType.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], start);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], end);
        }
      };
    }

    @Override
    public String toString() {
      // Built once; later calls return the cached string.
      if ($toString == null) {
        $toString = "AsCashBackAmplifiedTimeRange{"
          + "__typename=" + __typename + ", "
          + "cashBack=" + cashBack + ", "
          + "start=" + start + ", "
          + "end=" + end
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Uses instanceof, so both objects must be of the same class. Two variants, or a CashBack
      // and a CashBack1 with identical content, never compare equal.
      if (o instanceof AsCashBackAmplifiedTimeRange) {
        AsCashBackAmplifiedTimeRange that = (AsCashBackAmplifiedTimeRange) o;
        return this.__typename.equals(that.__typename)
         && this.cashBack.equals(that.cashBack)
         && this.start.equals(that.start)
         && this.end.equals(that.end);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Multiplies by 1000003, then XORs in each field's hash, in declaration order, with int
      // overflow wrapping silently. For two fields with hashes a and b, the result is ((1000003 ^
      // a) * 1000003) ^ b. Here a third and a fourth round follow for start and end.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= cashBack.hashCode();
        h *= 1000003;
        h ^= start.hashCode();
        h *= 1000003;
        h ^= end.hashCode();
        // The hash is stored before the flag is raised. Both fields are volatile, so a thread that
        // sees the flag as true also sees the stored hash. Threads that race before that point
        // each compute the same value.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Builds the time-range variant from a reader on an object whose __typename already matched
     * CashBackAmplifiedTimeRange.
     */
    public static final class Mapper implements ResponseFieldMapper<AsCashBackAmplifiedTimeRange> {
      final CashBack.Mapper cashBackFieldMapper = new CashBack.Mapper();

      @Override
      public AsCashBackAmplifiedTimeRange map(ResponseReader reader) {
        // $responseFields here resolves to the enclosing AsCashBackAmplifiedTimeRange array, so
        // indexes 0 to 3 follow the order declared there.
        final String __typename = reader.readString($responseFields[0]);
        // readObject descends into the cashBack child object and passes a reader for it to the
        // CashBack mapper.
        final CashBack cashBack = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<CashBack>() {
          @Override
          public CashBack read(ResponseReader reader) {
            return cashBackFieldMapper.map(reader);
          }
        });
        // readCustomType returns the value produced for DATETIME, and that value is assigned to a
        // String. If it is not a String, the assignment throws ClassCastException.
        final String start = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final String end = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        // A null from any read reaches the constructor, which rejects it.
        return new AsCashBackAmplifiedTimeRange(__typename, cashBack, start, end);
      }
    }
  }

  /**
   * Wrapper for the time-range variant's cashBack object, holding its __typename and its spread
   * fragment. CashBack1 and CashBack2 have the same fields but are distinct classes, so their
   * instances never compare equal to this one's.
   */
  class CashBack {
    /**
     * Only entry 0 is read and written in this class. The fragment's fields are handled by
     * Fragments.Mapper instead.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList())
    };

    @NotNull
    final String __typename;

    /**
     * Fragment data read from the same cashBack object as __typename, not from a child object.
     */
    @NotNull
    private final CashBack.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CashBack(@NotNull String __typename,
        @NotNull CashBack.Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public CashBack.Fragments fragments() {
      return this.fragments;
    }

    @NotNull
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The fragment's fields go into the same writer right after __typename, so they land on
          // the cashBack object itself rather than under a nested key.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CashBack{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CashBack) {
        CashBack that = (CashBack) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With two fields, the result is ((1000003 ^ typenameHash) * 1000003) ^ fragmentsHash,
      // wrapping on overflow.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CashBack> {
      final CashBack.Fragments.Mapper fragmentsFieldMapper = new CashBack.Fragments.Mapper();

      @Override
      public CashBack map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The fragment mapper uses the same reader, so its fields come from this cashBack object
        // alongside __typename.
        final CashBack.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new CashBack(__typename, fragments);
      }
    }

    /**
     * Holds the single fragment spread into cashBack. Its equality and hash depend only on that
     * fragment.
     */
    public static class Fragments {
      @NotNull
      final CashBackFixedWithoutModifierDetails cashBackFixedWithoutModifierDetails;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull CashBackFixedWithoutModifierDetails cashBackFixedWithoutModifierDetails) {
        this.cashBackFixedWithoutModifierDetails = Utils.checkNotNull(cashBackFixedWithoutModifierDetails, "cashBackFixedWithoutModifierDetails == null");
      }

      @NotNull
      public CashBackFixedWithoutModifierDetails cashBackFixedWithoutModifierDetails(
          ) {
        return this.cashBackFixedWithoutModifierDetails;
      }

      @NotNull
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment merges the fragment's fields into the object being written instead of
            // opening a new one.
            writer.writeFragment(cashBackFixedWithoutModifierDetails.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "cashBackFixedWithoutModifierDetails=" + cashBackFixedWithoutModifierDetails
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof CashBack.Fragments) {
          CashBack.Fragments that = (CashBack.Fragments) o;
          return this.cashBackFixedWithoutModifierDetails.equals(that.cashBackFixedWithoutModifierDetails);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // Only one field is hashed: for a fragment hash of 65, h becomes 1000003 ^ 65 = 999938.
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= cashBackFixedWithoutModifierDetails.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<CashBack.Fragments> {
        /**
         * The spread has an empty condition list, so it is read whatever the cashBack object's
         * __typename is.
         */
        static final ResponseField[] $responseFields = {
            ResponseField.forFragment("__typename", "__typename", Collections.<Condition>emptyList())
        };

        final CashBackFixedWithoutModifierDetails.Mapper cashBackFixedWithoutModifierDetailsFieldMapper = new CashBackFixedWithoutModifierDetails.Mapper();

        @Override
        public CashBack.Fragments map(ResponseReader reader) {
          final CashBackFixedWithoutModifierDetails cashBackFixedWithoutModifierDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<CashBackFixedWithoutModifierDetails>() {
            @Override
            public CashBackFixedWithoutModifierDetails read(ResponseReader reader) {
              return cashBackFixedWithoutModifierDetailsFieldMapper.map(reader);
            }
          });
          // The constructor rejects a null fragment, so a cashBack object without usable fragment
          // data fails here.
          return new CashBack.Fragments(cashBackFixedWithoutModifierDetails);
        }
      }
    }
  }

  /**
   * Variant for CashBackAmplifiedCountdown: the time-range shape without start, leaving a cashBack
   * wrapper and a required end DATETIME.
   */
  class AsCashBackAmplifiedCountdown implements CashBackModifierDetails {
    /**
     * Read and written in this order. Here end sits at index 2, which is the entry cast to
     * CustomTypeField below.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
        ResponseField.forObject("cashBack", "cashBack", null, false, Collections.<Condition>emptyList()),
        ResponseField.forCustomType("end", "end", null, false, CustomType.DATETIME, Collections.<Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final CashBack1 cashBack;

    @NotNull
    final String end;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * All three arguments are checked for null, so a response lacking cashBack or end fails at
     * construction.
     */
    public AsCashBackAmplifiedCountdown(@NotNull String __typename,
        @NotNull CashBack1 cashBack, @NotNull String end) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.cashBack = Utils.checkNotNull(cashBack, "cashBack == null");
      this.end = Utils.checkNotNull(end, "end == null");
    }

    @Override
    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public CashBack1 cashBack() {
      return this.cashBack;
    }

    @NotNull
    public String end() {
      return this.end;
    }

    @Override
    @NotNull
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], cashBack.marshaller());
          // The cast holds because entry 2 was created with forCustomType.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], end);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsCashBackAmplifiedCountdown{"
          + "__typename=" + __typename + ", "
          + "cashBack=" + cashBack + ", "
          + "end=" + end
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Equal only to another countdown whose three fields are all equal. The instanceof test
      // keeps time-range and plain variants out.
      if (o instanceof AsCashBackAmplifiedCountdown) {
        AsCashBackAmplifiedCountdown that = (AsCashBackAmplifiedCountdown) o;
        return this.__typename.equals(that.__typename)
         && this.cashBack.equals(that.cashBack)
         && this.end.equals(that.end);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Three rounds of multiply-then-XOR, over __typename, cashBack and end, in that order.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= cashBack.hashCode();
        h *= 1000003;
        h ^= end.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AsCashBackAmplifiedCountdown> {
      final CashBack1.Mapper cashBack1FieldMapper = new CashBack1.Mapper();

      /**
       * Reads fields in array order and gives the cashBack child object to CashBack1.Mapper.
       */
      @Override
      public AsCashBackAmplifiedCountdown map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final CashBack1 cashBack = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<CashBack1>() {
          @Override
          public CashBack1 read(ResponseReader reader) {
            return cashBack1FieldMapper.map(reader);
          }
        });
        // The DATETIME value is assigned to a String, so it must be one; otherwise a
        // ClassCastException is thrown here.
        final String end = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        return new AsCashBackAmplifiedCountdown(__typename, cashBack, end);
      }
    }
  }

  /**
   * Wrapper for the countdown variant's cashBack object. It matches CashBack field for field but
   * is its own class, so equals never crosses between them.
   */
  class CashBack1 {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    private final CashBack1.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CashBack1(@NotNull String __typename,
        @NotNull CashBack1.Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public CashBack1.Fragments fragments() {
      return this.fragments;
    }

    @NotNull
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The fragment is written right after __typename into the same writer, flattening its
          // fields onto this object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CashBack1{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CashBack1) {
        CashBack1 that = (CashBack1) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CashBack1> {
      final CashBack1.Fragments.Mapper fragmentsFieldMapper = new CashBack1.Fragments.Mapper();

      @Override
      public CashBack1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads the fragment from the same reader, after __typename, not from a nested object.
        final CashBack1.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new CashBack1(__typename, fragments);
      }
    }

    /**
     * Holds the single fragment spread into the countdown's cashBack; equality and hash depend
     * only on it.
     */
    public static class Fragments {
      @NotNull
      final CashBackFixedWithoutModifierDetails cashBackFixedWithoutModifierDetails;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull CashBackFixedWithoutModifierDetails cashBackFixedWithoutModifierDetails) {
        this.cashBackFixedWithoutModifierDetails = Utils.checkNotNull(cashBackFixedWithoutModifierDetails, "cashBackFixedWithoutModifierDetails == null");
      }

      @NotNull
      public CashBackFixedWithoutModifierDetails cashBackFixedWithoutModifierDetails(
          ) {
        return this.cashBackFixedWithoutModifierDetails;
      }

      @NotNull
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(cashBackFixedWithoutModifierDetails.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "cashBackFixedWithoutModifierDetails=" + cashBackFixedWithoutModifierDetails
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof CashBack1.Fragments) {
          CashBack1.Fragments that = (CashBack1.Fragments) o;
          return this.cashBackFixedWithoutModifierDetails.equals(that.cashBackFixedWithoutModifierDetails);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= cashBackFixedWithoutModifierDetails.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<CashBack1.Fragments> {
        /**
         * An empty condition list means the fragment is read for any cashBack __typename.
         */
        static final ResponseField[] $responseFields = {
            ResponseField.forFragment("__typename", "__typename", Collections.<Condition>emptyList())
        };

        final CashBackFixedWithoutModifierDetails.Mapper cashBackFixedWithoutModifierDetailsFieldMapper = new CashBackFixedWithoutModifierDetails.Mapper();

        @Override
        public CashBack1.Fragments map(ResponseReader reader) {
          final CashBackFixedWithoutModifierDetails cashBackFixedWithoutModifierDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<CashBackFixedWithoutModifierDetails>() {
            @Override
            public CashBackFixedWithoutModifierDetails read(ResponseReader reader) {
              return cashBackFixedWithoutModifierDetailsFieldMapper.map(reader);
            }
          });
          // A null result from readFragment is rejected by this constructor.
          return new CashBack1.Fragments(cashBackFixedWithoutModifierDetails);
        }
      }
    }
  }

  /**
   * Variant for the plain CashBackAmplified type, which carries only a required cashBack wrapper
   * and no date fields.
   */
  class AsCashBackAmplified implements CashBackModifierDetails {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
        ResponseField.forObject("cashBack", "cashBack", null, false, Collections.<Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final CashBack2 cashBack;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AsCashBackAmplified(@NotNull String __typename,
        @NotNull CashBack2 cashBack) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.cashBack = Utils.checkNotNull(cashBack, "cashBack == null");
    }

    @Override
    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public CashBack2 cashBack() {
      return this.cashBack;
    }

    @Override
    @NotNull
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cashBack wrapper writes its own __typename and then merges in its fragment's
          // fields.
          writer.writeObject($responseFields[1], cashBack.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsCashBackAmplified{"
          + "__typename=" + __typename + ", "
          + "cashBack=" + cashBack
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Two plain variants are equal when both __typename and cashBack match. CashBack2.equals, in
      // turn, compares only __typename and the fragment.
      if (o instanceof AsCashBackAmplified) {
        AsCashBackAmplified that = (AsCashBackAmplified) o;
        return this.__typename.equals(that.__typename)
         && this.cashBack.equals(that.cashBack);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // For example, if __typename hashes to 65, h is 999938 after the first round, then 999938 *
      // 1000003 (wrapping) XOR the cashBack hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= cashBack.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AsCashBackAmplified> {
      final CashBack2.Mapper cashBack2FieldMapper = new CashBack2.Mapper();

      @Override
      public AsCashBackAmplified map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Descends into the cashBack child object and maps it with the reused CashBack2 mapper.
        final CashBack2 cashBack = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<CashBack2>() {
          @Override
          public CashBack2 read(ResponseReader reader) {
            return cashBack2FieldMapper.map(reader);
          }
        });
        return new AsCashBackAmplified(__typename, cashBack);
      }
    }
  }

  /**
   * Wrapper for the plain variant's cashBack object, with the same shape as CashBack and CashBack1
   * but kept as a separate class.
   */
  class CashBack2 {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    private final CashBack2.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CashBack2(@NotNull String __typename,
        @NotNull CashBack2.Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public CashBack2.Fragments fragments() {
      return this.fragments;
    }

    @NotNull
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The fragment's fields follow __typename on the same object, mirroring the read order
          // in Mapper.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CashBack2{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CashBack2) {
        CashBack2 that = (CashBack2) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CashBack2> {
      final CashBack2.Fragments.Mapper fragmentsFieldMapper = new CashBack2.Fragments.Mapper();

      @Override
      public CashBack2 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Both reads use the same reader, so __typename and the fragment's fields come from one
        // cashBack object.
        final CashBack2.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new CashBack2(__typename, fragments);
      }
    }

    /**
     * Holds the fragment spread into the plain variant's cashBack, and its only field decides
     * equality and hash.
     */
    public static class Fragments {
      @NotNull
      final CashBackFixedWithoutModifierDetails cashBackFixedWithoutModifierDetails;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull CashBackFixedWithoutModifierDetails cashBackFixedWithoutModifierDetails) {
        this.cashBackFixedWithoutModifierDetails = Utils.checkNotNull(cashBackFixedWithoutModifierDetails, "cashBackFixedWithoutModifierDetails == null");
      }

      @NotNull
      public CashBackFixedWithoutModifierDetails cashBackFixedWithoutModifierDetails(
          ) {
        return this.cashBackFixedWithoutModifierDetails;
      }

      @NotNull
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(cashBackFixedWithoutModifierDetails.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "cashBackFixedWithoutModifierDetails=" + cashBackFixedWithoutModifierDetails
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof CashBack2.Fragments) {
          CashBack2.Fragments that = (CashBack2.Fragments) o;
          return this.cashBackFixedWithoutModifierDetails.equals(that.cashBackFixedWithoutModifierDetails);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= cashBackFixedWithoutModifierDetails.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<CashBack2.Fragments> {
        /**
         * With no conditions, this spread is read for every cashBack object regardless of its
         * __typename.
         */
        static final ResponseField[] $responseFields = {
            ResponseField.forFragment("__typename", "__typename", Collections.<Condition>emptyList())
        };

        final CashBackFixedWithoutModifierDetails.Mapper cashBackFixedWithoutModifierDetailsFieldMapper = new CashBackFixedWithoutModifierDetails.Mapper();

        @Override
        public CashBack2.Fragments map(ResponseReader reader) {
          final CashBackFixedWithoutModifierDetails cashBackFixedWithoutModifierDetails = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<CashBackFixedWithoutModifierDetails>() {
            @Override
            public CashBackFixedWithoutModifierDetails read(ResponseReader reader) {
              return cashBackFixedWithoutModifierDetailsFieldMapper.map(reader);
            }
          });
          // A missing fragment surfaces here as a rejected null, not as a partly filled object.
          return new CashBack2.Fragments(cashBackFixedWithoutModifierDetails);
        }
      }
    }
  }

  /**
   * Fallback for any CashBackModifier type not matched by the three conditioned reads. It keeps
   * only __typename, so data specific to such a type is dropped.
   */
  class AsCashBackModifier implements CashBackModifierDetails {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList())
    };

    @NotNull
    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only the type name is required. Its null check is the one failure point when building the
     * fallback.
     */
    public AsCashBackModifier(@NotNull String __typename) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    @Override
    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Override
    @NotNull
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes only __typename, so marshalling an unknown type yields an object with that
          // single field.
          writer.writeString($responseFields[0], __typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsCashBackModifier{"
          + "__typename=" + __typename
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsCashBackModifier) {
        AsCashBackModifier that = (AsCashBackModifier) o;
        // Two fallbacks are equal exactly when their type names are equal.
        return this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // h starts at 1, becomes 1000003 after the multiply, and then takes the XOR of the name's
      // hash. For a name hashing to 65, the cached result is 999938.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AsCashBackModifier> {
      @Override
      public AsCashBackModifier map(ResponseReader reader) {
        // The reader is not advanced past __typename, so any other fields on an unrecognised type
        // are ignored.
        final String __typename = reader.readString($responseFields[0]);
        return new AsCashBackModifier(__typename);
      }
    }
  }
}

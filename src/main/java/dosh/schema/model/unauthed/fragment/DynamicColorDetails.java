/*
 * Reads and writes the dynamicColorDetails GraphQL fragment, turning one DynamicColor object into
 * one of three immutable value classes: a hex color, a theme color, or a fallback that holds only
 * __typename. The outer Mapper tries the HexColorType type condition first, then ThemeColorType,
 * and falls back to AsDynamicColor when neither yields a result. Each value class pairs a static
 * $responseFields array with a nested Mapper that reads fields by index and a marshaller that
 * writes them back by the same indexes, so array order, read order and write order must stay
 * aligned. Each class computes toString and hashCode once and caches them in transient volatile
 * fields.
 */
package dosh.schema.model.unauthed.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseField.Condition;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import dosh.schema.model.unauthed.type.CustomType;
import dosh.schema.model.unauthed.type.ThemeColor;

import java.util.Arrays;
import java.util.Collections;

/**
 * Callers get one of the nested As* classes from Mapper.map and can branch on its runtime class;
 * only __typename is common to all three.
 */
public interface DynamicColorDetails extends GraphqlFragment {
  /**
   * The raw GraphQL document representing this fragment.
   */
  String FRAGMENT_DEFINITION = "fragment dynamicColorDetails on DynamicColor {\n"
      + "  __typename\n"
      + "  ... on HexColorType {\n"
      + "    hexColor\n"
      + "    alpha\n"
      + "  }\n"
      + "  ... on ThemeColorType {\n"
      + "    themeColor\n"
      + "    alpha\n"
      + "  }\n"
      + "}";

  String __typename();

  @Override
  ResponseFieldMarshaller marshaller();

  /**
   * A fragment model object.
   */
  class AsDynamicColor implements DynamicColorDetails {
    /**
     * Index 0 is shared by the marshaller and the Mapper, so this single entry must stay first.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList())
    };

    final String __typename;

    /**
     * Built on first use; two threads racing may each build it, but both results are identical
     * because every input field is final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AsDynamicColor(String __typename) {
      // A response without __typename fails here with a NullPointerException carrying this
      // message, not later on first use.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    @Override
    public String __typename() {
      return this.__typename;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsDynamicColor{"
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
      if (o instanceof AsDynamicColor) {
        AsDynamicColor that = (AsDynamicColor) o;
        return (this.__typename.equals(that.__typename));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Seed 1, then for each field multiply by 1000003 and XOR in its hash; for a typename hash
        // of 5 that gives 1 * 1000003 = 1000003, then 1000003 ^ 5 = 1000006.
        h *= 1000003;
        h ^= __typename.hashCode();
        // The value is stored before the flag is set, so a thread that sees the volatile flag as
        // true also sees the finished hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AsDynamicColor> {
      @Override
      public AsDynamicColor map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        return new AsDynamicColor(__typename);
      }
    }
  }

  /**
   * A fragment model object.
   */
  class AsThemeColorType implements DynamicColorDetails {
    /**
     * themeColor travels as a plain string on the wire and is turned into the ThemeColor enum only
     * inside the Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forString("themeColor", "themeColor", null, false, Collections.<Condition>emptyList()),
      ResponseField.forDouble("alpha", "alpha", null, false, Collections.<Condition>emptyList())
    };

    final String __typename;

    final ThemeColor themeColor;

    final double alpha;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AsThemeColorType(String __typename, ThemeColor themeColor, double alpha) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Both object fields must be non-null; alpha is a primitive and so always has a value.
      this.themeColor = Utils.checkNotNull(themeColor, "themeColor == null");
      this.alpha = alpha;
    }

    @Override
    public String __typename() {
      return this.__typename;
    }

    public ThemeColor themeColor() {
      return this.themeColor;
    }

    public double alpha() {
      return this.alpha;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // rawValue gives the wire string, the reverse of the safeValueOf conversion the Mapper
          // applies when reading.
          writer.writeString($responseFields[1], themeColor.rawValue());
          writer.writeDouble($responseFields[2], alpha);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsThemeColorType{"
          + "__typename=" + __typename + ", "
          + "themeColor=" + themeColor + ", "
          + "alpha=" + alpha
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsThemeColorType) {
        AsThemeColorType that = (AsThemeColorType) o;
        // Comparing bit patterns makes NaN equal to NaN and 0.0 unequal to -0.0, which matches
        // Double.hashCode used in hashCode, so equal objects always hash alike.
        return (this.__typename.equals(that.__typename))
         && (this.themeColor.equals(that.themeColor))
         && (Double.doubleToLongBits(this.alpha) == Double.doubleToLongBits(that.alpha));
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
        h ^= themeColor.hashCode();
        h *= 1000003;
        h ^= Double.valueOf(alpha).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AsThemeColorType> {
      @Override
      public AsThemeColorType map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final ThemeColor themeColor;
        String themeColorValue = reader.readString($responseFields[1]);
        // The enum conversion runs only when a value is present; a null is passed on and then
        // rejected by the constructor's null check.
        themeColor = themeColorValue != null ? ThemeColor.safeValueOf(themeColorValue) : null;
        final double alpha = reader.readDouble($responseFields[2]);
        return new AsThemeColorType(__typename, themeColor, alpha);
      }
    }
  }

  /**
   * A fragment model object.
   */
  class AsHexColorType implements DynamicColorDetails {
    /**
     * hexColor is declared as the HEXCOLOR custom type, so it is read and written through
     * custom-type calls even though it is kept as a String.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forCustomType("hexColor", "hexColor", null, false, CustomType.HEXCOLOR, Collections.<Condition>emptyList()),
      ResponseField.forDouble("alpha", "alpha", null, false, Collections.<Condition>emptyList())
    };

    final String __typename;

    final String hexColor;

    final double alpha;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AsHexColorType(String __typename, String hexColor, double alpha) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.hexColor = Utils.checkNotNull(hexColor, "hexColor == null");
      this.alpha = alpha;
    }

    @Override
    public String __typename() {
      return this.__typename;
    }

    public String hexColor() {
      return this.hexColor;
    }

    public double alpha() {
      return this.alpha;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is needed because writeCustom takes a CustomTypeField, and entry 1 was built
          // with forCustomType.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], hexColor);
          writer.writeDouble($responseFields[2], alpha);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsHexColorType{"
          + "__typename=" + __typename + ", "
          + "hexColor=" + hexColor + ", "
          + "alpha=" + alpha
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsHexColorType) {
        AsHexColorType that = (AsHexColorType) o;
        return (this.__typename.equals(that.__typename))
         && (this.hexColor.equals(that.hexColor))
         && (Double.doubleToLongBits(this.alpha) == Double.doubleToLongBits(that.alpha));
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
        h ^= hexColor.hashCode();
        h *= 1000003;
        h ^= Double.valueOf(alpha).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AsHexColorType> {
      @Override
      public AsHexColorType map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Whatever the custom-type read returns must be a String, or this cast throws
        // ClassCastException.
        final String hexColor = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final double alpha = reader.readDouble($responseFields[2]);
        return new AsHexColorType(__typename, hexColor, alpha);
      }
    }
  }

  /**
   * A fragment mapper class.
   */
  final class Mapper implements ResponseFieldMapper<DynamicColorDetails> {
    /**
     * Both entries are named __typename and differ only in their type condition; map treats a null
     * from readFragment as a condition that did not match.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forFragment("__typename", "__typename", Arrays.asList(new Condition[] {
        Condition.typeCondition(new String[] {"HexColorType"})
      })),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList(new Condition[] {
        Condition.typeCondition(new String[] {"ThemeColorType"})
      }))
    };

    /**
     * These mappers hold no state, so one instance of each is made per outer Mapper and reused on
     * every call.
     */
    final AsHexColorType.Mapper asHexColorTypeFieldMapper = new AsHexColorType.Mapper();

    final AsThemeColorType.Mapper asThemeColorTypeFieldMapper = new AsThemeColorType.Mapper();

    final AsDynamicColor.Mapper asDynamicColorFieldMapper = new AsDynamicColor.Mapper();

    @Override
    public DynamicColorDetails map(ResponseReader reader) {
      // HexColorType is tried first; its result is returned as soon as it is non-null, so the
      // ThemeColorType read below is skipped.
      AsHexColorType asHexColorType = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AsHexColorType>() {
        @Override
        public AsHexColorType read(ResponseReader reader) {
          return asHexColorTypeFieldMapper.map(reader);
        }
      });
      if (asHexColorType != null) {
        return asHexColorType;
      }
      AsThemeColorType asThemeColorType = reader.readFragment($responseFields[1], new ResponseReader.ObjectReader<AsThemeColorType>() {
        @Override
        public AsThemeColorType read(ResponseReader reader) {
          return asThemeColorTypeFieldMapper.map(reader);
        }
      });
      if (asThemeColorType != null) {
        return asThemeColorType;
      }
      // Reached only when both typed reads return null; the fallback reads just __typename, so any
      // other concrete type becomes an AsDynamicColor without color data.
      return asDynamicColorFieldMapper.map(reader);
    }
  }
}

/*
 * Turns a GraphQL "dynamicColorDetails" fragment result into one of three Java values and can
 * write that value back out. Mapper checks the response's concrete type against the hex-color
 * condition first, then the theme-color condition. If neither matches, it builds a variant that
 * holds only __typename. Each variant keeps its fields in final fields and builds a marshaller
 * that writes them in the same order its Mapper reads them. Each variant also caches its toString
 * and hashCode on first use.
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
import dosh.schema.model.authed.type.ThemeColor;

import java.util.Arrays;
import java.util.Collections;

/**
 * Every value Mapper returns is one of the three nested classes below, so callers tell the
 * variants apart by their runtime class.
 */
public interface DynamicColorDetails extends GraphqlFragment {
  /**
   * Both inline fragments select alpha, so the two concrete variants carry it, while the fallback
   * variant carries only __typename.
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

  ResponseFieldMarshaller marshaller();

  /**
   * Holds one mapper per variant, created once per Mapper instance and reused on every map call.
   */
  final class Mapper implements ResponseFieldMapper<DynamicColorDetails> {
    final AsHexColorType.Mapper asHexColorTypeFieldMapper = new AsHexColorType.Mapper();

    final AsThemeColorType.Mapper asThemeColorTypeFieldMapper = new AsThemeColorType.Mapper();

    final AsDynamicColor.Mapper asDynamicColorFieldMapper = new AsDynamicColor.Mapper();

    /**
     * Each entry pairs __typename with a type condition, and map treats a null readFragment result
     * as no match for that condition.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forFragment("__typename","__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"HexColorType"}))),
      ResponseField.forFragment("__typename","__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"ThemeColorType"})))
    };

    @Override
    public DynamicColorDetails map(ResponseReader reader) {
      // The hex condition is tried first, so for a response whose __typename is "ThemeColorType"
      // this yields null and the second read below matches instead.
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
      // Any other concrete type lands here, keeping only __typename so that mapping an unexpected
      // type still produces a value.
      return asDynamicColorFieldMapper.map(reader);
    }
  }

  class AsHexColorType implements DynamicColorDetails {
    /**
     * Order matters, because the marshaller and Mapper both address these fields by index: 0 is
     * __typename, 1 is hexColor and 2 is alpha.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename","__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("hexColor","hexColor", null, false, CustomType.HEXCOLOR, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("alpha","alpha", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String hexColor;

    final double alpha;

    /**
     * These lazy caches are volatile so other threads see the stored value, and two threads racing
     * here compute the same result because every field they depend on is final.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * A null __typename or hexColor is rejected here, while alpha is a primitive and needs no
     * check.
     */
    public AsHexColorType(String __typename, String hexColor, double alpha) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.hexColor = Utils.checkNotNull(hexColor, "hexColor == null");
      this.alpha = alpha;
    }

    public String __typename() {
      return this.__typename;
    }

    public String hexColor() {
      return this.hexColor;
    }

    public double alpha() {
      return this.alpha;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast gives writeCustom the CustomTypeField it needs, so the value is written as
          // the HEXCOLOR custom type rather than as a plain string.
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
        // Comparing alpha by doubleToLongBits makes NaN equal to NaN and tells 0.0 from -0.0,
        // which matches how Double.hashCode treats those values.
        return this.__typename.equals(that.__typename)
         && this.hexColor.equals(that.hexColor)
         && Double.doubleToLongBits(this.alpha) == Double.doubleToLongBits(that.alpha);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // The hash alternates multiplying by 1000003 and XOR-ing in each field's hash, starting
        // from 1; with one field it is 1000003 ^ __typename.hashCode().
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.hexColor.hashCode();
        h *= 1000003;
        h ^= Double.valueOf(this.alpha).hashCode();
        $hashCode = h;
        // The flag is written after $hashCode, so a thread that reads the flag as true also sees
        // the stored hash.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AsHexColorType> {
      @Override
      public AsHexColorType map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // If the reader yields a null hexColor, the constructor below throws instead of building a
        // partial value.
        final String hexColor = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final double alpha = reader.readDouble($responseFields[2]);
        return new AsHexColorType(__typename, hexColor, alpha);
      }
    }
  }

  class AsThemeColorType implements DynamicColorDetails {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename","__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("themeColor","themeColor", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("alpha","alpha", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final ThemeColor themeColor;

    final double alpha;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public AsThemeColorType(String __typename, ThemeColor themeColor, double alpha) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.themeColor = Utils.checkNotNull(themeColor, "themeColor == null");
      this.alpha = alpha;
    }

    public String __typename() {
      return this.__typename;
    }

    public ThemeColor themeColor() {
      return this.themeColor;
    }

    public double alpha() {
      return this.alpha;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The enum is written as its raw string, which is the same form the Mapper reads back
          // and converts.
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
        // themeColor is compared with equals on the ThemeColor value, and alpha uses the same
        // bitwise rule as the hex variant.
        return this.__typename.equals(that.__typename)
         && this.themeColor.equals(that.themeColor)
         && Double.doubleToLongBits(this.alpha) == Double.doubleToLongBits(that.alpha);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.themeColor.hashCode();
        h *= 1000003;
        h ^= Double.valueOf(this.alpha).hashCode();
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
        String themeColorStr = reader.readString($responseFields[1]);
        // A missing string leaves themeColor null, which the constructor then rejects, so a built
        // value always holds a non-null theme color.
        themeColor = themeColorStr != null ? ThemeColor.safeValueOf(themeColorStr) : null;
        final double alpha = reader.readDouble($responseFields[2]);
        return new AsThemeColorType(__typename, themeColor, alpha);
      }
    }
  }

  class AsDynamicColor implements DynamicColorDetails {
    /**
     * Only __typename is declared, because the fragment selects no other field outside the two
     * type conditions.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename","__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public AsDynamicColor(String __typename) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Only __typename is written, so writing this variant back out loses any fields the
          // response had for an unmatched type.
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
        // Equality depends only on __typename, so two fallback values for the same unmatched type
        // are equal.
        return this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With a single field the hash reduces to (1 * 1000003) ^ __typename.hashCode().
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AsDynamicColor> {
      @Override
      public AsDynamicColor map(ResponseReader reader) {
        // The fallback reads no type condition, so it accepts whatever __typename the response
        // carries and fails only if that value is null.
        final String __typename = reader.readString($responseFields[0]);
        return new AsDynamicColor(__typename);
      }
    }
  }
}

/*
 * Lists the custom GraphQL scalars this schema uses, each pairing its schema type name with the
 * Java class that holds its values. The input types pass ID when writing id fields, and every
 * scalar maps to String except JSON.
 */
package dosh.schema.model.unauthed.type;

import com.apollographql.apollo.api.ScalarType;

public enum CustomType implements ScalarType {
  DATE {
    @Override
    public String typeName() {
      return "Date";
    }

    @Override
    public String className() {
      return "java.lang.String";
    }
  },
  DATETIME {
    @Override
    public String typeName() {
      return "DateTime";
    }

    @Override
    public String className() {
      return "java.lang.String";
    }
  },
  HTMLRICHTEXT {
    @Override
    public String typeName() {
      return "HTMLRichText";
    }

    @Override
    public String className() {
      return "java.lang.String";
    }
  },
  HEXCOLOR {
    @Override
    public String typeName() {
      return "HexColor";
    }

    @Override
    public String className() {
      return "java.lang.String";
    }
  },
  ID {
    @Override
    public String typeName() {
      return "ID";
    }

    @Override
    public String className() {
      return "java.lang.String";
    }
  },
  /**
   * JSON maps to Object, so its values are not limited to strings.
   */
  JSON {
    @Override
    public String typeName() {
      return "JSON";
    }

    @Override
    public String className() {
      return "java.lang.Object";
    }
  },
}

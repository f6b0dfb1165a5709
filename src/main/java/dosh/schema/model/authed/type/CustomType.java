/*
 * Maps each GraphQL custom scalar used by these input types to the Java class that represents it:
 * typeName() gives the schema name and className() the Java type. Every constant except JSON is
 * carried as java.lang.String; JSON uses java.lang.Object, so its values are not limited to
 * strings. ContentFeedShowByOptionInput writes its ids through ID.
 */
package dosh.schema.model.authed.type;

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
  JSON {
    @Override
    public String typeName() {

      return "JSON";

    }

    @Override
    public String className() {

      return "java.lang.Object";

    }
  };

}

/*
 * Contract for producing an o_2 schema for a Java Type from a g0_2 provider, with an overload that
 * also takes an isArray flag.
 */
package app.schema;

import com.fasterxml.jackson.databind.g0_2;
import com.fasterxml.jackson.databind.o_2;

import java.lang.reflect.Type;

public interface SchemaProvider {
    o_2 getSchema(g0_2 mapperProvider, Type type);

    o_2 getSchema(g0_2 mapperProvider, Type type, boolean isArray);
}

// Stands in for the SDK's absent converter whose mappings StringMappingFunction and SubclassHandlingFunction run:
// a string is its own encoded value; the subclass-handling setting carries no values, so it encodes as an empty object.
package app.tango.mapping;

final class Converter {
    static Object access$40300(String value) {
        return value;
    }

    static Object access$35200(Converter converter, com.welrorel.protection.functional.isSubclassErrorHandlingOn setting) {
        return EncodedObjectBuilder.newBuilder().build();
    }
}

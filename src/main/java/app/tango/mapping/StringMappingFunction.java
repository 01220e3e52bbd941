/*
 * Stateless function whose protection method casts its argument to String and returns
 * Converter.access$40300 of it; INSTANCE is a shared instance.
 */
package app.tango.mapping;

final class StringMappingFunction implements com.welrorel.protection.functional.access$100 {
    public static final StringMappingFunction INSTANCE = new StringMappingFunction();

    public StringMappingFunction() {
    }

    @Override
    public final Object protection(Object obj) {
        return Converter.access$40300((String) obj);
    }
}

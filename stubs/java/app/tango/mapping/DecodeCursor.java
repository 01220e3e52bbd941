// Stands in for the SDK's absent position holder of ErrorHandlerEncoder's string decoding.
package app.tango.mapping;

final class DecodeCursor {
    int index;
}

/*
 * Joins Encoder and CompositeEncoder into one type without adding methods.
 */
package app.json;

import encoding.CompositeEncoder;

import kotlinx.serialization.encoding.Encoder;

public interface JsonEncoder extends Encoder, CompositeEncoder {
}

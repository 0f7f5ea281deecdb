package codec;

import kotlinx.serialization.encoding.Decoder;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.Encoder;

/** Serializer for a custom class */
public interface Codec
{
  /** Converts received data */
  Object decode(Decoder input);

  /** Outputs data to encoder */
  void encode(Encoder output, Object value);

  /** Contains a class meta-information */
  SerialDescriptor getDescriptor();
}

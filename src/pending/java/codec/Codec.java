package codec;

import com.google.android.gms.internal.mlkit_code_scanner.l9_2;

import descriptors.TypeDescriptor;

import encoding.Encoder;

/** Serializer for a custom class */
public interface Codec
{
  /** Converts received data */
  Object decode(l9_2 input);

  /** Outputs data to encoder */
  void encode(Encoder output, Object value);

  /** Contains a class meta-information */
  TypeDescriptor getDescriptor();
}

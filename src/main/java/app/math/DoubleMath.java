/*
 * Classifies doubles by their IEEE 754 bit patterns and computes a base-2 logarithm rounded by a
 * RoundingMode. log2 calls isPowerOfTwo in the UNNECESSARY, CEILING, DOWN and UP cases, and calls
 * itself once for subnormal input.
 */
package app.math;

import com.google.common.base.Preconditions;
import com.google.common.primitives.Doubles;

import java.math.RoundingMode;

public abstract class DoubleMath {

  public static final int ZERO;

  static {
    ZERO = 0;
    Math.log(2.0);
  }

  private static final int MIN_SIGNIFICAND_BITS = 52;

  /**
   * このメソッドは，入力が数学的整数の場合，つまり入力の値に小数点以降の数字が含まれず，有限の場合に限り true を返します。
   */
  public static boolean isMathematicalInteger(double x) {
    return Doubles.isFinite(x)
        && (x == 0.0
            || MIN_SIGNIFICAND_BITS - Long.numberOfTrailingZeros(Double.doubleToRawLongBits(x))
                <= Math.getExponent(x));
  }

  /**
   * このメソッドは，この数値が 2 のべき乗である場合，つまりこの数値が正であり，その2 進展開のすべてのビットがゼロであるか(ゼロ以外の位が1つであるとも言う)を確認します。
   */
  @SuppressWarnings("DoubleMath")
  public static boolean isPowerOfTwo(double x) {
    if (x <= 0.0 || !Doubles.isFinite(x)) {
      return false;
    }
    long significand = Double.doubleToRawLongBits(x);
    return (significand & (significand - 1)) == 0;
  }

  @SuppressWarnings("fallthrough")
  public static int log2(double x, RoundingMode mode) {
      Preconditions.checkArgument(x > 0.0 && Doubles.isFinite(x), "x must be positive and finite");
      int exponent;
      exponent = Math.getExponent(x);
      // Math.getExponent reports Double.MIN_EXPONENT - 1 for subnormals, so x is first scaled by
      // 2^52 into the normal range. For example, Double.MIN_VALUE (2^-1074) becomes 2^-1022 and
      // yields -1022 - 52 = -1074.
      if (exponent < Double.MIN_EXPONENT) { // x是非正規的
          // 非正規の場合は，2^52 を乗算して正規化し，最後に 52 を減算する。
          return log2(x * 0x1.0p52, mode) - 52;
      }

      switch (mode) {
          case UNNECESSARY:
              Preconditions.checkState(
                      isPowerOfTwo(x)); // fall through's, result は既に正しいはずなんだよ。
          case FLOOR:
              return exponent;
          case CEILING:
              return isPowerOfTwo(x) ? exponent : exponent + 1;
          case DOWN:
              // DOWN rounds toward zero, which is upward when the log is negative: x = 0.3 has
              // exponent -2 and log2 near -1.74, so the result is -1. UP mirrors this for exponent
              // >= 0, so x = 3.0 gives 2.
              return exponent < 0 & !isPowerOfTwo(x) ? exponent + 1 : exponent;
          case UP:
              return exponent >= 0 & !isPowerOfTwo(x) ? exponent + 1 : exponent;
          case HALF_EVEN:
          case HALF_UP:
          case HALF_DOWN:
              {
                  // Keeping the 52 fraction bits and setting the biased exponent to 0x3ff gives
                  // x's mantissa in [1, 2). Squaring it and comparing with 2 checks whether it
                  // lies above sqrt(2), the point where the fractional log passes one half. For x
                  // = 3.0: exponent 1, mantissa 1.5, square 2.25, result 2.
                  double xScaled = Double.longBitsToDouble(
                          Double.doubleToRawLongBits(x) & 0xfffffffffffffL | 0x3ff0000000000000L);
                  // 1 <= xScaled < 2.
                  double logXScaled = xScaled * xScaled;
                  // this is now in [1, 4)
                  return (logXScaled > 2.0) ? exponent + 1 : exponent;
              }
      }
      throw new AssertionError();
  }

}

package app.math;

import java.math.BigInteger;

/**
 * Holds a shared zero constant; the class is abstract and never instantiated.
 */
public abstract class MathConstants {

    public static final int ZERO;

    // These values are computed when the class is loaded, but none of them is kept.
    static {
        ZERO = 0;
        new BigInteger("16a09e667f3bcc908b2fb1366ea957d3e3adec17512775099da2f590b0667322a", 16);
        Math.log(10.0);
        Math.log(2.0);
    }
}

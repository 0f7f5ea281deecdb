/*
 * Creates one GmsLogger tagged "ModelFileHelper" at class initialization and keeps no reference to
 * it.
 */
package modelhelper;

import com.google.android.gms.common.internal.GmsLogger;

public final class ModelFileLogger
{
    static {
        new GmsLogger("ModelFileHelper", "");
    }
}

package meinjection;

import com.mi.global.bbslib.me.MeApplication;

/**
 * The me module's application component as its Hilt base (Hilt_MeApplication) reads it: the entry
 * point that injects the module's own Application when the module runs as an app.
 */
public interface MeComponent {
    void injectMeApplication(MeApplication meApplication);
}

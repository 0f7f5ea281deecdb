package discoverinjection;

import com.mi.global.bbslib.discover.DiscoverApplication;

/**
 * The discover module's application component as its Hilt base (Hilt_DiscoverApplication) reads it: the entry
 * point that injects the module's own Application when the module runs as an app.
 */
public interface DiscoverComponent {
    void injectDiscoverApplication(DiscoverApplication discoverApplication);
}

package headlinesinjection;

import com.mi.global.bbslib.headlines.HeadlinesApplication;

/**
 * The headlines module's application component as its Hilt base (Hilt_HeadlinesApplication) reads it: the entry
 * point that injects the module's own Application when the module runs as an app.
 */
public interface HeadlinesComponent {
    void injectHeadlinesApplication(HeadlinesApplication headlinesApplication);
}

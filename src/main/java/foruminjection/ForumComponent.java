package foruminjection;

import com.mi.global.bbslib.forum.ForumApplication;

/**
 * The forum module's application component as its Hilt base (Hilt_ForumApplication) reads it: the entry
 * point that injects the module's own Application when the module runs as an app.
 */
public interface ForumComponent {
    void injectForumApplication(ForumApplication forumApplication);
}

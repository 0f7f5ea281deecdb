/*
 * Adds nothing to HotTopicAdapter; it only gives that adapter another type name.
 */
package app.discover.list;

public final class SubforumsAdapter extends HotTopicAdapter {

}

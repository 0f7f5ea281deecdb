package app.util;

/**
 * What ComponentRegistrar's factory hands to a component container: it carries nothing (the maps the
 * factory builds beside it are dropped).
 */
public final class ComponentBundle {
}

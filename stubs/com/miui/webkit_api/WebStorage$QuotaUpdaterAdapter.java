// Stand-in for the MIUI webkit_api SDK (the maker's, not served here): a quota updater over the wrapped com.miui.webkit updater.
package com.miui.webkit_api;

class WebStorage$QuotaUpdaterAdapter implements WebStorage$QuotaUpdater {
	private final Object mObject;

	WebStorage$QuotaUpdaterAdapter(Object object) {
		mObject = object;
	}

	Object getObject() {
		return mObject;
	}

	@Override
	public void updateQuota(long newQuota) {
		WebkitReflection.call(mObject, "updateQuota", new Class<?>[] {long.class}, newQuota);
	}
}

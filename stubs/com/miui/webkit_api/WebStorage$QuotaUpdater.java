// Stand-in for the MIUI webkit_api SDK (the maker's, not served here): told the new storage quota.
package com.miui.webkit_api;

public interface WebStorage$QuotaUpdater {
	void updateQuota(long newQuota);
}

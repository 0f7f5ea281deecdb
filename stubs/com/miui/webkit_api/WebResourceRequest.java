// Stand-in for the MIUI webkit_api SDK (the maker's, not served here): a web resource request.
package com.miui.webkit_api;

import android.net.Uri;

public interface WebResourceRequest {
	Uri getUrl();
}

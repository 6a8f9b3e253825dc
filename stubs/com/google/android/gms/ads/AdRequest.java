// Stand-in for the ads SDK's AdRequest, which is not served here: only the builder that the app
// calls. It carries nothing; no ad service is rebuilt.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}

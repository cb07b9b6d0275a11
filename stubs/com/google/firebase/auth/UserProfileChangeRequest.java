// Stand-in for firebase-auth's UserProfileChangeRequest (not served here).
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class UserProfileChangeRequest {
    private final String displayName;

    private UserProfileChangeRequest(@Nullable String displayName) {
        this.displayName = displayName;
    }

    @Nullable
    public String getDisplayName() {
        return displayName;
    }

    public static class Builder {
        private String displayName;

        @NonNull
        public Builder setDisplayName(@Nullable String displayName) {
            // Null looks unset here; in the library, null clears the name.
            this.displayName = displayName;
            return this;
        }

        @NonNull
        public UserProfileChangeRequest build() {
            return new UserProfileChangeRequest(displayName);
        }
    }
}

/*
 * Defines the three click events of a camera or gallery chooser as singleton classes that share
 * the CameraGalleryEvent interface. Each class has one INSTANCE and behaves as a value: equals
 * accepts any object of the same class, hashCode returns a fixed constant per class, and toString
 * returns the class's simple name. ClickEventAction sends OnCancelClick through its callback.
 */
package app.camera.events;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CameraGalleryEvent {
    public static final class OnCameraClick implements CameraGalleryEvent {
        /**
         * This shared instance is the one used by callers, yet equals would still treat a second
         * instance as equal.
         */
        public static final OnCameraClick INSTANCE = new OnCameraClick();

        @Override
        public final boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            // Any other OnCameraClick counts as equal because the class has no fields to compare.
            if (!(o instanceof OnCameraClick)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -1503632623;
        }

        @Override
        @NotNull
        public final String toString() {
            return "OnCameraClick";
        }
    }

    public static final class OnCancelClick implements CameraGalleryEvent {
        public static final OnCancelClick INSTANCE = new OnCancelClick();

        @Override
        public final boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof OnCancelClick)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -839465764;
        }

        @Override
        @NotNull
        public final String toString() {
            return "OnCancelClick";
        }
    }

    public static final class OnGalleryClick implements CameraGalleryEvent {
        public static final OnGalleryClick INSTANCE = new OnGalleryClick();

        @Override
        public final boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof OnGalleryClick)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -188205720;
        }

        @Override
        @NotNull
        public final String toString() {
            return "OnGalleryClick";
        }
    }
}

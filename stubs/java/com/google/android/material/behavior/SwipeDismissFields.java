// Stand-in for the read of SwipeDismissBehavior's package-private swipeDirection field (Material
// has no public getter for it), in the served class's package.
package com.google.android.material.behavior;

public final class SwipeDismissFields {
    private SwipeDismissFields() {
    }

    public static int swipeDirection(SwipeDismissBehavior<?> behavior) {
        return behavior.swipeDirection;
    }
}

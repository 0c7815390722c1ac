// Stand-in for Play Core's task failure listener (the Play Store is not here).
package com.google.android.play.core.tasks;

public interface OnFailureListener {
    void onFailure(Exception exception);
}

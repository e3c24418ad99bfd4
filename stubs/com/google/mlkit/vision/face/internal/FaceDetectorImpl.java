// Stand-in for ML Kit's FaceDetectorImpl (com.google.mlkit.vision.face.internal): runs its face
// detection task on a picture on the given executor and hands the faces back through a Play
// services Task. a(image) is the detector's process call, under the name the app's code
// gave it.
package com.google.mlkit.vision.face.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceDetectorOptions;

import java.util.List;
import java.util.concurrent.Executor;

public class FaceDetectorImpl {
    private final FaceDetectorTask task;
    private final Executor executor;

    public FaceDetectorImpl(FaceDetectorTask task, Executor executor, FaceDetectorOptions options) {
        this.task = task;
        this.executor = executor;
    }

    public Task<List<Face>> a(InputImage image) {
        TaskCompletionSource<List<Face>> source = new TaskCompletionSource<>();
        executor.execute(() -> {
            try {
                source.setResult(task.run(image));
            } catch (RuntimeException e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }
}

// Stand-in for CameraX's ML Kit analyzer (androidx.camera:camera-mlkit-vision), which the registry
// does not serve. An ImageAnalysis.Analyzer that hands each camera frame to the given ML Kit
// detectors, waits for all of them, closes the frame and passes a Result with each detector's
// value to the consumer on the given executor. The coordinate-system transform is not rebuilt:
// values come back in the frame's own coordinates.
package androidx.camera.mlkit.vision;

import android.media.Image;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.core.util.Consumer;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.interfaces.Detector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public class MlKitAnalyzer implements ImageAnalysis.Analyzer {
    private final List<Detector<?>> detectors;
    private final int targetCoordinateSystem;
    private final Executor executor;
    private final Consumer<Result> consumer;

    public MlKitAnalyzer(@NonNull List<Detector<?>> detectors, int targetCoordinateSystem,
                         @NonNull Executor executor, @NonNull Consumer<Result> consumer) {
        this.detectors = new ArrayList<>(detectors);
        this.targetCoordinateSystem = targetCoordinateSystem;
        this.executor = executor;
        this.consumer = consumer;
    }

    @Override
    public int getTargetCoordinateSystem() {
        return targetCoordinateSystem;
    }

    @Override
    public void analyze(@NonNull ImageProxy imageProxy) {
        Image image = imageProxy.getImage();
        if (image == null || detectors.isEmpty()) {
            imageProxy.close();
            return;
        }
        int rotation = imageProxy.getImageInfo().getRotationDegrees();
        List<Task<?>> tasks = new ArrayList<>();
        for (Detector<?> detector : detectors) {
            tasks.add(detector.process(image, rotation));
        }
        Tasks.whenAllComplete(tasks).addOnCompleteListener(executor, done -> {
            Map<Detector<?>, Object> values = new HashMap<>();
            for (int i = 0; i < detectors.size(); i++) {
                Task<?> task = tasks.get(i);
                if (task.isSuccessful()) {
                    values.put(detectors.get(i), task.getResult());
                }
            }
            imageProxy.close();
            consumer.accept(new Result(detectors, values));
        });
    }

    /** What each detector found in one frame. */
    public static final class Result {
        private final List<Detector<?>> detectors;
        private final Map<Detector<?>, Object> values;

        Result(List<Detector<?>> detectors, Map<Detector<?>, Object> values) {
            this.detectors = detectors;
            this.values = values;
        }

        /**
         * The value the detector produced, or null if it failed. Throws IllegalArgumentException
         * for a detector that was not given to the analyzer.
         */
        @SuppressWarnings("unchecked")
        public <T> T getValue(@NonNull Detector<T> detector) {
            if (!detectors.contains(detector)) {
                throw new IllegalArgumentException("The detector does not exist");
            }
            return (T) values.get(detector);
        }
    }
}

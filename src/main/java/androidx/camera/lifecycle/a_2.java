/*
 * Runnable bound to one LifecycleCameraProviderImpl. Its run detaches everything through unbindAll
 * before repository.j is applied camera by camera.
 */
package androidx.camera.lifecycle;

import java.util.Iterator;
import java.util.Set;

// Unbinds all use cases, then hands each camera of the repository to it, limited to the
// provider's own keys when it has any.
public final class a_2 implements Runnable {
    public final LifecycleCameraProviderImpl a;

    public a_2(LifecycleCameraProviderImpl provider) {
        this.a = provider;
    }

    @Override
    public final void run() {
        LifecycleCameraProviderImpl provider = a;
        provider.unbindAll();
        LifecycleCameraRepository repository = provider.e;
        Set keys = provider.i;
        // The loop runs under repository.a, so code that synchronizes on the same object cannot
        // change map b while it is being walked.
        synchronized (repository.a) {
            for (Iterator iterator = (keys == null ? repository.b.keySet() : keys).iterator(); iterator.hasNext();) {
                LifecycleCameraRepository.Key key = (LifecycleCameraRepository.Key) iterator.next();
                // Keys taken from the provider's set i may be absent from b; this check skips
                // them, so j is never handed a null from get.
                if (repository.b.containsKey(key)) {
                    repository.j((LifecycleCamera) repository.b.get(key));
                }
            }
        }
    }
}

// Stand-in for the consent SDK's component: one per Application, holding its providers.
package app.consentform;

import android.app.Application;
import android.content.Context;

import java.util.concurrent.Executor;

import app.consent.ConsentConfig;
import app.di.ContextHolder;
import app.fragment.ActionRouter;
import app.inject.ComponentBuilder;
import app.ump.ConsentState;

public final class ConsentComponent {
    private static ConsentComponent current;

    /**
     * Runs each task at once on the calling thread, where the SDK does its work on background
     * threads.
     */
    public final Executor executor = Runnable::run;
    public final ContextHolder contextProvider;
    public final CachedProvider consentStateProvider;
    public final CachedProvider formLoaderProvider;
    public final CachedProvider infoProvider;
    public final CachedProvider executorProvider;
    public final CachedProvider activityProvider;
    public final ConsentDataSource dataSource = new ConsentDataSource();

    private ConsentComponent(Application application) {
        contextProvider = new ContextHolder(application);
        consentStateProvider = CachedProvider.of(() -> new ConsentState(this, new ConsentStore(application)));
        CachedProvider builderProvider = CachedProvider.of(() -> {
            ComponentBuilder builder = new ComponentBuilder();
            builder.value = this;
            return builder;
        });
        formLoaderProvider = CachedProvider.of(() -> new ConsentFormManager(builderProvider));
        infoProvider = CachedProvider.of(new ActionRouter(14, contextProvider));
        executorProvider = CachedProvider.of(() -> executor);
        activityProvider = CachedProvider.of(new ActionRouter(13, new ConsentConfig()));
    }

    /**
     * A new component is built when the Application differs from the current one's.
     */
    public static synchronized ConsentComponent get(Context context) {
        Application application = (Application) context.getApplicationContext();
        if (current == null || current.contextProvider.instance != application) {
            current = new ConsentComponent(application);
        }
        return current;
    }
}

package headlinesinjection;

import android.content.Context;

import androidx.room.Room;

import com.mi.global.bbslib.commonbiz.db.AppDatabase;
import com.mi.global.bbslib.headlines.HeadlinesApplication;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;

/**
 * The headlines module's application component (what Dagger builds for HeadlinesApplication when the module runs
 * as an app): it holds the one AppDatabase, made like the app component's (MiCommunityNew.db,
 * destructive migration), and injects it into the application's db.
 */
public final class DaggerHeadlinesComponent implements HeadlinesComponent {
    private final ApplicationContextModule applicationContextModule;

    private volatile AppDatabase appDatabase;

    /** The second argument is the generated builder's access marker; it is unused (the Hilt base passes null). */
    public DaggerHeadlinesComponent(ApplicationContextModule applicationContextModule, Object accessMarker) {
        this.applicationContextModule = applicationContextModule;
    }

    private AppDatabase getAppDatabase() {
        AppDatabase local = appDatabase;
        if (local == null) {
            synchronized (this) {
                local = appDatabase;
                if (local == null) {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
                    local = Preconditions.checkNotNullFromProvides(
                            Room.databaseBuilder(context, AppDatabase.class, "MiCommunityNew.db")
                                    .fallbackToDestructiveMigration(false).build());
                    appDatabase = local;
                }
            }
        }
        return local;
    }

    @Override
    public void injectHeadlinesApplication(HeadlinesApplication instance) {
        instance.db = getAppDatabase();
    }
}
